package com.youdao.audio.common;

/**
 * Stands in for the Youdao audio toolkit's ISimpleSilenceSupporter (not served by any public
 * repository): what SimpleSilenceDetector reads of a chunk.
 */
public interface ISimpleSilenceSupporter {

    /** The index of the first loud sample, or -1 when the chunk is silent. */
    int peakIndex();
}
