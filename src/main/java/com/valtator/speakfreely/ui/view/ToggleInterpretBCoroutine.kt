/*
 * Chooses the action for this toggle from the activity state. While recording, the Boolean tag on
 * shadowView decides between calling switchLeftMode(false) and a slower path: show loading, call
 * switchRightMode(false), then hide after a delay. When not recording, the pen must be connected
 * and the application initialized before switchLeftMode(true) runs.
 */
package com.valtator.speakfreely.ui.view

import app.loading.LoadingManager
import app.resource.StringIds2
import app.tips.ToastHelper
import com.valtator.nqcore.BaseApplication
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InterpretActivity2.toggleInterpretBCoroutine() {
    if (recording) {
        // The tag must be a non-null Boolean; a null view or a tag of another type throws here.
        val tag = viewBinding.shadowView!!.tag as Boolean
        if (tag) {
            switchLeftMode(false)
        } else {
            LoadingManager.show(this)
            switchRightMode(false)
            // This suspends the caller until the one-second delayed hide has run, and that hide
            // dismisses the loading shown above.
            withContext(Dispatchers.Default) {
                delayedHideCoroutine()
            }
        }
    } else if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
        ToastHelper.show(StringIds2.penNotConnected)
    } else {
        if (!BaseApplication.getInstance()!!.isInitialized) {
            showRechargeDialog()
        } else {
            switchLeftMode(true)
        }
    }
}
