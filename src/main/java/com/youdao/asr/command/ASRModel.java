/*
 * Top-level shape of an engine JSON message that Gson fills by field name; OfflineASR uses only
 * code and data, acting on a message only when code is 0.
 */
package com.youdao.asr.command;

public class ASRModel {

    /**
     * An absent code key leaves the default 0.
     */
    private int code;
    /**
     * Null when the JSON has no data object.
     */
    private ASRDataModel data;
    private String event;
    private boolean is_online;
    private String msg;
    private String version;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ASRDataModel getData() {
        return data;
    }

    public void setData(ASRDataModel data) {
        this.data = data;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public boolean isIs_online() {
        return is_online;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
