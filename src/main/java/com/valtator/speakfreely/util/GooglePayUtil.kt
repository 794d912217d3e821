/*
 * Wraps one Play Billing connection as a shared singleton. start stores the Activity and opens the
 * connection, and a successful setup at once queries owned in-app purchases and consumes each one.
 * querySkuDetails looks up the given product IDs and launches the purchase flow for the first
 * result. A finished purchase comes back through onPurchasesUpdated, which queries and consumes
 * again, and each successful consume hands its purchase token to the ConsumeCallback. The querying
 * flag blocks a second lookup until a purchase result arrives or the lookup returns nothing, and
 * disconnect clears the Activity and callback and ends the connection.
 */
package com.valtator.speakfreely.util

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import kotlin.LazyThreadSafetyMode
import app.log.AppLogger

/**
 * Acts as its own listener for the connection, purchase updates, purchase queries, product details
 * and consumption, so each async result returns to one of the overrides below.
 */
class GooglePayUtil :
    ConsumeResponseListener,
    PurchasesUpdatedListener,
    PurchasesResponseListener,
    BillingClientStateListener,
    ProductDetailsResponseListener {
    /**
     * Assigned only in initBillingClient; because it is lateinit, any method that touches it
     * before start has run throws instead of doing nothing.
     */
    private lateinit var billingClient: BillingClient

    /**
     * GooglePlay连接
     */
    var started = false
    /**
     * 上下⽂环境**/
    private var activity: Activity? = null
    /**
     * Receives the purchase token after each successful consume; disconnect sets it back to null.
     */
    private var callback: ConsumeCallback? = null
    /**
     * Holds the IDs of the latest lookup; querySkuDetails replaces its contents rather than
     * appending.
     */
    var skuList = ArrayList<String>()
    /**
     * Set when a lookup starts and cleared by onPurchasesUpdated or by an empty lookup result;
     * while it is set, querySkuDetails returns at once.
     */
    private var querying = false

    /**
     * Must run before any other call because it creates billingClient; started becomes true as
     * soon as the connection is requested, not when setup succeeds.
     */
    fun start(context: Activity) {
        this.activity = context
        initBillingClient()
        started = true
    }

    /**
     * Needs activity to be set first (start does this), or the !! throws; the connection outcome
     * arrives later in onBillingSetupFinished.
     */
    fun initBillingClient() {
        // 创建连接
        billingClient = BillingClient.newBuilder(activity!!)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(this)
    }

    interface ConsumeCallback {
        fun onConsumed(purchaseToken: String)
    }

    /**
     * getResponseCode returns its input unchanged and isOk accepts only 0; isNonFatal checks a
     * fixed set of codes and is used only to pick the log level in onProductDetailsResponse.
     */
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

    /**
     * If the client is not ready, it only logs and returns; otherwise the result arrives in
     * onConsumeResponse with the same token.
     */
    fun consumePurchase(purchase: Purchase) {
        if (!billingClient.isReady) {
            Log.e(TAG, "not ready")
            return
        }

        Log.d(
            TAG,
            "comsumePurchase BillingClient.ProductType.INAPP "
        )
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.consumeAsync(params, this)
    }

    /**
     * A null argument, as handleSkuDetails passes when the lookup found nothing, only logs;
     * otherwise the purchase UI opens on the stored activity and its outcome arrives in
     * onPurchasesUpdated.
     */
    fun launchPurchaseFlow(skuDetails: SkuDetails?) {
        if (skuDetails == null) {
            AppLogger.instance.logError("skuDetails == null")
            return
        }

        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()


        // 当⽤户点击点击购买时，调⽤该⽅法完成购买
        billingClient.launchBillingFlow(activity!!, flowParams)
    }

    /**
     * Asks only for the in-app type; onQueryPurchasesResponse then consumes whatever comes back.
     */
    fun queryPurchases() {
        if (!billingClient.isReady) {
            Log.e(TAG, "not ready")
            return
        }

        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
            this
        )
    }

    /**
     * Expects a non-empty list, because the log line reads its first element.
     */
    fun querySkuDetails(list: List<String>) {

        if (querying){
            return
        }
        Log.d(TAG, "querySkuDetails" + list[0])
        querying = true
        skuList.clear()
        skuList.addAll(list)
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(list)
            .setType("inapp")
            .build()
        // The result goes to handleSkuDetails, which launches the flow for the first returned item
        // only, so one lookup leads to at most one purchase.
        billingClient.querySkuDetailsAsync(params) { responseCode, skuDetailsList ->
            handleSkuDetails(this, responseCode, skuDetailsList)
        }
    }

    fun setCallback(callback: ConsumeCallback?) {
        this.callback = callback
    }



    /**
     * The result code is not checked: every returned purchase is consumed, and an empty list does
     * nothing.
     */
    override fun onQueryPurchasesResponse(p0: BillingResult, p1: MutableList<Purchase>) {
        if (p1.size > 0) {
            for (purchase in p1) {
                consumePurchase(purchase)
            }
        }
    }

    //查询结果
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {
        val responseCode = BillingCodes.getResponseCode(billingResult.responseCode)
        val debugMessage = billingResult.debugMessage
        // Code 0 only logs the list; codes in the non-fatal set log at wtf level and every other
        // code logs as an error.
        if (BillingCodes.isOk(responseCode)) {
            AppLogger.instance.logValue(productDetailsList)
        } else if (BillingCodes.isNonFatal(responseCode)) {
            Log.wtf(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
        } else {
            Log.e(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
        }
    }

    //消耗成功监听
    override fun onConsumeResponse(billingResult: BillingResult, p1: String) {
        // Only code 0 reaches the callback; any other result produces no callback.
        if (billingResult.responseCode == 0) {
            AppLogger.instance.logInfo("消耗成功！p1=" + p1)
            if (callback != null) {
                callback!!.onConsumed(p1)
            }
        }
    }

    //是否连接成功
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Because setup is followed straight away by queryPurchases, every in-app purchase still
        // owned is consumed each time the connection comes up.
        if (billingResult.responseCode == 0) {
            AppLogger.instance.logInfo("connected")
            // 使⽤查询购买来检索⽤户已购商品
            queryPurchases()
        }
    }

    //断开成功监听
    override fun onBillingServiceDisconnected() {
        // Only logs; nothing here reconnects.
        AppLogger.instance.logInfo("disconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        val formatdesc = String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage)
        Log.d(TAG, formatdesc)
        // Cleared whatever the code is, so a new lookup can start after any purchase outcome.
        querying = false
        when (responseCode) {
            0 -> {
                Log.i(TAG, "onPurchasesUpdated: BillingClient.BillingResponseCode.OK")
                // The purchases passed in are not consumed directly; queryPurchases fetches the
                // owned items and consumes them.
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

    /**
     * After this, start must be called again before the next purchase flow, since activity is
     * null; endConnection runs only while the client is ready.
     */
    fun disconnect() {
        started = false
        activity = null
        if (billingClient.isReady) {
            AppLogger.instance.logInfo("BillingClient can only be used once -- closing connection")
            billingClient.endConnection()
        }
        callback = null
    }


    companion object {
        /**
         * Created lazily under a lock, so every caller shares one connection, callback and
         * querying flag.
         */
        private val instanceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GooglePayUtil() }
        @get:JvmName("instanceValue")
        val instance: GooglePayUtil
            get() = instanceDelegate.value

        fun getInstance(): GooglePayUtil = instance

        /**
         * The BillingResult is ignored. On an empty or null list it resets querying here, because
         * no flow starts and no onPurchasesUpdated follows; launchPurchaseFlow still runs and logs
         * the null.
         */
        private fun handleSkuDetails(
            googlePayUtil: GooglePayUtil,
            responseCode: BillingResult,
            skuDetailsList: List<SkuDetails>?
        ) {
            AppLogger.instance.logValue(skuDetailsList?.size)
            if (skuDetailsList.isNullOrEmpty()) {
                googlePayUtil.querying = false
            }
            googlePayUtil.launchPurchaseFlow(skuDetailsList?.firstOrNull())
        }
    }

    private val TAG = "GooglePayUtil"

}
