package com.valtator.speakfreely.ble;

import ad.a_2;
import ad.b_2;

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
    public static a_2 getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.a(values());
}
