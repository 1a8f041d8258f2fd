/*
 * Passes its key to AdManager.destroyNativeAd when the effect is disposed.
 */
package ads

import androidx.compose.runtime.DisposableEffectResult

class AdDisposableEffect(private val adKey: String) : DisposableEffectResult {
    override fun dispose() {
        AdManager.destroyNativeAd(adKey)
    }
}
