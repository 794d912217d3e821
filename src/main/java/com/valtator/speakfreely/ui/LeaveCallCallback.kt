/*
 * Handles the result of leaving the messaging channel. On success or failure it leaves the RTC
 * channel and finishes the activity, and a failure also shows a toast and logs the error.
 */
package com.valtator.speakfreely.ui

import app.log.AppLogger
import app.resource.StringIds2
import app.rtc.CallHub
import app.tips.ToastHelper
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class LeaveCallCallback(private val activity: CallActivity) : ResultCallback<Void> {
    override fun onSuccess(data: Void?) {
        CallHub.lazyInstance.rtcManager.leaveChannel(null)
        activity.finish()
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        ToastHelper.show(StringIds2.leaveChannelFailed)
        AppLogger.instance.logError(errorInfo)
        // Cleanup still runs after a failure, so the call screen closes either way.
        CallHub.lazyInstance.rtcManager.leaveChannel(null)
        activity.finish()
    }
}
