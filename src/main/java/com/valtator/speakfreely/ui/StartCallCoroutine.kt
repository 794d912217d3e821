/*
 * Shows the activity's call timeout dialog inside a coroutine scope.
 */
package com.valtator.speakfreely.ui

import kotlinx.coroutines.coroutineScope

suspend fun startCallCoroutine(activity: CallActivity) = coroutineScope {
    CallActivity.showTimeOutDialogStatic(activity)
}
