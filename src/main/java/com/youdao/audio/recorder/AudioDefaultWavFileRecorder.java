/*
 * Records microphone audio into a WAV file, optionally holding back chunks that the silence
 * detector flags, and forwards the kept 16-bit chunks to frame listeners. The init, start, stop
 * and release steps are each posted to workHandler, so captor setup and file opening and closing
 * run in posting order on that handler's thread. AudioCaptor calls back into onAudioFrameCaptured,
 * which runs the detector, notifies listeners and appends bytes to the writer opened by the latest
 * start. Lifecycle results reach the OnAudioRecordListener through the base class hooks.
 */
package com.youdao.audio.recorder;

import android.os.Environment;
import android.util.Log;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.AudioChunkWrapper16bit;
import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.IAudioer;
import com.youdao.audio.common.SimpleSilenceDetector;
import com.youdao.audio.wav.WavFileWriter;

import java.io.File;
import java.io.IOException;

public class AudioDefaultWavFileRecorder extends AudioRecorder implements AudioCaptor.OnAudioFrameCapturedListener {

    private final AudioRecordConfig mConfig;
    /**
     * This is the fallback used by initConfig when no file is given: test.wav at the root of
     * external storage, resolved once when the class loads.
     */
    private final static String DEFAULT_TEST_FILE = Environment.getExternalStorageDirectory() + "/test.wav";
    private File mCurrentFile;
    /**
     * Replaced on each start that finds capture idle, and closed by stop, by release, or after a
     * failed startCapture.
     */
    private WavFileWriter mWavFileWriter;
    private OnAudioFrameRecordListener mListener;
    private AudioCaptor mAudioCaptor;
    private SilenceDetectorConfig mSilenceDetectorConfig;
    private SilenceDetectorConfig.OnSilenceListener mSilenceListener;
    private SimpleSilenceDetector mSimpleSilenceDetector;
    private static final String TAG = "WavFileRecorder";

    /**
     * Kept 16-bit chunks go to the given frame listener, and the silence config is used as passed.
     * No OnAudioRecordListener is set here, so the base hooks do nothing until one is assigned.
     */
    public AudioDefaultWavFileRecorder(AudioRecordConfig config,
                                       File file,
                                       final OnAudioFrameRecordListener listener,
                                       SilenceDetectorConfig silenceConfig) {

        mConfig = initConfig(config, file);
        mListener = listener;
        initSilenceConfig(silenceConfig);
        init();
    }

    /**
     * A threshold above NO_SILENCE_CONFIG creates a detector whose results go to the base
     * onSilence and so reach the listener on the UI thread. Any other threshold leaves silence
     * detection off.
     */
    public AudioDefaultWavFileRecorder(AudioRecordConfig config,
                                       File file,
                                       long silenceTimeThreshold,
                                       OnAudioRecordListener listener) {

        mConfig = initConfig(config, file);
        setOnAudioRecordListener(listener);
        if (silenceTimeThreshold > SilenceDetectorConfig.NO_SILENCE_CONFIG) {
            initSilenceConfig(new SilenceDetectorConfig(silenceTimeThreshold, new SilenceDetectorConfig.OnSilenceListener() {
                @Override
                public void onSilence(long duration) {
                    AudioDefaultWavFileRecorder.this.onSilence(duration);
                }
            }));
        }
        init();
    }

    /**
     * Also sets mCurrentFile as a side effect, and a null config falls back to
     * AudioRecordConfig.DEFAULT.
     */
    private AudioRecordConfig initConfig(AudioRecordConfig config, File file) {
        if (config == null) {
            config = AudioRecordConfig.DEFAULT;
        }
        if (file == null) {
            mCurrentFile = new File(DEFAULT_TEST_FILE);
        } else {
            mCurrentFile = file;
        }
        return config;
    }

    /**
     * A null config leaves both the detector and the silence listener null, which turns off all
     * silence handling in onAudioFrameCaptured.
     */
    private void initSilenceConfig(SilenceDetectorConfig silenceConfig) {
        mSilenceDetectorConfig = silenceConfig;
        if (mSilenceDetectorConfig != null) {
            mSimpleSilenceDetector = new SimpleSilenceDetector(mSilenceDetectorConfig.getSilenceTimeThreshold());
            mSilenceListener = mSilenceDetectorConfig.getListener();
        }
    }

