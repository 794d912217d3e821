// Stand-in for the Agora RTM 1.x signalling service and SDK (io.agora.rtm), which is not served
// and runs on Agora's servers. This in-process hub holds what the service would: the users logged
// in, the channels with their members and attributes, and the call invitations, so that several
// RtmClient instances in one process (two app sides of a call) can log in, join channels, set and
// read channel attributes and member counts, send channel and peer messages, and send, accept,
// refuse and cancel invitations. State changes at once; every listener and result callback is
// delivered asynchronously, in order, on the main looper (the SDK calls back on its own thread).
// Error, state and reason codes are the SDK's.
package io.agora.rtm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RtmHub {
    static final int STATE_DISCONNECTED = 1;
    static final int STATE_CONNECTING = 2;
    static final int STATE_CONNECTED = 3;
    static final int STATE_ABORTED = 5;
    static final int REASON_LOGIN = 1;
    static final int REASON_LOGIN_SUCCESS = 2;
    static final int REASON_LOGOUT = 6;
    static final int REASON_REMOTE_LOGIN = 8;
    static final int ERR_INVALID_ARGUMENT = 3;
    static final int ERR_NOT_IN_CHANNEL = 3;
    static final int ERR_PEER_UNREACHABLE = 3;
    static final int ERR_PEER_OFFLINE = 1;
    static final int ERR_ALREADY_JOINED = 6;
    static final int ERR_ALREADY_LOGIN = 8;
    static final int ERR_USER_NOT_LOGGED_IN = 102;

    private static final class Channel {
        final Map<String, RtmChannel> members = new LinkedHashMap<>();
        final Map<String, String> attributes = new LinkedHashMap<>();
    }

    private static final Map<String, RtmClient> users = new HashMap<>();
    private static final Map<String, Channel> channels = new HashMap<>();
    private static final List<RtmChannel> created = new ArrayList<>();

    private RtmHub() {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static <T> void succeed(ResultCallback<? super T> callback, T result) {
        if (callback != null) post(() -> callback.onSuccess(result));
    }

    private static void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) post(() -> callback.onFailure(new ErrorInfo(code, description)));
    }

    private static void state(RtmClient client, int state, int reason) {
        post(() -> client.listener.onConnectionStateChanged(state, reason));
    }

    private static Channel channel(String id) {
        Channel channel = channels.get(id);
        if (channel == null) {
            channel = new Channel();
            channels.put(id, channel);
        }
        return channel;
    }

    private static List<RtmChannelAttribute> attributes(Channel channel) {
        List<RtmChannelAttribute> list = new ArrayList<>();
        for (Map.Entry<String, String> e : channel.attributes.entrySet()) {
            list.add(new RtmChannelAttribute(e.getKey(), e.getValue()));
        }
        return list;
    }

    static synchronized void login(RtmClient client, String token, String userId, ResultCallback<? super Void> callback) {
        if (client.userId != null) {
            fail(callback, ERR_ALREADY_LOGIN, "already logged in");
            return;
        }
        // Any non-null token is accepted in this stub, whereas the service checks a token against
        // the project it was issued for.
        if (userId == null || userId.trim().isEmpty() || token == null) {
            fail(callback, ERR_INVALID_ARGUMENT, "invalid user id or token");
            return;
        }
        state(client, STATE_CONNECTING, REASON_LOGIN);
        RtmClient previous = users.get(userId);
        if (previous != null) {
            // the same user id logging in elsewhere drops the earlier session
            dropUser(previous);
            state(previous, STATE_ABORTED, REASON_REMOTE_LOGIN);
        }
        client.userId = userId;
        users.put(userId, client);
        state(client, STATE_CONNECTED, REASON_LOGIN_SUCCESS);
        succeed(callback, null);
    }

    static synchronized void logout(RtmClient client, ResultCallback<? super Void> callback) {
        if (client.userId == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        dropUser(client);
        state(client, STATE_DISCONNECTED, REASON_LOGOUT);
        succeed(callback, null);
    }

    private static void dropUser(RtmClient client) {
        for (RtmChannel rtmChannel : new ArrayList<>(created)) {
            if (rtmChannel.client == client) leaveQuietly(rtmChannel);
        }
        users.remove(client.userId);
        client.userId = null;
    }

    static synchronized RtmChannel createChannel(RtmClient client, String id, RtmChannelListener listener) {
        if (id == null || id.isEmpty()) return null;
        for (RtmChannel rtmChannel : created) {
            if (rtmChannel.client == client && rtmChannel.id.equals(id)) return null;
        }
        RtmChannel rtmChannel = new RtmChannel(client, id, listener);
        created.add(rtmChannel);
        return rtmChannel;
    }

    static synchronized void release(RtmChannel rtmChannel) {
        leaveQuietly(rtmChannel);
        rtmChannel.released = true;
        created.remove(rtmChannel);
    }

    static synchronized void join(RtmChannel rtmChannel, ResultCallback<? super Void> callback) {
        String userId = rtmChannel.client.userId;
        if (userId == null || rtmChannel.released) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Channel channel = channel(rtmChannel.id);
        if (channel.members.get(userId) == rtmChannel) {
            fail(callback, ERR_ALREADY_JOINED, "already joined");
            return;
        }
        channel.members.put(userId, rtmChannel);
        succeed(callback, null);
        RtmChannelMember member = new RtmChannelMember(userId, rtmChannel.id);
        int count = channel.members.size();
        for (RtmChannel other : channel.members.values()) {
            if (other != rtmChannel) post(() -> other.listener.onMemberJoined(member));
            post(() -> other.listener.onMemberCountUpdated(count));
        }
    }

    static synchronized void leave(RtmChannel rtmChannel, ResultCallback<? super Void> callback) {
        if (!leaveQuietly(rtmChannel)) {
            fail(callback, ERR_NOT_IN_CHANNEL, "not in channel");
            return;
        }
        succeed(callback, null);
    }

    private static boolean leaveQuietly(RtmChannel rtmChannel) {
        Channel channel = channels.get(rtmChannel.id);
        String userId = null;
        if (channel != null) {
            for (Map.Entry<String, RtmChannel> e : channel.members.entrySet()) {
                if (e.getValue() == rtmChannel) userId = e.getKey();
            }
        }
        if (userId == null) return false;
        channel.members.remove(userId);
        RtmChannelMember member = new RtmChannelMember(userId, rtmChannel.id);
        int count = channel.members.size();
        for (RtmChannel other : channel.members.values()) {
            post(() -> other.listener.onMemberLeft(member));
            post(() -> other.listener.onMemberCountUpdated(count));
        }
        // the service clears a channel's attributes when its last member leaves
        if (channel.members.isEmpty()) channels.remove(rtmChannel.id);
        return true;
    }

    static synchronized void getMembers(RtmChannel rtmChannel, ResultCallback<? super List<RtmChannelMember>> callback) {
        Channel channel = channels.get(rtmChannel.id);
        if (channel == null || !channel.members.containsValue(rtmChannel)) {
            fail(callback, ERR_NOT_IN_CHANNEL, "not in channel");
            return;
        }
        List<RtmChannelMember> members = new ArrayList<>();
        for (String userId : channel.members.keySet()) members.add(new RtmChannelMember(userId, rtmChannel.id));
        succeed(callback, members);
    }

    static synchronized void sendChannelMessage(RtmChannel rtmChannel, RtmMessage message, ResultCallback<? super Void> callback) {
        Channel channel = channels.get(rtmChannel.id);
        if (channel == null || !channel.members.containsValue(rtmChannel)) {
            fail(callback, ERR_NOT_IN_CHANNEL, "not in channel");
            return;
        }
        // The message size is not checked in this stub, whereas the SDK rejects oversized
        // messages; the copy keeps only the text.
        RtmMessage copy = new RtmMessage();
        copy.setText(message.getText());
        RtmChannelMember from = new RtmChannelMember(rtmChannel.client.userId, rtmChannel.id);
        for (RtmChannel other : channel.members.values()) {
            if (other != rtmChannel) post(() -> other.listener.onMessageReceived(copy, from));
        }
        succeed(callback, null);
    }

    static synchronized void sendMessageToPeer(RtmClient client, String peerId, RtmMessage message, ResultCallback<? super Void> callback) {
        RtmClient peer = users.get(peerId);
        if (client.userId == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (peer == null) {
            fail(callback, ERR_PEER_UNREACHABLE, "peer unreachable");
            return;
        }
        RtmMessage copy = new RtmMessage();
        copy.setText(message.getText());
        String from = client.userId;
        post(() -> peer.listener.onMessageReceived(copy, from));
        succeed(callback, null);
    }

    static synchronized void getChannelAttributes(RtmClient client, String channelId, ResultCallback<? super List<RtmChannelAttribute>> callback) {
        if (client.userId == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Channel channel = channels.get(channelId);
        succeed(callback, channel == null ? new ArrayList<>() : attributes(channel));
    }

    static synchronized void addOrUpdateChannelAttributes(RtmClient client, String channelId, List<? extends RtmChannelAttribute> list,
                                                          ChannelAttributeOptions options, ResultCallback<? super Void> callback) {
        if (client.userId == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (channelId == null || list == null) {
            fail(callback, ERR_INVALID_ARGUMENT, "invalid argument");
            return;
        }
        Channel channel = channel(channelId);
        // No limit on key or value size or on attribute count is enforced in this stub, whereas
        // the service caps them.
        for (RtmChannelAttribute attribute : list) {
            if (attribute != null) channel.attributes.put(attribute.getKey(), attribute.getValue());
        }
        succeed(callback, null);
        if (options != null && options.getEnableNotificationToChannelMembers()) {
            for (RtmChannel member : channel.members.values()) {
                List<RtmChannelAttribute> all = attributes(channel);
                post(() -> member.listener.onAttributesUpdated(all));
            }
        }
    }

    static synchronized void getChannelMemberCount(RtmClient client, List<String> channelIds,
                                                   ResultCallback<? super List<RtmChannelMemberCount>> callback) {
        if (client.userId == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<RtmChannelMemberCount> counts = new ArrayList<>();
        for (String id : channelIds) {
            Channel channel = channels.get(id);
            counts.add(new RtmChannelMemberCount(id, channel == null ? 0 : channel.members.size()));
        }
        succeed(callback, counts);
    }

    static synchronized void sendInvitation(RtmClient client, LocalInvitation invitation, ResultCallback<? super Void> callback) {
        if (client.userId == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        succeed(callback, null);
        RtmCallEventListener callerEvents = client.callManager.eventListener;
        RtmClient callee = users.get(invitation.getCalleeId());
        if (callee == null) {
            if (callerEvents != null) post(() -> callerEvents.onLocalInvitationFailure(invitation, ERR_PEER_OFFLINE));
            return;
        }
        // A pending invitation never expires in this stub; in the SDK an invitation left
        // unanswered fails with an expiry error after a timeout.
        RemoteInvitation remote = new RemoteInvitation(invitation, client.userId, callee);
        invitation.remote = remote;
        RtmCallEventListener calleeEvents = callee.callManager.eventListener;
        if (callerEvents != null) post(() -> callerEvents.onLocalInvitationReceivedByPeer(invitation));
        if (calleeEvents != null) post(() -> calleeEvents.onRemoteInvitationReceived(remote));
    }

    static synchronized void cancelInvitation(RtmClient client, LocalInvitation invitation, ResultCallback<? super Void> callback) {
        if (invitation == null || invitation.caller != client || invitation.remote == null) {
            fail(callback, ERR_INVALID_ARGUMENT, "no pending invitation");
            return;
        }
        RemoteInvitation remote = invitation.remote;
        invitation.remote = null;
        succeed(callback, null);
        RtmCallEventListener callerEvents = client.callManager.eventListener;
        RtmCallEventListener calleeEvents = remote.callee.callManager.eventListener;
        if (callerEvents != null) post(() -> callerEvents.onLocalInvitationCanceled(invitation));
        if (calleeEvents != null) post(() -> calleeEvents.onRemoteInvitationCanceled(remote));
    }

    static synchronized void answerInvitation(RtmClient client, RemoteInvitation remote, boolean accept, ResultCallback<? super Void> callback) {
        if (remote == null || remote.callee != client || remote.local.remote != remote) {
            fail(callback, ERR_INVALID_ARGUMENT, "no pending invitation");
            return;
        }
        LocalInvitation local = remote.local;
        local.remote = null;
        succeed(callback, null);
        RtmCallEventListener calleeEvents = client.callManager.eventListener;
        RtmCallEventListener callerEvents = local.caller.callManager.eventListener;
        if (accept) {
            if (calleeEvents != null) post(() -> calleeEvents.onRemoteInvitationAccepted(remote));
            // The caller always gets an empty response in this stub, whereas the SDK passes on the
            // response text the callee set on the remote invitation.
            if (callerEvents != null) post(() -> callerEvents.onLocalInvitationAccepted(local, ""));
        } else {
            if (calleeEvents != null) post(() -> calleeEvents.onRemoteInvitationRefused(remote));
            if (callerEvents != null) post(() -> callerEvents.onLocalInvitationRefused(local, ""));
        }
    }
}
