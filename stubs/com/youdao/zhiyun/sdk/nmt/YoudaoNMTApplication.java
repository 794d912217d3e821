package com.youdao.zhiyun.sdk.nmt;

import android.content.Context;

/**
 * Stands in for the Youdao offline SDK's YoudaoNMTApplication (not served by any public
 * repository): the product id the translator's licence is registered under, and the entry point
 * that starts the translator.
 */
public final class YoudaoNMTApplication {

    public static final String PRODUCT_ID = "offline_nmt";

    private YoudaoNMTApplication() {
    }

    public static void init(Context context, String appKey, String lang, String path, int threads,
                            OfflineNMT.InitCallback callback) {
        OfflineNMT.init(context, appKey, lang, path, threads, callback);
    }
}
