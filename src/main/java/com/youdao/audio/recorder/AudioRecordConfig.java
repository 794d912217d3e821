/*
 * Holds AudioRecord's capture settings as final ints and derives the sample width and channel
 * count from the format and channel constants.
 */
package com.youdao.audio.recorder;

import android.media.AudioFormat;
import android.media.MediaRecorder;

/**
 * What AudioCaptor records: the source, rate, channels and sample format. DEFAULT is the
 * speech format the recognisers take, 16 kHz mono 16-bit PCM.
 */
public class AudioRecordConfig {

    public static final AudioRecordConfig DEFAULT = new AudioRecordConfig(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION, 16000,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

    private final int source;
    private final int sampleRateInHz;
    private final int channelConfig;
    private final int encodingFormat;

    public AudioRecordConfig(int source, int sampleRateInHz, int channelConfig, int encodingFormat) {
        this.source = source;
        this.sampleRateInHz = sampleRateInHz;
        this.channelConfig = channelConfig;
        this.encodingFormat = encodingFormat;
    }

    public int source() {
        return source;
    }

    public int sampleRateInHz() {
        return sampleRateInHz;
    }

    public int channelConfig() {
        return channelConfig;
    }

    public int encodingFormat() {
        return encodingFormat;
    }

    /**
     * Every encoding other than ENCODING_PCM_8BIT gives 16, so DEFAULT's ENCODING_PCM_16BIT gives
     * 16.
     */
    public int bitsPerSample() {
        return encodingFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    /**
     * Only CHANNEL_IN_STEREO gives 2 and any other mask gives 1; with DEFAULT that is 16 bits × 1
     * channel = 2 bytes a frame, or 32000 bytes a second at 16000 Hz.
     */
    public int channelCount() {
        return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }
}
