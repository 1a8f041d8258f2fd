/*
 * Builds a full-width banner by putting the view returned by AdManager.createBannerAd into a
 * FrameLayout, then shows that layout through AndroidView.
 */
package ads

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun AdBanner() {
    val bannerParentLayout = FrameLayout(LocalContext.current)
    val bannerAd = AdManager.createBannerAd(context = bannerParentLayout.context)
    // On a null result the frame gets no params, visibility change or child, so an empty frame is
    // shown.
    if(bannerAd !== null) {
        bannerParentLayout.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT
        )
        bannerParentLayout.visibility = View.VISIBLE
        bannerParentLayout.addView(
            bannerAd
        )
    }

    // The factory returns the layout already built above.
    AndroidView(
        factory = { bannerParentLayout },
        modifier = Modifier.fillMaxWidth()
    )
}
