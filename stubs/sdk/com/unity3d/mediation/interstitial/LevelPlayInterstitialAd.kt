// Stand-in for the LevelPlay mediation SDK's interstitial, not the SDK: loadAd always loads;
// showAd reports onAdDisplayed then onAdClosed. Callbacks run on the main thread. `shown` counts the
// shows, for tests (read-only).
package com.unity3d.mediation.interstitial

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

class LevelPlayInterstitialAd(private val adUnitId: String) {
    private var listener: LevelPlayInterstitialAdListener? = null

    var isAdReady: Boolean = false
        private set

    fun setListener(listener: LevelPlayInterstitialAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            isAdReady = true
            listener?.onAdLoaded(LevelPlayAdInfo(adUnitId))
        }
    }

    /**
     * Nothing is shown on screen and the activity is ignored; even without a loaded ad, the
     * display and close callbacks still fire.
     */
    fun showAd(activity: Activity) {
        isAdReady = false
        shown++
        val handler = Handler(Looper.getMainLooper())
        handler.post { listener?.onAdDisplayed(LevelPlayAdInfo(adUnitId)) }
        handler.post { listener?.onAdClosed(LevelPlayAdInfo(adUnitId)) }
    }

    companion object {
        /** How many interstitials have been shown in this process. */
        @JvmStatic
        var shown = 0
            private set
    }
}

interface LevelPlayInterstitialAdListener {
    fun onAdLoaded(adInfo: LevelPlayAdInfo)
    fun onAdLoadFailed(error: LevelPlayAdError)
    fun onAdDisplayed(adInfo: LevelPlayAdInfo)
    fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo)
    fun onAdClicked(adInfo: LevelPlayAdInfo)
    fun onAdClosed(adInfo: LevelPlayAdInfo)
}
