/*
 * Holds a chosen PayType together with its RuPayType detail. The only constructor takes both, so
 * the field defaults are always replaced.
 */
package com.valtator.speakfreely.ui.bean

import com.valtator.speakfreely.util.PayUtil

class PayOfflineBean {
    var payMethod: PayUtil.PayType=PayUtil.PayType.WECHAT
    var payMethodAuDetail: PayUtil.RuPayType=PayUtil.RuPayType.RU_BANK_CARD
    constructor(payMethod: PayUtil.PayType,payMethodAuDetail: PayUtil.RuPayType) {
        this.payMethod = payMethod
        this.payMethodAuDetail = payMethodAuDetail
    }
}
