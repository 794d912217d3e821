/*
 * Starts RTC on the activity once the operation succeeds; on failure nothing happens, so RTC stays
 * unstarted.
 */
package com.valtator.speakfreely.ui

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class SetSuccessCallback(private val activity: CallActivity) : ResultCallback<Void> {
    override fun onSuccess(data: Void?) {
        activity.startRtc()
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
    }
}
