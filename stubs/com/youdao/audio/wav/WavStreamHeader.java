package com.youdao.audio.wav;

import com.youdao.audio.recorder.AudioRecordConfig;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stands in for the Youdao audio toolkit's WavStreamHeader (not served by any public repository):
 * the 44-byte PCM WAV header sent ahead of a stream, whose length is not known (sizes at most).
 */
public class WavStreamHeader {

    public static final int SIZE = 44;

    private final byte[] bytes;

    public WavStreamHeader(AudioRecordConfig config) {
        bytes = header(config.sampleRateInHz(), config.channelCount(), config.bitsPerSample(), -1);
    }

    public byte[] toBytes() {
        return bytes;
    }

    /** A header for dataSize bytes of PCM; -1 writes the largest sizes, for a stream. */
    static byte[] header(int sampleRateInHz, int channels, int bitsPerSample, int dataSize) {
        int blockAlign = channels * bitsPerSample / 8;
        ByteBuffer header = ByteBuffer.allocate(SIZE).order(ByteOrder.LITTLE_ENDIAN);
        header.put(new byte[]{'R', 'I', 'F', 'F'});
        header.putInt(dataSize == -1 ? -1 : 36 + dataSize);
        header.put(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        header.putInt(16);
        header.putShort((short) 1);
        header.putShort((short) channels);
        header.putInt(sampleRateInHz);
        header.putInt(sampleRateInHz * blockAlign);
        header.putShort((short) blockAlign);
        header.putShort((short) bitsPerSample);
        header.put(new byte[]{'d', 'a', 't', 'a'});
        header.putInt(dataSize);
        return header.array();
    }

    static byte[] littleEndian(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }
}
