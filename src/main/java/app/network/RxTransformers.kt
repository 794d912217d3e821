/*
 * Supplies reusable Rx pieces. One replaces any upstream error with the throwable that
 * ErrorTranslator.translate returns. The other runs work on the io scheduler, delivers results on
 * the Android main thread and retries through RetryWithDelay. The transformer methods wrap both
 * for use with compose.
 */
package app.network

import app.error.ErrorTranslator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object RxTransformers {

    fun <T : Any> resumeOnError(observable: Observable<T>): ObservableSource<T> {
        return observable.onErrorResumeNext(ErrorMapper())
    }

    fun <T : Any> subscribeWithRetry(observable: Observable<T>): ObservableSource<T> {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay())
    }

    class ErrorMapper<T : Any> : io.reactivex.rxjava3.functions.Function<Throwable, Observable<T>> {

        @Throws(Exception::class)
        override fun apply(throwable: Throwable): Observable<T> {
            return Observable.error(ErrorTranslator.translate(throwable))
        }
    }

    fun <T : Any> errorResumeTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable -> resumeOnError(observable) }
    }

    fun <T : Any> retryTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable -> subscribeWithRetry(observable) }
    }
}
