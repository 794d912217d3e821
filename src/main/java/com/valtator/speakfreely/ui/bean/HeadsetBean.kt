/*
 * Describes one audio device entry; port holds an AudioDeviceInfo, an API 23 class, so reading it
 * needs a version check.
 */
package com.valtator.speakfreely.ui.bean

import android.media.AudioDeviceInfo
import android.os.Build
import androidx.annotation.RequiresApi

class HeadsetBean {
    @RequiresApi(Build.VERSION_CODES.M)
    var port: AudioDeviceInfo? = null
    var isSelect = false
    var name: String = ""
    var type: HeadsetType = HeadsetType.MUTE
    var address: String = ""
}
