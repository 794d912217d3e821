package app.network

import app.network.observer.ApiObserver

/**
 * An [ApiObserver] whose data goes to [onSuccess].
 */
abstract class ResultCallback : ApiObserver() {
    abstract fun onSuccess(data: Any)

    override fun onNext(data: Any) {
        onSuccess(data)
    }
}
