package standin.speech;

import com.google.gson.JsonObject;
import com.youdao.asr.command.MNNCommandNative;
import com.youdao.asr.command.OfflineASR;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Locale;

/**
 * Stands in for the native offline recogniser behind MNNCommandNative (library yasr2, which
 * can't run on a JVM): a Robolectric shadow, registered in robolectric.properties. It activates
 * for a non-empty key, starts from an existing model directory, and "recognises" the 16-bit
 * 16 kHz mono PCM it is given: the text tells the language set and how much audio came. A
 * partial result follows each chunk; ASREnd delivers the final one at once and ends only the
 * utterance, so the next one can follow without ASRStart.
 */
@Implements(value = MNNCommandNative.class, isInAndroidSdk = false)
public class ShadowMNNCommandNative {

    private static boolean activated;
    private static boolean initialised;
    private static boolean started;
    private static String lang = "";
    private static OfflineASR.ASRModelCallback callback;
    private static final ByteArrayOutputStream audio = new ByteArrayOutputStream();

    @Resetter
    public static synchronized void reset() {
        activated = false;
        initialised = false;
        started = false;
        lang = "";
        callback = null;
        audio.reset();
    }

    @Implementation
    protected static synchronized boolean ActivateByDevice(Object context, String secretKey, int duration) {
        activated = context != null && secretKey != null && !secretKey.isEmpty() && duration > 0;
        return activated;
    }

    @Implementation
    protected static synchronized boolean InitASR(String modelRootDir) {
        initialised = activated && modelRootDir != null && new File(modelRootDir).isDirectory();
        return initialised;
    }

    @Implementation
    protected static synchronized boolean SetSuccessCallback(OfflineASR.ASRModelCallback onSuccess) {
        callback = onSuccess;
        return true;
    }

    @Implementation
    protected static synchronized boolean SetLang(String language) {
        if (!"cn".equals(language) && !"en".equals(language) && !"jp".equals(language) && !"ko".equals(language)) {
            return false;
        }
        lang = language;
        return true;
    }

    @Implementation
    protected static boolean SetHeadSilenceLenForForceDisconnect(String language, int silenceLen) {
        return silenceLen >= 0;
    }

    @Implementation
    protected static boolean SetTailSilenceLenForForceDisconnect(String language, int silenceLen) {
        return silenceLen >= 0;
    }

    @Implementation
    protected static synchronized boolean ASRStart() {
        started = initialised;
        audio.reset();
        return started;
    }

    @Implementation
    protected static boolean AcceptWaveform(byte[] data) {
        OfflineASR.ASRModelCallback cb;
        String text;
        synchronized (ShadowMNNCommandNative.class) {
            if (!started || data == null) {
                return false;
            }
            audio.write(data, 0, data.length);
            cb = callback;
            text = describe(audio.size());
        }
        emit(cb, text, false);
        return true;
    }

    @Implementation
    protected static boolean ASREnd() {
        OfflineASR.ASRModelCallback cb;
        String text;
        synchronized (ShadowMNNCommandNative.class) {
            if (!started) {
                return false;
            }
            int bytes = audio.size();
            audio.reset();
            if (bytes == 0) {
                return true;
            }
            cb = callback;
            text = describe(bytes);
        }
        emit(cb, text, true);
        return true;
    }

    @Implementation
    protected static boolean WaitASREnd(int time) {
        return true;
    }

    @Implementation
    protected static synchronized boolean ASRReleaseAll() {
        reset();
        return true;
    }

    private static String describe(int bytes) {
        return String.format(Locale.ROOT, "[%s] %d bytes of speech, %.1f seconds", lang, bytes, bytes / 32000.0);
    }

    private static void emit(OfflineASR.ASRModelCallback cb, String text, boolean isFinal) {
        if (cb == null) {
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_final", isFinal);
        data.addProperty("is_partial", !isFinal);
        data.addProperty("binary_id", "");
        data.addProperty("asr_result", text);
        JsonObject json = new JsonObject();
        json.addProperty("code", 0);
        json.addProperty("event", isFinal ? "final" : "partial");
        json.addProperty("is_online", false);
        json.addProperty("msg", "");
        json.addProperty("version", "");
        json.add("data", data);
        cb.onSuccess(json.toString());
    }
}
