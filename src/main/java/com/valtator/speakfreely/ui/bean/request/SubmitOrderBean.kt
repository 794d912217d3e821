/*
 * mac, channelCode and id come from the constructor, while os defaults to Android.
 */
package com.valtator.speakfreely.ui.bean.request

/**
 * 提交订单的请求体
 */
class SubmitOrderBean(var mac: String, var channelCode: Int, var id: Int, channelExtras: ChannelExtras) {

    var paymentMethod: String? = null

    var os = "Android"

    /**
     * Declared nullable, though the constructor always supplies a value.
     */
    var channelExtras: ChannelExtras? = channelExtras

    class ChannelExtras(var id8: String) {}
}
