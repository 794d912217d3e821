/*
 * Streams captured 16-bit audio as in-memory chunks and starts each recording with a WAV header
 * chunk instead of writing a file. Lifecycle calls are posted to workHandler: start raises two
 * flags that onAudioFrameCaptured reads, and stop clears them. The first captured buffer after a
 * start is swallowed and replaced by the header bytes from WavStreamHeader. Later buffers go
 * through the same silence filtering as the file recorder before they reach the frame and record
 * listeners.
 */
package com.youdao.audio.recorder;

import android.util.Log;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.AudioChunkWrapper16bit;
import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.IAudioer;
import com.youdao.audio.common.SimpleSilenceDetector;
import com.youdao.audio.wav.WavStreamHeader;

import java.io.File;

public class AudioDefaultWavStreamRecorder extends AudioRecorder implements AudioCaptor.OnAudioFrameCapturedListener {

    private final AudioRecordConfig mConfig;
    private OnAudioFrameRecordListener mListener;
    private AudioCaptor mAudioCaptor;

    private volatile boolean mIsFirstFrameCaptured;     //是否是第一个数据,需每次start后置true
    private volatile boolean mFrameCaptureStart;        //是否开始录音
    private WavStreamHeader wavStreamHeader;    //生成的wav头信息
    private SilenceDetectorConfig mSilenceDetectorConfig;
    private SilenceDetectorConfig.OnSilenceListener mSilenceListener;
    private SimpleSilenceDetector mSimpleSilenceDetector;
    private static final String TAG = "WavStreamRecorder";

    /**
     * The frame listener and silence config are taken directly. No OnAudioRecordListener is set,
     * so the base hooks stay silent unless one is assigned later.
     */
    public AudioDefaultWavStreamRecorder(AudioRecordConfig config,
                                         final OnAudioFrameRecordListener listener,
                                         SilenceDetectorConfig silenceConfig) {

        mConfig = initConfig(config);
        mListener = listener;
        initSilenceConfig(silenceConfig);
        init();
    }

    /**
     * A threshold above NO_SILENCE_CONFIG routes silence results through the base onSilence to the
     * UI thread; otherwise no detector is created.
     */
    public AudioDefaultWavStreamRecorder(AudioRecordConfig config,
                                         File file,
                                         long silenceTimeThreshold,
                                         OnAudioRecordListener listener) {

        mConfig = initConfig(config);
        setOnAudioRecordListener(listener);
        if (silenceTimeThreshold > SilenceDetectorConfig.NO_SILENCE_CONFIG) {
            initSilenceConfig(new SilenceDetectorConfig(silenceTimeThreshold, new SilenceDetectorConfig.OnSilenceListener() {
                @Override
                public void onSilence(long duration) {
                    AudioDefaultWavStreamRecorder.this.onSilence(duration);
                }
            }));
        }
        init();
    }

    private AudioRecordConfig initConfig(AudioRecordConfig config) {
        return config == null ? AudioRecordConfig.DEFAULT : config;
    }

    private void initSilenceConfig(SilenceDetectorConfig silenceConfig) {
        mSilenceDetectorConfig = silenceConfig;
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
                mAudioCaptor.setOnAudioFrameCapturedListener(AudioDefaultWavStreamRecorder.this);
                // The header object is built once here from mConfig and reused by every later
                // start.
                wavStreamHeader = new WavStreamHeader(mConfig);
                if (mAudioCaptor.initCapture(mConfig)) {
                    onInit();
                } else {
                    onError(AudioErrorCode.ERROR_INIT_FAIL);
                }
            }
        });
    }

    @Override
    public boolean isStarted() {
        return !isReleased && mAudioCaptor != null && mAudioCaptor.isCaptureStarted();
    }

    @Override
    public void onAudioFrameCaptureStopped() {

    }

    @Override
    public void onAudioFrameCaptured(byte[] audioData, int dataState) {
        Log.d(TAG, "onAudioFrameCaptured -- " + System.currentTimeMillis());

        // This check runs before the capture-start flag is tested, so the first buffer is never
        // forwarded: the header chunk takes its place, and the detector sees neither.
        if (mIsFirstFrameCaptured) {
            AudioChunkWrapper audioChunkWrapper = new AudioChunkWrapper.Default(wavStreamHeader.toBytes());
            onAudioFrameRecorded(audioChunkWrapper);
            if (mListener != null) {
                mListener.onAudioFrameRecorded(audioChunkWrapper);
            }
             mIsFirstFrameCaptured = false;
            return;
        }

        // Frames that arrive after stop has cleared mFrameCaptureStart, or at a bit depth other
        // than 16, are dropped without reaching any listener.
        if (mFrameCaptureStart && mConfig.bitsPerSample() == 16) {
            AudioChunkWrapper audioChunkWrapper = new AudioChunkWrapper16bit.Bytes(
                    audioData);

            audioChunkWrapper.setReadResult(dataState);
            if (mSimpleSilenceDetector != null) {
                long silenceTime = mSimpleSilenceDetector.checkSilence(audioChunkWrapper);
                mSimpleSilenceDetector.audioChunkStart();
                // above -2: silence state reported; above -1: an actual silence duration
                if (silenceTime > -2L) {
                    if (mSilenceListener != null) {
                        if (silenceTime > -1L) {
                            mSilenceListener.onSilence(silenceTime);
                        }
                        mSimpleSilenceDetector.audioChunkEnd();
                        return;
                    }
                }
            }
            onAudioFrameRecorded(audioChunkWrapper);
            if (mListener != null) {
                mListener.onAudioFrameRecorded(audioChunkWrapper);
            }
        }
        if (mSimpleSilenceDetector != null) {
            mSimpleSilenceDetector.audioChunkEnd();
        }
    }

    @Override
    public void release() {

        if (isReleased) {
            return;
        }

        workHandler.post(new Runnable() {
            @Override
            public void run() {

                // The captor is released whether or not it is recording. Quitting the looper then
                // keeps any later posted task from running.
                mAudioCaptor.releaseCapture();
                workHandler.getLooper().quit();
                workHandler.removeCallbacks(null);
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
                // The flags are raised before startCapture so the very first callback already sees
                // mIsFirstFrameCaptured. If startCapture fails, the flags stay raised and onStart
                // is not sent.
                mIsFirstFrameCaptured = true;
                mFrameCaptureStart = true;
                if (mAudioCaptor.startCapture()) {
                    onStart();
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

                // Both flags are cleared whatever stopCapture returns, so late buffers are
                // ignored. onStop is sent only when stopCapture reports success.
                boolean ret = mAudioCaptor.stopCapture();
                mIsFirstFrameCaptured = false;
                mFrameCaptureStart = false;
                if (ret) {
                    onStop();
                }
                Log.d(TAG, "stop -- " + System.currentTimeMillis());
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

                // Same as stop(), but success is reported only to the given listener on the UI
                // thread, and a failed stopCapture calls nothing.
                boolean ret = mAudioCaptor.stopCapture();
                mIsFirstFrameCaptured = false;
                mFrameCaptureStart = false;
                Log.d(TAG, "stop -- " + System.currentTimeMillis());
                if (ret) {
                    AudioExecutor.executeInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (stopListener != null) {
                                stopListener.onStop();
                            }
                        }
                    });
                }
            }
        });

    }

}
