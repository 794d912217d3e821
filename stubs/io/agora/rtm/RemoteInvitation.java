// Stand-in for the Agora RTM 1.x SDK (io.agora.rtm), which is not served: see RtmHub.
package io.agora.rtm;

public class RemoteInvitation {
    private final String callerId;
    private final String content;
    final LocalInvitation local;
    final RtmClient callee;

    RemoteInvitation(LocalInvitation local, String callerId, RtmClient callee) {
        this.local = local;
        this.callerId = callerId;
        this.content = local.getContent();
        this.callee = callee;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "RemoteInvitation{callerId='" + callerId + "', content='" + content + "'}";
    }
}
