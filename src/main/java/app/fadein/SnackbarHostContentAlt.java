/*
 * Behaves like SnackbarHostContent, rendering RecordingControls with a remembered
 * SnackbarHostState and all other arguments null or 0L. Its replace group uses a different key, so
 * the state it remembers is kept apart from that one's.
 */
package app.fadein;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class SnackbarHostContentAlt implements Function2 {
    public final void render(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startReplaceGroup(-1828160094);
            
            // The slot starts empty on first composition, so a new SnackbarHostState is created
            // and stored there. After that, the stored instance is read back on every
            // recomposition.
            Object it = $composer.rememberedValue();
            if (it == Composer.Companion.getEmpty()) {
                it = new SnackbarHostState();
                $composer.updateRememberedValue(it);
            }
            SnackbarHostState snackbarHostState = (SnackbarHostState) it;
            
            $composer.endReplaceGroup();
            // The replace group has already ended, so RecordingControls is composed outside the
            // group that holds the remembered state.
            RecordingControlsKt.RecordingControls(null, null, null, 0L, null, null, snackbarHostState, $composer, 1572864, 63);
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public static final SnackbarHostContentAlt INSTANCE = new SnackbarHostContentAlt();
}
