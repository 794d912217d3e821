/*
 * Decides whether recorded audio has stayed quiet long enough to report. Each checkSilence call
 * classifies one chunk by its peakIndex, tracking when the current silent run began and how many
 * noisy chunks came since the last report. ChunkTimer sums the time callers spend between
 * audioChunkStart and audioChunkEnd, and that sum is subtracted so processing time does not count
 * as silence.
 */
package com.youdao.audio.common;

import android.util.Log;

public class SimpleSilenceDetector {
    public final static long SILENCE_NO_FIRST_FOUND = -1;
    public final static long NO_SILENCE_FOUND = -2;
    public final static long MIN_SILENCE_TIME_THRESHOLD = 1000;
    private long firstSilenceMoment;
    private long silenceTimeThreshold;
    private int noiseRecordedAfterFirstSilenceThreshold;
    private final ChunkTimer helper;

    /**
     * Thresholds below 1000 ms are raised to 1000, so 500 becomes 1000 while 2000 is kept.
     */
    public SimpleSilenceDetector(long silenceTimeThreshold) {
        if (silenceTimeThreshold < MIN_SILENCE_TIME_THRESHOLD) {
            this.silenceTimeThreshold = MIN_SILENCE_TIME_THRESHOLD;
        } else {
            this.silenceTimeThreshold = silenceTimeThreshold;
        }
        helper = new ChunkTimer();
    }

    /**
     * Returns NO_SILENCE_FOUND for noise or a silence still under the threshold,
     * SILENCE_NO_FIRST_FOUND when silence passed the threshold but fewer than three noisy chunks
     * preceded it, otherwise the silence length in ms.
     */
    public long checkSilence(ISimpleSilenceSupporter chunkWrapper) {
        if (chunkWrapper.peakIndex() > SILENCE_NO_FIRST_FOUND) { // Noise found
            firstSilenceMoment = 0;
            noiseRecordedAfterFirstSilenceThreshold += 1;
            return NO_SILENCE_FOUND;
        } else {
            if (firstSilenceMoment == 0) {
                firstSilenceMoment = System.currentTimeMillis();
                helper.resetTotalConsumeTime();
            }

            // With silence starting at t=10000, now at 11700 and 100 ms consumed, the period is
            // 1600 and passes a 1500 ms threshold.
            long silencePeriod = System.currentTimeMillis() - helper.getTotalConsumeTime() - firstSilenceMoment;
            if (firstSilenceMoment != 0 && silencePeriod > silenceTimeThreshold) {
                // The counter is cleared only on a report while firstSilenceMoment stays set, so
                // later silent chunks return SILENCE_NO_FIRST_FOUND until three noisy chunks
                // arrive again.
                if (noiseRecordedAfterFirstSilenceThreshold >= 3) {
                    noiseRecordedAfterFirstSilenceThreshold = 0;
                    return silencePeriod;
                } else {
                    return SILENCE_NO_FIRST_FOUND;
                }
            } else {
                return NO_SILENCE_FOUND;
            }
        }
    }

    public void audioChunkStart() {
        helper.onChunkStart();
    }

    public void audioChunkEnd() {
        helper.onChunkEnd();
    }

    public static class ChunkTimer {
        public long totalConsumeTime;
        public long chunkStartTime;
        public long lastChunkEndTime;

        public long getTotalConsumeTime() {
            return totalConsumeTime;
        }

        public void resetTotalConsumeTime() {
            totalConsumeTime = 0;
        }

        public void onChunkEnd() {
            long now = System.currentTimeMillis();
            // An end in the same millisecond as its start adds nothing to the total.
            if (now > chunkStartTime) {
                lastChunkEndTime = now;
                totalConsumeTime += now - chunkStartTime;
            }

            Log.d("Helper", "totalChunkConsumeTime = " + totalConsumeTime);
        }

        public void onChunkStart() {
            chunkStartTime = System.currentTimeMillis();
            lastChunkEndTime = chunkStartTime;
        }
    }
}
