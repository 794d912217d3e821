package com.youdao.audio.wav;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stands in for the Youdao audio toolkit's WavFileReader (not served by any public repository):
 * skips a WAV file's 44-byte header and reads its PCM.
 */
public class WavFileReader {

    private DataInputStream input;

    public void openFile(String path) throws IOException {
        closeFile();
        input = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
        input.readFully(new byte[WavStreamHeader.SIZE]);
    }

    /** Bytes read into buffer, or -1 at the end of the data, on a failed read or when not open. */
    public int readData(byte[] buffer, int offset, int count) {
        if (input == null) {
            return -1;
        }
        try {
            return input.read(buffer, offset, count);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void closeFile() throws IOException {
        if (input != null) {
            input.close();
            input = null;
        }
    }
}
