/*
 * Captures microphone audio through AudioCaptor and passes it on. start initialises the captor
 * once and starts capture with this object as its frame listener, and each frame then reaches
 * onAudioFrameCaptured. release also frees the captor, so the next start initialises it again. The
 * synchronized control methods cannot interleave.
 */
package recorder;

import com.youdao.audio.recorder.AudioCaptor;
import com.youdao.audio.recorder.AudioRecordConfig;

import java.util.Arrays;

/**
 * The microphone: 16 kHz mono 16-bit PCM read on the audio thread, each chunk handed to the
 * listener there.
 */
public class AudioRecorder implements AudioCaptor.OnAudioFrameCapturedListener {

    public interface RecorderListener {
        default void onRecordStarted() {
        }

        /**
         * Called on the audio thread with a copy of each chunk read.
         */
        void onAudioData(byte[] data);

        default void onRecordStopped() {
        }
    }

    private final RecorderListener listener;
    private final AudioCaptor captor = new AudioCaptor();
    private boolean initialized;

    public AudioRecorder(RecorderListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        // Starting while already capturing does nothing, so onRecordStarted fires once per
        // capture.
        if (captor.isCaptureStarted()) {
            return;
        }
        if (!initialized) {
            // A failed init leaves initialized false, so the next start tries again. The listener
            // is not told of the failure.
            initialized = captor.initCapture(AudioRecordConfig.DEFAULT);
            if (!initialized) {
                return;
            }
        }
        captor.setOnAudioFrameCapturedListener(this);
        if (captor.startCapture()) {
            listener.onRecordStarted();
        }
    }

    public synchronized void stop() {
        if (captor.stopCapture()) {
            listener.onRecordStopped();
        }
    }

    public synchronized void release() {
        stop();
        if (initialized) {
            captor.releaseCapture();
            initialized = false;
        }
    }

    @Override
    public void onAudioFrameCaptured(byte[] audioData, int readResult) {
        if (readResult > 0) {
            // Only readResult bytes are copied, so the listener gets an array of exactly what was
            // read. A result of zero or less passes nothing on.
            listener.onAudioData(Arrays.copyOf(audioData, readResult));
        }
    }

    @Override
    public void onAudioFrameCaptureStopped() {
    }
}
