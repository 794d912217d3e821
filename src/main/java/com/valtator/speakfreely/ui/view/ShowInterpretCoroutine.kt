/*
 * Calls switchRightMode(true), then dismisses all loading dialogs through LoadingManager.
 */
package com.valtator.speakfreely.ui.view

import app.loading.LoadingManager

fun InterpretActivity2.showInterpretCoroutine() {
    switchRightMode(true)
    LoadingManager.dismissAll()
}
