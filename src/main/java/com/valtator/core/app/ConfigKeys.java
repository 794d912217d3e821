package com.valtator.core.app;

import ad.a_2;
import ad.b_2;

public enum ConfigKeys {
    /**
     * 请求主机地址
     */
    API_HOST,
    /**
     * 加载延迟
     */
    LOADER_DELAYED,
    /**
     * 拦截器设置
     */
    INTERCEPTOR,
    HANDLER,
    /**
     * 重试间隔时间
     */
    RETRYTIME,
    /**
     * 重试次数
     */
    RETRYCOUNT,
    /**
     * 用户id
     */
    USERID;
    /**
     * The entries are built once from values() when the enum is initialised.
     */
    public static a_2 getEntries() {
        return $ENTRIES;
    }
    private static final a_2 $ENTRIES = b_2.a(values());
}
