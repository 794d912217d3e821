/*
 * Builds the rows a user picks a payment method from. Each PayItem pairs an icon resource, a
 * localized title, a selected flag and a PayUtil.PayType, plus a RuPayType sub-kind for RU_PAY
 * rows. The companion factories build fixed lists of these rows. They read titles through
 * BaseApplication.instance and switch every icon to its Au variant when ActivityHelper.isAuRegion
 * returns true. In each list only the first row starts selected, so a caller gets a ready default
 * choice.
 */
package com.valtator.speakfreely.ui.bean

import com.valtator.nqcore.BaseApplication
import com.valtator.speakfreely.util.PayUtil
import app.audio.ActivityHelper
import app.resource.StringIds
import app.resource.StringIds2

/**
 * A single payment-method row; both constructors set every field the row is shown or paid with.
 */
class PayItem {
    var imgHead: Int = StringIds.googleIcon
    /**
     * This initializer runs on every construction before the constructor body replaces it, so
     * BaseApplication.instance must already be non-null even when a title is passed in.
     */
    var title: String = BaseApplication.instance!!.getString(StringIds2.payTitleGoogle)
    /**
     * Callers flip this flag to move the choice; the factories set it true only on the first row.
     */
    var selected = false

    /**
     * Both constructors overwrite this, so the ALIPAY default is never seen on a built item.
     */
    var type: PayUtil.PayType = PayUtil.PayType.ALIPAY
    /**
     * Only the five-argument constructor sets this; rows made with four arguments keep
     * RU_BANK_CARD, so read it only when type is RU_PAY.
     */
    var ruPayType: PayUtil.RuPayType = PayUtil.RuPayType.RU_BANK_CARD

    /**
     * Used for rows whose type needs no RuPayType sub-kind.
     */
    constructor(imgHead: Int, title: String, selected: Boolean, type: PayUtil.PayType) {
        this.imgHead = imgHead
        this.title = title
        this.selected = selected
        this.type = type
    }

    /**
     * Used for RU_PAY rows, where ruPayType tells which RU method the row stands for.
     */
    constructor(
        imgHead: Int,
        title: String,
        selected: Boolean,
        type: PayUtil.PayType, ruPayType: PayUtil.RuPayType
    ) {
        this.imgHead = imgHead
        this.title = title
        this.selected = selected
        this.type = type
        this.ruPayType = ruPayType
    }

