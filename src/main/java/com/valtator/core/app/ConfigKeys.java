/*
 * Keys for configuration entries: API host, loader delay, interceptors, handler, retry interval,
 * retry count and user id. getEntries exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package com.valtator.core.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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
    public static EnumEntries<ConfigKeys> getEntries() {
        return $ENTRIES;
    }
    private static final EnumEntries<ConfigKeys> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
