/*
 * Wraps the native offline recognizer in static methods sharing one global state: the session
 * flags, the user callback, lastResult and the results list. initASR activates and initializes the
 * engine and registers a callback that parses each JSON message with Gson. That callback keeps
 * final segments in results and forwards final and intermediate text to the user callback. push
 * feeds audio only while the session is started and open; endASR closes input, and release resets
 * the state and frees the engine.
 */
package com.youdao.asr.command;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音识别
 * 使用方法
 * 1、初始化引擎，initASR，
 * 2、设置监听回调,setASRCallBack
 * 3、开启识别，startASR
 * 4、推入数据，push
 * 5、结束识别，endASR
 * 6、也可以调用endASRAfter等待识别结束，并通过getASRResultList取出片段结果
 * 7、当不需要该引擎时，执行release
 */
public class OfflineASR {

    private static String TAG = "offline_asr";
    private static String lastResult = "";
    /**
     * Final segments since the last startASR or getASRResultList, appended from the engine
     * callback.
     */
    private static List<String> results = new ArrayList<>();
    private static Gson gson = new Gson();
    private static boolean isASRStart = false;
    /**
     * Gates push: set by startASR, cleared by endASR, so a stopped session reopens through
     * startASR without calling ASRStart again, because isASRStart stays true.
     */
    private static boolean isOpen = false;
    private static Context mContext;

    private static ASRCallback masrCallBack;

    public enum OfflineASRLanguage {
        None,
        EN,
        ZH,
        JP,
        KO
    }

    public interface ASRCallback {
        void onSuccess(String text, boolean isFinal);
    }


    public interface ASRModelCallback {
        void onSuccess(String json);
    }


    /**
     * 激活并初始化引擎
     * @param context  上下文
     * @return  返回是否成功
     */
    public static boolean initASR(Context context, String sdk_key, String sdk_root_path) {
        mContext = context;
        if (MNNCommandNative.ActivateByDevice(context, sdk_key, 7)) {
            // Init is tried only after activation succeeds, and the engine callback is registered
            // only when both succeed.
            if (MNNCommandNative.InitASR(sdk_root_path)) {

                Log.d(TAG, "ASR初始化成功");
                setCallBack();
                return true;
            } else {
                Log.e(TAG, "ASR初始化失败");
            }
        } else {
            Log.e(TAG, "ASR鉴权失败");
        }
        return false;
    }

    /**
     * 设置识别语言
     */
    public static boolean setLang(OfflineASRLanguage language) {
        return MNNCommandNative.SetLang(getLanguage(language));
    }

    /**
     * Example: ZH maps to cn; None, or null, matches no branch and yields an empty string.
     */
    private static String getLanguage(OfflineASRLanguage language) {
        if (language == OfflineASRLanguage.ZH) {
            return "cn";
        } else if (language == OfflineASRLanguage.EN) {
            return "en";
        } else if (language == OfflineASRLanguage.JP) {
            return "jp";
        } else if (language == OfflineASRLanguage.KO) {
            return "ko";
        }
        return "";
    }


    /**
     * 开启语音识别
     */
    public static boolean startASR() {
        // Either branch resets results and lastResult below, so segments from an earlier session
        // are dropped.
        if (!isASRStart) {
            isASRStart = MNNCommandNative.ASRStart();
            if (isASRStart) {
                isOpen = true;
            }
        } else {
            isOpen = true;
        }
        lastResult = "";
        results.clear();
        return isASRStart;
    }

    /**
     * 取出本次识别的片段结果列表并清空
     */
    public static List<String> getASRResultList() {
        // Copies before clearing, so the returned list is unaffected by later callbacks.
        List<String> data = new ArrayList<>();
        data.addAll(results);
        results.clear();
        lastResult = "";
        return data;
    }

    /**
     * 设置强制断开前的头部静音长度
     */
    public static boolean setHeaderSlience(OfflineASRLanguage language, int ms) {
        return MNNCommandNative.SetHeadSilenceLenForForceDisconnect(getLanguage(language), ms);
    }

    /**
     * 设置强制断开前的尾部静音长度
     */
    public static boolean setTailSlience(OfflineASRLanguage language, int ms) {
        return MNNCommandNative.SetTailSilenceLenForForceDisconnect(getLanguage(language), ms);
    }

    /**
     * 推入音频数据
     */
    public static boolean push(byte[] data) {
        // Example: after endASR, isASRStart is still true but isOpen is false, so push returns
        // false without reaching the engine.
        if (!isASRStart)
            return false;
        if (!isOpen) {
            return false;
        } else {
            return MNNCommandNative.AcceptWaveform(data);
        }
    }


    /**
     * 停止识别
     */
    public static boolean endASR() {
        isOpen = false;
        return MNNCommandNative.ASREnd();
    }

    /**
     * 等待识别结束
     */
    public static boolean endASRAfter(int timeOut) {
        return MNNCommandNative.WaitASREnd(timeOut);
    }

    /**
     * 销毁引擎
     * @return 是否成功
     */
    public static boolean release() {
        // masrCallBack is dropped too, so setASRCallBack must be called again before results reach
        // the caller.
        results.clear();
        mContext = null;
        masrCallBack = null;
        isASRStart = false;
        isOpen = false;
        return MNNCommandNative.ASRReleaseAll();
    }

    /**
     * 设置识别回调
     */
    public static void setASRCallBack(ASRCallback ASRCallBack) {
        OfflineASR.masrCallBack = ASRCallBack;
    }

    /**
     * 向引擎注册结果回调
     */
    private static void setCallBack() {
        MNNCommandNative.SetSuccessCallback(json -> {

            // Messages with a code other than 0 are dropped; code 0 messages must carry data with
            // an asr_result.
            ASRModel asrModel = gson.fromJson(json, ASRModel.class);
            if (asrModel.getCode() == 0) {
                // Example: is_final true with is_partial false is a finished segment, stored in
                // results and passed with isFinal true; any other flag mix is passed with false
                // and not stored.
                if (asrModel.getData().isIs_final() && !asrModel.getData().isIs_partial()) {
                    //单次识别结果
                    if (!asrModel.getData().getAsr_result().isEmpty()) {
                        lastResult = asrModel.getData().getAsr_result();
                        results.add(asrModel.getData().getAsr_result());
                        if (masrCallBack != null) {
                            masrCallBack.onSuccess(lastResult, true);
                        }
                    }
                } else {
                    //识别中间结果
                    if (!asrModel.getData().getAsr_result().isEmpty()) {
                        lastResult = asrModel.getData().getAsr_result();
                        if (masrCallBack != null) {
                            masrCallBack.onSuccess(lastResult, false);
                        }
                    }
                }
            }
        });
    }

}
