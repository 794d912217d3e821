/*
 * Declares the recognizer's JNI entry points and loads the yasr2 native library in a static
 * initializer the first time the class is used. An Exception thrown while loading is logged rather
 * than rethrown.
 */
package com.youdao.asr.command;

import android.util.Log;

public class MNNCommandNative {

    private static String TAG = "offline_asr";

    static {
        try {
            System.loadLibrary("yasr2");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    //设置命令词
    public native boolean SetCommandWords(String[] word);

    public native static boolean AcceptWaveform(byte[] data);

    public native static boolean InitASR(String appKey);

    /**
     * OfflineASR calls this before InitASR and continues only if it returns true.
     */
    public native static boolean ActivateByDevice(Object context, String secretKey, int duration);

    public native static boolean SetHeadSilenceLenForForceDisconnect(String lang, int silenceLen);

    public native static boolean SetLang(String lang);

    public native static boolean SetTailSilenceLenForForceDisconnect(String lang, int silenceLen);

    public native static boolean ASRStart();

    public native static boolean ASREnd();

    public native static boolean ASRReleaseAll();

    /**
     * The engine hands each result to this callback as a JSON string.
     */
    public native static boolean SetSuccessCallback(OfflineASR.ASRModelCallback onSuccess);

    public native static boolean WaitASREnd(int time);

    public native static boolean ResetCommandWords();

}
