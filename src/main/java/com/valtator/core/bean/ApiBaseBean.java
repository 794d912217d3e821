/*
 * Serializable envelope for an API response. It holds a payload of type T, a numeric code, a
 * message and a success flag. Each is set independently through plain setters, with no check that
 * the code and the flag agree.
 */
package com.valtator.core.bean;

import java.io.Serializable;

public final class ApiBaseBean<T> implements Serializable {
    private T data;
    private int code;
    private String msg;
    private boolean isSuccess;

    public final T getData() {
        return data;
    }
    public final void setData(T data) {
        this.data = data;
    }

    public final int getCode() {
        return code;
    }
    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return msg;
    }
    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final boolean isSuccess() {
        return isSuccess;
    }
    public final void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
