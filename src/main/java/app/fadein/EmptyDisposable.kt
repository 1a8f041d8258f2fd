/*
 * Gives DisposableEffect blocks a result whose dispose step does nothing.
 */
package app.fadein

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposable : DisposableEffectResult {
    override fun dispose() {

    }
}
