/*
 * History entry pairing a meeting id with a start time, title and length, all Long except title.
 */
package com.valtator.speakfreely.ui.bean

class InterpretHisItem {
    var meetingId: Long = 0L
    var startTime: Long = 0L
    var title: String = ""
    var videoLength: Long = 0L
}
