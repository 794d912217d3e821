// Stand-in for the Agora RTM 1.x SDK (io.agora.rtm), which is not served: see RtmHub.
package io.agora.rtm;

public class RtmChannelMember {
    private final String userId;
    private final String channelId;

    RtmChannelMember(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public String toString() {
        return "RtmChannelMember{userId='" + userId + "', channelId='" + channelId + "'}";
    }
}
