/*
 * Chooses the action for this toggle from the activity state. While recording, the Boolean tag on
 * arrowView decides between calling switchRightMode(false) and a slower path: show loading, call
 * switchLeftMode(false), then show after a delay. When not recording, the pen must be connected
 * and the application initialized before switchRightMode(true) runs.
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

suspend fun InterpretActivity2.toggleInterpretCoroutine() {
    if (recording) {
        // The tag must be a non-null Boolean; a null view or a tag of another type throws here.
        val tag = viewBinding.arrowView!!.tag as Boolean
        if (tag) {
            switchRightMode(false)
        } else {
            LoadingManager.show(this)
            switchLeftMode(false)
            // This suspends the caller until the one-second delayed show has run, and that show
            // dismisses the loading shown above.
            withContext(Dispatchers.Default) {
                delayedShowCoroutine()
            }
        }
    } else if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
        ToastHelper.show(StringIds2.penNotConnected)
    } else {
        if (!BaseApplication.getInstance()!!.isInitialized) {
            showRechargeDialog()
        } else {
            switchRightMode(true)
        }
    }
}
