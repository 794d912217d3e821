/*
 * Predicate that matches a HeadsetBean whose address equals the given audio device's address, for
 * use with find or filter.
 */
package com.valtator.speakfreely.ui

import android.media.AudioDeviceInfo
import com.valtator.speakfreely.ui.bean.HeadsetBean

class HeadsetAddressMatcher(private val deviceInfo: AudioDeviceInfo) :
    (HeadsetBean) -> Boolean {
    override fun invoke(it: HeadsetBean): Boolean {
        return it.address == deviceInfo.address
    }
}
