/*
 * Wraps the LevelPlay mediation SDK for one app: it starts the SDK, then loads and shows
 * interstitial, banner, rewarded and native ads, reading placement ids from string resources. The
 * shared `initialized` flag is set by `InitListener` or `setInitialized`, and most load, bind and
 * show calls return early while it is false, so `initLevelPlay` must finish before ads flow. Each
 * ad kind lives in a single slot that a new load overwrites, so a load must come before the
 * matching show. Native ads are published into a Compose state map keyed by caller-chosen strings.
 * Rewarded ads reload themselves after each close.
 */
package ads

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.mutableStateMapOf
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.meltalio.freefunnyringtonesdownload.R
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener

object AdManager {

    private const val TAG = "AdManager"

    /**
     * Gate read by the interstitial, banner and native methods and by `showInterstitialAd`.
     * `loadRewardedAd` and `showRewardedAd` never read it.
     */
    private var initialized: Boolean = false

    /**
     * One slot per ad kind. Each load assigns a fresh object here and drops the previous
     * reference, so a show acts on the latest load only.
     */
    private var interstitialAd: LevelPlayInterstitialAd? = null
    private var bannerAd: LevelPlayBannerAdView? = null
    private var rewardedAd: LevelPlayRewardedAd? = null

    /**
     * Snapshot state map, so composition that reads it recomposes when `NativeAdListener` adds or
     * removes an entry. It holds at most one ad per key.
     */
    val nativeAds = mutableStateMapOf<String, LevelPlayNativeAd>()

    /**
     * Both outcomes call `onCompleted`, so startup proceeds whether or not the SDK came up. The
     * flag is set first, which lets `onCompleted` start loads that pass the gate.
     */
    class InitListener(private val onCompleted: () -> Unit) : LevelPlayInitListener {
        override fun onInitFailed(error: LevelPlayInitError) {
            Log.d(TAG, "LevelPlay SDK onInitFailed: $error")
            initialized = false
            onCompleted()
        }

        override fun onInitSuccess(configuration: LevelPlayConfiguration) {
            Log.d(TAG, "LevelPlay SDK onInitSuccess")
            initialized = true
            onCompleted()
            LevelPlay.setConsent(true)
        }
    }

