/*
 * Mutable holder for one interpreted message: source and translated text, languages, speaker name,
 * meeting and id, with direction defaulting to the FROM code.
 */
package com.valtator.speakfreely.websocket.bean

class NQInterpretMsg {

    var text: String?= null

    var fromLan: String? = null

    var toLan: String?= null

    var name: String = ""

    var transText: String?= null

    var direction: String = Type.FROM.code//方向 from to

    var meetingId: Long = 0

    var id: Int = 0

    enum class Type(var code: String){
        FROM("from"),
        TO("to")
    }



}
