/*
 * Drives an in-app purchase or recharge through one shared, process-wide object. initPayment
 * stores the host activity, registers the WeChat result receiver, loads the server's per-channel
 * app ids and, outside recharge mode, the goods list, and starts Google billing. The caller then
 * picks a channel with configurePayment and supplies a mac before placeOrder, whose server order
 * id feeds submitOrder, which hands the returned order string to WeChat, Alipay or a browser.
 * Results come back as toasts plus EventBus events whose code depends on isRecharge. All state
 * lives in fields of the singleton, and release drops the activity, launcher and billing callback
 * but keeps payCode, goods, mac and payAppId.
 */
package com.valtator.speakfreely.util

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiService
import app.api.AppConfig
import org.greenrobot.eventbus.EventBus
import app.loading.LoadingManager
import app.log.AppLogger
import app.network.ResultCallback
import app.network.RetrofitClient
import app.network.RxTransformers
import app.resource.StringIds2
import app.tips.ToastHelper
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.blankj.utilcode.util.ToastUtils
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.GoodsBean2
import com.valtator.speakfreely.ui.bean.OrderInfoBean
import com.valtator.speakfreely.ui.bean.PayCodeBean
import com.valtator.speakfreely.ui.bean.request.GoogleNotifyReqBean
import com.valtator.speakfreely.ui.bean.request.PlaceOrderBean
import com.valtator.speakfreely.ui.bean.request.SubmitOrderBean
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class PayUtil {
    /**
     * Set per session by initPayment; it picks the event code in postPaymentEvent and makes
     * fetchPayCode skip the goods list.
     */
    private var isRecharge: Boolean = false
    private var activity: AppCompatActivity? = null
    private var payType: PayType = PayType.WECHAT
    private var ruPayType: RuPayType = RuPayType.RU_BANK_CARD
    private var payCode: PayCodeBean? = null
    private var goodsList: ArrayList<GoodsBean2>? = null
    /**
     * Sent with the goods request, the Google purchase notice and every submitted order; set only
     * through setMac.
     */
    private var mac: String = ""
    /**
     * Stays -1 until updatePayAppId runs with payCode already loaded, so calling configurePayment
     * before fetchPayCode succeeds leaves it unchanged.
     */
    private var payAppId: Int = -1
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    companion object {
        /**
         * The JVM name keeps the property getter from clashing with the explicit getInstance
         * function below; both return the same lazily built object.
         */
        @get:JvmName("instanceLazy")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PayUtil()
        }

        fun getInstance(): PayUtil {
            return instance
        }
    }

     enum class PayType{
         ALIPAY,
         WECHAT,
         GOOGLE,
         PAYPAL,
         RU_PAY,
    }

    /**
     * stringCode is sent as the order's paymentMethod only when the selected app id is the dukpay
     * one; see placeOrder.
     */
    enum class RuPayType(var stringCode: String) {
        RU_BANK_CARD("BANK_CARD"),
        RU_SBER_PAY("SBER_PAY"),
        RU_YOO_MONEY("YOOMONEY"),
        RU_TINKOFF_PAY("TINKOFF_PAY")
    }

    /**
     * 获取商品列表
     * @param packageName String 包名
     */
    private fun fetchGoods(packageName: String) {
        val observable = RetrofitClient.instance!!.create(ApiService::class.java)
            .getGoodsList2(packageName,mac)
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    // The list is published as an event with code 400 for whoever shows the goods;
                    // the loading indicator is closed half a second later on the main thread, from
                    // a scope not tied to any lifecycle.
                    goodsList = data as ArrayList<GoodsBean2>?
                    EventBus.getDefault().post(EventBusCarrier(400, goodsList))
                    CoroutineScope(Job()).launch {
                        delay(500)
                        withContext(Dispatchers.Main) {
                            LoadingManager.instance.dismissAll()
                        }
                    }
                }
            })
    }


    /**
     * Purchase flows share this, so a recharge and a goods purchase report success under different
     * event codes.
     */
    private fun postPaymentEvent(){
        if(isRecharge){
            EventBus.getDefault().post(EventBusCarrier(662))
        }else{
            EventBus.getDefault().post(EventBusCarrier(502))
        }
    }


    /**
     * Read-only view of the app id chosen by configurePayment, -1 if none has been resolved yet.
     */
    val selectedPayAppId: Int
        get() = payAppId

    /**
     * 获取支付方式必须要的参数
     */
    fun fetchPayCode() {
        val observable = RetrofitClient.instance!!.create(ApiService::class.java)
            .getPayCode()
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    // Until this is set, updatePayAppId and placeOrder's submission both do
                    // nothing, because each skips its work while payCode is null.
                    payCode = data as PayCodeBean
                    
                    // 充值模式下不获取商品列表
                    if (isRecharge) {
                        CoroutineScope(Job()).launch {
                            delay(500)
                            withContext(Dispatchers.Main) {
                                LoadingManager.instance.dismissAll()
                            }
                        }
                    } else {
                        // 购买模式下继续获取商品列表
                        val packageName = BaseApplication.getInstance()!!.packageName
                        // In purchase mode the loading indicator stays up until fetchGoods
                        // succeeds and dismisses it.
                        fetchGoods(packageName)
                    }
                }
            })
    }

    /**
     * 支付页面初始化，必须调用才能使用支付功能
     */
    fun initPayment(isRecharge : Boolean ,activity: AppCompatActivity) {
        this.activity = activity
        this.isRecharge = isRecharge
        LoadingManager.instance.show(activity)
        // The WeChat pay screen's result comes back here; registered without the lifecycle, so a
        // later startPayment can register it again, and release unregisters it.
        activityResultLauncher = activity.activityResultRegistry.register("PayUtil.wxPay", ActivityResultContracts.StartActivityForResult()) { result ->
            val code = if (result.resultCode == AppCompatActivity.RESULT_OK) result.data?.getIntExtra("result", -1) else BaseResp.ErrCode.ERR_USER_CANCEL
            when (code) {
                BaseResp.ErrCode.ERR_OK -> {
                    ToastUtils.showShort(activity.getString(StringIds2.paySuccess))
                    postPaymentEvent()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> ToastUtils.showShort(activity.getString(StringIds2.payCancel))
                else -> ToastUtils.showShort(activity.getString(StringIds2.payFailed))
            }
        }
        // Starts loading channel ids right away; the loading shown above is dismissed by
        // fetchPayCode or fetchGoods.
        fetchPayCode()
        // 初始化Google支付
        GooglePayUtil.getInstance().start(this.activity!!)
        //设置消费结果的回调
        GooglePayUtil.getInstance().setCallback(object : GooglePayUtil.ConsumeCallback {
            // The product id is always the first entry of the billing helper's sku list, not taken
            // from the consumed purchase.
            override fun onConsumed(token: String) {
                // 把购买凭证通知给服务器
                val googleNotifyReqBean = GoogleNotifyReqBean()
                googleNotifyReqBean.mac = mac
                googleNotifyReqBean.purchaseToken = token
                googleNotifyReqBean.productId = GooglePayUtil.getInstance().skuList[0]
                googleNotifyReqBean.pkgName = BaseApplication.getInstance()!!.packageName
                notifyGooglePurchase(googleNotifyReqBean)
            }
        })
    }

    /**
     * 通知服务器Google支付结果
     * @param googleNotifyReqBean GoogleNotifyReqBean 购买凭证信息
     */
    fun notifyGooglePurchase(googleNotifyReqBean : GoogleNotifyReqBean) {
        // Serialized with Gson into a JSON request body, the same way as in submitOrder and
        // placeOrder.
        val jsonbean = Gson().toJson(googleNotifyReqBean)
        val requestBody = RequestBody.create(
            AppConfig.jsonMediaType, jsonbean
        )
        val observable = RetrofitClient.instance!!.create(ApiService::class.java)
            .notifyGooglePay(requestBody )
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    // Posts code 502 directly instead of going through postPaymentEvent, so the
                    // recharge flag does not change the Google success event.
                    EventBus.getDefault().post(EventBusCarrier(502))
                }
            })
    }

    fun setMac(mac: String){
        this.mac = mac
    }



    /**
     * 提交订单给服务器
     * @param orderBean SubmitOrderBean 订单信息
     */
    fun submitOrder(orderBean : SubmitOrderBean) {
        // Relies on payType, activity and the launcher from an earlier initPayment and
        // configurePayment; the response's orderStr means something different for each channel.
        val jsonbean = Gson().toJson(orderBean)
        val requestBody = RequestBody.create(
            AppConfig.jsonMediaType, jsonbean
        )
        val observable = RetrofitClient.instance!!.create(ApiService::class.java)
            .submitOrder(requestBody)
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    val orderInfoBean = data as OrderInfoBean
                    when(payType){
                        PayType.WECHAT->{
                            // For WeChat the order string travels as an extra to the WeChat entry
                            // screen, and its outcome arrives in the launcher callback registered
                            // in initPayment. If release already ran, the launcher is null and
                            // nothing is launched.
                            val intent = Intent(activity, com.brirero.funease.wxapi.WXPayEntryActivity::class.java)
                            intent.putExtra("ChargeRespBean", orderInfoBean.orderStr)
                            LoadingManager.instance.dismissAll()
                            activityResultLauncher?.launch(intent)
                        }
                        // Google purchases report through the GooglePayUtil consume callback set
                        // in initPayment.
                        PayType.GOOGLE->{

                        }
                        PayType.ALIPAY->{
                            // payV2 blocks while the Alipay screen is open, so it runs on the IO
                            // dispatcher and only the toast and event handling switch back to
                            // Main.
                            GlobalScope.launch {
                                withContext(Dispatchers.IO){
                                    val authResult = PayTask(activity).payV2(orderInfoBean.orderStr, true)
                                    withContext(Dispatchers.Main){
                                        AppLogger.getLogger().log(authResult)
                                        LoadingManager.instance.dismissAll()

                                        // 支付宝返回码：9000 成功，6001 用户取消
                                        if (authResult["resultStatus"] as String == "9000") {
                                            ToastUtils.showShort( BaseApplication.getInstance()!!.resources.getString(
                                                StringIds2.paySuccess)
                                            )
                                            postPaymentEvent()
                                        } else if (authResult["resultStatus"] as String == "6001") {
                                            ToastUtils.showShort( BaseApplication.getInstance()!!.resources.getString(
                                                StringIds2.payCancel)
                                            )
                                        } else{
                                            ToastUtils.showShort( BaseApplication.getInstance()!!.resources.getString(
                                                StringIds2.payFailed)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        PayType.PAYPAL->{
                            // Here orderStr is a payment page URL opened in an external viewer; no
                            // success event is posted from this class for this path.
                            if(TextUtils.isEmpty(orderInfoBean.orderStr) ) {
                                ToastHelper.instance.showText("service url empty!")
                            } else{
                                activity!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(orderInfoBean.orderStr)))
                                CoroutineScope(Job()).launch {
                                    delay(500)
                                    withContext(Dispatchers.Main) {
                                        LoadingManager.instance.dismissAll()
                                    }
                                }
                            }
                        }
                        PayType.RU_PAY->{
                            // Same URL handling as PayPal, with the chosen Russian method already
                            // sent as paymentMethod.
                            if(TextUtils.isEmpty(orderInfoBean.orderStr) ) {
                                ToastHelper.instance.showText("service url empty!")
                            } else{
                                activity!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(orderInfoBean.orderStr)))
                                CoroutineScope(Job()).launch {
                                    delay(500)
                                    withContext(Dispatchers.Main) {
                                        LoadingManager.instance.dismissAll()
                                    }
                                }
                            }
                        }
                    }

                }
            })
    }

    /**
     * 创建订单
     * @param placeOrderBean PlaceOrderBean 下单信息
     */
    fun placeOrder(placeOrderBean: PlaceOrderBean) {
        // Requires a prior initPayment, since activity is dereferenced here.
        LoadingManager.instance.show(activity!!)
        val jsonbean = Gson().toJson(placeOrderBean)
        val requestBody = RequestBody.create(
            AppConfig.jsonMediaType, jsonbean
        )
        val observable = RetrofitClient.instance!!.create(ApiService::class.java)
            .placeOrder(requestBody)
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                // The server returns the new order id, which is cast to Int and combined with mac
                // and payAppId into the submitted order.
                override fun onSuccess(orderId: Any) {

                    // The toast only warns; the order is still submitted with the empty mac.
                    if (TextUtils.isEmpty(mac)) {
                        ToastHelper.instance.showRes(StringIds2.macEmpty)
                    }
                    payCode?.let {
                        val submitOrderBean = SubmitOrderBean(mac, payAppId.toInt(), orderId as Int, SubmitOrderBean.ChannelExtras(""))
                        // Example: configurePayment(RU_PAY, RU_SBER_PAY) sets payAppId to
                        // dukpay_app, so paymentMethod becomes "SBER_PAY"; for other channels
                        // paymentMethod is left as built.
                        if(payAppId == it.dukpay_app) {
                            submitOrderBean.paymentMethod = ruPayType.stringCode
                        }
                        submitOrder(submitOrderBean)
                    }
                }
            })
    }

    /**
     * Shortcut for purchase mode, so goods are loaded after the pay codes.
     */
    fun startPayment(activity: AppCompatActivity){
        initPayment(false, activity)
    }

    /**
     * Unregistering the launcher lets the next initPayment register the same key again; payCode,
     * goodsList, mac and payAppId carry over into the next session.
     */
    fun release(){
        GooglePayUtil.getInstance().disconnect()
        GooglePayUtil.getInstance().setCallback(null)
        activity = null
        activityResultLauncher?.unregister()
        activityResultLauncher = null
        isRecharge = false
    }

    fun configurePayment(payType: PayType, ruPayType: RuPayType ) {
        this.payType = payType
        this.ruPayType = ruPayType
        // Resolves the id right away, so calling this before payCode arrives keeps the previous
        // payAppId.
        updatePayAppId()
    }

    private fun updatePayAppId(){
        // Maps each channel to the matching app id from the server's pay codes; with payCode null
        // nothing changes.
        payCode?.let {
            when(payType){
                PayType.ALIPAY->{
                    payAppId = it.alipay_app
                }
                PayType.WECHAT->{
                    payAppId = it.wx_app
                }
                PayType.GOOGLE->{
                    payAppId = it.google_app
                }
                PayType.PAYPAL->{
                    payAppId = it.paypal_app
                }
                PayType.RU_PAY->{
                    payAppId = it.dukpay_app
                }
            }
        }
    }



}
