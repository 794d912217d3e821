package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;

/**
 * Stands in for the Youdao audio toolkit's OnAudioRecordListener (not served by any public
 * repository): what AudioRecorder reports.
 */
public interface OnAudioRecordListener {
    void onAudioFrameRecorded(AudioChunkWrapper audio);

    void onError(int code);

    void onReady();

    void onRelease();

    void onSilence(long silence);

    void onStart();

    void onStop();
}
