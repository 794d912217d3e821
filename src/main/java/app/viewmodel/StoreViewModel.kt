/*
 * Drives the store screen's server calls: the goods list, a pay code, order submission and
 * reporting a Google purchase to the server. The order and purchase calls send a Gson-serialized
 * JSON body, while the two loads send none. Each request goes through the shared Retrofit client
 * with the error-resume then retry transformers. The success data is then cast into one of the
 * events declared above. The methods share no state beyond those events, so this class needs no
 * particular call order.
 */
package app.viewmodel

import android.app.Application

import app.api.ApiService
import app.api.AppConfig
import app.viewmodel.base.ActivityBinding
import app.network.RetrofitClient
import app.network.RxTransformers
import app.network.SingleLiveEvent
import app.network.ResultCallback

import com.valtator.speakfreely.ui.bean.GoodsBean
import com.valtator.speakfreely.ui.bean.OrderInfoBean
import com.valtator.speakfreely.ui.bean.PayCodeBean
import com.valtator.speakfreely.ui.bean.request.GoogleNotifyReqBean
import com.valtator.speakfreely.ui.bean.request.SubmitOrderBean

import com.google.gson.Gson

import okhttp3.RequestBody.Companion.toRequestBody

class StoreViewModel(application: Application) : ActivityBinding(application) {

    val goods = SingleLiveEvent<List<GoodsBean>>()
    val goodsCache = SingleLiveEvent<Any>()
    val orderInfo = SingleLiveEvent<OrderInfoBean>()
    val pendingOrders = SingleLiveEvent<Any>()
    val payCode = SingleLiveEvent<PayCodeBean>()
    val googleNotifyResult = SingleLiveEvent<String>()
    /**
     * Call getPayCode API
     */
    fun loadPayCode() {
        // A fresh ApiService proxy is created on each call. The non-null assertion throws if the
        // client instance was never set.
        RetrofitClient.instance!!
            .create(ApiService::class.java)
            .getPayCode()
            .compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    payCode.value = data as PayCodeBean
                }
            })
    }
    /**
     * Call getGoodsList API
     * Queries goods list
     */
    fun loadGoods() {
        RetrofitClient.instance!!
            .create(ApiService::class.java)
            .getGoodsList()
            .compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    // Because of erasure, only List is checked here. The element type is not
                    // verified until an item is used as a GoodsBean.
                    goods.value = data as List<GoodsBean>
                }
            })
    }

    fun notifyGooglePurchase(googleNotifyReqBean: GoogleNotifyReqBean) {
        val json = Gson().toJson(googleNotifyReqBean)
        val body = json.toRequestBody(AppConfig.jsonMediaType)
        RetrofitClient.instance!!
            .create(ApiService::class.java)
            .notifyGooglePay(body)
            .compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    googleNotifyResult.value = data as String
                }
            })
    }
    /**
     * Submit order with JSON request
     */
    fun submitOrder(orderBean: SubmitOrderBean) {
        val json = Gson().toJson(orderBean)
        val body = json.toRequestBody(AppConfig.jsonMediaType)
        RetrofitClient.instance!!
            .create(ApiService::class.java)
            .submitOrder(body)
            .compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    // A response that is not an OrderInfoBean makes this cast throw
                    // ClassCastException inside the callback instead of updating orderInfo.
                    orderInfo.value = data as OrderInfoBean
                }
            })
    }
}
