/*
 * Holds process-wide settings in a HashMap kept in the companion, written through a single
 * AppConfig instance that is reached by getInstance. Setters store values under ConfigKeys entries
 * and return this, so calls can be chained. Building the instance puts the shared Handler and
 * interceptor list into the map, and get reads any value back.
 */
package app.config

import android.os.Handler
import com.blankj.utilcode.util.Utils
import com.valtator.core.app.ConfigKeys
import com.valtator.nqcore.BaseApplication
import okhttp3.Interceptor

class AppConfig private constructor() {

    companion object AppConfigCompanion{
        val config = HashMap<Any, Any>()
        val interceptors = arrayListOf<Interceptor>()
        /**
         * Handler() with no arguments binds to the current thread's Looper and throws if that
         * thread has none. The companion must therefore first be loaded on a thread that has a
         * Looper.
         */
        val handler = Handler()

        fun getInstance(): AppConfig {
            return AppConfigHolder.instance.getAppConfig()
        }
    }

    init {
        // The companion's fields are initialised before any instance exists, so handler and
        // interceptors are already set when this runs.
        config[ConfigKeys.HANDLER] = handler
        config[ConfigKeys.INTERCEPTOR] = interceptors
    }

    fun initUtils() {
        Utils.init(BaseApplication.getInstance())
    }


    fun get(key: Any): Any? =
        if (config[key] != null) {
            config[key]
        }else{
            null
        }

    fun setHost(host: String): AppConfig {
        config[ConfigKeys.API_HOST] = host
        return this
    }

    fun addInterceptor(interceptor: Interceptor): AppConfig {
        val cons = interceptors
        cons.add(interceptor)
        // This is the same list object that init already stored, so the map entry and interceptors
        // both see every added interceptor.
        config[ConfigKeys.INTERCEPTOR] = cons
        return this
    }

    fun setRetryCount(count: Int): AppConfig {
        config[ConfigKeys.RETRYCOUNT] = count
        return this
    }

    fun setRetryTime(time: Int): AppConfig {
        config[ConfigKeys.RETRYTIME] = time
        return this
    }

    private class AppConfigHolder {

        companion object {
            val instance = AppConfigHolder()
            /**
             * This instance is created when AppConfigHolder's companion is first accessed, and
             * every later getInstance call returns the same object.
             */
            val appConfig: AppConfig =
                AppConfig()
        }

        fun getAppConfig():AppConfig{
            return appConfig
        }
    }
}
