/*
 * Shows a LevelPlay native ad for a key inside a Compose card. It requests the ad if it is absent,
 * and releases it when the key changes or the card leaves composition. The AndroidView inflates
 * the layout once and binds the ad's views either at once if attached, or on first attach. Its
 * update step then refills the views from the ad.
 */
package ads

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import com.meltalio.freefunnyringtonesdownload.R

@Composable
fun NativeAdCard(
    adKey: String,
    modifier: Modifier = Modifier,
    layoutId: Int = R.layout.native_ad
) {
    // Keyed on adKey, so a load is requested only when the key changes and the map holds nothing
    // for it.
    LaunchedEffect(adKey) {
        if (AdManager.nativeAds[adKey] == null) {
            AdManager.loadNativeAd(adKey)
        }
    }
    DisposableEffect(adKey) { AdDisposableEffect(adKey) }

    // Without an ad the card renders nothing; it appears only on a composition that finds one.
    val ad = AdManager.nativeAds[adKey] ?: return

    Card(modifier = Modifier.padding(8.dp)) {
        AndroidView(
            factory = { context -> inflateAdLayout(layoutId, ad, context) },
            modifier = modifier
                .height(120.dp)
                .fillMaxWidth(),
            update = { nativeAdLayout -> bindAdLayout(ad, nativeAdLayout) }
        )
    }
}

/**
 * Casts the inflated root, so the layoutId layout must have a NativeAdLayout root or this throws
 * ClassCastException.
 */
private fun inflateAdLayout(
    layoutId: Int,
    ad: LevelPlayNativeAd,
    context: Context
): NativeAdLayout {
    // Ad views can only be bound once the layout is attached to a window
    return (LayoutInflater.from(context).inflate(layoutId, null) as NativeAdLayout)
        .also { nativeAdLayout ->
            if (nativeAdLayout.isAttachedToWindow) {
                AdManager.bindNativeAdViews(nativeAdLayout, ad)
            } else {
                nativeAdLayout.addOnAttachStateChangeListener(
                    AdLayoutAttachListener(nativeAdLayout, nativeAdLayout, ad)
                )
            }
        }
}

private fun bindAdLayout(ad: LevelPlayNativeAd, nativeAdLayout: NativeAdLayout) {
    AdManager.populateNativeAdViews(nativeAdLayout, ad)
}
