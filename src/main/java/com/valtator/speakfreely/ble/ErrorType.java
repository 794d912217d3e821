/*
 * Three error kinds, SCAN, DATA and PARSE, exposed through an EnumEntries list built once.
 */
package com.valtator.speakfreely.ble;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 基础数据结构
 */
public enum ErrorType {
    SCAN,
    DATA,
    PARSE;

    public static EnumEntries<ErrorType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<ErrorType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
