/*
 * Records PCM frames for a caller, optionally dropping frames once silence lasts too long. An
 * AudioCaptor delivers raw buffers on the audio thread. Each 16-bit frame is wrapped, checked by a
 * SimpleSilenceDetector when one is configured, and passed to onAudioFrameRecorded and the frame
 * listener. init, start, stop and release each post their work to workHandler, so the work runs
 * one task at a time, in call order, on that handler's thread, and the captor exists before any
 * start reaches it.
 */
package com.youdao.audio.recorder;

import android.util.Log;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.AudioChunkWrapper16bit;
import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.IAudioer;
import com.youdao.audio.common.SimpleSilenceDetector;

import java.io.File;

public class AudioDefaultPcmStreamRecorder extends AudioRecorder implements AudioCaptor.OnAudioFrameCapturedListener {
    private static final String TAG = "PcmStreamRecorder";

    private final AudioRecordConfig mConfig;

    private OnAudioFrameRecordListener mListener;
    private AudioCaptor mAudioCaptor;

    /**
     * Written on the work thread and read on the audio thread, hence volatile; frames that arrive
     * while it is false are dropped.
     */
    private volatile boolean mFrameCaptureStart;
    private SimpleSilenceDetector mSimpleSilenceDetector;
    private SilenceDetectorConfig.OnSilenceListener mSilenceListener;

    private SilenceDetectorConfig mSilenceDetectorConfig;

    /**
     * @param config PCM音频录音配置
     */
    public AudioDefaultPcmStreamRecorder(
            AudioRecordConfig config
            , OnAudioFrameRecordListener listener, SilenceDetectorConfig silenceDetectorConfig) {
        mConfig = initConfig(config);
        mListener = listener;
        initSilenceConfig(silenceDetectorConfig);
        init();
    }

    /**
     * @param config PCM音频录音配置
     */
    public AudioDefaultPcmStreamRecorder(AudioRecordConfig config, File destFile, long startTime, OnAudioRecordListener listener) {
        // A startTime above NO_SILENCE_CONFIG becomes the silence threshold in ms, and reports go
        // to this recorder's own onSilence; otherwise no detector is created.
        mConfig = initConfig(config);
        setOnAudioRecordListener(listener);
        if (startTime > SilenceDetectorConfig.NO_SILENCE_CONFIG) {
            initSilenceConfig(new SilenceDetectorConfig(startTime, new SilenceDetectorConfig.OnSilenceListener() {
                @Override
                public void onSilence(long startTime) {
                    AudioDefaultPcmStreamRecorder.this.onSilence(startTime);
                }
            }));
        }
        init();
    }

    private AudioRecordConfig initConfig(AudioRecordConfig config) {
        if (config == null) {
            return AudioRecordConfig.DEFAULT;
        } else {
            return config;
        }
    }

    /**
     * A null config leaves both the detector and the silence listener null, so every captured
     * 16-bit frame is delivered.
     */
    private void initSilenceConfig(SilenceDetectorConfig silenceDetectorConfig) {
        mSilenceDetectorConfig = silenceDetectorConfig;
        if (mSilenceDetectorConfig != null) {
            mSimpleSilenceDetector = new SimpleSilenceDetector(mSilenceDetectorConfig.getSilenceTimeThreshold());
            mSilenceListener = mSilenceDetectorConfig.getListener();
        }
    }

    @Override
    public void init() {

        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudioCaptor = new AudioCaptor();
                mAudioCaptor.setOnAudioFrameCapturedListener(AudioDefaultPcmStreamRecorder.this);

                boolean initSuccess = mAudioCaptor.initCapture(mConfig);
                if (initSuccess) {
                    onInit();
                } else {
                    onError(AudioErrorCode.ERROR_INIT_FAIL);
                }
            }
        });
    }

    @Override
    public boolean isStarted() {
        // mAudioCaptor stays null until the runnable posted by init has run, so the null check
        // covers calls made right after construction.
        return !isReleased && mAudioCaptor != null && mAudioCaptor.isCaptureStarted();
    }

    @Override
    public void onAudioFrameCaptured(byte[] audioData, int readResult) {
        Log.d(TAG, "onAudioFrameCaptured -- " + System.currentTimeMillis());

        if (mFrameCaptureStart) {
            // Only 16-bit audio is wrapped; frames of other sample sizes are not delivered.
            if (mConfig.bitsPerSample() == 16) {
                AudioChunkWrapper framePcmData = new AudioChunkWrapper16bit.Bytes(audioData);
                framePcmData.setReadResult(readResult);

                if (mSimpleSilenceDetector != null) {
                    // push to detector.
                    long silenceTime = mSimpleSilenceDetector.checkSilence(framePcmData);
                    // Starting the chunk timer after the check leaves the time spent delivering
                    // this frame, up to audioChunkEnd, out of the next silence measurement.
                    mSimpleSilenceDetector.audioChunkStart();

                    // When a silence listener exists, any result other than NO_SILENCE_FOUND drops
                    // the frame: a measured period also fires onSilence, while
                    // SILENCE_NO_FIRST_FOUND drops it without a callback. With a 1000 ms threshold
                    // and 1200 ms of quiet after three noisy chunks, onSilence(1200) fires once,
                    // and later quiet chunks are dropped as SILENCE_NO_FIRST_FOUND.
                    if (silenceTime > SimpleSilenceDetector.NO_SILENCE_FOUND && null != mSilenceListener) {
                        if(silenceTime > SimpleSilenceDetector.SILENCE_NO_FIRST_FOUND){
                            mSilenceListener.onSilence(silenceTime);
                        }
                        mSimpleSilenceDetector.audioChunkEnd();
                        return;
                    }
                }

                onAudioFrameRecorded(framePcmData);

                if (null != mListener) {
                    mListener.onAudioFrameRecorded(framePcmData);
                }
            }
        }

        if (mSimpleSilenceDetector != null) {
            mSimpleSilenceDetector.audioChunkEnd();
        }
    }

    @Override
    public void onAudioFrameCaptureStopped() {
    }

    @Override
    public void release() {
        if (isReleased) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudioCaptor.releaseCapture();
                // Quitting the looper discards anything still queued behind this runnable, and
                // anything posted afterwards is never run.
                workHandler.getLooper().quit();

                isReleased = true;
                onRelease();
            }
        });
    }

    @Override
    public void start() {
        if (isReleased) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // The flag is raised before capture starts, so the first captured frame is not
                // dropped.
                mFrameCaptureStart = true;
                boolean captureSuccess = mAudioCaptor.startCapture();
                if (captureSuccess) {
                    onStart();
                }
            }
        });
    }

    @Override
    public void stop(final IAudioer.OnStopListener stopListener) {
        if (isReleased) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mFrameCaptureStart = false;
                Log.d(TAG, "stop -- " + System.currentTimeMillis());

                // stopCapture returns false when capture was not running, and then the stop
                // listener is not called; otherwise the listener runs on the UI thread.
                if (mAudioCaptor.stopCapture()) {
                    AudioExecutor.executeInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != stopListener) {
                                stopListener.onStop();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void stop() {
        if (isReleased) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mFrameCaptureStart = false;

                // onStop fires only when capture was actually running.
                if (mAudioCaptor.stopCapture()) {
                    onStop();
                }
                Log.d(TAG, "stop -- " + System.currentTimeMillis());

            }
        });
    }
}
