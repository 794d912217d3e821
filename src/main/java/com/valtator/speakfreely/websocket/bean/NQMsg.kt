package com.valtator.speakfreely.websocket.bean

class NQMsg(name: String, text: String?, transText: String?, tansId: Long, status: Int, type: Int) {

    var text: String? = text

    var name: String = name

    var transText: String ?= transText

    var code: String?= null

    var tansId: Long = tansId

    var status: Int = status

    /**
     * Stores a Type code as a raw Int, 1 or 2, not the enum.
     */
    var type: Int = type

    enum class Type(var code: Int){
        OWNERTEXT(1),
        OTHERSIDETEXT(2);
    }

}
