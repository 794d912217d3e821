/*
 * Order request with two constructors: channelCode starts at -1 and neither constructor sets it,
 * while payAppId stays 7 unless the three-argument form supplies one.
 */
package com.valtator.speakfreely.ui.bean.request

class PlaceOrderBean {
    var payAppId: Int = 7
    var channelCode: Int = -1
    var mac = ""
    var spuId = 0

    constructor(mac: String, spuId: Int) {
        this.mac = mac
        this.spuId = spuId
    }

    constructor(mac: String, spuId: Int, payAppId: Int) {
        this.mac = mac
        this.spuId = spuId
        this.payAppId = payAppId
    }


}
