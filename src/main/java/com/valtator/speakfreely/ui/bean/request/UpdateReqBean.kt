/*
 * Request whose osType defaults to Android, with an empty pkgName.
 */
package com.valtator.speakfreely.ui.bean.request

class UpdateReqBean {
    var osType = "Android"
    var pkgName = ""
}
