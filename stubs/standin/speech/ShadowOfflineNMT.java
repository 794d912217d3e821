package standin.speech;

import android.content.Context;

import com.youdao.zhiyun.sdk.nmt.OfflineNMT;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

/**
 * Stands in for the native offline translator behind OfflineNMT (library mini-nmt, which can't
 * run on a JVM): a Robolectric shadow, registered in robolectric.properties. Under Robolectric
 * the library load is a no-op, so OfflineNMT counts it as loaded. Its init needs the vendor's
 * licence, which here is always refused (see SecurityUtil): it answers unauthorised, and with no
 * model loaded a translation is empty.
 */
@Implements(value = OfflineNMT.class, isInAndroidSdk = false)
public class ShadowOfflineNMT {

    @Implementation
    protected static int nativeInit(Context context, String appKey, String lang, String path, int threads) {
        return OfflineNMT.ERROR_UNAUTHORIZED;
    }

    @Implementation
    protected static String nativeTranslate(String text) {
        return "";
    }

    @Implementation
    protected static ArrayList<String> nativeTranslateSentences(ArrayList<String> sentences) {
        return new ArrayList<>();
    }

    @Implementation
    protected static void nativeRelease() {
    }
}
