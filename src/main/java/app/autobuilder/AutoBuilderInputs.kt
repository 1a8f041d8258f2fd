/*
 * Registers an input on a Yatagan auto-builder, keyed by the input's runtime class.
 */
package app.autobuilder

import com.yandex.yatagan.AutoBuilder

object AutoBuilderInputs {
    fun addInput(builder: AutoBuilder, input: Any) =
        builder.provideInput(input, input.javaClass)
}
