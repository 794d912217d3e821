/*
 * Exposes three untyped SingleLiveEvent channels for device status, data and messages. It has no
 * methods, so only outside callers set them.
 */
package app.viewmodel

import android.app.Application
import app.network.SingleLiveEvent
import app.viewmodel.base.ActivityBinding

class DeviceViewModel(application: Application) : ActivityBinding(application) {
    val statusLive = SingleLiveEvent<Any>()
    val dataLive = SingleLiveEvent<Any>()
    val messageLive = SingleLiveEvent<Any>()
}
