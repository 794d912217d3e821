/*
 * Connects the shared socket client to a caller-supplied URL as an INTERPRET socket.
 */
package com.valtator.speakfreely.ui.view

import com.valtator.speakfreely.websocket.NQWebSocketClient

fun InterpretActivity2.connectServiceCoroutine(url: String) {
    NQWebSocketClient.instance.connectService(url, NQWebSocketClient.SocketEnum.INTERPRET)
}
