/*
 * Sends one chat message to the server and hands the reply text to observers of chatReply.
 * sendMessage builds a request bean and turns it into a JSON body with Gson. It posts the body
 * through the shared Retrofit client, composing the error-resume and retry transformers before
 * subscribing.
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

import com.valtator.speakfreely.ui.bean.request.GptReqBean
import com.valtator.speakfreely.ui.bean.request.MessageType

import com.google.gson.Gson

import okhttp3.RequestBody.Companion.toRequestBody

class ChatViewModel(application: Application) : ActivityBinding(application) {
    val chatReply = SingleLiveEvent<String>()

    fun sendMessage(mac: String, code: String, content: String, type: MessageType) {
        // GptReqBean takes code before mac, which is the reverse of this method's parameter order,
        // so keep the positions matched when editing.
        val bean = GptReqBean(code, mac, content, type)
        val json = Gson().toJson(bean)
        val body = json.toRequestBody(AppConfig.jsonMediaType)
        RetrofitClient.instance!!
            .create(ApiService::class.java)
            .sendAssistantChat(body)
            .compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    chatReply.value = data as String
                }
            })
    }
}
