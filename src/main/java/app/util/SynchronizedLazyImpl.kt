/*
 * A Lazy that runs its initializer at most once under a lock, using double-checked locking. The
 * volatile read outside the lock serves every call after initialization without locking.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import java.io.Serializable
import kotlin.InitializedLazyImpl
import kotlin.UNINITIALIZED_VALUE as UninitializedValue

class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UninitializedValue
    /**
     * Defaults to the instance itself, so outside code that locks on this object contends with
     * initialization.
     */
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            // The second read under the lock stops a thread that waited here from running the
            // initializer again.
            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, _value stays uninitialized and the initializer is
                    // kept, so the next access retries.
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer lets the lambda and whatever it captured be
                    // collected.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
