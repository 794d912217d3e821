package com.valtator.speakfreely.ble;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 基础数据结构
 * 连接
 */
public enum ConnectState {
    /**
     * 未连接
     */
    DISCONNECTED(0),
    /**
     * 连接中
     */
    CONNECTING(1),
    /**
     * 已连接
     */
    CONNECTED(2);

    // the state code is accepted but not stored
    ConnectState(int code) {
    }

    /**
     * The entries are built once from values() when the class is initialised.
     */
    public static EnumEntries<ConnectState> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<ConnectState> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
