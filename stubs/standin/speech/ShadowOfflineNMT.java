package standin.speech;

import android.content.Context;

import com.youdao.zhiyun.sdk.nmt.OfflineNMT;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the native offline translator behind OfflineNMT (library mini-nmt, which can't
 * run on a JVM): a Robolectric shadow, registered in robolectric.properties. Under Robolectric
 * the library load is a no-op, so OfflineNMT counts it as loaded. It starts for a known direction
 * (c2e, e2c, c2j, j2c, c2k, k2c) from an existing model directory; its "translation" is the text
 * marked with that direction.
 */
@Implements(value = OfflineNMT.class, isInAndroidSdk = false)
public class ShadowOfflineNMT {

    private static final List<String> DIRECTIONS = Arrays.asList("c2e", "e2c", "c2j", "j2c", "c2k", "k2c");
    private static String direction;

    @Resetter
    public static synchronized void reset() {
        direction = null;
    }

    @Implementation
    protected static synchronized int nativeInit(Context context, String appKey, String lang, String path, int threads) {
        if (!DIRECTIONS.contains(lang)) {
            return OfflineNMT.ERROR_INVALID_PARAM;
        }
        if (path == null || !new File(path).isDirectory()) {
            return OfflineNMT.ERROR_MODEL_FILE_NOT_EXIST;
        }
        direction = lang;
        return 0;
    }

    @Implementation
    protected static synchronized String nativeTranslate(String text) {
        if (direction == null) {
            return "";
        }
        return "[" + direction + "] " + text;
    }

    @Implementation
    protected static ArrayList<String> nativeTranslateSentences(ArrayList<String> sentences) {
        ArrayList<String> results = new ArrayList<>();
        for (String sentence : sentences) {
            results.add(nativeTranslate(sentence));
        }
        return results;
    }

    @Implementation
    protected static void nativeRelease() {
        reset();
    }
}
