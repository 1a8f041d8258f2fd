// Stand-in for the LevelPlay (ironSource / Unity) mediation SDK, not the SDK: only the members the
// app calls. Init always succeeds; callbacks run on the main thread.
package com.unity3d.mediation

import android.content.Context
import android.os.Handler
import android.os.Looper

object LevelPlay {
    @JvmStatic
    fun init(context: Context, initRequest: LevelPlayInitRequest, listener: LevelPlayInitListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitSuccess(LevelPlayConfiguration()) }
    }

    /**
     * This does nothing here, whereas the real SDK records the consent flag.
     */
    @JvmStatic
    fun setConsent(hasConsent: Boolean) {
    }
}

class LevelPlayInitRequest private constructor() {
    /**
     * The app key is ignored.
     */
    class Builder(appKey: String) {
        fun build() = LevelPlayInitRequest()
    }
}

interface LevelPlayInitListener {
    fun onInitSuccess(configuration: LevelPlayConfiguration)
    fun onInitFailed(error: LevelPlayInitError)
}

class LevelPlayConfiguration

class LevelPlayInitError

class LevelPlayAdError

class LevelPlayAdInfo(val adUnitId: String) {
    override fun toString() = "LevelPlayAdInfo(adUnitId=$adUnitId)"
}

class LevelPlayAdSize private constructor() {
    companion object {
        @JvmStatic
        fun createAdaptiveAdSize(context: Context): LevelPlayAdSize? = LevelPlayAdSize()
    }
}
