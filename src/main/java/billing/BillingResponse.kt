package billing

import com.android.billingclient.api.BillingClient

/**
 * A Play Billing response code as BillingClientLifecycle reads it. The terrible failures are the
 * codes GooglePayUtil logs with Log.wtf.
 */
class BillingResponse(val code: Int) {
    val isOk: Boolean
        get() = code == BillingClient.BillingResponseCode.OK

    val isTerribleFailure: Boolean
        get() = code in listOf(
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
            BillingClient.BillingResponseCode.USER_CANCELED
        )
}
