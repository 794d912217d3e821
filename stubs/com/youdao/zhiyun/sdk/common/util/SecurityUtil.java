package com.youdao.zhiyun.sdk.common.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the Youdao offline SDK's SecurityUtil (not served by any public repository): the
 * registry of the licence server's answer per product. No licence server is reached here, so a
 * registered callback is kept and never called.
 */
public final class SecurityUtil {

    public interface AuthCallback {
        void onResult(boolean success, int code, String message);
    }

    private static final Map<String, AuthCallback> callbacks = new ConcurrentHashMap<>();

    private SecurityUtil() {
    }

    public static void setCallbackByProductId(String productId, AuthCallback callback) {
        callbacks.put(productId, callback);
    }
}
