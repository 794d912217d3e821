package app.viewmodel

import androidx.lifecycle.c0_2
import androidx.lifecycle.p_2

/**
 * Unlike the other view models here, this one takes no Application.
 */
class NoticeViewModel: c0_2() {

    val messageLive = p_2<DeviceNotice>()

    fun postMessage(msg:DeviceNotice){
        messageLive.n(msg)
    }
}
