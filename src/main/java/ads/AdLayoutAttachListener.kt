/*
 * Waits for the watched view to attach to a window, then binds the stored ad to the stored layout
 * once.
 */
package ads

import android.view.View
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout

class AdLayoutAttachListener(
    private val view: View,
    private val layout: NativeAdLayout,
    private val ad: LevelPlayNativeAd
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Unregistering first makes later re-attaches skip binding.
        view.removeOnAttachStateChangeListener(this)
        AdManager.bindNativeAdViews(layout, ad)
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
