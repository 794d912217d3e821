package com.youdao.audio.recorder;

/**
 * Stands in for the Youdao audio toolkit's SilenceDetectorConfig (not served by any public
 * repository): how long a silence must last, and who hears of it.
 */
public class SilenceDetectorConfig {

    /** A threshold at or below this turns silence detection off. */
    public static final long NO_SILENCE_CONFIG = 0;

    private final long silenceTimeThreshold;
    private final OnSilenceListener listener;

    public SilenceDetectorConfig(long silenceTimeThreshold, OnSilenceListener listener) {
        this.silenceTimeThreshold = silenceTimeThreshold;
        this.listener = listener;
    }

    public long getSilenceTimeThreshold() {
        return silenceTimeThreshold;
    }

    public OnSilenceListener getListener() {
        return listener;
    }

    public interface OnSilenceListener {
        void onSilence(long duration);
    }
}
