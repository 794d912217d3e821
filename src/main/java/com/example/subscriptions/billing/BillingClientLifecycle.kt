/*
 * Connects a Play Billing client to a lifecycle owner, with one object acting as every listener
 * the client calls back. On create it builds the client and starts a connection. When setup
 * finishes OK, it queries subscription product details and owned subscriptions. Product details
 * are keyed by product id and posted to productDetailsState. Purchase lists from queries and
 * updates go through processPurchases, which launches an emission in scope and logs
 * acknowledgement counts. The caller must assign context before onCreate, and must assign
 * productDetailsState and scope before the callbacks that use them arrive; on destroy the
 * connection is ended if it is ready.
 */
package com.example.subscriptions.billing

import android.content.Context
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import billing.BillingResponse

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Implementing all five listener interfaces lets the same instance be passed as `this` to the
 * builder, startConnection and both query calls.
 */
class BillingClientLifecycle : DefaultLifecycleObserver, ProductDetailsResponseListener, PurchasesUpdatedListener,
  PurchasesResponseListener, BillingClientStateListener {


  /**
   * Assigned only in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var billingClient: BillingClient
  /**
   * postValue is used on it because billing callbacks need not run on the main thread; LiveData
   * delivers the value there.
   */
  lateinit var productDetailsState: MutableLiveData<Map<String, ProductDetails>>
  /**
   * Read by onCreate to build the client, so it must be set before the owner reaches the created
   * state.
   */
  lateinit var context: Context
  lateinit var scope: CoroutineScope

  // Never assigned, so it stays null.
  private val purchaseUpdates: MutableSharedFlow<List<Purchase>>? = null

  /**
   * The BillingResult is not inspected, so the list is processed whatever the response code is.
   */
  override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: MutableList<Purchase>) {
    processPurchases(purchasesList)
  }

  override fun onProductDetailsResponse(result: BillingResult, pd: MutableList<ProductDetails>) {
    val responseCode = BillingResponse(result.responseCode)
    val debugMessage: String = result.debugMessage
    when {
      responseCode.isOk -> {
        // This equals the size of productIds, so two products are expected.
        val expectedProductDetailsCount = productIds.size
        // An empty list still posts an empty map, so observers see no products rather than an
        // older value.
        if (pd.isEmpty()) {
          productDetailsState.postValue(emptyMap())
          Log.e(
            TAG,
            "onProductDetailsResponse: Expected $expectedProductDetailsCount, " +
                    "Found null ProductDetails. " +
                    "Check to see if the products you requested are correctly published " +
                    "in the Google Play Console."
          )
        } else {
          // Keyed by it.productId. A duplicate key keeps the last entry, so the map can be smaller than
          // pd.
          val productDetailsMap = pd.associateByTo(HashMap()) { it.productId }
          // For example, if both requested ids come back, the count 2 matches and an info line is
          // logged; if one is missing, the error logs "Expected 2, Found 1".
          val productDetailsCount = productDetailsMap.size

          if (productDetailsCount == expectedProductDetailsCount) {
            Log.i(
              TAG,
              "onProductDetailsResponse: Found $productDetailsCount ProductDetails"
            )
          } else {
            Log.e(
              TAG,
              "onProductDetailsResponse: " +
                      "Expected $expectedProductDetailsCount, Found $productDetailsCount " +
                      "ProductDetails. Check to see if the products you requested are correctly " +
                      "published in the Google Play Console."
            )
          }
          // This logs the LiveData object itself, not the new map.
          Log.wtf(
            TAG,
            "productsWithProductDetails: ${productDetailsState}"
          )
          // The map is posted even when the count differs from the expected one, so observers can
          // receive a partial set.
          productDetailsState.postValue(productDetailsMap)
        }
      }

      // Non-OK branches post nothing, so productDetailsState keeps whatever value it had before.
      responseCode.isTerribleFailure -> {
        Log.wtf(
          TAG,
          "onProductDetailsResponse: ${responseCode.code} $debugMessage"
        )
      }

      else -> {
        Log.e(
          TAG,
          "onProductDetailsResponse: ${responseCode.code} $debugMessage"
        )
      }
    }
  }

  /**
   * 销毁client.
   */
  override fun onDestroy(owner: LifecycleOwner) {
    Log.d(TAG, "ON_DESTROY")

    if (billingClient.isReady) {
      // After endConnection a new client is needed, and onCreate builds one on the next create.
      Log.d(TAG, "BillingClient can only be used once -- closing connection")
      // BillingClient can only be used once.
      // After calling endConnection(), we must create a new BillingClient.
      billingClient.endConnection()
    }
  }

  companion object {
    private const val TAG = "BillingLifecycle"

    /**
     * Each id is requested with product type "subs", and the list size sets the expected details
     * count.
     */
    val productIds = listOf("sp_google10001", "premium_subscription")

  }

  /**
   * 处理订阅变化后返回的订阅信息.
   */
  private fun processPurchases(purchases: List<Purchase>?) {
    // When the list is null, the size is printed as "null".
    Log.d(TAG, "processPurchases: ${purchases?.size} purchase(s)")
    if (purchases != null) {
      if (isPurchaseListUnchanged(purchases)) {
        Log.d(TAG, "processPurchases: Purchase list has not changed")
        return
      }
      // The emission runs in a launched coroutine, so the acknowledgement log below may run before
      // it.
      scope.launch {
        purchaseUpdates!!.emit(purchases)
      }
      logAcknowledgementStatus(purchases)
    } else {
      // A null list is logged with the same message as an unchanged one and has no other effect.
      Log.d(TAG, "processPurchases: Purchase list has not changed")
    }

  }

    // Every list is treated as changed.
    private fun isPurchaseListUnchanged( purchases: List<Purchase>): Boolean {
        return false


    }

  /**
   * 记录订阅的用户权益日志信息.
   */
  private fun logAcknowledgementStatus(purchases: List<Purchase>) {
    // For example, three purchases with two acknowledged log acknowledged=2 unacknowledged=1.
    var ack_yes = 0
    var ack_no = 0
    for (purchase in purchases) {
      if (purchase.isAcknowledged) {
        ack_yes++
      } else {
        ack_no++
      }
    }
    Log.d(
      TAG, "logAcknowledgementStatus: acknowledged=$ack_yes unacknowledged=$ack_no")
  }

  /**
   * 请求ProductDetails信息.
   */
  private fun queryProductDetails() {
    Log.d(TAG, "queryProductDetails")
    // The builder is kept open here and only built inside the let block, after the product list is
    // set.
    val params = QueryProductDetailsParams.newBuilder()
    // 使用QueryProductDetailsParams列表来保存产品列表

    val productList = mutableListOf<QueryProductDetailsParams.Product>()
    // Each id becomes one subscription-type product entry, in the order of productIds.
    for (product in productIds) {
      val productItem = QueryProductDetailsParams.Product.newBuilder()
          .setProductId(product)
          .setProductType("subs")
          .build()
      productList.add(productItem)
    }
    params.setProductList(productList).let { productDetailsParams ->
      Log.i(com.example.subscriptions.billing.BillingClientLifecycle.TAG, "queryProductDetailsAsync")
      // Passing this routes the result to onProductDetailsResponse.
      billingClient.queryProductDetailsAsync(productDetailsParams.build(), this)
    }
  }

  /**
   * 查询购买列表获取购买信息
   */
  fun queryPurchases() {
    // If the client is not ready, a connection is started but the purchase query below is still
    // issued right away; a successful setup then calls queryPurchases again from
    // onBillingSetupFinished.
    if (!billingClient.isReady) {
      Log.e(TAG, "queryPurchases: BillingClient is not ready")
      billingClient.startConnection(this@BillingClientLifecycle)
    }
    // The result arrives in onQueryPurchasesResponse.
    billingClient.queryPurchasesAsync(
      QueryPurchasesParams.newBuilder().setProductType("subs").build(), this
    )
  }

  override fun onBillingSetupFinished(
    googleBillingResponse: BillingResult
  ) {
    val responseCode = googleBillingResponse.responseCode
    val debugMessage = googleBillingResponse.debugMessage
    Log.d(TAG, "onBillingSetupFinished: $responseCode $debugMessage")

    // Only an OK setup triggers the queries; any other code is just logged and nothing retries
    // here.
    if (responseCode == BillingClient.BillingResponseCode.OK) {

      /**
       * 连接成功后查询商品信息.
       */
      queryProductDetails()
      /**
       * 查询已订阅的产品信息.
       */
      queryPurchases()
    }
  }

  override fun onBillingServiceDisconnected() {
    // Nothing reconnects here; the next queryPurchases call starts a connection again when the
    // client is not ready.
    Log.d(TAG, "onBillingServiceDisconnected")
  }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "onPurchasesUpdated: $responseCode $debugMessage")
        // Codes with no branch here, such as errors not listed, end after the debug log above.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Both paths go to processPurchases; the null path adds only an extra log line.
                if (list == null) {
                    Log.d(TAG, "onPurchasesUpdated: null purchase list")
                    processPurchases(null)
                } else {
                    processPurchases(list)
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item")
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Log.e(
                    TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
            }
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        Log.d("BillingLifecycle", "ON_CREATE")
        // A new client is built on every create, which matches the rule that an ended client
        // cannot be reused.
        billingClient = BillingClient.newBuilder(context)
            .setListener(this@BillingClientLifecycle)
            .enablePendingPurchases()
            .build()

        // A freshly built client is normally not ready, so the connection starts here and its
        // result comes back in onBillingSetupFinished.
        if (!billingClient.isReady) {
            Log.d(BillingClientLifecycle.TAG, "BillingClient: Start connection...")
            billingClient.startConnection(this@BillingClientLifecycle)
        }
    }
}
