/*
 * Request built from a code, mac, prompt and MessageType; the init block overwrites each field's
 * default with the constructor arguments.
 */
package com.valtator.speakfreely.ui.bean.request

class GptReqBean(code: String, mac: String, prompt: String, type: MessageType) {
    var code = ""
    var mac = ""
    var prompt = ""
    /**
     * The MIND_MAP default is always replaced in init by the type passed in.
     */
    var systemMessage: String = MessageType.MIND_MAP.code

    init {
        this.code = code
        this.mac = mac
        this.prompt = prompt
        systemMessage = type.code
    }

}
