/*
 * Wraps a native translation library behind static methods. init loads the library, checks its
 * arguments, registers an auth callback and calls nativeInit, then reports the outcome once
 * through an InitCallback. translate, translateSentences, updatePatch, commitVersion and release
 * then call straight into native code. The static soLoaded flag is their shared gate, and only
 * init can set it, so init must run first. Failures surface as OfflineNMTError with negative codes
 * offset from -2000, whose default texts come from a static table.
 */
package com.youdao.zhiyun.sdk.nmt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.youdao.zhiyun.sdk.common.util.SecurityUtil;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OfflineNMT {

    /**
     * getMessage returns the stored message field rather than Exception's own message, which these
     * constructors never pass to the superclass.
     */
    public static class OfflineNMTError extends Exception {
        protected int code;
        protected String message;

        public OfflineNMTError(int code, String message) {
            this.code = code;
            // A null or empty message falls back to the table text for the code, and a code
            // missing from the table gets the general error text.
            this.message = TextUtils.isEmpty(message) ? getErrorCodeMessage(code) : message;
        }

        public OfflineNMTError(int code) {
            String messageString = getErrorCodeMessage(code);
            this.code = code;
            this.message = messageString;
        }

        public OfflineNMTError(String serializedMsg) {
            int code = ERROR_GENERAL;
            String msg = serializedMsg;
            // The part before the first '|' becomes the code, and the regex strips every run
            // ending in '|'. So "-2001|b|c" gives code -2001 and message "c". If anything throws,
            // including on null input or a non-numeric prefix, the code stays ERROR_GENERAL and
            // the message is the raw string.
            try {
                String[] splits = serializedMsg.split("\\|");
                code = Integer.parseInt(splits[0]);
                msg = serializedMsg.replaceAll("[^|]*\\|", "");
                // An empty trailing message, as in "-2003|", is replaced by the table text when
                // the code is known.
                if (TextUtils.isEmpty(msg) && ERROR_MESSAGE.containsKey(code)) {
                    msg = ERROR_MESSAGE.get(code);
                }
            } catch (Exception e) {
                //  Ignored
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
    }

    /**
     * Each public code is this offset minus a small index, so the codes run from -2001
     * (ERROR_GENERAL) down to -2013 (ERROR_NATIVE_SIGNAL).
     */
    private static final int ERROR_OFFSET = -2000;
    public static final int ERROR_GENERAL = ERROR_OFFSET - 1;
    public static final int ERROR_SO_NOT_LOADED = ERROR_OFFSET - 2;
    public static final int ERROR_UNAUTHORIZED = ERROR_OFFSET - 3;
    public static final int ERROR_AUTH_EXPIRED = ERROR_OFFSET - 4;
    public static final int ERROR_SINGLE_DEVICE_QUOTA_EXCEEDED = ERROR_OFFSET - 5;
    public static final int ERROR_QUOTA_EXCEEDED = ERROR_OFFSET - 6;
    public static final int ERROR_AUTH_TIMEOUT = ERROR_OFFSET - 7;
    public static final int ERROR_AUTH_SERVER_ERROR = ERROR_OFFSET - 8;
    public static final int ERROR_EMPTY_LANG = ERROR_OFFSET - 9;
    public static final int ERROR_MODEL_FILE_NOT_EXIST = ERROR_OFFSET - 10;
    public static final int ERROR_NOT_INITED = ERROR_OFFSET - 11;
    public static final int ERROR_INVALID_PARAM = ERROR_OFFSET - 12;
    public static final int ERROR_NATIVE_SIGNAL = ERROR_OFFSET - 13;
    /**
     * nativeInit's return value for success; any other value is only logged.
     */
    private static final int MODEL_INIT_SUCCESS = 0;

    private static String TAG = "youdao_nmt";

    /**
     * Default message per code, filled in an anonymous HashMap initializer and read by
     * getErrorCodeMessage and the string constructor.
     */
    private static final Map<Integer, String> ERROR_MESSAGE = new HashMap<Integer, String>() {
        {
            put(ERROR_GENERAL, "内部错误");
            put(ERROR_SO_NOT_LOADED, "NMT so文件未成功加载");
            put(ERROR_UNAUTHORIZED, "未授权");
            put(ERROR_AUTH_EXPIRED, "授权已过期");
            put(ERROR_SINGLE_DEVICE_QUOTA_EXCEEDED, "本设备激活次数已达到上限");
            put(ERROR_QUOTA_EXCEEDED, "总激活次数已达到上限");
            put(ERROR_AUTH_TIMEOUT, "请求鉴权服务超时");
            put(ERROR_AUTH_SERVER_ERROR, "请求鉴权服务返回错误");
            put(ERROR_EMPTY_LANG, "未传入语言参数");
            put(ERROR_MODEL_FILE_NOT_EXIST, "模型文件目录不存在");
            put(ERROR_NOT_INITED, "NMT模型未初始化");
            put(ERROR_INVALID_PARAM, "参数非法");
            put(ERROR_NATIVE_SIGNAL, "native层异常");
        }
    };

    /**
     * Set only by loadSo and never cleared, so once a load succeeds later init calls skip loading.
     */
    private static boolean soLoaded;
    private static String soName = "mini-nmt";

    /**
     * Retry path run from the auth callback. A successful native return or an exception reports a
     * result.
     */
    private static void init(Context context, String appKey, String lang, String path, int threads) {
        try {
            int ret = nativeInit(context, appKey, lang, path, threads);
            // A non-zero code is only logged, so the pending InitCallback stays set and can still
            // receive a later report.
            if (ret == MODEL_INIT_SUCCESS) {
                returnInitResult(true, MODEL_INIT_SUCCESS, "模型初始化成功");
            } else {
                Log.e(TAG, "InitResult: " + ret);
            }
        } catch (Exception e) {
            returnInitResult(false, ERROR_GENERAL, e.getMessage());
        }
    }

    public static void init(Context context, final String appKey, final String lang,
                            final String path, final int threads, final InitCallback initCallback) {
        // The callback is stored before any check so every early return below reaches it through
        // returnInitResult.
        OfflineNMT.initCallback = initCallback;
        // Checks run in this order, so with the library missing the caller sees
        // ERROR_SO_NOT_LOADED even if lang, threads or path are also bad.
        if (!soLoaded) {
            if (!loadSo()) {
                // An empty message makes OfflineNMTError use the table text for the code.
                returnInitResult(false, ERROR_SO_NOT_LOADED, "");
                return;
            }
        }
        if (TextUtils.isEmpty(lang)) {
            returnInitResult(false, ERROR_EMPTY_LANG, "");
            return;
        }
        if (threads <= 0) {
            returnInitResult(false, ERROR_INVALID_PARAM, "");
            return;
        }
        if (TextUtils.isEmpty(path)) {
            returnInitResult(false, ERROR_MODEL_FILE_NOT_EXIST, "");
            return;
        }

        try {
            // Registered before nativeInit and keyed by the product id. On success it reruns the
            // private init, which registers nothing new. On failure it shifts the code by
            // ERROR_OFFSET, so -3 becomes -2003, ERROR_UNAUTHORIZED.
            SecurityUtil.setCallbackByProductId(String.valueOf(YoudaoNMTApplication.PRODUCT_ID),
                    (success, code, message) -> {
                        if (success) {
                            init(context, appKey, lang, path, threads);
                        } else {
                            returnInitResult(false, code + ERROR_OFFSET, message);
                        }
                    });
            // A non-zero return is only logged; the callback stays pending for the auth callback
            // path.
            int ret = nativeInit(context, appKey, lang, path, threads);
            if (ret == MODEL_INIT_SUCCESS) {
                returnInitResult(true, MODEL_INIT_SUCCESS, "模型初始化成功");
            } else {
                Log.e(TAG, "InitResult: " + ret);
            }
        } catch (Exception e) {
            returnInitResult(false, ERROR_GENERAL, e.getMessage());
        }
    }

    private static native boolean nativeUpdatePatch();

    public static boolean updatePatch() throws OfflineNMTError {
        if (!soLoaded) {
            throw new OfflineNMTError(ERROR_SO_NOT_LOADED);
        }
        return nativeUpdatePatch();
    }

    private static native String nativeTranslate(String text);

    public static String translate(String text) throws OfflineNMTError {
        if (!soLoaded) {
            throw new OfflineNMTError(ERROR_SO_NOT_LOADED);
        }
        // Null or empty text returns "" without touching native code.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return nativeTranslate(text);
    }

    private native static ArrayList<String> nativeTranslateSentences(ArrayList<String> sentences);

    public static ArrayList<String> translateSentences(ArrayList<String> sentences) throws OfflineNMTError {
        if (!soLoaded) {
            throw new OfflineNMTError(ERROR_SO_NOT_LOADED);
        }
        if (sentences == null) {
            throw new OfflineNMTError(ERROR_INVALID_PARAM);
        }

        // A null native result becomes an empty list, so this method never returns null.
        ArrayList<String> results = nativeTranslateSentences(sentences);
        if (results == null) {
            results = new ArrayList<String>();
        }
        return results;
    }

    private native static void nativeRelease();

    public static void release() throws OfflineNMTError {
        // Unlike the other wrappers, an unloaded library is not an error here; the call just
        // returns.
        if (!soLoaded) {
            return;
        }
        nativeRelease();
    }

    private static native String nativeCommitVersion();

    public static String commitVersion() throws OfflineNMTError {
        if (!soLoaded) {
            throw new OfflineNMTError(ERROR_SO_NOT_LOADED);
        }
        return nativeCommitVersion();
    }


    public interface InitCallback {
        void onResult(boolean success, OfflineNMTError error);
    }

    /**
     * Pending init listener; returnInitResult clears it after the first report, so each stored
     * callback hears at most one result.
     */
    private static InitCallback initCallback = null;

    public static void returnInitResult(boolean success, int code, String message) {
        if (initCallback != null) {
            initCallback.onResult(success, success ? null : new OfflineNMTError(code, message));
            // Clearing here drops any later report, such as an auth-callback result arriving after
            // the direct nativeInit already succeeded.
            initCallback = null;
        }
    }

    private native static int nativeInit(Context context, String appKey, String lang, String path, int threads);

    private static boolean loadSo() {
        try {
            Log.i(TAG, "start load " + soName + " so");
            // System.loadLibrary maps the short name to the platform file name, for example
            // "mini-nmt" to libmini-nmt.so on Android.
            System.loadLibrary(soName);
            soLoaded = true;
            Log.i(TAG, "load " + soName + " success!");
        } catch (NoSuchMethodError error) {
            Log.e(TAG, "load nmt caught no such method error: " + error.getMessage());
            soLoaded = true;
        } catch (Error e) {
            e.printStackTrace();
            Log.e(TAG, "load " + soName + " error " + e);
        }
        return soLoaded;
    }

    /**
     * Only matters before the first successful loadSo, since init skips loading once soLoaded is
     * true.
     */
    public static void chooseSo(String so){
        soName = so;
    }

    public final static String getErrorCodeMessage(int errorCode) {
        // Success (0) has its own text outside the table; any code missing from the table, such as
        // -2099, gets the ERROR_GENERAL text.
        if (errorCode == MODEL_INIT_SUCCESS) {
            return "成功";
        }

        if (!ERROR_MESSAGE.containsKey(errorCode)) {
            errorCode = ERROR_GENERAL;
        }

        return ERROR_MESSAGE.get(errorCode);
    }

    static {
        Log.d(TAG, "OfflineNMT version 1.1.4");
    }

    public static ArrayList<String> breakSentence(String text) {
        ArrayList<String> sentences = new ArrayList<>();

        // Null or empty text yields an empty list rather than null.
        if (!TextUtils.isEmpty(text)) {

            // Uses the default locale's sentence rules. Pieces run boundary to boundary with no
            // gaps, so trailing spaces stay with each sentence: "Hi. Bye." splits into "Hi. " and
            // "Bye.".
            BreakIterator boundary = BreakIterator.getSentenceInstance();
            boundary.setText(text);
            int start = boundary.first();
            for (int end = boundary.next();
                 end != BreakIterator.DONE;
                 start = end, end = boundary.next()) {
                String res = text.substring(start, end);
                Log.i(TAG, start + " " + res);
                sentences.add(res);
            }

        }

        return sentences;
    }

}
