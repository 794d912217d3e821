package app.network

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.valtator.core.bean.ApiBaseBean
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import io.reactivex.rxjava3.observers.DisposableObserver
import org.greenrobot.eventbus.EventBus

/**
 * Takes a backend reply (ApiBaseBean) and hands its data to [onSuccess] when the backend reports
 * success. A reply with an error code shows the backend's message and posts the code as event 4005,
 * which screens answer with their own tips; a failed request (no network, timeout, HTTP error)
 * shows the app's network-error text.
 */
abstract class ResultCallback : DisposableObserver<ApiBaseBean<*>>() {

    abstract fun onSuccess(data: Any)

    override fun onNext(bean: ApiBaseBean<*>) {
        val data = bean.data
        if (bean.isSuccess && data != null) {
            onSuccess(data)
        } else {
            onFailed(bean.code, bean.msg)
        }
    }

    open fun onFailed(code: Int, msg: String?) {
        Log.w(TAG, "code $code: $msg")
        ToastUtils.showShort(if (msg.isNullOrEmpty()) "$code" else msg)
        EventBus.getDefault().post(EventBusCarrier(4005, code))
    }

    override fun onError(e: Throwable) {
        Log.w(TAG, e)
        ToastUtils.showShort(BaseApplication.instance?.netErrorMessage ?: e.toString())
    }

    override fun onComplete() {
    }

    companion object {
        private const val TAG = "ResultCallback"
    }
}
