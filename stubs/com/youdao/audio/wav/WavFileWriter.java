package com.youdao.audio.wav;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stands in for the Youdao audio toolkit's WavFileWriter (not served by any public repository):
 * writes PCM into a WAV file, filling in the header's sizes on close.
 */
public class WavFileWriter {

    private RandomAccessFile file;
    private int dataSize;

    public void openFile(String path, int sampleRateInHz, int channels, int bitsPerSample) throws IOException {
        if (file != null) {
            closeFile();
        }
        file = new RandomAccessFile(path, "rw");
        file.setLength(0);
        file.write(WavStreamHeader.header(sampleRateInHz, channels, bitsPerSample, 0));
        dataSize = 0;
    }

    /** Appends samples; false when the file is not open or the write fails. */
    public boolean writeData(byte[] buffer, int offset, int count) {
        if (file == null) {
            return false;
        }
        try {
            file.write(buffer, offset, count);
            dataSize += count;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void closeFile() throws IOException {
        if (file == null) {
            return;
        }
        try {
            file.seek(4);
            file.write(WavStreamHeader.littleEndian(36 + dataSize));
            file.seek(40);
            file.write(WavStreamHeader.littleEndian(dataSize));
        } finally {
            file.close();
            file = null;
        }
    }
}
