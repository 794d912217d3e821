// Stand-in for the Agora RTM 1.x SDK (io.agora.rtm), which is not served: see RtmHub.
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenPrivilegeWillExpire();

    void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus);

    void onTokenExpired();
}
