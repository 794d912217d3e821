/*
 * Waits one second, then runs hideInterpretCoroutine on the main dispatcher so its UI calls happen
 * there.
 */
package com.valtator.speakfreely.ui.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun InterpretActivity2.delayedHideCoroutine() {
    delay(1000)
    withContext(Dispatchers.Main) {
        hideInterpretCoroutine()
    }
}
