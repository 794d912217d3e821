package standin.speech;

import com.youdao.asr.command.MNNCommandNative;
import com.youdao.asr.command.OfflineASR;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native offline recogniser behind MNNCommandNative (library yasr2, which
 * can't run on a JVM): a Robolectric shadow, registered in robolectric.properties. Its activation
 * asks the vendor's licence server, which here always refuses: so it never activates, initialises
 * or starts, and takes no audio.
 */
@Implements(value = MNNCommandNative.class, isInAndroidSdk = false)
public class ShadowMNNCommandNative {

    @Implementation
    protected static boolean ActivateByDevice(Object context, String secretKey, int duration) {
        return false;
    }

    @Implementation
    protected static boolean InitASR(String modelRootDir) {
        return false;
    }

    @Implementation
    protected static boolean SetSuccessCallback(OfflineASR.ASRModelCallback onSuccess) {
        return false;
    }

    @Implementation
    protected static boolean SetLang(String language) {
        return false;
    }

    @Implementation
    protected static boolean SetHeadSilenceLenForForceDisconnect(String language, int silenceLen) {
        return false;
    }

    @Implementation
    protected static boolean SetTailSilenceLenForForceDisconnect(String language, int silenceLen) {
        return false;
    }

    @Implementation
    protected static boolean ASRStart() {
        return false;
    }

    @Implementation
    protected static boolean AcceptWaveform(byte[] data) {
        return false;
    }

    @Implementation
    protected static boolean ASREnd() {
        return false;
    }

    @Implementation
    protected static boolean WaitASREnd(int time) {
        return true;
    }

    @Implementation
    protected static boolean ASRReleaseAll() {
        return true;
    }
}
