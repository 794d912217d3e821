/*
 * Playback callback that goes through each changed playback configuration and reads its output
 * device.
 */
package com.valtator.speakfreely.ui

import android.annotation.SuppressLint
import android.media.AudioManager
import android.media.AudioPlaybackConfiguration

class PlaybackConfigListener : AudioManager.AudioPlaybackCallback() {
    /**
     * Silences the API-level lint check for the audioDeviceInfo read below.
     */
    @SuppressLint("NewApi")
    override fun onPlaybackConfigChanged(configs: MutableList<AudioPlaybackConfiguration>) {
        configs.forEach {
            // The device is read but not used.
            it.audioDeviceInfo
        }
    }
}
