/*
 * Base for the recorders, holding an optional OnAudioRecordListener and turning lifecycle events
 * into listener calls. Every hook returns at once when no listener is set. All hooks except
 * onAudioFrameRecorded are posted to the UI thread through AudioExecutor, while frames are
 * delivered synchronously on the calling thread. isReleased is volatile so a subclass can set it
 * inside a handler task and read it from whichever thread calls start, stop or release.
 */
package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.IAudioer;

public abstract class AudioRecorder extends IAudioer {

    private OnAudioRecordListener onAudioRecordListener;
    protected volatile boolean isReleased = false;

    @Override
    public boolean isReleased() {
        return isReleased;
    }

    /**
     * Runs directly on the caller's thread, so a slow listener delays the rest of
     * onAudioFrameCaptured, such as the file write in the WAV file recorder.
     */
    public void onAudioFrameRecorded(AudioChunkWrapper audio) {
        if (null == onAudioRecordListener)
            return;

        onAudioRecordListener.onAudioFrameRecorded(audio);
    }

    public void onError(final int code) {
        if (null == onAudioRecordListener)
            return;

        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onError(code);
            }
        });
    }

    public void onInit() {
        if (null == onAudioRecordListener)
            return;

        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onReady();
            }
        });

    }

    public void onRelease() {
        if (null == onAudioRecordListener)
            return;

        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onRelease();
            }
        });
    }

    public void onSilence(final long silence) {
        if (null == onAudioRecordListener)
            return;

        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onSilence(silence);
            }
        });
    }

    public void onStart() {
        if (null == onAudioRecordListener)
            return;

        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onStart();
            }
        });
    }

    public void onStop() {
        if (null == onAudioRecordListener)
            return;

        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onStop();
            }
        });
    }

    /**
     * A null listener turns every hook into a no-op. The subclasses' second constructors set it
     * before init posts any work.
     */
    public void setOnAudioRecordListener(OnAudioRecordListener onAudioRecordListener) {
        this.onAudioRecordListener = onAudioRecordListener;
    }
}