    /**
     * `onAddClosed` is the single "flow over" signal. It fires on close, on display failure and on
     * load failure, so a caller waiting on it resumes whether or not an ad appeared. `onLoaded`
     * fires only on a successful load.
     */
    class InterstitialListener(
        private val onLoaded: () -> Unit,
        private val onAddClosed: () -> Unit
    ) : LevelPlayInterstitialAdListener {
        override fun onAdClicked(adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Interstitial onAdClicked: $adInfo")
        }

        override fun onAdClosed(adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Interstitial onAdClosed: $adInfo")
            onAddClosed()
        }

        override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Interstitial onAdDisplayFailed: $error, adInfo: $adInfo")
            onAddClosed()
        }

        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Interstitial onAdDisplayed: $adInfo")
        }

        override fun onAdLoadFailed(error: LevelPlayAdError) {
            Log.d(TAG, "Interstitial onAdLoadFailed: $error")
            onAddClosed()
        }

        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Interstitial onAdLoaded: $adInfo")
            onLoaded()
        }
    }

    /**
     * Logs each banner event and keeps no state; banner outcomes are not reported to callers.
     */
    class BannerListener : LevelPlayBannerAdViewListener {
        override fun onAdClicked(adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Banner onAdClicked: $adInfo")
        }

        override fun onAdCollapsed(adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Banner onAdCollapsed: $adInfo")
        }

        override fun onAdDisplayFailed(adInfo: LevelPlayAdInfo, error: LevelPlayAdError) {
            Log.d(TAG, "Banner onAdDisplayFailed: $error | adInfo = $adInfo")
        }

        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Banner onAdDisplayed: $adInfo")
        }

        override fun onAdExpanded(adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Banner onAdExpanded: $adInfo")
        }

        override fun onAdLeftApplication(adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Banner onAdLeftApplication: $adInfo")
        }

        override fun onAdLoadFailed(error: LevelPlayAdError) {
            Log.d(TAG, "Banner onAdLoadFailed: $error")
        }

        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Banner onAdLoaded: $adInfo")
        }
    }

    /**
     * Mirrors the load result into `nativeAds` under its key. Success stores the ad; failure
     * removes the key, so readers see no ad rather than an old one.
     */
    class NativeAdListener(private val adKey: String) : LevelPlayNativeAdListener {
        override fun onAdClicked(ad: LevelPlayNativeAd, info: AdInfo) {}

        override fun onAdImpression(ad: LevelPlayNativeAd, info: AdInfo) {}

        override fun onAdLoadFailed(ad: LevelPlayNativeAd, e: IronSourceError) {
            Log.d(TAG, "Native ad failed to load for key '$adKey': $e")
            nativeAds.remove(adKey)
        }

        override fun onAdLoaded(ad: LevelPlayNativeAd, info: AdInfo) {
            Log.d(TAG, "Native ad loaded for key '$adKey': $info")
            nativeAds[adKey] = ad
        }
    }

    /**
     * Default listener installed by every `loadRewardedAd`. Its close handler starts the next
     * load, keeping a rewarded ad queued, using the captured context for that reload.
     */
    class RewardedAdListener(private val context: Context) : LevelPlayRewardedAdListener {
        override fun onAdClicked(adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Rewarded Ad onAdClicked: $adInfo")
        }

        override fun onAdClosed(adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Rewarded Ad onAdClosed: $adInfo")
            loadRewardedAd(context)
        }

        override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Rewarded Ad onAdDisplayFailed: $error, adInfo: $adInfo")
        }

        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Rewarded Ad onAdDisplayed: $adInfo")
        }

        override fun onAdLoadFailed(error: LevelPlayAdError) {
            Log.d(TAG, "Rewarded Ad onAdLoadFailed: $error")
        }

        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Rewarded Ad onAdLoaded: $adInfo")
        }

        override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "Rewarded Ad onAdRewarded: ${reward.amount} ${reward.name}")
        }
    }

    /**
     * Only `onAdRewarded` acts; `showRewardedAd` delegates to this and overrides just
     * `onAdClosed`.
     */
    class RewardCallbackListener(private val onReward: () -> Unit) : LevelPlayRewardedAdListener {
        override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) {
            Log.d(TAG, "User rewarded: ${reward.amount} ${reward.name}")
            onReward()
        }

        override fun onAdClicked(adInfo: LevelPlayAdInfo) {}
        override fun onAdClosed(adInfo: LevelPlayAdInfo) {}
        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {}
        override fun onAdDisplayFailed(
            error: LevelPlayAdError,
            adInfo: LevelPlayAdInfo
        ) {
        }

        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {}
        override fun onAdLoadFailed(error: LevelPlayAdError) {}
    }

    fun loadInterstitialAd(
        context: Context,
        onLoaded: () -> Unit = {},
        onAddClosed: () -> Unit = {}
    ) {
        // Before init (or after a failed init) no ad can load: like a load failure, this ends in
        // onAddClosed so the caller carries on.
        if (initialized.not()) {
            onAddClosed()
            return
        }
        // A fresh ad object per call, so a second load before showing replaces the first and its
        // listener callbacks.
        interstitialAd = LevelPlayInterstitialAd(context.getString(R.string.ironsource_interstitial))
        interstitialAd?.setListener(InterstitialListener(onLoaded, onAddClosed))
        interstitialAd?.loadAd()
    }

    /**
     * Returns null when the SDK is not initialized or no adaptive size can be made. Otherwise any
     * previous banner is destroyed first, so at most one banner view is live here.
     */
    fun createBannerAd(context: Context): LevelPlayBannerAdView? {
        if (initialized.not()) {
            return null
        }
        bannerAd?.destroy()

        bannerAd = LevelPlayBannerAdView(context, context.getString(R.string.ironsource_banner))
        val adaptiveBannerSize = LevelPlayAdSize.createAdaptiveAdSize(context)
        if (adaptiveBannerSize == null) {
            return null
        }

        // The listener is attached before `loadAd` so that load callbacks reach it.
        bannerAd?.setBannerListener(BannerListener())
        bannerAd?.loadAd()
        return bannerAd
    }

    /**
     * Unlike the other loaders, this has no `initialized` check. It also resets the listener to
     * `RewardedAdListener`, which drops any wrapper that `showRewardedAd` set on the old object.
     */
    fun loadRewardedAd(context: Context) {
        rewardedAd = LevelPlayRewardedAd(context.getString(R.string.ironsource_reward))
        rewardedAd?.setListener(RewardedAdListener(context))
        rewardedAd?.loadAd()
    }

    /**
     * A key with no entry does nothing apart from the log. Removing the key updates any
     * composition reading `nativeAds`.
     */
    fun destroyNativeAd(adKey: String) {
        nativeAds[adKey]?.destroyAd()
        nativeAds.remove(adKey)
        Log.d(TAG, "Destroyed native ad for key '$adKey'")
    }


    /**
     * All keys share the placement name `"NativeAd"`; the key only decides where the result is
     * stored.
     */
    fun loadNativeAd(adKey: String) {
        Log.d("ALDEN", "192")
        if (initialized.not()) {
            return
        }
        // Destroys and removes any earlier ad under this key first. The key then stays absent
        // until `onAdLoaded` stores the new ad, or stays absent for good if loading fails.
        destroyNativeAd(adKey)

        val nativeAd: LevelPlayNativeAd = LevelPlayNativeAd.Builder()
            .withPlacementName("NativeAd")
            .build()

        nativeAd.setListener(NativeAdListener(adKey))

        nativeAd.loadAd()
    }

    /**
     * Copies each non-null text or icon asset into the view with the matching id. A null asset
     * leaves that view's current content untouched. A null `layout` makes every lookup a no-op.
     * The media view is not filled here.
     */
    fun populateNativeAdViews(
        layout: NativeAdLayout?,
        nativeAd: LevelPlayNativeAd,
    ) {
        if (initialized.not()) {
            return
        }

        val headline = nativeAd.title
        if (headline != null) {
            layout?.findViewById<TextView>(R.id.ad_headline)?.text = headline
        }

        val body = nativeAd.body

        if (body != null) {
            layout?.findViewById<TextView>(R.id.ad_body)?.text = body
        }

        val advertiser = nativeAd.advertiser
        if (advertiser != null) {
            layout?.findViewById<TextView>(R.id.ad_advertiser)?.text = advertiser
        }

        val cta = nativeAd.callToAction
        if (cta != null) {
            layout?.findViewById<Button>(R.id.ad_cta)?.text = cta
        }

        val icon = nativeAd.icon

        // The icon is used only when both the icon and its drawable are present; otherwise the
        // image view keeps what it had.
        if (icon != null) {
            val drawable: Drawable? = icon.drawable
            if (drawable != null) {
                layout?.findViewById<ImageView>(R.id.ad_icon)
                    ?.setImageDrawable(drawable)
            }
        }
    }

    /**
     * Uses the same view ids as `populateNativeAdViews`. Every role is assigned before
     * `registerNativeAdViews`, which hands the layout's views to the SDK for this ad.
     */
    fun bindNativeAdViews(
        layout: NativeAdLayout,
        nativeAd: LevelPlayNativeAd,
    ) {
        if (initialized.not()) {
            return
        }
        layout.titleView = layout.findViewById(R.id.ad_headline)
        layout.bodyView = layout.findViewById(R.id.ad_body)
        layout.callToActionView = layout.findViewById(R.id.ad_cta)
        layout.iconView = layout.findViewById(R.id.ad_icon)
        layout.mediaView = layout.findViewById(R.id.ad_media)
        layout.advertiserView = layout.findViewById(R.id.ad_advertiser)

        layout.registerNativeAdViews(nativeAd)
    }

    /**
     * Sets the gate directly, bypassing `InitListener`.
     */
    fun setInitialized(value: Boolean) {
        initialized = value
    }

    /**
     * The app key comes from resources. The result arrives asynchronously through `InitListener`,
     * which also runs `onCompleted`.
     */
    fun initLevelPlay(context: Context, onCompleted: () -> Unit) {
        val initRequest = LevelPlayInitRequest.Builder(context.getString(R.string.ironsource_app_id)).build()
        LevelPlay.init(context, initRequest, InitListener(onCompleted))
    }

