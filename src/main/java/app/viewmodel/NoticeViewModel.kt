/*
 * Relays DeviceNotice values to observers. postValue lets any thread publish, and quick successive
 * posts may deliver only the last one.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NoticeViewModel: ViewModel() {

    val messageLive = MutableLiveData<DeviceNotice>()

    fun postNotice(msg:DeviceNotice){
        messageLive.postValue(msg)
    }
}
