/*
 * Runs the offline purchase flows: it fetches offline codes and goods, reports Google payment
 * notices and downloads, and publishes each reply on a SingleLiveEvent. Each request creates
 * ApiService from RetrofitClient's singleton, where a null instance throws NullPointerException.
 * It then composes errorResumeTransformer before retryTransformer and casts the onSuccess payload
 * to the expected type. notifyGoogle is the only call that sends a body: the request bean is
 * turned into JSON with Gson. Nothing is kept to cancel these subscriptions. offlineLive,
 * trialLive and resultLive are declared but never set in this class.
 */
package app.viewmodel

import android.app.Application
import app.api.ApiService
import app.network.RxTransformers
import app.network.SingleLiveEvent
import app.network.ResultCallback
import app.network.RetrofitClient
import app.viewmodel.base.ActivityBinding
import com.valtator.core.bean.ApiBaseBean
import com.valtator.speakfreely.ui.bean.OfflineCodeBean
import com.valtator.speakfreely.ui.bean.OfflineGoodBean
import com.valtator.speakfreely.ui.bean.request.GoogleNotifyReqBean
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList
import okhttp3.RequestBody
import app.api.AppConfig

class OfflineViewModel(application: Application) : ActivityBinding(application) {
    val codesLive = SingleLiveEvent<ArrayList<OfflineCodeBean>>()
    val googleLive = SingleLiveEvent<Long>()
    val goodLive = SingleLiveEvent<OfflineGoodBean>()
    val notifyLive = SingleLiveEvent<String>()
    /**
     * offlineLive, trialLive and resultLive have no writer here and only carry values set from
     * outside.
     */
    val offlineLive = SingleLiveEvent<Any>()
    val trialLive = SingleLiveEvent<Any>()
    val resultLive = SingleLiveEvent<Any>()


    /**
     * Results from each loader go to codesLive, goodLive, notifyLive or googleLive.
     */
    fun loadOfflineCodes(mac: String,pkgName: String) {
        // The device address and package name are passed straight to getOfflineCodes.
        val observable = RetrofitClient.getInstance()!!.create(ApiService::class.java)
            .getOfflineCodes(mac,pkgName) as Observable<ApiBaseBean<ArrayList<OfflineCodeBean>>>
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    // Only the list type is checked by this cast. A wrong element type fails
                    // later, when an observer reads an item.
                    codesLive.setValue(data as ArrayList<OfflineCodeBean>)
                }
            })
    }

    fun queryGood(goodsId: Long,pkgName: String) {
        // toInt() keeps the low 32 bits of the Long, so for example 4294967297 becomes 1 and
        // 4294967296 becomes 0.
        val observable =RetrofitClient.getInstance()!!.create(ApiService::class.java).getOfflineGoods(goodsId.toInt(),pkgName) as Observable<ApiBaseBean<OfflineGoodBean>>
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    // getOfflineGoods' result is published on goodLive.
                    goodLive.setValue(data as OfflineGoodBean)
                }
            })
    }

    fun notifyGoogle(googleNotifyReqBean: GoogleNotifyReqBean) {
        // Gson serializes the bean's fields to JSON text, and that text is the whole request body.
        val postStr = Gson().toJson(googleNotifyReqBean)
        // The body is labeled with AppConfig.JSON_MEDIA_TYPE, so its charset, if any, decides how
        // the string is encoded.
        val requestBody = RequestBody.create(AppConfig.JSON_MEDIA_TYPE, postStr!!)
        val observable = RetrofitClient.getInstance()!!.create(ApiService::class.java).notifyGooglePay(requestBody) as Observable<ApiBaseBean<String>>
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    // notifyGooglePay's string reply goes to notifyLive.
                    notifyLive.setValue(data as String)
                }
            })
    }

    fun reportDownloaded(goodsId: Int,mac: String,pkgName: String) {
        // downloadNotify's Long result is published on googleLive.
        val observable = RetrofitClient.getInstance()!!.create(ApiService::class.java)
            .downloadNotify(goodsId,mac,pkgName) as Observable<ApiBaseBean<Long>>
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    googleLive.setValue(data as Long)
                }
            })
    }
}
