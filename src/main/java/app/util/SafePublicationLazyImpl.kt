/*
 * A Lazy that may run its initializer on several threads at once, with only one result ever kept.
 * Readers first check the volatile field b. On a miss each racing thread computes a value, and a
 * compare-and-set decides which value is published.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.InitializedLazyImpl
import kotlin.UNINITIALIZED_VALUE as UninitializedValue

class SafePublicationLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer
    // named "b" because the field updater below looks it up by that name
    @Volatile
    private var b: Any? = UninitializedValue

    companion object {
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SafePublicationLazyImpl::class.java, Any::class.java, "b")
    }

    // final field is required to enable safe publication of constructed instance
    private val finalValue: Any? = UninitializedValue

    override val value: T
        get() {
            val value = b
            if (value !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return value as T
            }

            val initializerValue = initializer
            if (initializerValue != null) {
                val newValue = initializerValue()
                // Only the first thread to swap out the uninitialized marker publishes its value
                // and clears the initializer; a losing thread discards its own result.
                if (valueUpdater.compareAndSet(this, UninitializedValue, newValue)) {
                    initializer = null
                    return newValue
                }
            }
            // Reached after losing the race, or when the initializer was already cleared; the
            // winner set b before clearing the initializer, so b holds the published value.
            @Suppress("UNCHECKED_CAST")
            return b as T
        }

    override fun isInitialized(): Boolean = b !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializes as an already initialized lazy, forcing the value first.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
