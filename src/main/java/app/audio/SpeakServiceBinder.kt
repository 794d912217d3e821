/*
 * Keeps one process-wide instance, created under a lock on first access, that starts SpeakService
 * as a foreground service. It also holds a ServiceConnection that, once connected, takes the
 * service from its SpeakBinder and starts its foreground notification.
 */
package app.audio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.valtator.speakfreely.service.SpeakService
import kotlin.LazyThreadSafetyMode

class SpeakServiceBinder {

    companion object {
        val instance: SpeakServiceBinder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SpeakServiceBinder() }
    }

    private lateinit var mService: SpeakService

    private lateinit var mContext: Context

    fun startService(context: Context) {
        // Keeping the application context means the singleton does not hold on to an Activity.
        this.mContext = context.applicationContext
        var intent: Intent = Intent(context, SpeakService::class.java)
        this.mContext.startForegroundService(intent)
    }

    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mService = (service as SpeakService.SpeakBinder).getService()!!
            mService.startForegroundNotification()
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }

    }

}
