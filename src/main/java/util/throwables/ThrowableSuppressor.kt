/*
 * Calls Throwable.addSuppressed through reflection, using Method objects looked up once in
 * ThrowableMethods. getRandom supplies a RandomGenerator. Both members are open so that subclasses
 * can replace them.
 */
package util.throwables

import random.RandomGenerator
import java.lang.reflect.Method
import kotlin.random.Random

/** Adds suppressed exceptions through reflection and supplies a [Random] implementation. */
open class ThrowableSuppressor{
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If no matching method was found, the safe call makes this a no-op.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun getRandom(): Random = RandomGenerator()

    object ThrowableMethods {
        // The match is by name plus exactly one parameter of type Throwable. It is resolved once,
        // when ThrowableMethods is first accessed.
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { method ->
                method.name == "addSuppressed" &&
                        method.parameterTypes.singleOrNull() == Throwable::class.java
            }
        val getSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { method -> method.name == "getSuppressed" }
    }
}
