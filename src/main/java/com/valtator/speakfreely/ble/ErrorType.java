package com.valtator.speakfreely.ble;

import ad.a_2;
import ad.b_2;

/**
 * 基础数据结构
 */
public enum ErrorType {
    SCAN,
    DATA,
    PARSE;

    /**
     * The entries are created once from values().
     */
    public static a_2 getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.a(values());
}
