// Stand-in for the Agora RTM 1.x SDK (io.agora.rtm), which is not served: see RtmHub.
package io.agora.rtm;

import android.content.Context;

import java.util.List;

public class RtmClient {
    final RtmClientListener listener;
    final RtmCallManager callManager = new RtmCallManager(this);
    /** The user id while logged in, else null. */
    String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    /**
     * The context is never used in this stub, whereas the SDK needs it to set up its service; only
     * the app id and listener are checked.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty() || listener == null) {
            throw new IllegalArgumentException("invalid appId or listener");
        }
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<? super Void> callback) {
        RtmHub.login(this, token, userId, callback);
    }

    public void logout(ResultCallback<? super Void> callback) {
        RtmHub.logout(this, callback);
    }

    /** Returns null while this client holds an unreleased channel of the same id, as the SDK does. */
    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return RtmHub.createChannel(this, channelId, listener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
                                  ResultCallback<? super Void> callback) {
        // The options are dropped in this stub, so whatever they ask of the SDK, such as offline
        // messaging, has no effect here.
        RtmHub.sendMessageToPeer(this, peerId, message, callback);
    }

    public void getChannelAttributes(String channelId, ResultCallback<? super List<RtmChannelAttribute>> callback) {
        RtmHub.getChannelAttributes(this, channelId, callback);
    }

    public void addOrUpdateChannelAttributes(String channelId, List<? extends RtmChannelAttribute> attributes,
                                             ChannelAttributeOptions options, ResultCallback<? super Void> callback) {
        RtmHub.addOrUpdateChannelAttributes(this, channelId, attributes, options, callback);
    }

    public void getChannelMemberCount(List<String> channelIds,
                                      ResultCallback<? super List<RtmChannelMemberCount>> callback) {
        RtmHub.getChannelMemberCount(this, channelIds, callback);
    }
}
