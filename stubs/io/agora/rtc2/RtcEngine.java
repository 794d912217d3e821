// Stand-in for the Agora RTC media engine (io.agora.rtc2.RtcEngine): the SDK is not served and is
// native code. No audio or video runs here. Engines in one process meet in channels by name: a
// join reports onJoinChannelSuccess to the joiner, onUserJoined to both sides and the audio route;
// a leave reports onUserOffline to those left. Microphone frames are the ones handed to
// pushExternalAudioFrame, passed to the registered IAudioFrameObserver; stream messages reach the
// other members. Events are delivered asynchronously on the main looper, in order.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    /** IRtcEngineEventHandler.UserOfflineReason.USER_OFFLINE_QUIT */
    static final int USER_OFFLINE_QUIT = 0;
    /** Constants.AUDIO_ROUTE_SPEAKERPHONE */
    static final int AUDIO_ROUTE_SPEAKERPHONE = 3;
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static final Random random = new Random();

    private final IRtcEngineEventHandler handler;
    private IAudioFrameObserver audioFrameObserver;
    private String channel;
    private int uid;
    private boolean localAudioMuted;
    private boolean remoteAudioMuted;
    private int playbackVolume = 100;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty() || handler == null) {
            throw new IllegalArgumentException("invalid appId or handler");
        }
        return new RtcEngine(handler);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (channels) {
            if (channel != null || channelName == null || channelName.isEmpty()) return -2;
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
            List<RtcEngine> members = channels.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                channels.put(channelName, members);
            }
            int joinedUid = uid;
            post(() -> handler.onJoinChannelSuccess(channelName, joinedUid, 0));
            post(() -> handler.onAudioRouteChanged(AUDIO_ROUTE_SPEAKERPHONE));
            for (RtcEngine other : members) {
                int otherUid = other.uid;
                post(() -> handler.onUserJoined(otherUid, 0));
                post(() -> other.handler.onUserJoined(joinedUid, 0));
            }
            members.add(this);
            return 0;
        }
    }

    public int leaveChannel() {
        synchronized (channels) {
            if (channel == null) return 0;
            List<RtcEngine> members = channels.get(channel);
            members.remove(this);
            if (members.isEmpty()) channels.remove(channel);
            int leftUid = uid;
            for (RtcEngine other : members) {
                post(() -> other.handler.onUserOffline(leftUid, USER_OFFLINE_QUIT));
            }
            channel = null;
            return 0;
        }
    }

    public int enableVideo() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        playbackVolume = volume;
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    /** The stand-in holds no native resources: a released engine is simply dropped. */
    public static void destroy() {
    }

    public boolean registerAudioFrameObserver(IAudioFrameObserver observer) {
        audioFrameObserver = observer;
        return true;
    }

    /** Frames handed here stand for the microphone: the audio observer records them (16 kHz mono PCM). */
    public int pushExternalAudioFrame(byte[] data, long timestamp) {
        IAudioFrameObserver observer = audioFrameObserver;
        if (observer != null) observer.onRecordFrame(data, data.length / 2, 2, 1, 16000);
        return 0;
    }

    public int createDataStream(boolean reliable, boolean ordered) {
        return 1;
    }

    public int sendStreamMessage(int streamId, byte[] message) {
        synchronized (channels) {
            if (channel == null) return -7;
            int fromUid = uid;
            for (RtcEngine other : channels.get(channel)) {
                if (other != this) post(() -> other.handler.onStreamMessage(fromUid, streamId, message));
            }
            return 0;
        }
    }
}
