/*
 * Holds seven string fields, each empty by default and freely reassignable.
 */
package com.valtator.speakfreely.ui.bean

class WxDataBean {
    var sign = ""
    var noncestr = ""
    var timestamp = ""
    var packageValue = ""
    var appid = ""
    var prepayId = ""
    var partnerId = ""
}
