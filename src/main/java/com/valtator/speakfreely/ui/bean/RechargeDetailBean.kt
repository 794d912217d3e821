/*
 * Models one page of recharge history. list holds the records, and total and hasNext describe the
 * paging around them.
 */
package com.valtator.speakfreely.ui.bean

class RechargeDetailBean {
    var list: List<Data>? = null
    var total: Int=0
    /**
     * Starts true, so a bean whose paging was never filled reads as having more pages.
     */
    var hasNext: Boolean = true

    /**
     * One recharge record; numeric fields default to 0 or 1 and strings to empty.
     */
    class Data{
        var createTime: Long=0
        var amount: Float=0f

        /**
         * 支付备注信息.
         */
        var paymentRemark: String=""

        var paymentAmount: Double=0.0

        var orderId: String=""
        /**
         * 详情类型.
         */
        var detailType: Int=1
        var rechargeAmount: Int=1

        /**
         * 充值方式.
         */
        var rechargeType: Int=1
        /**
         * 货币类型.
         */
        var coinType: Int=1
    }
}
