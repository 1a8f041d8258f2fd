/*
 * Draws the record home entry from the ic_record vector drawable and the record string through
 * IconTextItem. It passes null as the third argument and uses a click handler that returns Unit
 * and does nothing else. invoke casts its arguments to a Composer and a Number-boxed change mask
 * and forwards them to render.
 */
package app.fadein;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import com.meltalio.freefunnyringtonesdownload.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class RecordContent implements Function2 {
    private static final Unit onClick() {
        return Unit.INSTANCE;
    }

    public final void render(Composer $composer, int $changed) {
        // When the low two bits of $changed equal 2 and the composer is skipping, render emits
        // nothing and jumps to the group end.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The drawable is resolved through the composer, so it is looked up during composition
            // rather than ahead of time.
            ImageVector vectorResource = VectorResources_androidKt.vectorResource(
                ImageVector.Companion,
                R.drawable.ic_record,
                $composer,
                6
            );
            String stringResource = StringResources_androidKt.stringResource(R.string.record, $composer, 0);
            IconTextItemKt.IconTextItem(
                vectorResource,
                stringResource,
                null,
                () -> onClick(),
                $composer,
                3456
            );
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public static final RecordContent INSTANCE = new RecordContent();
}
