/*
 * Gives static read access to AppConfig's shared map. getValue uses !! on both the key and the
 * looked-up value, so a null key or a key that was never set throws NullPointerException.
 * getHandler then casts the stored value to Handler.
 */
package app.config

import android.os.Handler
import com.valtator.core.app.ConfigKeys

class ConfigReader {

    companion object ConfigReaderImpl {
        fun getValue(key: Any?): Any {
            return getAppConfig().get(key!!)!!
        }

        fun getAppConfig(): AppConfig {
            return AppConfig.getInstance()
        }

        /**
         * 调页面的handler
         * @return
         */
        fun getHandler(): Handler = getValue(ConfigKeys.HANDLER) as Handler

        fun getConfigHolder(): AppConfig = AppConfig.getInstance()
    }
}
