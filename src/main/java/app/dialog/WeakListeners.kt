/*
 * Cancel, show and dismiss each get a wrapper class that keeps the listener it receives in a
 * WeakReference. Each wrapper forwards the callback only while that listener is still reachable.
 * The companion's three functions are the entry points that build these wrappers.
 */
package app.dialog

import android.content.DialogInterface
import java.lang.ref.WeakReference

// Wrappers that hold dialog listeners weakly so a dialog does not keep them alive
class WeakListeners {
    class WeakCancelListener(listener: DialogInterface.OnCancelListener?) : DialogInterface.OnCancelListener {

        /**
         * Wrapping null gives a reference whose get() is always null, so the result is a non-null
         * wrapper that does nothing.
         */
        private val listenerRef: WeakReference<DialogInterface.OnCancelListener?> = WeakReference(listener)

        override fun onCancel(dialog: DialogInterface) {
            // The referent is read once into a local, so the null check and the call use the same
            // object even if the reference is cleared in between.
            val listener = listenerRef.get()
            listener?.onCancel(dialog)
        }
    }

    class WeakShowListener(listener: DialogInterface.OnShowListener?) : DialogInterface.OnShowListener {

        private val listenerRef: WeakReference<DialogInterface.OnShowListener?> = WeakReference(listener)

        override fun onShow(dialog: DialogInterface) {
            val listener = listenerRef.get()
            listener?.onShow(dialog)
        }
    }

    class WeakDismissListener(listener: DialogInterface.OnDismissListener?) : DialogInterface.OnDismissListener {

        private val listenerRef: WeakReference<DialogInterface.OnDismissListener?> = WeakReference(listener)

        override fun onDismiss(dialog: DialogInterface) {
            val listener = listenerRef.get()
            listener?.onDismiss(dialog)
        }
    }

    companion object {
        /**
         * Each call builds a new wrapper, so wrapping one listener twice yields two distinct
         * objects.
         */
        fun wrapCancelListener(listener: DialogInterface.OnCancelListener?): DialogInterface.OnCancelListener {
            return WeakCancelListener(listener)
        }

        fun wrapShowListener(listener: DialogInterface.OnShowListener?): DialogInterface.OnShowListener {
            return WeakShowListener(listener)
        }

        fun wrapDismissListener(listener: DialogInterface.OnDismissListener?): DialogInterface.OnDismissListener {
            return WeakDismissListener(listener)
        }
    }
}
