/*
 * Draws the more-apps home entry from the default filled apps icon and the moreapps string through
 * IconTextItem. It passes null as the third argument and uses a click handler that only returns
 * Unit. invoke adapts the generic two-argument call to render, which skips emission when the
 * change mask and composer allow it.
 */
package app.fadein;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AppsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.meltalio.freefunnyringtonesdownload.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class MoreAppsContent implements Function2 {
    private static final Unit onClick() {
        return Unit.INSTANCE;
    }

    public final void render(Composer $composer, int $changed) {
        // Skip path: the low two bits of $changed equal 2 and the composer is skipping, so the
        // previous output is kept.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ImageVector apps = AppsKt.getApps(Icons.INSTANCE.getDefault());
            String stringResource = StringResources_androidKt.stringResource(R.string.moreapps, $composer, 0);
            // The third argument is null here, whereas the first-app and second-app entries pass a
            // drawable id.
            IconTextItemKt.IconTextItem(
                apps,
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

    public static final MoreAppsContent INSTANCE = new MoreAppsContent();
}
