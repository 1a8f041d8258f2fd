// Stand-in for the LevelPlay mediation SDK's native ad, not the SDK: loadAd always loads a fixed
// title, body, advertiser, call to action and a plain coloured icon, and reports onAdLoaded on the
// main thread.
package com.ironsource.mediationsdk.ads.nativead

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdDataInterface
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError

class LevelPlayNativeAd private constructor() {
    private var listener: LevelPlayNativeAdListener? = null

    var title: String? = null
        private set
    var body: String? = null
        private set
    var advertiser: String? = null
        private set
    var callToAction: String? = null
        private set
    var icon: NativeAdDataInterface.Image? = null
        private set

    fun setListener(listener: LevelPlayNativeAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            title = "Sample ad"
            body = "A stand-in native ad."
            advertiser = "Advertiser"
            callToAction = "Open"
            icon = NativeAdDataInterface.Image(GradientDrawable().apply {
                setColor(Color.rgb(0xFF, 0x98, 0x00))
                setSize(96, 96)
            })
            // This stub never calls onAdLoadFailed or onAdClicked.
            listener?.onAdLoaded(this, AdInfo())
        }
    }

    fun destroyAd() {
        listener = null
    }

    internal fun reportImpression() {
        Handler(Looper.getMainLooper()).post { listener?.onAdImpression(this, AdInfo()) }
    }

    class Builder {
        /**
         * The placement name is ignored, whereas the real builder uses it for the load.
         */
        fun withPlacementName(placementName: String) = this

        fun build() = LevelPlayNativeAd()
    }
}

interface LevelPlayNativeAdListener {
    fun onAdLoaded(nativeAd: LevelPlayNativeAd, adInfo: AdInfo)
    fun onAdLoadFailed(nativeAd: LevelPlayNativeAd, error: IronSourceError)
    fun onAdClicked(nativeAd: LevelPlayNativeAd, adInfo: AdInfo)
    fun onAdImpression(nativeAd: LevelPlayNativeAd, adInfo: AdInfo)
}
