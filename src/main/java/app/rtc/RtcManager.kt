package app.rtc

import android.content.Context
import android.view.SurfaceView
import app.log.AppLogger
import io.agora.rtc2.IAudioFrameObserver
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas

/**
 * Wraps the RTC media engine of a call: prepare creates it, joinChannel and leaveChannel enter and
 * leave the call's RTC channel, release drops it. Engine events and recorded microphone frames are
 * passed to the one listener. The engine reports its own join apart from other users' joins; both
 * reach the listener as onUserJoined, so the listener tells them apart by uid.
 */
class RtcManager(private val mContext: Context) {

    var rtcEngine: RtcEngine? = null
        private set

    private var listener: RtcListener? = null

    private var streamId = 0

    private val eventHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            listener?.onUserJoined(channel, uid, elapsed)
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            listener?.onUserJoined("", uid, elapsed)
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            listener?.onUserOffline(uid, reason)
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            listener?.onNetworkQuality(uid, txQuality, rxQuality)
        }

        override fun onAudioRouteChanged(routing: Int) {
            listener?.onAudioRouteChanged(routing)
        }

        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray) {
            AppLogger.getInstance().info("stream message from $uid: " + String(data))
        }
    }

    private val audioFrameObserver = IAudioFrameObserver { samples, _, _, _, _ ->
        listener?.onAudioData(samples)
        true
    }

    fun setListener(listener: RtcListener?) {
        this.listener = listener
    }

    fun prepare() {
        if (rtcEngine != null) {
            return
        }
        rtcEngine = RtcEngine.create(mContext, "YOUR_AGORA_APP_ID", eventHandler)
        rtcEngine?.enableVideo()
        rtcEngine?.registerAudioFrameObserver(audioFrameObserver)
        streamId = rtcEngine?.createDataStream(true, true) ?: 0
    }

    fun joinChannel(channelName: String, uid: Int) {
        rtcEngine?.joinChannel(null, channelName, "", uid)
    }

    fun leaveChannel(callback: Runnable?) {
        rtcEngine?.leaveChannel()
        callback?.run()
    }

    fun muteMicrophone(muted: Boolean) {
        rtcEngine?.muteLocalAudioStream(muted)
    }

    fun muteAllRemoteAudio(muted: Boolean) {
        rtcEngine?.muteAllRemoteAudioStreams(muted)
    }

    fun setPlaybackVolume(volume: Int) {
        rtcEngine?.adjustPlaybackSignalVolume(volume)
    }

    fun switchCamera() {
        rtcEngine?.switchCamera()
    }

    fun setupLocalVideo(surfaceView: SurfaceView) {
        rtcEngine?.setupLocalVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0))
    }

    fun setupRemoteVideo(surfaceView: SurfaceView, uid: Int) {
        rtcEngine?.setupRemoteVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    fun send(message: String) {
        rtcEngine?.sendStreamMessage(streamId, message.toByteArray())
    }

    fun release() {
        rtcEngine?.leaveChannel()
        rtcEngine?.registerAudioFrameObserver(null)
        rtcEngine = null
        RtcEngine.destroy()
    }

    /**
     * Events of the call's RTC channel; every method has an empty default.
     */
    interface RtcListener {
        fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}

        fun onUserOffline(uid: Int, reason: Int) {}

        fun onUserJoined(channel: String, uid: Int, elapsed: Int) {}

        fun onAudioRouteChanged(routing: Int) {}

        fun onAudioData(data: ByteArray) {}
    }
}
