package com.valtator.core.rtmrtc.bean

/**
 * Envelope for an RTM message; a new instance carries the AfterConnection command code and no
 * payload until data is set.
 */
class NQRtmMessage {
    //指令号
    var command = CommandType.AfterConnection.getCode()

    //消息号
    var messageldId: Long = 0

    //消息体
    var data: Data? = null

    /**
     * Payload defaulting to the ExchangeTranslation type; lists stays null until it is filled.
     */
    class Data {
        //消息类型
        var messageType = MessageType.ExchangeTranslation.getCode()

        //本人的uid
        var uid = 0

        //翻译内容集合
        var lists: ArrayList<TransData>? = null

        class TransData {
            //翻译内容序号
            var tansId: Long = 0

            //发送消息人姓名
            var name = ""

            //本人发送的内容
            var contentString: String? = null

            //翻译后的内容
            var transString: String? = null

            //发送消息的状态，0 传送之中 1 已送达 2 已阅读 3 发送错误
            var status = 0
        }
    }
}
