/*
 * Coupon request whose init block copies the three constructor arguments over the empty defaults.
 */
package com.valtator.speakfreely.ui.bean.request

class UseCodeReqBean(couponCode: String, mac: String, pkgName: String) {
    var couponCode = ""
    var mac = ""
    var pkgName = ""

    init {
        this.couponCode = couponCode
        this.mac = mac
        this.pkgName = pkgName
    }
}
