/*
 * Calls switchLeftMode(true), then dismisses all loading dialogs through LoadingManager.
 */
package com.valtator.speakfreely.ui.view

import app.loading.LoadingManager

fun InterpretActivity2.hideInterpretCoroutine() {
    switchLeftMode(true)
    LoadingManager.dismissAll()
}