    companion object {
        /**
         * Returns Google (selected) then PayPal. A new list and new items are made on each call,
         * so changing selected on one list does not touch another.
         */
        fun getGoogleList(): ArrayList<PayItem> {
            val payList = ArrayList<PayItem>()
            // isAuRegion is checked again for each row, so every icon in one list follows the same
            // region answer unless that answer changes mid-build.
            payList.add(
                PayItem(
                    if (ActivityHelper.isAuRegion(BaseApplication.instance!!)) StringIds.googleIconAu else StringIds.googleIcon,
                    BaseApplication.instance!!.getString(StringIds2.payTitleGoogle),
                    true,
                    PayUtil.PayType.GOOGLE
                )
            )
            payList.add(
                PayItem(
                    if (ActivityHelper.isAuRegion(BaseApplication.instance!!)) StringIds.paypalIconAu else StringIds.paypalIcon,
                    BaseApplication.instance!!.getString(StringIds2.payTitlePaypal),
                    false,
                    PayUtil.PayType.PAYPAL
                )
            )

            return payList
        }

        /**
         * Builds the same two rows in the same order and with the same selection as getGoogleList.
         */
        fun getGoogleList2(): ArrayList<PayItem> {
            val payList = ArrayList<PayItem>()
            payList.add(
                PayItem(
                    if (ActivityHelper.isAuRegion(BaseApplication.instance!!)) StringIds.googleIconAu else StringIds.googleIcon,
                    BaseApplication.instance!!.getString(StringIds2.payTitleGoogle),
                    true,
                    PayUtil.PayType.GOOGLE
                )
            )
            payList.add(
                PayItem(
                    if (ActivityHelper.isAuRegion(BaseApplication.instance!!)) StringIds.paypalIconAu else StringIds.paypalIcon,
                    BaseApplication.instance!!.getString(StringIds2.payTitlePaypal),
                    false,
                    PayUtil.PayType.PAYPAL
                )
            )

            return payList
        }

        /**
         * Returns WeChat (selected), Alipay, then PayPal, each as a four-argument row.
         */
        fun getChinaList(): ArrayList<PayItem> {
            val payList = ArrayList<PayItem>()
            payList.add(
                PayItem(
                    if (ActivityHelper.isAuRegion(BaseApplication.instance!!)) StringIds.wechatIconAu else StringIds.wechatIcon,
                    BaseApplication.instance!!.getString(StringIds2.payTitleWechat),
                    true,
                    PayUtil.PayType.WECHAT
                )
            )
            payList.add(
                PayItem(
                    if (ActivityHelper.isAuRegion(BaseApplication.instance!!)) StringIds.alipayIconAu else StringIds.alipayIcon,
                    BaseApplication.instance!!.getString(StringIds2.payTitleAlipay),
                    false,
                    PayUtil.PayType.ALIPAY
                )
            )
            payList.add(
                PayItem(
                    if (ActivityHelper.isAuRegion(BaseApplication.instance!!)) StringIds.paypalIconAu else StringIds.paypalIcon,
                    BaseApplication.instance!!.getString(StringIds2.payTitlePaypal),
                    false,
                    PayUtil.PayType.PAYPAL
                )
            )

            return payList
        }

        /**
         * Same three rows, order and selection as getChinaList.
         */
        fun getChinaList2(): ArrayList<PayItem> {
            val payList = ArrayList<PayItem>()
            payList.add(
                PayItem(
                    if (ActivityHelper.isAuRegion(BaseApplication.instance!!)) StringIds.wechatIconAu else StringIds.wechatIcon,
                    BaseApplication.instance!!.getString(StringIds2.payTitleWechat),
                    true,
                    PayUtil.PayType.WECHAT
                )
            )
            payList.add(
                PayItem(
                    if (ActivityHelper.isAuRegion(BaseApplication.instance!!)) StringIds.alipayIconAu else StringIds.alipayIcon,
                    BaseApplication.instance!!.getString(StringIds2.payTitleAlipay),
                    false,
                    PayUtil.PayType.ALIPAY
                )
            )
            payList.add(
                PayItem(
                    if (ActivityHelper.isAuRegion(BaseApplication.instance!!)) StringIds.paypalIconAu else StringIds.paypalIcon,
                    BaseApplication.instance!!.getString(StringIds2.payTitlePaypal),
                    false,
                    PayUtil.PayType.PAYPAL
                )
            )
            return payList
        }

        /**
         * Returns four rows that all share type RU_PAY and differ only by ruPayType. The bank card
         * row comes first and is selected; SberPay, Tinkoff Pay and YooMoney follow.
         */
        fun getAuList(): ArrayList<PayItem> {
            val payList = ArrayList<PayItem>()
            payList.add(
                PayItem(
                    if (ActivityHelper.isAuRegion(BaseApplication.instance!!)) StringIds.bankCardIconAu else StringIds.bankCardIcon,
                    BaseApplication.instance!!.getString(StringIds2.payTitleBankCard),
                    true,
                    PayUtil.PayType.RU_PAY,
                    PayUtil.RuPayType.RU_BANK_CARD
                )
            )
            payList.add(
                PayItem(
                    if (ActivityHelper.isAuRegion(BaseApplication.instance!!)) StringIds.sberPayIconAu else StringIds.sberPayIcon,
                    BaseApplication.instance!!.getString(StringIds2.payTitleSberPay),
                    false,
                    PayUtil.PayType.RU_PAY,
                    PayUtil.RuPayType.RU_SBER_PAY
                )
            )
            payList.add(
                PayItem(
                    if (ActivityHelper.isAuRegion(BaseApplication.instance!!)) StringIds.tinkoffPayIconAu else StringIds.tinkoffPayIcon,
                    BaseApplication.instance!!.getString(StringIds2.payTitleTinkoffPay),
                    false,
                    PayUtil.PayType.RU_PAY,
                    PayUtil.RuPayType.RU_TINKOFF_PAY
                )
            )
            payList.add(
                PayItem(
                    if (ActivityHelper.isAuRegion(BaseApplication.instance!!)) StringIds.yooMoneyIconAu else StringIds.yooMoneyIcon,
                    BaseApplication.instance!!.getString(StringIds2.payTitleYooMoney),
                    false,
                    PayUtil.PayType.RU_PAY,
                    PayUtil.RuPayType.RU_YOO_MONEY
                )
            )
            return payList
        }
    }
}
