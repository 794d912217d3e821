/*
 * Passes each accepted value on to a listener, which must be set first through setListener or the
 * public field.
 */
package app.listener

import app.function.ValueConsumer

open class ForwardingConsumer : ValueConsumer<Any> {
    @JvmField
    var listener: ValueConsumer<Any>? = null

    fun setListener(listener: ValueConsumer<Any>) {
        this.listener = listener
    }

    override fun accept(value: Any) {
        // Fails with an explicit message when accept runs before any listener is set.
        if (listener == null) {
            throw NullPointerException("Listener is not set.")
        }
        listener!!.accept(value)
    }
}
