package com.youdao.zhiyun.sdk.tts;

/**
 * Stands in for the Youdao offline SDK's OfflineTTSByte (not served by any public repository):
 * one chunk of synthesised audio from OfflineTTS.getResult, and whether it is the last one.
 */
public class OfflineTTSByte {

    private final byte[] bytes;
    private final boolean last;

    public OfflineTTSByte(byte[] bytes, boolean last) {
        this.bytes = bytes;
        this.last = last;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public boolean isLast() {
        return last;
    }
}
