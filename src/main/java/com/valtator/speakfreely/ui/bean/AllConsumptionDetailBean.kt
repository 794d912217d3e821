/*
 * Mutable holder for a total count, a hasNext flag that starts true, and a nullable list of nested
 * Data records.
 */
package com.valtator.speakfreely.ui.bean

class AllConsumptionDetailBean {
    var total: Int = 0
    var hasNext: Boolean = true
    var list: List<Data>? = null

    class Data{
        var modelName: String = ""
        var totalTokens: String = ""
        var callType: Int = 1
        var expenseTime = 0
        var expenseAmount: Double = 0.0
        var createTime: Long = 0L
        var apiReceiveMsg: String = ""
    }
}
