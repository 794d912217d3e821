/*
 * Reads the interpret_timeout_url preference, defaulting to an empty string, and hands it to the
 * shared client as an INTERPRET connection.
 */
package com.valtator.speakfreely.ui.view

import com.blankj.utilcode.util.SPUtils
import com.valtator.speakfreely.websocket.NQWebSocketClient

fun InterpretActivity2.connectInterpretSocket() {
    NQWebSocketClient.instance.connectService(SPUtils.getInstance().getString("interpret_timeout_url", ""), NQWebSocketClient.SocketEnum.INTERPRET)
}
