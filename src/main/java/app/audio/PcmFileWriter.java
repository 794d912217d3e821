/*
 * Streams raw audio chunks into one file: construct the writer, call write for each chunk, then
 * call close once. If opening fails, output stays null and both write and close do nothing. Both
 * methods lock the object, so a close cannot cut into a write.
 */
package app.audio;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Appends the microphone's PCM chunks to dir/fileName, creating the folder when missing.
 */
public class PcmFileWriter {

    private final File file;
    private OutputStream output;

    public PcmFileWriter(String dir, String fileName) {
        File folder = new File(dir);
        folder.mkdirs();
        file = new File(folder, fileName);
        try {
            // The stream is opened without the append flag, so an existing file of this name is
            // emptied. A folder that mkdirs could not make makes this line throw.
            output = new BufferedOutputStream(new FileOutputStream(file));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void write(byte[] data) {
        if (output == null || data == null) {
            return;
        }
        try {
            output.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void close() {
        if (output == null) {
            return;
        }
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        output = null;
    }

    public String getFilePath() {
        return file.getAbsolutePath();
    }
}
