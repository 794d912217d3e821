/*
 * Sends images for OCR translation and text blocks for translation, and publishes the results on
 * ocrLive and textLive. translateImage uploads the file as multipart and registers its observer in
 * a CompositeDisposable, so cancelRequests can stop image uploads. translateText builds a JSON
 * body with Gson and is not tracked, so cancelRequests does not stop it. Both requests use
 * errorResumeTransformer and then retryTransformer. translateLive is never set in this class.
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
import com.valtator.speakfreely.ui.bean.OCRResult2
import com.valtator.speakfreely.ui.bean.request.ImageTransReqBean
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.log.AppLogger
import app.api.AppConfig

class TranslateViewModel(application: Application) : ActivityBinding(application) {
    val translateLive = SingleLiveEvent<Any>()
    val ocrLive = SingleLiveEvent<OCRResult2>()
    val textLive = SingleLiveEvent<HashMap<String, ArrayList<ImageTransReqBean.Response>>>()
    /**
     * clear() disposes everything added but leaves the container usable, so translateImage can
     * still add observers after cancelRequests.
     */
    private val disposables = CompositeDisposable()

    fun cancelRequests() {
        disposables.clear()
    }

    fun translateImage(mac: String,pkg: String,from: String,to: String,filePath: String) {
        val file = File(filePath)
        // A missing file is only logged here. OkHttp reads the file only when the request body is
        // written, so the failure shows up during the request.
        AppLogger.logger().log("file是否存在="+ file.exists())
        val body = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        // The part is sent under the form field "file" and uses the file's own name as its
        // filename.
        val multipart = MultipartBody.Part.createFormData("file", file.name, body)
        val observer = object : ResultCallback() {
            override fun onSuccess(data: Any) {
                ocrLive.setValue(data as OCRResult2)
            }
        }
        // The observer is added before subscribing, so cancelRequests can dispose it while the
        // upload is in flight.
        disposables.add(observer)
        val observable = RetrofitClient.getInstance()!!.create(ApiService::class.java)
            .uploadPhotoForOcr(mac,pkg,from,to,multipart) as Observable<ApiBaseBean<OCRResult2>>
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(observer)
    }

    /**
     * This subscription is not added to disposables, so cancelRequests has no effect on it.
     */
    fun translateText(imageTransReqBean: ImageTransReqBean) {
        val postStr = Gson().toJson(imageTransReqBean)
        val requestBody = RequestBody.create(AppConfig.JSON_MEDIA_TYPE, postStr!!)
        val observable = RetrofitClient.getInstance()!!.create(ApiService::class.java)
            .translateBlocks(requestBody) as Observable<ApiBaseBean<HashMap<String, ArrayList<ImageTransReqBean.Response>>>>
        observable.compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(object : ResultCallback() {
                override fun onSuccess(data: Any) {
                    // The raw payload is logged before the cast, so it still appears in the log if
                    // the cast then fails.
                    AppLogger.logger().logObject(data)
                    textLive.setValue(data as HashMap<String, ArrayList<ImageTransReqBean.Response>>)
                }
            })
    }
}
