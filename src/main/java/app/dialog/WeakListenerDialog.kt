/*
 * An AppCompatDialog that passes every show, dismiss and cancel listener through the WeakListeners
 * wrappers before storing it. The dialog therefore holds each listener only weakly. A listener
 * with no other strong reference can be collected and then never called.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialog

class WeakListenerDialog : AppCompatDialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        super.setOnShowListener(WeakListeners.wrapShowListener(listener))
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(WeakListeners.wrapDismissListener(listener))
    }

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(WeakListeners.wrapCancelListener(listener))
    }

}
