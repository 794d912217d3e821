/*
 * Maps six detail kinds to fixed integer codes; the codes are not contiguous, since 4 is never
 * assigned.
 */
package com.valtator.speakfreely.ui.bean;

public enum DetailType {

    SPEECH(1),
    VIDEO(2),
    PHONE(3),
    ONLYASR(5),
    INTERPRET(6),
    V2(7);

    private int code;

    DetailType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }
}
