/*
 * Loads wallet data, each piece into its own event: a total consumption summary, a list of
 * consumption details, a recharge detail, the tariff and two forms of user assets. The consumption
 * and recharge queries post a Gson JSON body built from the caller's request bean. The tariff and
 * asset queries pass no body or plain values. Every call uses the shared Retrofit client, with the
 * error-resume transformer composed before the retry transformer, and casts the success data to
 * the event's type.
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

import com.valtator.speakfreely.ui.bean.AllConsumptionDetailBean
import com.valtator.speakfreely.ui.bean.ConsumptionDetailBean
import com.valtator.speakfreely.ui.bean.RechargeDetailBean
import com.valtator.speakfreely.ui.bean.TariffBean
import com.valtator.speakfreely.ui.bean.UserAssetsBean
import com.valtator.speakfreely.ui.bean.UserAssetsBean2
import com.valtator.speakfreely.ui.bean.request.ConsumptionReqBean
import com.valtator.speakfreely.ui.bean.request.RechargeReqBean

import com.google.gson.Gson

import okhttp3.RequestBody.Companion.toRequestBody

class WalletViewModel(application: Application) : ActivityBinding(application) {

    /**
     * userAssets, userAssets2 and consumptionDetails are private and handed out by the getters
     * below, which return the same event objects. The other events are public fields.
     */
    private val userAssets = SingleLiveEvent<UserAssetsBean>()
    private val userAssets2 = SingleLiveEvent<UserAssetsBean2>()
    private val consumptionDetails = SingleLiveEvent<List<ConsumptionDetailBean>>()
    fun getUserAssets() = userAssets
    fun getUserAssets2() = userAssets2
    fun getConsumptionDetails() = consumptionDetails
    val allConsumption = SingleLiveEvent<AllConsumptionDetailBean>()
    val rechargeDetail = SingleLiveEvent<RechargeDetailBean>()
    val tariff = SingleLiveEvent<TariffBean>()


    /**
     * Call getAllConsumptionDetails API
     */
    fun loadAllConsumption(bean: ConsumptionReqBean) {
        // The same ConsumptionReqBean type feeds both this summary query and
        // loadConsumptionDetails; only the endpoint and the result type differ.
        val json = Gson().toJson(bean)
        val body = json.toRequestBody(AppConfig.jsonMediaType)
        RetrofitClient.instance!!
            .create(ApiService::class.java)
            .getAllConsumptionDetails(body)
            .compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    allConsumption.value = data as AllConsumptionDetailBean
                }
            })
    }

    /**
     * Call getConsumptionDetailList API
     */
    fun loadConsumptionDetails(bean: ConsumptionReqBean) {
        val json = Gson().toJson(bean)
        val body = json.toRequestBody(AppConfig.jsonMediaType)
        RetrofitClient.instance!!
            .create(ApiService::class.java)
            .getConsumptionDetailList(body)
            .compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    // Because of erasure, the cast checks only List. Elements are treated as
                    // ConsumptionDetailBean only when read.
                    consumptionDetails.value = data as List<ConsumptionDetailBean>
                }
            })
    }
    /**
     * Call getRechargeDetail API
     */
    fun loadRechargeDetail(bean: RechargeReqBean) {
        val json = Gson().toJson(bean)
        val body = json.toRequestBody(AppConfig.jsonMediaType)
        RetrofitClient.instance!!
            .create(ApiService::class.java)
            .getRechargeDetail(body)
            .compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    // If the response data is not a RechargeDetailBean, this cast throws
                    // ClassCastException inside the callback and rechargeDetail keeps its previous
                    // value.
                    rechargeDetail.value = data as RechargeDetailBean
                }
            })
    }
    /**
     * Call getTariff API
     */
    fun loadTariff() {
        // The non-null assertion throws NullPointerException if RetrofitClient.instance is still
        // null when this runs.
        RetrofitClient.instance!!
            .create(ApiService::class.java)
            .getTariff()
            .compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    tariff.value = data as TariffBean
                }
            })
    }
    /**
     * Call getAssetsByMac API
     * Queries user assets by MAC address
     */
    fun loadUserAssets(mac: String) {
        // This looks assets up by mac alone. loadUserAssets2 also sends a package name, hits a
        // different endpoint and fills a separate event, so observers of one never see the other's
        // result.
        RetrofitClient.instance!!
            .create(ApiService::class.java)
            .getAssetsByMac(mac)
            .compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    userAssets.value = data as UserAssetsBean
                }
            })
    }

    fun loadUserAssets2(mac: String,pkg:String) {
        RetrofitClient.instance!!
            .create(ApiService::class.java)
            .getUserAssets(mac,pkg)
            .compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    userAssets2.value = data as UserAssetsBean2
                }
            })
    }

}
