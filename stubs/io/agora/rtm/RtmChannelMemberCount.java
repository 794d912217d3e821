// Stand-in for the Agora RTM 1.x SDK (io.agora.rtm), which is not served: see RtmHub.
package io.agora.rtm;

public class RtmChannelMemberCount {
    private final String channelID;
    private final int memberCount;

    public RtmChannelMemberCount(String channelID, int memberCount) {
        this.channelID = channelID;
        this.memberCount = memberCount;
    }

    public String getChannelID() {
        return channelID;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
