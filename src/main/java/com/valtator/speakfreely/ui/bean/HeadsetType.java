/*
 * Enumerates four headset states, in declaration order, carrying no extra data.
 */
package com.valtator.speakfreely.ui.bean;

public enum HeadsetType {
    BLE,  WIRED,SPEAKER,MUTE
}
