/*
 * Draws the default filled check icon with no content description. It is a two-argument callable
 * that takes a Composer and a change mask, and it is shared through INSTANCE.
 */
package app.fadein;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import lang.Unit;

import functions.Function2;

final class CheckIconContent implements Function2 {
    public final void render(Composer $composer, int $changed) {
        // When the low two bits of $changed equal 2 and the composer reports it may skip, nothing
        // is emitted and the group is skipped as a whole.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ImageVector check = CheckKt.getCheck(Icons.INSTANCE.getDefault());
            IconKt.Icon_ww6aTOc(check, null, null, 0L, $composer, 48, 12);
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public static final CheckIconContent INSTANCE = new CheckIconContent();
}
