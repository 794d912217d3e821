package com.youdao.audio.common;

/**
 * Stands in for the Youdao audio toolkit's AudioChunkWrapper (not served by any public
 * repository): one chunk of recorded audio and how many of its units the read filled.
 */
public abstract class AudioChunkWrapper implements ISimpleSilenceSupporter {

    protected int readResult;

    public int getReadResult() {
        return readResult;
    }

    public void setReadResult(int readResult) {
        this.readResult = readResult;
    }

    public abstract double maxAmplitude();

    public abstract double maxAmplitudeRatio();

    public abstract byte[] toBytes();

    /** Bytes that are not samples (a WAV header): no loudness, never silent. */
    public static final class Default extends AudioChunkWrapper {
        private final byte[] bytes;

        public Default(byte[] bytes) {
            this.bytes = bytes;
            this.readResult = bytes.length;
        }

        @Override
        public double maxAmplitude() {
            return 0;
        }

        @Override
        public double maxAmplitudeRatio() {
            return 0;
        }

        @Override
        public int peakIndex() {
            return 0;
        }

        @Override
        public byte[] toBytes() {
            return bytes;
        }
    }
}
