/*
 * Maps two recharge kinds to the integer codes 0 and 1, read through getCode.
 */
package com.valtator.speakfreely.ui.bean;

public enum RechargeType {

    TRANS(0),//翻译
    VIDEO(1);

    private int code;

    RechargeType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }
}
