// The home screen's widget service as Android runs it, for Robolectric: a shadow of
// android.appwidget.AppWidgetManager (registered in src/test/resources/robolectric.properties) on top of
// Robolectric's ShadowAppWidgetManager. Android leaves an update for a widget id it doesn't know alone;
// Robolectric's shadow throws, so here an unknown id is left alone too.
package stubs.host

import android.appwidget.AppWidgetManager
import android.widget.RemoteViews
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.util.ReflectionHelpers

@Implements(AppWidgetManager::class)
class HostAppWidgetManager : ShadowAppWidgetManager() {

    @Implementation
    override fun updateAppWidget(appWidgetId: Int, views: RemoteViews?) {
        // The base shadow keeps the widgets it knows in a private map.
        if (appWidgetId in ReflectionHelpers.getField<Map<Int, Any>>(this, "widgetInfos")) super.updateAppWidget(appWidgetId, views)
    }
}
