/*
 * Checked cast on a KClass, throwing ClassCastException naming the target class.
 */
package app.cast

import kotlin.reflect.KClass

public fun <T : Any> KClass<T>.cast(value: Any?): T =
    if (isInstance(value)) value as T else throw ClassCastException("Value cannot be cast to " + this.qualifiedName)