    @Override
    public void init() {
        // The captor is created inside the posted task, so mAudioCaptor stays null until that task
        // runs, which is why isStarted checks for null.
        workHandler.post(new Runnable() {
            @Override
            public void run() {

                mAudioCaptor = new AudioCaptor();
                mAudioCaptor.setOnAudioFrameCapturedListener(AudioDefaultWavFileRecorder.this);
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

    /**
     * With a silence listener present, a detector result of -1 skips the chunk without a callback,
     * and a result of 0 or more calls onSilence and then skips it. Skipped bytes are not written
     * to the file. A result of -2 or lower, or a missing silence listener, lets the chunk through.
     * Other bit depths bypass detection and listeners but are still written.
     */
    @Override
    public void onAudioFrameCaptured(byte[] audioData, int dataState) {

        if (mConfig.bitsPerSample() == 16) {
            AudioChunkWrapper audioChunkWrapper = new AudioChunkWrapper16bit.Bytes(
                    audioData);
            audioChunkWrapper.setReadResult(dataState);
            if (mSimpleSilenceDetector != null) {
                Log.d(TAG, "AudioChunk -- " + System.currentTimeMillis());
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

        // dataState is used as the number of bytes written from offset 0 of audioData.
        mWavFileWriter.writeData(audioData, 0, dataState);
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

                // The running state is read before releaseCapture, so the writer is closed here
                // only when a recording was still in progress.
                boolean recording = mAudioCaptor.isCaptureStarted();
                mAudioCaptor.releaseCapture();
                if (recording && mWavFileWriter != null) {
                    try {
                        mWavFileWriter.closeFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Quitting the looper stops the handler's queue, so tasks posted after this point
                // do not run.
                workHandler.getLooper().quit();
                isReleased = true;
                onRelease();
            }
        });

    }

    /**
     * Takes effect on the next start, which reads mCurrentFile when it opens a writer.
     */
    public void setFile(File file) {
        mCurrentFile = file;
    }

    @Override
    public void start() {
        if (isReleased) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {

                // A new writer is created on every start while not capturing, so each start/stop
                // pair writes its own header and data.
                if (mAudioCaptor.isCaptureStarted()) {
                    return;
                }
                mWavFileWriter = new WavFileWriter();
                try {
                    // The file is opened with the config's sample rate, channel count and bit
                    // depth. If this fails, the error is reported and capture never starts.
                    mWavFileWriter.openFile(mCurrentFile.getAbsolutePath(), mConfig.sampleRateInHz(),
                            mConfig.channelCount(), mConfig.bitsPerSample());
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(AudioErrorCode.ERROR_WAV_FILE_CREATE_FAIL);
                    return;
                }

                // If capture cannot start, the newly opened file is closed, and neither onStart
                // nor onError is sent.
                if (mAudioCaptor.startCapture()) {
                    onStart();
                } else {
                    try {
                        mWavFileWriter.closeFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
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

                // The writer is closed whatever stopCapture returned. A close failure reports
                // ERROR_WAV_FILE_CLOSE_FAIL and suppresses onStop; otherwise onStop is sent only
                // when capture actually stopped.
                boolean ret = mAudioCaptor.stopCapture();

                try {
                    if (null != mWavFileWriter) {
                        mWavFileWriter.closeFile();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(AudioErrorCode.ERROR_WAV_FILE_CLOSE_FAIL);
                    return;
                }

                if (ret) {
                    onStop();
                }
            }
        });

    }

    /**
     * Runs the same sequence as stop(), but the outcome goes only to the given listener on the UI
     * thread instead of to the base hooks.
     */
    @Override
    public void stop(final IAudioer.OnStopListener stopListener) {
        if (isReleased) {
            return;
        }

        workHandler.post(new Runnable() {
            @Override
            public void run() {

                boolean ret = mAudioCaptor.stopCapture();

                try {
                    if (null != mWavFileWriter) {
                        mWavFileWriter.closeFile();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    AudioExecutor.executeInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (stopListener != null) {
                                stopListener.onStopFail(AudioErrorCode.ERROR_WAV_FILE_CLOSE_FAIL);
                            }
                        }
                    });
                    return;
                }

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
