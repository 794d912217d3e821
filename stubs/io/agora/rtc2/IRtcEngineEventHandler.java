// Stand-in for the Agora RTC SDK's event handler (io.agora.rtc2), which is not served: see RtcEngine.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }
}
