/*
 * Repeats the GoodsBean fields without inheriting from it, and adds type, sort, and a current and
 * original amount for each further pricing variant.
 */
package com.valtator.speakfreely.ui.bean

class GoodsBean2 {
    var id = 0
    var spuName = ""
    var productId = ""
    var valuable = 0
    var amount = 0.00
    var amountUsd = 0.00
    var type = 0
    var sort = 0
    var originalAmount = 0.00
    var originalUsd = 0.00
    var select = false
    var paypalAmount = 0.00
    var paypalOriginalAmount = 0.00
    var rusAmount = 0.00
    var rusOriginalAmount = 0.00
}
