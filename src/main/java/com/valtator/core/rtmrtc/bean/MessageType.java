package com.valtator.core.rtmrtc.bean;

import ad.a_2;
import ad.b_2;

public enum MessageType {
    ExchangeTranslation(1);

    public static a_2 getEntries() {
        return $ENTRIES;
    }
    /**
     * Mutable: setCode changes the code for every holder of this constant.
     */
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

    private static final a_2 $ENTRIES = b_2.a(values());
}
