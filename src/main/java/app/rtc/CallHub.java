package app.rtc;

import android.content.Context;

/**
 * State of the current video call, shared by the call screens: the RTM and RTC managers, this
 * device's RTM uid, the pen MAC, the channels and the two sides' languages. Reached as
 * getInstance(), lazyInstance or getLazyInstance(); several values are read under two names.
 */
public class CallHub {
    public static final CallHub lazyInstance = new CallHub();

    public static CallHub getInstance() {
        return lazyInstance;
    }

    public static CallHub getLazyInstance() {
        return lazyInstance;
    }

    private RtmManager rtmManager;
    private RtcManager rtcManager;
    /** this device's RTM uid (also mode) */
    private int uid;
    /** the pen MAC (also deviceMac and the account of the RTM token) */
    private String token = "";
    /** the RTC channel of the call */
    private String channelName = "";
    /** the RTM channel of the room joined (also userId) */
    private String rtmChannelName = "";
    /** the room owner's uid (also width) */
    private int peerUid;
    /** the room owner's language (also height) */
    private int ownerLang;
    /** the other side's language (also volume) */
    private int otherSideLang;
    /** video "1" or voice "2" (CallType) */
    private String clientRole = "";
    /** a language picked for the call only */
    private int rotation;
    /** the room number handed out */
    private String extraInfo = "";
    /** negative blocks calls */
    private int ratio;

    private CallHub() {
    }

    public void initManagers(Context context) {
        if (rtmManager == null) {
            rtmManager = new RtmManager(context);
        }
        if (rtcManager == null) {
            rtcManager = new RtcManager(context);
        }
    }

    public RtmManager getRtmManager() {
        return rtmManager;
    }

    public RtcManager getRtcManager() {
        return rtcManager;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getMode() {
        return uid;
    }

    public void setMode(int mode) {
        this.uid = mode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceMac() {
        return token;
    }

    public String getAccount() {
        return token;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getRtmChannelName() {
        return rtmChannelName;
    }

    public void setRtmChannelName(String rtmChannelName) {
        this.rtmChannelName = rtmChannelName;
    }

    public String getUserId() {
        return rtmChannelName;
    }

    public void setUserId(String userId) {
        this.rtmChannelName = userId;
    }

    public int getPeerUid() {
        return peerUid;
    }

    public void setPeerUid(int peerUid) {
        this.peerUid = peerUid;
    }

    public int getWidth() {
        return peerUid;
    }

    public void setWidth(int width) {
        this.peerUid = width;
    }

    public int getOwnerLang() {
        return ownerLang;
    }

    public void setOwnerLang(int ownerLang) {
        this.ownerLang = ownerLang;
    }

    public int getHeight() {
        return ownerLang;
    }

    public void setHeight(int height) {
        this.ownerLang = height;
    }

    public int getOtherSideLang() {
        return otherSideLang;
    }

    public void setOtherSideLang(int otherSideLang) {
        this.otherSideLang = otherSideLang;
    }

    public int getVolume() {
        return otherSideLang;
    }

    public void setVolume(int volume) {
        this.otherSideLang = volume;
    }

    public String getClientRole() {
        return clientRole;
    }

    public void setClientRole(String clientRole) {
        this.clientRole = clientRole;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
}
