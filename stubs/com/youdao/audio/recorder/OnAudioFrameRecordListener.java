package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;

/**
 * Stands in for the Youdao audio toolkit's OnAudioFrameRecordListener (not served by any public
 * repository): receives each recorded frame.
 */
public interface OnAudioFrameRecordListener {
    void onAudioFrameRecorded(AudioChunkWrapper audio);
}
