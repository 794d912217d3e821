/*
 * Shows loading dialogs and keeps each one it creates in a shared list until dismissAll cancels
 * them and clears the list; dismiss and hide both just call dismissAll. show adds the dialog to
 * the list before it checks the activity, so a dialog that is never shown because its activity is
 * finishing stays in the list until the next dismissAll.
 */
package app.loading

import android.app.Activity
import android.content.Context
import app.dialog.LoadingDialog
import com.blankj.utilcode.util.ActivityUtils
import com.valtator.core.loading.LoaderStyle

object LoadingManager {
    @JvmField
    val activeDialogs = ArrayList<LoadingDialog>()

    @JvmField
    val defaultStyle = LoaderStyle.LineSpinFadeLoaderIndicator

    @JvmStatic
    val instance: LoadingManager
        get() = this

    fun dismiss() = dismissAll()

    fun hide() = dismissAll()

    fun show(context: Context, type: Enum<*> = defaultStyle) {
        val dialog = type.name?.let { LoadingDialog(it, context) }
        dialog?.let { activeDialogs.add(it) }

        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }
        dialog?.show()
    }

    fun dismissAll() {
        if (activeDialogs == null || activeDialogs.size == 0) {
            return
        }

        // Removing through the iterator lets entries leave the list during the loop without a
        // concurrent modification error.
        val dialogIterator = activeDialogs.iterator()
        while (dialogIterator.hasNext()) {
            val dialog = dialogIterator.next()
            if (dialog.isShowing) {
                try {
                    val context = ActivityUtils.getActivityByContext(dialog.context)
                    if (context != null) {
                        if (!context.isDestroyed && !context.isFinishing) {
                            dialog.cancel()
                        }
                    } else {
                        dialog.cancel()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Every dialog leaves the list, whether it was showing, cancelled, skipped because its
            // activity was ending, or threw while being cancelled.
            dialogIterator.remove()
        }
    }
}
