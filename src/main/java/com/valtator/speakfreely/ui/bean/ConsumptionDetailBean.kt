/*
 * Holds one expense entry, with its time kept both as an Int and as text.
 */
package com.valtator.speakfreely.ui.bean

class ConsumptionDetailBean {
    var expenseType: Int = 0
    var expenseTime: Int = 0
    var expenseTimeStr: String = ""
    var paymentAmount: Double = 0.0
}
