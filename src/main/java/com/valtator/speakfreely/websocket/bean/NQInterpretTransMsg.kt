/*
 * Mutable holder for a translated message's text, translation, code, status and ids, starting as
 * null, empty or zero.
 */
package com.valtator.speakfreely.websocket.bean

class NQInterpretTransMsg {

    var text: String?= null

    var name: String = ""

    var transText: String?= null

    var code: String?= null

    var meetingId: Long = 0

    var status: Long = 0

    var tansId: Long = 0//消息ID



}
