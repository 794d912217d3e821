/*
 * Compares the installed version code with the one in an update result. If the installed version
 * is older, it shows a full-screen, non-cancelable dialog that can open the app's store page.
 * Otherwise it shows a toast saying the app is current and, if requested, posts an EventBus event
 * carrying 657. checkUpdate is the entry point. The activity and result are held until release
 * clears them, after which any call throws on their !! dereferences.
 */
package com.valtator.speakfreely.util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.greenrobot.eventbus.EventBus
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.UpdateResult
import app.dialog.CustomDialogFragment
import app.resource.LayoutIds
import app.resource.StringIds2
import app.resource.ViewIds
import app.tips.ToastHelper

class UpdateUtil(activity: Activity, updateResult: UpdateResult, notifyWhenLatest: Boolean = true) {

    var activity: Activity? = null
    var updateResult: UpdateResult? = null
    val apkFileName = "speakfreelypro.apk"
    var statusText = ""
    //本地是最新版本时是否发送通知事件
    var notifyWhenLatest = true

    init {
        this.activity = activity
        this.updateResult = updateResult
        this.notifyWhenLatest = notifyWhenLatest
    }

    fun getAppVersionCode(): Int {
        return try {
            // Truncates the long version code to Int; if the package is not found the result is 0,
            // so any positive remote code then shows the dialog.
            activity!!.packageManager.getPackageInfo(activity!!.packageName, 0).longVersionCode.toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    fun checkUpdate() {
        // For example, an installed 41 against a remote 42 shows the dialog; an equal or higher
        // installed code counts as the latest version.
        if (getAppVersionCode() < updateResult!!.platformVersionCode) {
            showUpdateDialog()
        } else {
            //app已经是最新版本了
            ToastHelper.showShort(StringIds2.alreadyLatestVersion)
            if (notifyWhenLatest) {
                EventBus.getDefault().post(EventBusCarrier(657))
            }
        }
    }

    fun release() {
        activity = null
        updateResult = null
    }

    fun showUpdateDialog() {
        val dialog = CustomDialogFragment
            .Builder()
            .setLayout(LayoutIds.updateDialog, activity!!)
            .setCancelable2(false)
            .setFullScreen(true)
            .setCentered(true)
            .build()

        val update = dialog.findViewById(ViewIds.confirmText) as TextView
        val cancel = dialog.findViewById(ViewIds.cancelText) as TextView
        val title = dialog.findViewById(ViewIds.titleText) as TextView
        val desc = dialog.findViewById(ViewIds.contentText) as TextView
        title.setText(StringIds2.updateTitle)
        desc.setText(StringIds2.updateMessage)
        update.setText(StringIds2.update)
        cancel.setText(StringIds2.cancel)
        update.setOnClickListener { v ->
            handleUpdateEvent(this, dialog, v)
        }
        cancel.setOnClickListener { v ->
            handleCloseEvent(dialog, v)
        }

        // The activity must be a FragmentActivity for the cast to succeed; otherwise this throws
        // ClassCastException.
        dialog.show((activity!! as FragmentActivity).supportFragmentManager, "update2")
    }

    companion object {
        private fun handleUpdateEvent(updateUtil: UpdateUtil, dialog: CustomDialogFragment, v: View?) {
            try {
                // The market URI opens the store listing. With no app to handle it, startActivity
                // throws, the exception is caught here, and the dialog is still dismissed.
                val marketUri = Uri.parse("market://details?id=" + updateUtil.activity!!.packageName)
                val mIntent = Intent(Intent.ACTION_VIEW, marketUri)
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                updateUtil.activity!!.startActivity(mIntent)
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
            dialog.dismiss()
        }

        private fun handleCloseEvent(dialog: CustomDialogFragment, v: View?) {
            // Cancel only closes the dialog; no event is posted.
            dialog.dismiss()
        }

    }
}
