/*
 * Asks the server for channel details, RTC and RTM tokens and a room link, and publishes each
 * answer on its own SingleLiveEvent. Every loader follows the same path: create ApiService, apply
 * errorResumeTransformer and then retryTransformer, and subscribe a ResultCallback. That
 * callback's onSuccess casts the payload and sets it on one event. The loaders share no state
 * except these events, so they can be called in any order and at the same time.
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
import com.valtator.speakfreely.ui.bean.ChannelInfoBean
import io.reactivex.rxjava3.core.Observable

/**
 * Each loader builds the service from RetrofitClient and publishes onSuccess's payload on its own
 * event. A null getInstance() throws NullPointerException. No handle to these subscriptions is
 * kept.
 */
class ChannelInfoViewModel(application: Application) : ActivityBinding(application) {
    /**
     * channelInfoLive is fed by loadChannelInfo and channelByNumLive by loadChannelInfoByNum, so
     * observers can tell which lookup answered.
     */
    val channelInfoLive = SingleLiveEvent<ChannelInfoBean>()
    val tokenLive = SingleLiveEvent<String>()
    val submitLive = SingleLiveEvent<String>()
    val channelByNumLive = SingleLiveEvent<ChannelInfoBean>()
    val statusLive = SingleLiveEvent<String>()

    fun loadChannelInfo(mac: String, pkgName: String) {
        val observable = RetrofitClient.getInstance()!!.create(ApiService::class.java)
            .getChannel(mac,pkgName) as Observable<ApiBaseBean<ChannelInfoBean>>
        // Error resumption is composed first and retry second. The same order is used by every
        // loader here.
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    // If the payload is not a ChannelInfoBean, the cast throws ClassCastException
                    // inside the callback.
                    channelInfoLive.setValue(data as ChannelInfoBean)
                }
            })
    }

    fun loadChannelInfoByNum(channelNum: Int) {
        val observable=RetrofitClient.getInstance()!!.create(ApiService::class.java).getChannelInfo(channelNum) as Observable<ApiBaseBean<ChannelInfoBean>>
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    channelByNumLive.setValue(data as ChannelInfoBean)
                }
            })
    }

    /**
     * Sends the channel name along with the device fields to getRtcToken, and the resulting string
     * goes to submitLive, not tokenLive.
     */
    fun submitChannel(mac: String,pkgName: String,uid: String,channelName: String) {
        val observable=RetrofitClient.getInstance()!!.create(ApiService::class.java).getRtcToken(mac,pkgName,uid,channelName) as Observable<ApiBaseBean<String>>
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    submitLive.setValue(data as String)
                }
            })
    }

    /**
     * Asks getRtmToken for a token keyed by device and uid only, without a channel, and publishes
     * it on tokenLive.
     */
    fun loadToken(mac: String,pkgName: String,uid: String) {
        val observable = RetrofitClient.getInstance()!!.create(ApiService::class.java)
            .getRtmToken(mac,pkgName,uid) as Observable<ApiBaseBean<String>>
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    tokenLive.setValue(data as String)
                }
            })
    }

    /**
     * The string from getRoomLink is published on statusLive.
     */
    fun loadStatus(mac: String,pkgName: String) {
        val observable = RetrofitClient.getInstance()!!.create(ApiService::class.java)
            .getRoomLink(mac,pkgName) as Observable<ApiBaseBean<String>>
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    statusLive.setValue(data as String)
                }
            })
    }
}
