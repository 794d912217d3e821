/*
 * Pairs each of two constants with a string held in a mutable filed property.
 */
package com.valtator.speakfreely.ui.bean

enum class BtnType(var filed: String) {
    RTM("rtmStage"),
    RTC("rtcStage")
}
