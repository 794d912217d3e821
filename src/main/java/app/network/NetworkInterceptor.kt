package app.network

import com.valtator.nqcore.BaseApplication
import java.net.ConnectException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Without a network (as NetStateReceiver last told the app) a request fails at once with the
 * app's network-error text instead of waiting for its timeout.
 */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val app = BaseApplication.instance
        if (app != null && !app.netConnected) {
            throw ConnectException(app.netErrorMessage)
        }
        return chain.proceed(chain.request())
    }
}
