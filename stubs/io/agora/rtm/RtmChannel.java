// Stand-in for the Agora RTM 1.x SDK (io.agora.rtm), which is not served: see RtmHub.
package io.agora.rtm;

import java.util.List;

public class RtmChannel {
    final String id;
    final RtmClient client;
    final RtmChannelListener listener;
    boolean released;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public void join(ResultCallback<? super Void> callback) {
        RtmHub.join(this, callback);
    }

    public void leave(ResultCallback<? super Void> callback) {
        RtmHub.leave(this, callback);
    }

    /** Frees the channel instance; a member still in the channel leaves it. */
    public void release() {
        RtmHub.release(this);
    }

    public void getMembers(ResultCallback<? super List<RtmChannelMember>> callback) {
        RtmHub.getMembers(this, callback);
    }

    public void sendMessage(RtmMessage message, ResultCallback<? super Void> callback) {
        RtmHub.sendChannelMessage(this, message, callback);
    }
}
