/*
 * Callback for websocket message events; all methods but onInsufficientBalance have empty default
 * bodies, so implementers must provide only that one.
 */
package com.valtator.speakfreely.websocket.bean

import java.nio.ByteBuffer

interface MessageCallBack {

    fun Out() {}

    fun onData(nqMsg: NQMsg) {}

    fun onBuffer(bytes: ByteBuffer) {}

    fun onInterpretData(nqInterpretMsg: NQInterpretMsg) {}

    fun onInterpretTransData(nqInterpretTransMsg: NQInterpretTransMsg) {}

    fun onInsufficientBalance()


}
