package com.valtator.speakfreely.util

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.a_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.g_2
import com.android.billingclient.api.k_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.m_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.p_2
import kotlin.LazyThreadSafetyMode
import app.log.AppLogger

class GooglePayUtil :
    c_2,
    m_2,
    l_2,
    g_2,
    k_2 {
    private lateinit var billingClient: a_2

    /**
     * GooglePlay连接
     */
    var started = false
    /**
     * 上下⽂环境**/
    private var activity: Activity? = null
    private var callback: ConsumeCallback? = null
    var skuList = ArrayList<String>()
    private var querying = false

    fun start(context: Activity) {
        this.activity = context
        initBillingClient()
        started = true
    }

    fun initBillingClient() {
        // 创建连接
        billingClient = a_2.e(activity!!)
            .d(this)
            .b()
            .a()
        billingClient.i(this)
    }

    interface ConsumeCallback {
        fun onConsumed(purchaseToken: String?)
    }

    object BillingCodes {
        fun getResponseCode(responseCode: Int): Int {
            return responseCode
        }

        fun isOk(responseCode: Int): Boolean {
            return responseCode == 0
        }

        fun isNonFatal(responseCode: Int): Boolean {
            val nonFatalErrors = listOf(
                4,
                -2,
                8,
                1
            )
            return nonFatalErrors.contains(responseCode)
        }
    }

    fun consumePurchase(purchase: Purchase) {
        if (!billingClient.c()) {
            Log.e(TAG, "not ready")
            return
        }

        Log.d(
            TAG,
            "comsumePurchase BillingClient.ProductType.INAPP "
        )
        val params = f_2.b()
            .b(purchase.b())
            .a()
        billingClient.a(params, this)
    }

    fun launchPurchaseFlow(skuDetails: SkuDetails?) {
        if (skuDetails == null) {
            AppLogger.instance.logError("skuDetails == null")
            return
        }

        val flowParams = d_2.a()
            .b(skuDetails)
            .a()


        // 当⽤户点击点击购买时，调⽤该⽅法完成购买
        billingClient.d(activity!!, flowParams)
    }

    fun queryPurchases() {
        if (!billingClient.c()) {
            Log.e(TAG, "not ready")
            return
        }

        billingClient.g(
            o_2.a().b("inapp").a(),
            this
        )
    }

    fun querySkuDetails(list: List<String>) {

        if (querying){
            return
        }
        Log.d(TAG, "querySkuDetails" + list[0])
        querying = true
        skuList.clear()
        skuList.addAll(list)
        val params = p_2.c()
            .b(list)
            .c("inapp")
            .a()
        billingClient.h(params) { responseCode, skuDetailsList ->
            handleSkuDetails(this, responseCode, skuDetailsList)
        }
    }

    fun setCallback(callback: ConsumeCallback?) {
        this.callback = callback
    }



    override fun a(p0: e_2, p1: MutableList<Purchase>) {
        if (p1.size > 0) {
            for (purchase in p1) {
                consumePurchase(purchase)
            }
        }
    }

    //查询结果
    override fun b(billingResult: e_2, productDetailsList: MutableList<ProductDetails>) {
        val responseCode = BillingCodes.getResponseCode(billingResult.b())
        val debugMessage = billingResult.a()
        if (BillingCodes.isOk(responseCode)) {
            AppLogger.instance.logValue(productDetailsList)
        } else if (BillingCodes.isNonFatal(responseCode)) {
            Log.wtf(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
        } else {
            Log.e(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
        }
    }

    //消耗成功监听
    override fun c(billingResult: e_2, p1: String) {
        if (billingResult.b() == 0) {
            AppLogger.instance.logInfo("消耗成功！p1=" + p1)
            if (callback != null) {
                callback!!.onConsumed(p1)
            }
        }
    }

    //是否连接成功
    override fun f(billingResult: e_2) {
        if (billingResult.b() == 0) {
            AppLogger.instance.logInfo("connected")
            // 使⽤查询购买来检索⽤户已购商品
            queryPurchases()
        }
    }

    //断开成功监听
    override fun g() {
        AppLogger.instance.logInfo("disconnected")
    }

    override fun e(billingResult: e_2, list: MutableList<Purchase>?) {
        val responseCode = billingResult.b()
        val debugMessage = billingResult.a()
        val formatdesc = String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage)
        Log.d(TAG, formatdesc)
        querying = false
        when (responseCode) {
            0 -> {
                Log.i(TAG, "onPurchasesUpdated: BillingClient.BillingResponseCode.OK")
                queryPurchases()
            }
            1 -> {
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
            }
            5 -> {
                Log.e(
                    TAG,
                    "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The SKU product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
            }
            7 -> {
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item")
            }
        }
    }

    fun disconnect() {
        started = false
        activity = null
        if (billingClient.c()) {
            AppLogger.instance.logInfo("BillingClient can only be used once -- closing connection")
            billingClient.b()
        }
        callback = null
    }


    companion object {
        private val instanceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GooglePayUtil() }
        val instance: GooglePayUtil
            get() = instanceDelegate.value

        private fun handleSkuDetails(
            googlePayUtil: GooglePayUtil,
            responseCode: e_2,
            skuDetailsList: List<SkuDetails>?
        ) {
            AppLogger.instance.logValue(skuDetailsList?.size)
            if (skuDetailsList?.size == 0) {
                googlePayUtil.querying = false
            }
            googlePayUtil.launchPurchaseFlow(skuDetailsList?.firstOrNull())
        }
    }

    private val TAG = "GooglePayUtil"

}
