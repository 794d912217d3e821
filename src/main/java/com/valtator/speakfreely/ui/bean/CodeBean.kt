/*
 * Mutable record with numeric ids and values, plus a coupon code, names and a usage time as text.
 */
package com.valtator.speakfreely.ui.bean

class CodeBean {
    var spuId = 0
    var type = 0
    var couponCode = ""
    var spuName = ""
    var spuDesc = ""
    var usedTime = ""
    var valuable = 0
}
