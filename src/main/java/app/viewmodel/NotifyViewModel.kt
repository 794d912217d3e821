/*
 * Fetches the announcement from the server and publishes it on notifications as a NotifyBean.
 * requestNotify follows the same path as the other view models here: the shared Retrofit client,
 * the error-resume then retry transformers, and a ResultCallback whose onSuccess casts the
 * response.
 */
package app.viewmodel

import android.app.Application

import app.api.ApiService
import app.viewmodel.base.ActivityBinding
import app.network.RetrofitClient
import app.network.RxTransformers
import app.network.SingleLiveEvent
import app.network.ResultCallback

import com.valtator.speakfreely.ui.bean.NotifyBean
import com.valtator.speakfreely.ui.bean.UpdateResult

class NotifyViewModel(application: Application) : ActivityBinding(application) {
    val notifyBadge = SingleLiveEvent<UpdateResult>()
    val notifications = SingleLiveEvent<NotifyBean>()

    fun requestNotify() {
        // Throws NullPointerException if RetrofitClient.instance has not been set before this
        // call.
        RetrofitClient.instance!!
            .create(ApiService::class.java)
            .getAnnouncement()
            .compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    notifications.value = data as NotifyBean
                }
            })
    }
}
