/*
 * Decides, for each error in a retryWhen stream, whether to resubscribe after a fixed delay or to
 * pass the error on. The delay and the retry limit come from configuration or from constructor
 * arguments. The attempt counter lives on the instance, so it counts failures across everything
 * this instance handles.
 */
package app.network

import app.config.ConfigReader
import app.log.AppLogger
import com.valtator.core.app.ConfigKeys
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

class RetryWithDelay : Function<Observable<Throwable>, ObservableSource<*>> {
    private var retryAttempt: Int = 0
    private var retryDelaySeconds: Int = 5
    private var maxRetries: Int = 3

    constructor() {
        // A configured value of zero keeps the five-second default delay; a zero retry count
        // likewise falls back to three.
        if((ConfigReader.getValue(ConfigKeys.RETRYTIME) as Int)!=0){
            this.retryDelaySeconds= ConfigReader.getValue(ConfigKeys.RETRYTIME) as Int
        }
        if((ConfigReader.getValue(ConfigKeys.RETRYCOUNT) as Int)!=0){
            this.maxRetries = ConfigReader.getValue(ConfigKeys.RETRYCOUNT) as Int
        }else{
            this.maxRetries=3
        }//默认是3次
    }
    constructor(retryDelaySeconds: Int) {
        this.retryDelaySeconds = retryDelaySeconds
    }
    constructor(retryDelaySeconds: Int, maxRetries: Int) {
        this.retryDelaySeconds = retryDelaySeconds
        this.maxRetries = maxRetries
    }

    @Throws(Exception::class)
    override fun apply(flowable: Observable<Throwable>): ObservableSource<*> {
        return flowable.flatMap { throwable ->
            //不包含这几种异常才进行重连
            if (throwable !is UnknownHostException && throwable !is HttpException) {
                // NullPointerExceptions are logged with the time and thread name, then retried
                // like any other error.
                if (throwable is NullPointerException) {
                    val date = Date(System.currentTimeMillis())
                    val method = Thread.currentThread().name
                    AppLogger.getInstance().log("call: Time:$date thread:$method")
                }

                // Because of the pre-increment, maxRetries is the total number of failures
                // allowed: with 3, the first and second errors each wait retryDelaySeconds and
                // resubscribe, and the third is passed on as the error.
                if (++retryAttempt < maxRetries) {
                    return@flatMap Observable.timer(retryDelaySeconds.toLong(),
                            TimeUnit.SECONDS)
                } else {
                    return@flatMap Observable.error<Any>(throwable)
                }
            } else {
                return@flatMap Observable.error<Any>(throwable)
            }
        }
    }
}
