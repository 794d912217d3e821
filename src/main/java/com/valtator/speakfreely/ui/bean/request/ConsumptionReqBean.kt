/*
 * Paged request keyed by user id, defaulting to page 1 with size 10.
 */
package com.valtator.speakfreely.ui.bean.request

class ConsumptionReqBean {
    var userId: Int = 0
    var pageNo = 1
    var pageSize = 10
    var mac = ""
    var pkgName = ""
}
