/*
 * Pairs a title with an id; the id stays -1 until assigned.
 */
package com.valtator.speakfreely.ui.bean.request

class InterpretTitleReqBean {
    var id: Long = -1
    var mac = ""
    var title = ""
    var pkgName = ""
}
