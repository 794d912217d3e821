/*
 * A LiveData that delivers each set or posted value once. Setting a value raises a shared pending
 * flag, and each observer is wrapped so that only the first wrapper to clear the flag calls
 * through. With several observers, only one of them gets a given value, which is why registration
 * logs a warning.
 */
package app.network

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        val wrapper = ObserverWrapper<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        val wrapper = ObserverWrapper<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
        super.observeForever(wrapper)
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before dispatch, so the wrappers called from super.setValue see it
        // set.
        pending.set(true)
        super.setValue(t)
    }

    override fun postValue(value: T?) {
        // postValue raises the flag at once, even though dispatch happens later on the main
        // thread.
        pending.set(true)
        super.postValue(value)
    }

    internal class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T> {

        override fun onChanged(t: T) {
            function(t)
        }

        override fun equals(other: Any?): Boolean {
            return other is ObserverWrapper<*> && function == other.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
