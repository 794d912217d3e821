package app.error

import com.valtator.nqcore.BaseApplication
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Turns a request's error into the one the observers get. A server that cannot be reached (no
 * network, connection refused) becomes an UnknownHostException with the app's network-error
 * text, which RetryWithDelay passes on at once, as it does an HttpException; other errors (a
 * timeout, a broken reply) keep their type and are retried.
 */
object ErrorTranslator {
    @JvmStatic
    fun translate(throwable: Throwable): Throwable {
        if (throwable is ConnectException || throwable is UnknownHostException) {
            val translated = UnknownHostException(BaseApplication.instance?.netErrorMessage ?: throwable.message)
            translated.initCause(throwable)
            return translated
        }
        return throwable
    }
}
