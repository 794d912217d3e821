/*
 * Sets up the application in the main process only. The steps apply the current locale, derive the
 * speech and translation endpoint URLs from one resolved host, start the database layer, configure
 * the HTTP helper and register network monitoring and crash reporting. Secondary processes skip
 * all of this because their process name does not match the package name. A network listener keeps
 * the inherited netConnected flag up to date. On reconnection, it posts an EventBusCarrier with
 * code 100, but only when the pen service is connected.
 */
package com.valtator.speakfreely

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.net.NetStateReceiver
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder
import com.raizlabs.android.dbflow.config.FlowManager
import com.tencent.bugly.crashreport.CrashReport
import app.config.ConfigReader
import app.resource.StringIds2
import app.log.AppLogger
import app.network.NetworkChangeListener
import app.network.NetworkInterceptor
import app.network.ServerAddress
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import nq.com.ahlibrary.entity.Entity

class AppApplication : BaseApplication() {

    private lateinit var netStateListener: NetworkChangeListener

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * The result is null when the system returns no process list, the matching process name when
     * one is found, and an empty string when no entry matches this pid.
     */
    private fun currentProcessName(): String? {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = am.runningAppProcesses
        if (processes == null || processes.size == 0) {
            return null
        }
        val myPid = Process.myPid()
        for (process in processes) {
            if (process.pid == myPid) {
                val processName = process.processName
                if (processName != null) {
                    return processName
                }
            }
        }
        return ""
    }

    private fun initNetListener() {
        netStateListener = object : NetworkChangeListener {
            override fun onNetDisconnected() {
                // This flag is the shared BaseApplication.netConnected field, so other code reads
                // the state set here.
                netConnected = false
                AppLogger.getInstance().log("onNetDisConnect")
                ToastUtils.showLong(StringIds2.netError)
            }

            override fun onNetConnected(netType: NetworkUtils.NetworkType) {
                netConnected = true
                AppLogger.getInstance().log("onNetworkConnected")
                // Code 100 is posted only while the pen service is bound, so that subscribers can
                // resume their work after a reconnect.
                if (PenOperation.getInstance().isServiceConnected()) {
                    EventBus.getDefault().post(EventBusCarrier(100))
                }
            }
        }
        NetStateReceiver.addListener(netStateListener)
    }

    private fun isMainProcess(): Boolean {
        // On Android the default process is named after the package, so any other process name, as
        // well as null or an empty string, is treated as a secondary process.
        return packageName == currentProcessName()
    }

    override fun onCreate() {
        super.onCreate()

        if (isMainProcess()) {
            val locale = getResources().getConfiguration().getLocales()[0]
            app.audio.AppUtils.applyLocaleConfig(locale);

            Entity.BASEURL3 = ServerAddress.resolve("https://backend.example")
            // Each URL concatenates the resolved host with a path; for a host H, this one becomes
            // H followed by /fe-api/recognize/autoAsr. That means BASEURL3 must be assigned before
            // these lines run.
            Entity.ASR_URLV5 = "${Entity.BASEURL3}/fe-api/recognize/autoAsr"
            Entity.TRA_URL = "${Entity.BASEURL3}/fe-api/nmt/autoTranslation"
            Entity.TRA_URL_DIALOGUE = "${Entity.BASEURL3}/fe-api/nmt/translation"
            Entity.TTS_URL = "${Entity.BASEURL3}/fe-api/synthesis/short"
            Entity.ASR_URL = "${Entity.BASEURL3}/fe-api/recognize/asrSingle"
            // Unlike the URLs above, this one is only a path with no host prefix.
            Entity.BLEURL2 = "/fe-api/device/auth"

            FlowManager.init(this)
            // FlowManager.init comes before initModule, so the generated database holder is
            // registered against an initialised manager.
            FlowManager.initModule(AppGeneratedDatabaseHolder::class.java)

            val configReader = ConfigReader
            configReader.getConfigHolder()
            AppLogger.getInstance().setLogDir(getExternalFilesDir(null)?.absolutePath + "/log")
            configReader.getConfigHolder()
                .setHost(ServerAddress.resolve("https://backend.example"))
                .setRetryCount(1)
                .setRetryTime(1)
                .addInterceptor(NetworkInterceptor())
                .initUtils()

            //初始化网络监听
            NetStateReceiver.register(this)
            // The receiver is registered first, and the listener is then added to it so that it
            // receives connectivity changes.
            initNetListener()
            // Stores the localized network-error text in place of the default English text set in
            // BaseApplication.
            BaseApplication.instance!!.netErrorMessage = getString(StringIds2.netError)

            //Bugly
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        }
    }

}
