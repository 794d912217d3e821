/*
 * A single message kind, ExchangeTranslation, with code 1. Its code can be changed through
 * setCode, which alters the shared constant for every user of it.
 */
package com.valtator.core.rtmrtc.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageType {
    ExchangeTranslation(1);

    public static EnumEntries<MessageType> getEntries() {
        return $ENTRIES;
    }
    private int code;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    private MessageType(int code) {
        this.code = code;
    }

    private static final EnumEntries<MessageType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
