/*
 * Mutable holder for a call message carrying a caller name, a channel name, a status and a uid.
 * Getters and setters have no checks, and unset fields stay null or 0.
 */
package com.valtator.nqcore.rtmrtc.bean;

public final class AgoraRtmMessage {
    private String callName;
    private String channelName;
    private int status;
    private int uid;

    public final String getCallName() {
        return this.callName;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getUid() {
        return this.uid;
    }

    public final void setCallName(String callName) {
        this.callName = callName;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setUid(int uid) {
        this.uid = uid;
    }
}
