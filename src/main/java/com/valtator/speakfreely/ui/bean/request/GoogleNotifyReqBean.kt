/*
 * Mutable request fields for a product id and purchase token; all start empty.
 */
package com.valtator.speakfreely.ui.bean.request

class GoogleNotifyReqBean {
    var mac = ""
    var productId = ""
    var purchaseToken = ""
    var pkgName = ""
}
