/*
 * Error type for the speech code, carrying a code from -3001 to -3017 and a message that defaults
 * to the table text when none is given. The string constructor rebuilds an error from a
 * "code|message" form. getErrorCodeMessage maps any code to its text, falling back to the general
 * error text.
 */
package com.youdao.zhiyun.sdk.tts;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class OfflineTTSError extends Exception {
    /**
     * Codes are -3000 minus an index, so ERROR_GENERAL is -3001 and ERROR_PRE_INIT_FAIL is -3017.
     */
    public static final int ERROR_GENERAL = -3000 - 1;
    public static final int ERROR_SO_NOT_LOADED = -3000 - 2;
    public static final int ERROR_UNAUTHORIZED = -3000 - 3;
    public static final int ERROR_AUTH_EXPIRED = -3000 - 4;
    public static final int ERROR_SINGLE_DEVICE_QUOTA_EXCEEDED = -3000 - 5;
    public static final int ERROR_QUOTA_EXCEEDED = -3000 - 6;
    public static final int ERROR_AUTH_TIMEOUT = -3000 - 7;
    public static final int ERROR_AUTH_SERVER_ERROR = -3000 - 8;
    public static final int ERROR_EMPTY_LANG = -3000 - 9;
    public static final int ERROR_MODEL_FILE_NOT_EXIST = -3000 - 10;
    public static final int ERROR_NOT_INITED = -3000 - 11;
    public static final int ERROR_EMPTY_TEXT = -3000 - 12;
    public static final int ERROR_INVALID_PARAM = -3000 - 13;
    public static final int ERROR_NATIVE_SIGNAL = -3000 - 14;
    public static final int ERROR_EMPTY_MEGA_ID = -3000 - 15;
    public static final int ERROR_EMPTY_TONE = -3000 - 16;
    /**
     * This code has no entry in ERROR_MESSAGE. getErrorCodeMessage therefore gives it the
     * ERROR_GENERAL text, and the string constructor keeps an empty message for "-3017|".
     */
    public static final int ERROR_PRE_INIT_FAIL = -3000 - 17;

    private final static Map<Integer, String> ERROR_MESSAGE = new HashMap<Integer, String>() {
        {
            put(ERROR_GENERAL, "内部错误");
            put(ERROR_SO_NOT_LOADED, "TTS so文件未成功加载");
            put(ERROR_UNAUTHORIZED, "未授权");
            put(ERROR_AUTH_EXPIRED, "授权已过期");
            put(ERROR_SINGLE_DEVICE_QUOTA_EXCEEDED, "本设备激活次数已达到上限");
            put(ERROR_QUOTA_EXCEEDED, "总激活次数已达到上限");
            put(ERROR_AUTH_TIMEOUT, "请求鉴权服务超时");
            put(ERROR_AUTH_SERVER_ERROR, "请求鉴权服务返回错误");
            put(ERROR_EMPTY_LANG, "未传入语言参数");
            put(ERROR_MODEL_FILE_NOT_EXIST, "模型文件目录不存在");
            put(ERROR_EMPTY_TEXT, "输入文本为空");
            put(ERROR_NOT_INITED, "TTS模型未初始化");
            put(ERROR_INVALID_PARAM, "参数非法");
            put(ERROR_NATIVE_SIGNAL, "native层异常");
            put(ERROR_EMPTY_MEGA_ID, "mega id 未获取成功");
            put(ERROR_EMPTY_TONE, "未传入音色参数");
        }
    };

    protected int code;
    protected String message;
    private static String TAG = "youdao_tts";

    public OfflineTTSError(int code, String message) {
        this.code = code;
        // A null or empty message falls back to the table text for the code.
        this.message = TextUtils.isEmpty(message) ? getErrorCodeMessage(code) : message;
    }

    public OfflineTTSError(int code) {
        String messageString = getErrorCodeMessage(code);
        this.code = code;
        this.message = messageString;
    }

    public OfflineTTSError(String serializedMsg) {
        int code = ERROR_GENERAL;
        String msg = serializedMsg;
        // The part before the first '|' is the code, and every run ending in '|' is stripped. So
        // "-3012|" gives code -3012 with the empty-text table message. On a parse failure the code
        // stays ERROR_GENERAL, the raw string becomes the message and the failure is logged.
        try {
            String[] splits = serializedMsg.split("\\|");
            code = Integer.parseInt(splits[0]);
            msg = serializedMsg.replaceAll("[^|]*\\|", "");
            if (TextUtils.isEmpty(msg) && ERROR_MESSAGE.containsKey(code)) {
                msg = ERROR_MESSAGE.get(code);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        this.code = code;
        this.message = msg;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public static String getErrorCodeMessage(int errorCode) {
        // 0 is treated as success outside the table; unknown codes, such as -3099, return the
        // ERROR_GENERAL text.
        if (errorCode == 0) {
            return "成功";
        }

        if (!ERROR_MESSAGE.containsKey(errorCode)) {
            errorCode = ERROR_GENERAL;
        }

        return ERROR_MESSAGE.get(errorCode);
    }
}
