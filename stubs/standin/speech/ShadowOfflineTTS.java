package standin.speech;

import android.content.Context;

import com.youdao.zhiyun.sdk.tts.OfflineTTS;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;

/**
 * Stands in for the native offline synthesiser behind OfflineTTS (library ytts, which can't run
 * on a JVM): a Robolectric shadow, registered in robolectric.properties. Under Robolectric the
 * library load is a no-op. It starts from an existing model directory; each text becomes 16-bit
 * 16 kHz mono PCM with one short tone per character (the pitch from the character and the voice),
 * handed out by getWave in buffer-sized chunks, 0 marking the last one.
 */
@Implements(value = OfflineTTS.class, isInAndroidSdk = false)
public class ShadowOfflineTTS {

    private static final int RATE = 16000;
    private static final int SAMPLES_PER_CHAR = RATE / 12;

    private static boolean ready;
    private static byte[] pending = new byte[0];
    private static int position;

    @Resetter
    public static synchronized void reset() {
        ready = false;
        pending = new byte[0];
        position = 0;
    }

    @Implementation
    protected static synchronized boolean preInit(Context context, String appKey, String modeFile, String lan) {
        ready = appKey != null && !appKey.isEmpty() && modeFile != null && new File(modeFile).isDirectory();
        return ready;
    }

    @Implementation
    protected static synchronized boolean initAndPushText(String lan, String tone, String modeFile, String text) {
        if (!ready || lan == null || lan.isEmpty() || text == null || text.isEmpty()) {
            return false;
        }
        byte[] pcm = new byte[text.length() * SAMPLES_PER_CHAR * 2];
        for (int c = 0; c < text.length(); c++) {
            double freq = 200 + (text.charAt(c) % 64) * 10 + tone.length() * 5;
            for (int i = 0; i < SAMPLES_PER_CHAR; i++) {
                short s = (short) (Math.sin(2 * Math.PI * freq * i / RATE) * 8000);
                int at = (c * SAMPLES_PER_CHAR + i) * 2;
                pcm[at] = (byte) s;
                pcm[at + 1] = (byte) (s >> 8);
            }
        }
        pending = pcm;
        position = 0;
        return true;
    }

    @Implementation
    protected static synchronized int getWave(byte[] bytes) {
        int n = Math.min(bytes.length, pending.length - position);
        System.arraycopy(pending, position, bytes, 0, n);
        position += n;
        return position < pending.length ? 1 : 0;
    }

    @Implementation
    protected static synchronized boolean synthStop() {
        pending = new byte[0];
        position = 0;
        return true;
    }

    @Implementation
    protected static void release() {
        reset();
    }
}
