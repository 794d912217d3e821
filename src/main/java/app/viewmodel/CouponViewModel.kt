/*
 * Loads the coupon records for a device and package, and redeems a single coupon code, publishing
 * each outcome to its own event. Both calls go through the shared Retrofit client with the same
 * error-resume then retry transformer chain. loadCoupons passes its arguments as plain values,
 * while useCoupon posts a JSON body.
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

import com.valtator.speakfreely.ui.bean.CodeBean
import com.valtator.speakfreely.ui.bean.request.UseCodeReqBean

import com.google.gson.Gson

import java.util.ArrayList

import okhttp3.RequestBody.Companion.toRequestBody

class CouponViewModel(application: Application) : ActivityBinding(application) {
    val useCouponResult = SingleLiveEvent<String>()
    /**
     * This field is private, but getCoupons hands out this same event object for observing.
     */
    private val coupons = SingleLiveEvent<ArrayList<CodeBean>>()
    fun getCoupons() = coupons

    fun loadCoupons(mac: String,pkgName: String) {
        RetrofitClient.instance!!
            .create(ApiService::class.java)
            .getCouponRecords(mac,pkgName)
            .compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    // Because of type erasure, this cast checks only that data is an ArrayList.
                    // Element types are not verified until an element is read as a CodeBean.
                    coupons.value = data as ArrayList<CodeBean>
                }
            })
    }

    fun useCoupon(mac: String, couponCode: String,packageName:String) {
        val bean = UseCodeReqBean(couponCode, mac,packageName)
        val json = Gson().toJson(bean)
        val body = json.toRequestBody(AppConfig.jsonMediaType)
        RetrofitClient.instance!!
            .create(ApiService::class.java)
            .verifyCoupon(body)
            .compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    useCouponResult.value = data as String
                }
            })
    }
}
