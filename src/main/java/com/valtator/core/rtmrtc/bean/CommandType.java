package com.valtator.core.rtmrtc.bean;

import ad.a_2;
import ad.b_2;

public enum CommandType {
    BeforeConnection(1),
    AfterConnection(2);
    public static a_2 getEntries() {
        return $ENTRIES;
    }
    /**
     * Not final, so setCode changes the value for every user of this shared constant.
     */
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

    private static final a_2 $ENTRIES = b_2.a(values());
}
