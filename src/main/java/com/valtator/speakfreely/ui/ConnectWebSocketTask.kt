/*
 * Opens the push websocket on the IO dispatcher, so connecting suspends the caller rather than
 * blocking the main thread.
 */
package com.valtator.speakfreely.ui

import app.rtc.CallHub
import com.valtator.speakfreely.websocket.NQWebSocketClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun connectWebSocketTask(activity: CallActivity, replyUid: Int, askUid: Int, callType: String) = withContext(Dispatchers.IO) {
    // CallHub must already hold its token and channel name, because both are read into the query
    // when this runs.
    NQWebSocketClient.instance.connectService("wss://push.server.example/websocket/message?pkgName=${activity.packageName}&mac=${CallHub.lazyInstance.token}&from=$replyUid&to=$askUid&channelName=${CallHub.lazyInstance.channelName}&callType=$callType")
}
