/*
 * Writes log messages to logcat and, once setLogDir has named a folder, also appends each line
 * with a timestamp to app.log there. Every public method ends in the three-argument write. That
 * method drops the message when disabled, turns it into text and prints it to logcat. Then, under
 * the object's lock, it appends the line to the file if one is set. The accessors and the many
 * logging methods are aliases over one shared instance and a few priority levels.
 */
package app.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The app's logger: writes to logcat and, once a log directory is set, appends the same lines to
 * app.log in it. Reached as AppLogger.instance, AppLogger.logger, AppLogger.getInstance(),
 * AppLogger.logger(), AppLogger.getLogger() and AppLogger.Companion.getInstance().
 */
public final class AppLogger {

    private static final String TAG = "AppLogger";

    public static final AppLogger instance = new AppLogger();

    public static final AppLogger logger = instance;

    /**
     * Starts true, so messages flow before any setup; false stops logcat and file output alike.
     */
    private boolean enabled = true;

    /**
     * Null until setLogDir runs; while it is null, lines go to logcat only.
     */
    private File logFile;

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return instance;
    }

    public static AppLogger logger() {
        return instance;
    }

    public static AppLogger getLogger() {
        return instance;
    }

    public static final class Companion {
        public static AppLogger getInstance() {
            return instance;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Locks the same monitor as the file block in write, so a line is never appended while the
     * file is being swapped. If mkdirs fails, the later FileWriter throws, and write only reports
     * that as a warning.
     */
    public synchronized void setLogDir(String dir) {
        File folder = new File(dir);
        folder.mkdirs();
        logFile = new File(folder, "app.log");
    }

    /**
     * Stores nothing: the path is only logged at INFO, as setTtsLanguage does with the language.
     */
    public void setSavePath(String path) {
        write(Log.INFO, "save path: " + path);
    }

    public void setTtsLanguage(String language) {
        write(Log.INFO, "tts language: " + language);
    }

    public void recordSeek(int position) {
        write(Log.DEBUG, "seek to " + position);
    }

    public void logSeek(int position) {
        recordSeek(position);
    }

    public void verbose(Object message) {
        write(Log.VERBOSE, message);
    }

    public void debug(Object message) {
        write(Log.DEBUG, message);
    }

    public void info(Object message) {
        write(Log.INFO, message);
    }

    public void warn(Object message) {
        write(Log.WARN, message);
    }

    public void error(Object message) {
        write(Log.ERROR, message);
    }

    public void debug(String tag, Object message) {
        write(Log.DEBUG, tag, message);
    }

    public void info(String tag, Object message) {
        write(Log.INFO, tag, message);
    }

    public void log(String tag, Object message) {
        debug(tag, message);
    }

    /**
     * i, logText, logInfo and json log at INFO, and json prints the message unchanged; log,
     * logObject, logData, logValue and logFlag log at DEBUG.
     */
    public void i(Object message) {
        info(message);
    }

    public void log(Object message) {
        debug(message);
    }

    public void logObject(Object message) {
        debug(message);
    }

    public void logData(Object message) {
        debug(message);
    }

    public void logValue(Object message) {
        debug(message);
    }

    public void logText(Object message) {
        info(message);
    }

    public void logInfo(Object message) {
        info(message);
    }

    public void json(Object message) {
        info(message);
    }

    public void logFlag(Object message) {
        debug(message);
    }

    public void logError(Object message) {
        error(message);
    }

    private void write(int priority, Object message) {
        write(priority, TAG, message);
    }

    private void write(int priority, String tag, Object message) {
        if (!enabled) {
            return;
        }
        String text = toText(message);
        Log.println(priority, tag, text);
        synchronized (this) {
            if (logFile == null) {
                return;
            }
            // Locale.US keeps the timestamp digits ASCII whatever the device language; the pattern
            // gives millisecond precision.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            // Opening in append mode for each line keeps no file handle between calls; a line
            // reads time, tag and text, such as "<time> AppLogger seek to 42".
            try (FileWriter writer = new FileWriter(logFile, true)) {
                writer.write(time + " " + tag + " " + text + "\n");
            } catch (IOException e) {
                Log.w(TAG, "log file not written: " + e.getMessage());
            }
        }
    }

    /**
     * A byte array becomes its element list, e.g. new byte[]{1, 2} gives "[1, 2]"; null becomes
     * the text "null".
     */
    private static String toText(Object message) {
        if (message instanceof byte[]) {
            return Arrays.toString((byte[]) message);
        }
        return String.valueOf(message);
    }
}
