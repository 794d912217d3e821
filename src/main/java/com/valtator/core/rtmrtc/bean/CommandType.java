/*
 * Two command kinds, BeforeConnection with code 1 and AfterConnection with code 2. setCode changes
 * the code on the shared constant, so every user of that constant sees the new value.
 */
package com.valtator.core.rtmrtc.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CommandType {
    BeforeConnection(1),
    AfterConnection(2);
    public static EnumEntries<CommandType> getEntries() {
        return $ENTRIES;
    }
    private int code;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    private CommandType(int code) {
        this.code = code;
    }

    private static final EnumEntries<CommandType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
