/*
 * Wraps an optional callback as a plain click lambda, so a null callback makes clicks do nothing.
 */
package app.fadein

class ClickAction(
    private val callback: (() -> Unit)?
): () -> Unit {

    fun runAction() {
        callback?.invoke()
    }

    override fun invoke() {
        runAction()
    }
}