// --- Showing ads start

    fun showInterstitialAd(
        activity: Activity,
        onFailed: () -> Unit
    ) {
        // `onFailed` is the only signal on this path. When the ad does show, completion arrives
        // instead through the `onAddClosed` given to `loadInterstitialAd`.
        if (initialized.not()) {
            onFailed()
            return
        }

        if (interstitialAd?.isAdReady == true) {
            interstitialAd?.showAd(activity)
        } else {
            Log.d(TAG, "Interstitial not ready. Reloading.")
            onFailed()
        }
    }

    fun showRewardedAd(activity: Activity, onReward: () -> Unit) {
        // When no ad is ready, `onReward` is never called; a load is only started, so the user
        // must trigger the show again later.
        if (rewardedAd?.isAdReady == true) {
            // Swaps out RewardedAdListener for this display, so onReward runs. Closing starts the
            // next load, unless onReward's caller has already started one.
            val shown = rewardedAd
            // Kotlin's `by` routes every callback to `RewardCallbackListener` except `onAdClosed`,
            // which is overridden here.
            rewardedAd?.setListener(object : LevelPlayRewardedAdListener by RewardCallbackListener(onReward) {
                override fun onAdClosed(adInfo: LevelPlayAdInfo) {
                    // Identity, not equality, is checked. If `onReward` already called
                    // `loadRewardedAd`, `rewardedAd` now holds a newer object, the check fails,
                    // and no second load starts.
                    if (rewardedAd === shown) loadRewardedAd(activity)
                }
            })
            rewardedAd?.showAd(activity)
        } else {
            Log.d(TAG, "Rewarded Ad not ready. Attempting to reload.")
            loadRewardedAd(activity)
        }
    }

// --- Showing ads end

}
