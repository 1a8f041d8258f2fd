// Stand-in for the LevelPlay mediation SDK's NativeAdLayout, not the SDK: a FrameLayout holding
// the ad's views; registerNativeAdViews reports an impression.
package com.ironsource.mediationsdk.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class NativeAdLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var titleView: TextView? = null
    var bodyView: TextView? = null
    var advertiserView: TextView? = null
    var callToActionView: View? = null
    var iconView: ImageView? = null
    var mediaView: LevelPlayMediaView? = null

    /**
     * The views are not wired for clicks here, so onAdClicked never fires.
     */
    fun registerNativeAdViews(nativeAd: LevelPlayNativeAd) {
        nativeAd.reportImpression()
    }
}
