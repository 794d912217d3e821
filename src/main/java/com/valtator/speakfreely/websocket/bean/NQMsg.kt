/*
 * Message holder whose constructor sets every field except code. Each property's JVM getter and
 * setter are renamed by @JvmName to the bare property name. That frees the getX/setX signatures
 * for the explicit functions, so Java sees both text() and getText(). The nested Type enum maps
 * OWNERTEXT to 1 and OTHERSIDETEXT to 2.
 */
package com.valtator.speakfreely.websocket.bean

class NQMsg(name: String, text: String?, transText: String?, tansId: Long, status: Int, type: Int) {

    @get:JvmName("text") @set:JvmName("text")
    var text: String? = text
    fun getText(): String? = text
    fun setText(text: String?) { this.text = text }

    @get:JvmName("name") @set:JvmName("name")
    var name: String = name
    fun getName(): String = name
    fun setName(name: String) { this.name = name }

    @get:JvmName("transText") @set:JvmName("transText")
    var transText: String ?= transText
    fun getTransText(): String? = transText
    fun setTransText(transText: String?) { this.transText = transText }

    /**
     * code is not set by the constructor and has no renamed accessors, so it keeps the ordinary
     * getCode/setCode and starts as null.
     */
    var code: String?= null

    @get:JvmName("tansId") @set:JvmName("tansId")
    var tansId: Long = tansId
    fun getTansId(): Long = tansId
    fun setTansId(tansId: Long) { this.tansId = tansId }

    @get:JvmName("status") @set:JvmName("status")
    var status: Int = status
    fun getStatus(): Int = status
    fun setStatus(status: Int) { this.status = status }

    @get:JvmName("type") @set:JvmName("type")
    var type: Int = type
    fun getType(): Int = type
    fun setType(type: Int) { this.type = type }

    enum class Type(var code: Int){
        OWNERTEXT(1),
        OTHERSIDETEXT(2);
    }

}
