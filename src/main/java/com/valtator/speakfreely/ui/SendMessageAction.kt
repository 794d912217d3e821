/*
 * Singleton lambda that sends each given string through the call hub's RTC manager.
 */
package com.valtator.speakfreely.ui

import app.rtc.CallHub

object SendMessageAction : (String) -> Unit {
    override fun invoke(message: String) {
        sendMessage(message)
    }

    private fun sendMessage(message: String) {
        CallHub.lazyInstance.rtcManager.send(message)
    }
}
