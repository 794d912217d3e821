/*
 * Drives a native speech synthesis library through static state. startTTS runs preInit; on success
 * it records the app key, model path, language and callback and marks the state as success.
 * pushText and getResult reach native code only while that state holds, mapping the stored
 * language to a language code and voice name. getResult then pulls synthesized bytes into a fixed
 * buffer. destory resets the state and stops native synthesis, so later pushes are refused until
 * startTTS succeeds again.
 */
package com.youdao.zhiyun.sdk.tts;

import android.content.Context;
import android.util.Log;

public class OfflineTTS {

    private static Context mContext;

    private static String packageName = "";


    /**
     * Gate for pushText, getResult and setLanguage; only a successful startTTS sets it to success,
     * and destory returns it to none.
     */
    private static YDOfflineTTSState currentState = YDOfflineTTSState.YDOfflineTTSStateNone;
    /**
     * Set to success only by a successful startTTS and never reset in this class, so isAuthTTS
     * stays true after destory.
     */
    private static YDOfflineTTSAuthState currentAuthState = YDOfflineTTSAuthState.YDOfflineTTSAuthNone;
    private static OfflineTTSLanguage currentLanguage = OfflineTTSLanguage.None;
    private static String currentAppKey = "";
    private static String currentModelPath = "";
    /**
     * Stored only on a successful startTTS and not cleared after use, so returnInitResult can
     * notify it more than once.
     */
    private static OfflineTTSCallback mCallback;
    private static String TAG = "offline_tts";

    static {
        // Any Throwable is caught, including errors such as UnsatisfiedLinkError, so a load
        // failure is logged instead of propagating out of class initialization.
        try {
            System.loadLibrary("ytts");
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }


    }


    public enum YDOfflineTTSState {
        YDOfflineTTSStateNone,
        YDOfflineTTSStateSuccess,
        YDOfflineTTSStateFail
    }

    public enum YDOfflineTTSAuthState {
        YDOfflineTTSAuthNone,
        YDOfflineTTSAuthSuccess,
        YDOfflineTTSAuthFail
    }

    public enum OfflineTTSLanguage {
        None,
        EN,
        ZH,
        JP,
        KO
    }

    public interface OfflineTTSCallback {
        void onResult(boolean success, OfflineTTSError error);
    }

    public static void startTTS(Context context, String appKey, String modelPath, OfflineTTSLanguage language, OfflineTTSCallback callback) {

        try {
            mContext = context;
            // A null context throws here and is reported to the callback as ERROR_GENERAL with the
            // exception text, leaving both states unchanged. If the exception has no message, the
            // error falls back to the table text.
            packageName = mContext.getPackageName();


            // The enum is mapped to a short code first; None or null becomes an empty string
            // before reaching preInit.
            boolean result = preInit(context, appKey, modelPath, getLanguage(language));
            if (result) {
                currentAuthState = YDOfflineTTSAuthState.YDOfflineTTSAuthSuccess;
                currentState = YDOfflineTTSState.YDOfflineTTSStateSuccess;
                currentAppKey = appKey;
                currentModelPath = modelPath;
                currentLanguage = language;
                mCallback = callback;
                if (mCallback != null) {
                    mCallback.onResult(true, null);
                }


            } else {
                // On failure the callback is invoked but not stored, and the auth state keeps its
                // previous value.
                currentState = YDOfflineTTSState.YDOfflineTTSStateFail;
                if (callback != null) {
                    Log.i(TAG, "初始化失败");
                    callback.onResult(false, new OfflineTTSError(OfflineTTSError.ERROR_GENERAL, "初始化失败"));
                }


            }
        } catch (Exception e) {
            Log.e(TAG, "初始化失败");
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            if (callback != null) {
                callback.onResult(false, new OfflineTTSError(OfflineTTSError.ERROR_GENERAL, e.getMessage()));

            }
        }

    }

    public static boolean isAuthTTS() {
        return currentAuthState == YDOfflineTTSAuthState.YDOfflineTTSAuthSuccess;
    }


    public static boolean setLanguage(OfflineTTSLanguage l) {
        try {
            boolean result = false;
            // Only the stored language changes and no native call is made; the new language takes
            // effect on the next pushText.
            if (currentState == YDOfflineTTSState.YDOfflineTTSStateSuccess) {

                currentLanguage = l;
                result = true;
            }
            return result;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            return false;
        }

    }

    public static OfflineTTSLanguage getCurrentLanguage() {
        return currentLanguage;
    }

    /**
     * Each supported language maps to a fixed voice name; None or null gives an empty string.
     */
    private static String getTone(OfflineTTSLanguage l) {
        if (l == OfflineTTSLanguage.ZH) {
            return "youxiaoqin";
        } else if (l == OfflineTTSLanguage.EN) {
            return "youxiaoke";
        } else if (l == OfflineTTSLanguage.JP) {
            return "youxiaoying";
        } else if (l == OfflineTTSLanguage.KO) {
            return "youxiaoshan";
        }
        return "";
    }

    private static String getLanguage(OfflineTTSLanguage l) {
        if (l == OfflineTTSLanguage.ZH) {
            return "cn";
        } else if (l == OfflineTTSLanguage.EN) {
            return "en";
        } else if (l == OfflineTTSLanguage.JP) {
            return "jp";
        } else if (l == OfflineTTSLanguage.KO) {
            return "ko";
        }
        return "";
    }

    public static boolean pushText(String str) {
        try {
            boolean result = false;
            if (currentState == YDOfflineTTSState.YDOfflineTTSStateSuccess) {


                // Language, voice and model path all come from the last successful startTTS, with
                // the language possibly changed by setLanguage.
                result = initAndPushText(getLanguage(currentLanguage), getTone(currentLanguage), currentModelPath, str);

            }
            return result;

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            return false;
        }

    }

    public static OfflineTTSByte getResult() {
        try {
            boolean result = true;
            byte[] b = new byte[0];
            // Before initialisation the result is an empty array with the flag true, the same as
            // the fallback after an exception below.
            if (currentState == YDOfflineTTSState.YDOfflineTTSStateSuccess) {
                // Each call allocates a fresh 64000-byte buffer for getWave to fill; the flag is
                // true only when getWave returns 0.
                b = new byte[64000];

                int i = getWave(b);
                result = i == 0;
            }
            return new OfflineTTSByte(b, result);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
        return new OfflineTTSByte(new byte[0], true);
    }

    public static void stop() {
        try {
            synthStop();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }

    }

    public static void destory() {
        try {
            // State is reset before stopping, so pushText and getResult stop reaching native code
            // even if stop or release fails.
            currentState = YDOfflineTTSState.YDOfflineTTSStateNone;
            currentLanguage = OfflineTTSLanguage.None;
            stop();
            release();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }


    public static YDOfflineTTSState getCurrentState() {
        return currentState;
    }


    private static native void release();

    private native static boolean preInit(Context context, String appKey, String modeFile, String lan);

    private static native boolean initAndPushText(String lan, String tone, String modeFile, String text);

    private static native boolean synthStop();

    private static native int getWave(byte[] bytes);


    /**
     * Unlike the translation class's version, the callback is not cleared after reporting.
     */
    public static void returnInitResult(boolean success, int code, String message) {
        if (mCallback != null) {
            mCallback.onResult(success, success ? null : new OfflineTTSError(code, message));
        }
    }
}
