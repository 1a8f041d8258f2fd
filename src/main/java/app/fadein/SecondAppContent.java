/*
 * Draws the second-app home entry. It has the same shape as the first-app entry but uses the
 * second-app title and drawable id: the reward vector plus a two-line label go to IconTextItem
 * with a click handler that only returns Unit. invoke casts the Composer and change mask and calls
 * render.
 */
package app.fadein;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import com.meltalio.freefunnyringtonesdownload.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class SecondAppContent implements Function2 {
    private static final Unit onClick() {
        return Unit.INSTANCE;
    }

    public final void render(Composer $composer, int $changed) {
        // Skipped entirely when the low two bits of $changed equal 2 and the composer is skipping.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ImageVector vectorResource = VectorResources_androidKt.vectorResource(
                ImageVector.Companion,
                R.drawable.ic_reward,
                $composer,
                6
            );
            String stringResource = StringResources_androidKt.stringResource(R.string.second_app_title, $composer, 0);
            // The label is the title, a newline, then the count and the ringtones word separated
            // by a space. For example, "Second", "50" and "ringtones" give "Second\n50 ringtones".
            String str = stringResource + "\n" + StringResources_androidKt.stringResource(R.string.no_of_ringtones, $composer, 0) + " " + StringResources_androidKt.stringResource(R.string.ringtones, $composer, 0);
            IconTextItemKt.IconTextItem(
                vectorResource,
                str,
                R.drawable.ic_second_app,
                () -> onClick(),
                $composer,
                3072
            );
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public static final SecondAppContent INSTANCE = new SecondAppContent();
}
