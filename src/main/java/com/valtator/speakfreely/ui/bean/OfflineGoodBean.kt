/*
 * Holds one purchasable item: ids, a name, and four float price amounts, each defaulting to zero.
 */
package com.valtator.speakfreely.ui.bean

class OfflineGoodBean {
    var id: Long = 0
    var spuName: String = ""
    var productId: String = ""
    var amount = 0f
    var amountUsd = 0f
    var rusAmount =0f
    var paypalAmount =0f
}
