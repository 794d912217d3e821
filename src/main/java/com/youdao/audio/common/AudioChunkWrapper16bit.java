/*
 * Wraps one chunk of 16-bit PCM, held either as little-endian bytes (Bytes) or as shorts (Shorts),
 * and derives loudness figures from it. Both forms share peakIndex, which finds the first sample
 * loud enough to count as sound. Each computes maxAmplitude as a truncated decibel value of its
 * largest positive sample, and maxAmplitudeRatio divides that by MAX_AMPLITUDE.
 */
package com.youdao.audio.common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AudioChunkWrapper16bit extends AudioChunkWrapper {
    private static final short SILENCE_THRESHOLD = 2700;

    private static double MAX_AMPLITUDE = 95.0;

    public abstract short[] toShorts();

    /**
     * Returns the first index whose sample has magnitude 2700 or more, e.g. {100, -2800, 3000}
     * gives 1; an empty or quiet array gives -1, which the silence detector reads as a silent
     * chunk.
     */
    public int peakIndex(short[] samples) {
        int peakIndex = -1;
        int length = samples.length;
        for (int i = 0; i < length; i++) {
            if (samples[i] >= SILENCE_THRESHOLD || samples[i] <= -SILENCE_THRESHOLD) {
                return i;
            }
        }
        return peakIndex;
    }

    public static final class Bytes extends AudioChunkWrapper16bit {
        private final byte[] bytes;

        public Bytes(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public double maxAmplitude() {
            short[] shorts = toShorts();
            // Starting at 1 keeps the logarithm defined; only positive samples can raise it, so a
            // chunk of zero or negative samples gives 20*log10(1/0.6), about 4.4, truncated to 4.
            short ss = 1;
            for (short s : shorts) {
                if (s >= ss) {
                    ss = s;
                }
            }
            // A peak of 600 gives 600/0.6 = 1000, log10 of that is 3, times 20 is 60; the int cast
            // drops any fraction.
            return (int) (20 * Math.log10(ss / 0.6));
        }

        @Override
        public double maxAmplitudeRatio() {
            return maxAmplitude() / MAX_AMPLITUDE;
        }

        @Override
        public int peakIndex() {
            return peakIndex(toShorts());
        }


        @Override
        public byte[] toBytes() {
            return bytes;
        }

        @Override
        public short[] toShorts() {
            // Each byte pair forms one sample, low byte first; an odd trailing byte is dropped,
            // and a new array is built on every call.
            short[] shorts = new short[bytes.length / 2];
            ByteBuffer
                    .wrap(bytes)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .asShortBuffer()
                    .get(shorts);
            return shorts;
        }

    }

    public static final class Shorts extends AudioChunkWrapper16bit {
        private final short[] shorts;

        public Shorts(short[] shorts) {
            this.shorts = shorts;
        }

        @Override
        public int getReadResult() {
            return readResult;
        }

        @Override
        public double maxAmplitude() {
            int length = shorts.length;
            short ss = 1;
            for (int i = 0; i < length; i++) {
                if (shorts[i] >= ss) {
                    ss = shorts[i];
                }
            }
            return (int) (20 * Math.log10(ss / 0.6));
        }

        @Override
        public double maxAmplitudeRatio() {
            return maxAmplitude() / MAX_AMPLITUDE;
        }

        @Override
        public int peakIndex() {
            return peakIndex(shorts);
        }

        @Override
        public void setReadResult(int readResult) {
            this.readResult = readResult;
        }

        @Override
        public byte[] toBytes() {
            // Writes the low byte then the high byte of each sample, the order Bytes decodes; only
            // the first readResult samples are written, so a readResult of 0 gives an empty array.
            byte[] bytes = new byte[readResult * 2];
            for (int i = 0, start = 0; i != readResult; i++, start += 2) {
                bytes[start] = (byte) (shorts[i] & 0x00FF);
                bytes[start + 1] = (byte) ((shorts[i] & 0xFF00) >> 8);
            }
            return bytes;
        }

        @Override
        public short[] toShorts() {
            return shorts;
        }
    }
}
