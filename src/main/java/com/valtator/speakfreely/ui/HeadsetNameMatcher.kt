/*
 * Predicate that matches a HeadsetBean by name; the device's product name is a CharSequence, so it
 * is turned into a String first.
 */
package com.valtator.speakfreely.ui

import android.media.AudioDeviceInfo
import com.valtator.speakfreely.ui.bean.HeadsetBean

class HeadsetNameMatcher(private val deviceInfo: AudioDeviceInfo) :
    (HeadsetBean) -> Boolean {
    override fun invoke(it: HeadsetBean): Boolean {
        return it.name == deviceInfo.productName.toString()
    }
}
