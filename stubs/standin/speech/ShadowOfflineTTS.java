package standin.speech;

import android.content.Context;

import com.youdao.zhiyun.sdk.tts.OfflineTTS;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native offline synthesiser behind OfflineTTS (library ytts, which can't run
 * on a JVM): a Robolectric shadow, registered in robolectric.properties. Under Robolectric the
 * library load is a no-op. Its start checks the app key with the vendor's licence server, which
 * here always refuses: so it never starts, takes no text and gives no sound.
 */
@Implements(value = OfflineTTS.class, isInAndroidSdk = false)
public class ShadowOfflineTTS {

    @Implementation
    protected static boolean preInit(Context context, String appKey, String modeFile, String lan) {
        return false;
    }

    @Implementation
    protected static boolean initAndPushText(String lan, String tone, String modeFile, String text) {
        return false;
    }

    @Implementation
    protected static int getWave(byte[] bytes) {
        return 0;
    }

    @Implementation
    protected static boolean synthStop() {
        return true;
    }

    @Implementation
    protected static void release() {
    }
}
