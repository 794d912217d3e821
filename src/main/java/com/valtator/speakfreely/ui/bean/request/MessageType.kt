/*
 * Each constant carries the string code that GptReqBean sends as systemMessage.
 */
package com.valtator.speakfreely.ui.bean.request

enum class MessageType(var code: String) {
    MEETING_SUMMARY("meeting_summary"),
    MIND_MAP("mind_map")
}
