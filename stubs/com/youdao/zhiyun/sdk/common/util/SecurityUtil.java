package com.youdao.zhiyun.sdk.common.util;

/**
 * Stands in for the Youdao offline SDK's SecurityUtil (not served by any public repository): the
 * registry of the licence server's answer per product. The licence server here always refuses, so
 * a registered callback is called at once with the refusal (code -3, unauthorised).
 */
public final class SecurityUtil {

    public interface AuthCallback {
        void onResult(boolean success, int code, String message);
    }

    private SecurityUtil() {
    }

    public static void setCallbackByProductId(String productId, AuthCallback callback) {
        callback.onResult(false, -3, "product " + productId + " not licensed");
    }
}
