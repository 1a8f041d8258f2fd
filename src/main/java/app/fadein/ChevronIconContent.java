/*
 * Draws the default filled chevron-right icon at 32 dp, tinted with the theme's onPrimary colour
 * and with no content description. Like the other content singletons, invoke casts its two
 * arguments and forwards them to render, which may skip the whole group.
 */
package app.fadein;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import lang.Unit;

import functions.Function2;

final class ChevronIconContent implements Function2 {
    public final void render(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ImageVector chevronRight = ChevronRightKt.getChevronRight(Icons.INSTANCE.getDefault());
            // The tint is read from the current MaterialTheme colour scheme on each render, so the
            // chevron follows whichever theme encloses it.
            long onPrimary = MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU();
            Modifier modifier = Modifier.Companion;
            IconKt.Icon_ww6aTOc(
                chevronRight,
                null,
                SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(32)),
                onPrimary,
                $composer,
                432,
                0
            );
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The change mask arrives boxed and is read through Number, so any numeric box works,
        // while a non-number throws ClassCastException.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public static final ChevronIconContent INSTANCE = new ChevronIconContent();
}
