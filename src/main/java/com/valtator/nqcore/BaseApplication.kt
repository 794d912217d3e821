/*
 * Holds one process-wide application object with shared network and error-dialog flags, and
 * publishes it through a static reference that onCreate fills in.
 */
package com.valtator.nqcore

import android.annotation.SuppressLint
import android.app.Application
import app.tips.TipsConfig

open class BaseApplication : Application() {

    var netErrorMessage = "Net Error!"

    // 是否连接网络
    var netConnected = true

    var errorDialogEnabled = true

    var initialized = false

    var debugMode = false

    val isInitialized get() = initialized

    companion object {

        /**
         * Stays null until onCreate runs, so callers must check for null or run after the
         * application has started.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var instance: BaseApplication? = null
            private set

        @JvmName("instanceOrNull")
        fun getInstance() = instance

    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        TipsConfig.setEnabled(true)
    }

}
