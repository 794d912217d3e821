/*
 * Product entry with two prices, amount and amountUsd, and a mutable select flag.
 */
package com.valtator.speakfreely.ui.bean

class GoodsBean {
    var id = 0
    var spuName = ""
    var productId = ""
    var valuable = 0
    var amount = 0.00
    var select = false
    var amountUsd = 0.00
}
