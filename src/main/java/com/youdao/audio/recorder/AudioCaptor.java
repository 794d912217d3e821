/*
 * Captures microphone PCM with Android AudioRecord and hands each read buffer to a listener.
 * initCapture sizes and builds the recorder, and startCapture starts recording and queues a
 * CaptureLoop on the audio thread. stopCapture signals the loop through mIsLoopExit and stops the
 * recorder, and releaseCapture stops capture if needed, releases the recorder and drops the
 * listener. The expected order is a successful initCapture, then start and stop pairs, then
 * releaseCapture; every later call uses the recorder that initCapture built.
 */
package com.youdao.audio.recorder;

import android.media.AudioRecord;
import android.util.Log;

import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.util.AudioUtil;

public class AudioCaptor {
    private static final String TAG = "AudioCaptor";

    private static final int SAMPLES_PER_FRAME = 1024;
    private volatile boolean mIsCaptureStarted = false;
    private volatile boolean mIsLoopExit = false;
    /**
     * Volatile since startCapture replaces it on one thread while the running loop compares itself
     * to it on the audio thread.
     */
    private volatile CaptureLoop mCaptureLoop;

    private AudioRecord mAudioRecord;
    private int mMinBufferSize;
    private OnAudioFrameCapturedListener mAudioFrameCapturedListener;

    /**
     * With a minimum of 4096 bytes the recorder gets 8192, and CaptureLoop reads chunks of the
     * same 8192 bytes.
     */
    public int getCaptorBufferSize() {
        return mMinBufferSize * 2;  // TODO: Why 2 times of minimum buffer size ?
    }

    public int getCaptorMinBufferSize() {
        return mMinBufferSize;
    }

    public boolean initCapture(AudioRecordConfig config) {

        // Initialize Audio Recorder.
        mMinBufferSize = AudioUtil.getMinBufferSize(config);
        // On either failure the method returns false, and startCapture must not be called
        // afterwards.
        if (mMinBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            Log.e(TAG, "Invalid parameter !");
            return false;
        }

        mAudioRecord = new AudioRecord(
                config.source(),
                config.sampleRateInHz(),
                config.channelConfig(),
                config.encodingFormat(),
                getCaptorBufferSize());

        if (mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            Log.e(TAG, "AudioRecord initialize fail !");
            return false;
        }

        return true;

    }

    public boolean isCaptureStarted() {
        return mIsCaptureStarted;
    }

    public void releaseCapture() {
        if (mIsCaptureStarted) {
            stopCapture();
        }
        mAudioRecord.release();
        mAudioFrameCapturedListener = null;
    }

    public void setOnAudioFrameCapturedListener(OnAudioFrameCapturedListener listener) {
        mAudioFrameCapturedListener = listener;
    }

    public boolean startCapture() {

        if (mIsCaptureStarted) {
            Log.e(TAG, "Capture already started !");
            return false;
        }

        mAudioRecord.startRecording();

        // The flag is reset before the new loop is queued. An older loop that is still running
        // exits anyway, because mCaptureLoop no longer points to it.
        mIsLoopExit = false;
        // Run the capture loop on the audio thread
        mCaptureLoop = new CaptureLoop();
        AudioExecutor.executeInAudioThread(mCaptureLoop);

        mIsCaptureStarted = true;
        Log.d(TAG, "Start audio capture success !  thread_name = " + Thread.currentThread().getName());

        return true;
    }

    public boolean stopCapture() {
        if (!mIsCaptureStarted) {
            return false;
        }

        // The loop sees this flag only after its current read returns, so one more frame may still
        // reach the listener.
        mIsLoopExit = true;

        if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            mAudioRecord.stop();
        }
        mIsCaptureStarted = false;
        Log.d(TAG, "Stop audio capture success !  thread_name = " + Thread.currentThread().getName());
        return true;
    }

    /**
     * onAudioFrameCaptured is invoked from CaptureLoop, which runs on the audio thread.
     */
    public interface OnAudioFrameCapturedListener {
        void onAudioFrameCaptured(byte[] audioData, int readResult);

        void onAudioFrameCaptureStopped();
    }

    public class CaptureLoop implements Runnable {
        @Override
        public void run() {
            int bufferSize = (getCaptorBufferSize());  // TODO: why do have to mutiply it with 2??
            // One buffer is allocated per loop and reused for every read.
            byte[] buffer = new byte[bufferSize];
            int readResult = 0;

            // Error codes are logged; a dead or invalid recorder ends the loop, otherwise reading
            // continues until mIsLoopExit is set.
            while (!mIsLoopExit && mCaptureLoop == this) {

                readResult = mAudioRecord.read(buffer, 0, bufferSize);

                Log.d(TAG, "ret = " + readResult + ", buffer.length = " + bufferSize + "," +
                        "thread_name = " + Thread.currentThread().getName());
                switch (readResult) {
                    case AudioRecord.ERROR_INVALID_OPERATION:
                        Log.e(TAG, "Error ERROR_INVALID_OPERATION");
                        return;
                    case AudioRecord.ERROR_BAD_VALUE:
                        Log.e(TAG, "Error ERROR_BAD_VALUE");
                        break;
                    case AudioRecord.ERROR_DEAD_OBJECT:
                        Log.e(TAG, "Error ERROR_DEAD_OBJECT");
                        return;
                    case AudioRecord.ERROR:
                        Log.e(TAG, "Error ERROR");
                        break;
                    default:
                        // Other negative results are ignored
                        if (readResult < 0) {
                            break;
                        }
                        // read_result is the number of bytes or an error code.
                        if (mAudioFrameCapturedListener != null) {
                            // The listener receives the reused buffer itself, so it must consume
                            // or copy the first readResult bytes before returning.
                            mAudioFrameCapturedListener.onAudioFrameCaptured(buffer, readResult);
                        }

                        Log.d("TAG", "Audio captured: " + bufferSize);
                        break;
                }
            }
        }
    }

}
