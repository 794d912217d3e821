/*
 * Paged request for one meetingId, defaulting to page 1 with size 10.
 */
package com.valtator.speakfreely.ui.bean.request

class InterpretDetailReqBean {
    var meetingId: Long = 0
    var pageNo = 1
    var pageSize = 10
    var mac = ""
    var pkgName = ""
}
