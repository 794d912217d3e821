/*
 * Paged request by user; title stays null unless set, unlike the empty-string fields.
 */
package com.valtator.speakfreely.ui.bean.request

class InterpretHisReqBean {
    var userId: Int = 0
    var title: String? = null
    var pageNo = 1
    var pageSize = 10
    var mac = ""
    var pkgName = ""
}
