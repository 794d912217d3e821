/*
 * Wraps one Agora RTM client: start() creates the client and attaches the call event listener,
 * login/logout manage the session, and joinChannel creates one channel whose events are fanned out
 * to the registered ChannelListener list. Call invitations go through RtmCallManager, and its
 * callbacks are fanned out to the InvitationListener list. The loggedIn flag is the shared gate:
 * the connection callback and setLoggedIn write it, and most operations return early while it is
 * false. start() must run before login, invitations or channel work, and joinChannel must run
 * before channel messages or attribute updates on the joined channel.
 */
package app.rtc

import android.content.Context
import android.util.Log
import org.greenrobot.eventbus.EventBus
import com.valtator.nqcore.bean.EventBusCarrier
import io.agora.rtm.*
import messaging.MessageHandler
import app.log.AppLogger

/**
 * Each instance owns its own client, channel, invitations and listener lists, so callers should
 * share one instance.
 */
class RtmManager(private val mContext: Context) {

    companion object {
        /**
         * The simple class name is used as the log tag, including by the nested callback classes
         * through the companion object.
         */
        private val TAG = RtmManager::class.java.simpleName
    }

    /* RTM 客户端 */
    private var mRtmClient: RtmClient? = null

    /* 发送消息的选项 */
    private var sendMessageOptions: SendMessageOptions? = null

    /**
     * @return true用户已登录，否则用户未登录
     */
    @Volatile
    private var loggedIn = false

    /**
     * loggedIn is written by setLoggedIn, by the connection-state callback and by logout; login()
     * itself never sets it.
     */
    val isLoggedIn: Boolean
        get() = loggedIn

    /**
     * Lets callers mark the session as logged in, for example from their login callback, because
     * login() does not update the flag on success.
     */
    fun setLoggedIn(loggedIn: Boolean) {
        this.loggedIn = loggedIn
    }

    // 当前频道实例。
    private var mRtmChannel: RtmChannel? = null
    /**
     * Set by joinChannel before the channel is created, so it holds the requested name even when
     * creation or joining fails; the attribute update methods without a channel argument write to
     * this name, which is null before any join.
     */
    private var loginChannelName: String? = null

    /**
     * true 用户正在登录，否则用户未在登录请求中
     */
    @Volatile
    private var loggingIn = false
    /**
     * Assigned only in start(); calling any invitation method before start() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rtmCallManager: RtmCallManager

    // 主叫方邀请
    private var mLocalInvitation: LocalInvitation? = null

    // 被叫方收到的邀请。
    private var mRemoteInvitation: RemoteInvitation? = null
    // 监听事件
    /**
     * RTM client 事件监听
     */
    private val mRtmClientListeners: MutableList<RtmClientListener> = ArrayList<RtmClientListener>()

    // 频道成员集合
    private var mMembers: MutableSet<String> = HashSet<String>()
    /**
     * Channel 事件监听。
     */
    private val mRtmChannelListeners: MutableList<RtmManager.ChannelListener> = ArrayList<RtmManager.ChannelListener>()

    /**
     * 处理监听到的消息
     */
    private val messageHandler: MessageHandler = MessageHandler()

    /**
     * 频道属性
     */
    private val mRtmChannelAttributes: MutableList<RtmChannelAttribute> = ArrayList<RtmChannelAttribute>()
    /**
     * Client-level callbacks passed to RtmClient.createInstance in start(); they update loggedIn
     * and relay events to the client listeners.
     */
    private val mClientListener = object : RtmClientListener {
        /**
         * @param state  改变之后的连接状态。
         * @param reason 引起 RTM 连接状态发生改变的原因。
         */
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            AppLogger.getInstance().debug("state=$state,reason=$reason")
            // Only state 3 sets loggedIn and only states 1 and 5 clear it; states 2 and 4 just
            // log, so a 3 followed by a 4 leaves loggedIn true.
            when (state) {
                1 -> {
                    AppLogger.getInstance().info("没有在线...")
                    loggedIn = false
                }

                2 -> AppLogger.getInstance().info("连接中...")
                3 -> {
                    AppLogger.getInstance().info("连接成功...")
                    loggedIn = true
                }

                4 -> AppLogger.getInstance().info("重连中...")
                5 -> {
                    AppLogger.getInstance().info("连接失败...")
                    // On state 5 the flag is cleared, logout() asks the client to log out with no
                    // callback, and EventBusCarrier(4001) is posted for subscribers elsewhere in
                    // the app.
                    loggedIn = false
                    logout()
                    EventBus.getDefault().post(EventBusCarrier(4001))
                }

                else -> {}
            }
            // Listeners run after the flag update, so a listener that reads isLoggedIn sees the
            // new state.
            for (listener in mRtmClientListeners) {
                listener.onConnectionStateChanged(state, reason)
            }
        }

        /**
         * 收到消息的回调
         * @param rtmMessage 收到的消息
         * @param peerId 发送者的 user ID
         */
        override fun onMessageReceived(rtmMessage: RtmMessage, peerId: String) {
            AppLogger.getInstance().debug(TAG, rtmMessage.text)

            // 处理收到的消息
            if (mRtmClientListeners.isEmpty()) {
                messageHandler.onMessageReceived(rtmMessage, peerId)
            } else {
                for (listener in mRtmClientListeners) {
                    listener.onMessageReceived(rtmMessage, peerId)
                }
            }
        }

        override fun onTokenPrivilegeWillExpire() {
        }

        override fun onPeersOnlineStatusChanged(status: Map<String, Int>) {
        }

        // Token expiry is reported only through EventBusCarrier(4002); the will-expire warning and
        // peer online status changes are ignored.
        override fun onTokenExpired() {
            EventBus.getDefault().post(EventBusCarrier(4002))
        }
    }

    /**
     * Attached to rtmCallManager in start(); each callback that reaches the invitation listeners
     * is mapped by InvitationListener's default methods onto four call events.
     */
    private val callEventListener: RtmCallEventListener = object : RtmCallEventListener {
        override fun onLocalInvitationReceivedByPeer(localInvitation: LocalInvitation) {
            //Opposite received the invitation successfully
        }

        // The response string from the callee is logged at error level before listeners are told
        // the invitation was accepted.
        override fun onLocalInvitationAccepted(localInvitation: LocalInvitation, s: String) {
            AppLogger.getInstance().error(s)
            for (listener in mInvitationListeners) {
                listener?.onLocalInvitationAccepted2()
            }
        }

        override fun onLocalInvitationRefused(localInvitation: LocalInvitation, s: String) {
            AppLogger.getInstance().warn(s)
            for (listener in mInvitationListeners) {
                listener.onLocalInvitationRefused2()
            }
        }

        override fun onLocalInvitationCanceled(localInvitation: LocalInvitation) {
            AppLogger.getInstance().debug("cancel success")
        }

        override fun onLocalInvitationFailure(localInvitation: LocalInvitation, i: Int) {
            for (listener in mInvitationListeners) {
                listener.onLocalInvitationFailure2()
            }
        }


        // The latest incoming invitation is kept so acceptInvitation and refuseInvitation act on
        // it; a second incoming invitation replaces the first.
        override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation) {
            AppLogger.getInstance().debug("receive invitation $remoteInvitation")
            mRemoteInvitation = remoteInvitation
            for (listener in mInvitationListeners) {
                listener.onRemoteInvitationReceived2()
            }
        }

        override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation) {
            AppLogger.getInstance().debug("accepted invitation success")
            for (listener in mInvitationListeners) {
                listener.onRemoteInvitationAccepted2()
            }
        }

        // A refused incoming invitation is cleared without notifying listeners, while a cancelled
        // one is cleared and notified.
        override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation) {
            AppLogger.getInstance().debug("refused invitation success")
            mRemoteInvitation = null
        }

        override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation) {
            AppLogger.getInstance().debug("Opposite cancelled")
            mRemoteInvitation = null
            for (listener in mInvitationListeners) {
                listener.onRemoteInvitationCanceled2()
            }
        }

        override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation, i: Int) {
            for (listener in mInvitationListeners) {
                listener.onRemoteInvitationFailure2()
            }
        }

    }
    /**
     * Reused by getChannelMemberCount, which clears it first, so each request carries exactly one
     * channel name.
     */
    private val channelIds = ArrayList<String?>()

    fun setLoggingIn(loggingIn: Boolean) {
        this.loggingIn = loggingIn
    }

    /**
     * Returns the live list, so callers register and unregister channel listeners by adding to or
     * removing from it directly.
     */
    val channelListeners: MutableList<ChannelListener>
        get() {
            return mRtmChannelListeners
        }

    /**
     * Also the live list; adding here is how call screens receive invitation events.
     */
    val invitationListeners: ArrayList<InvitationListener>
        get() {
            return mInvitationListeners
        }

    fun getRtmClient(): RtmClient? {
        return mRtmClient
    }

    /**
     * 登录 RTM 系统，该方法为异步方法。已登录或正在登录时直接返回。
     *
     * @param rtmToken 登录 RTM 系统用的 token。
     * @param loginString 登录 RTM 系统时的用户 ID。
     * @param callback 登录 RTM 系统的回调。
     */
    @Synchronized
    fun login(rtmToken: String, loginString: String, callback: ResultCallback<in Void>?) {
        AppLogger.getInstance().info("登录操作！")
        // Returns without calling the callback when already logged in or while loggingIn is set,
        // so such callers get no result at all.
        if (loggedIn) {
            AppLogger.getInstance().info("已经登陆了！")
            return
        }
        if (loggingIn) {
            AppLogger.getInstance().info("登陆中！")
            return
        }
        // loggingIn stays true until setLoggingIn(false) is called, so every later login call
        // returns early until then; if start() has not run, the flag is still set and no request
        // is sent.
        loggingIn = true
        mRtmClient?.login(rtmToken, loginString, callback)
    }

    /**
     * 退出 RTM 系统。
     */
    fun logout(callback: ResultCallback<Void?>? = null) {
        // Does nothing if start() never ran; otherwise loggedIn is cleared at once, before the
        // client confirms the logout.
        if (mRtmClient == null) {
            return
        }
        AppLogger.getInstance().debug("退出登录！")
        loggedIn = false
        mRtmClient?.logout(callback)
    }

    /**
     * 释放当前频道实例。
     */
    fun releaseChannel() {
        // Releasing the channel and nulling the reference makes sendChannelMessage and
        // getChannelMembers stop until the next join.
        mRtmChannel?.release()
        mRtmChannel = null
    }

    /**
     * 获取频道成员信息。
     */
    fun getChannelMembers(callback: ResultCallback<in List<RtmChannelMember>>) {
        // When not logged in, or with no client or no joined channel, the callback is never
        // invoked.
        if (!loggedIn) {
            AppLogger.getInstance().info(TAG, "没有登录!")
            return
        }
        if (mRtmClient != null) {
            mRtmChannel?.getMembers(callback)
        }
    }

    /**
     * 获取指定频道的属性，并通知频道监听。
     */
    fun getChannelAttributes(channelId: String) {
        // Works for any channel id, not only the joined one; successful results reach listeners
        // through onAttributesUpdated2, the same path as live updates in joinChannel, and failures
        // are only logged.
        if (!loggedIn) {
            AppLogger.getInstance().info(TAG, "没有登录!")
            return
        }
        if (mRtmClient == null) {
            AppLogger.getInstance().info("mRtmClient为空！")
            return
        }
        mRtmClient?.getChannelAttributes(
            channelId,
            object : ResultCallback<List<RtmChannelAttribute>> {
                override fun onSuccess(rtmChannelAttributes: List<RtmChannelAttribute>) {
                    for (attribute in rtmChannelAttributes) {
                        AppLogger.getInstance()
                            .debug("key=" + attribute.getKey() + "---value=" + attribute.getValue())
                    }
                    for (listener in mRtmChannelListeners) {
                        listener.onAttributesUpdated2(rtmChannelAttributes)
                    }
                }

                override fun onFailure(errorInfo: ErrorInfo) {
                    AppLogger.getInstance().info("errorInfo！" + errorInfo.toString())
                }
            })
    }

    /**
     * Same checks as getChannelAttributes, but the result goes straight to the caller's callback
     * instead of the channel listeners; on an early return that callback is never called.
     */
    fun getChannelAttributesWithCallback(
        channelId: String,
        callBack: ResultCallback<in List<RtmChannelAttribute>>
    ) {
        if (!loggedIn) {
            AppLogger.getInstance().info(TAG, "没有登录!")
            return
        }
        if (mRtmClient == null) {
            AppLogger.getInstance().info("mRtmClient为空！")
            return
        }
        mRtmClient?.getChannelAttributes(channelId, callBack)
    }

    /**
     * The member count request is sent for a single channel; when not logged in or without a
     * client the callback is never called.
     */
    fun getChannelMemberCount(channelName: String, callback: ResultCallback<in List<RtmChannelMemberCount>>) {
        if (!loggedIn) {
            AppLogger.getInstance().info(TAG, "没有登录!")
            return
        }
        if (mRtmClient == null) {
            return
        }
        channelIds.clear()
        channelIds.add(channelName)
        mRtmClient?.getChannelMemberCount(channelIds, callback)
    }

    /**
     * this method will initialize the client
     */
    fun start() {
        // Any failure creating the client is logged and rethrown as a RuntimeException carrying
        // the stack trace, so a failed start() stops the caller rather than leaving a half-built
        // manager.
        try {
            mRtmClient = RtmClient.createInstance(mContext, "YOUR_AGORA_APP_ID", mClientListener)
        } catch (e: Exception) {
            Log.e(TAG, Log.getStackTraceString(e))
            throw RuntimeException(
                """
    NEED TO check rtm sdk init fatal error
    ${Log.getStackTraceString(e)}
    """.trimIndent()
            )
        }
        sendMessageOptions = SendMessageOptions()
        // Taking the call manager from the new client and attaching callEventListener here is what
        // makes invitation callbacks reach mInvitationListeners; calling start() again replaces
        // the client and call manager.
        rtmCallManager = mRtmClient!!.rtmCallManager
        rtmCallManager.setEventListener(callEventListener)
    }

    fun sendInvitation(uid: String) {
        // Unlike most methods there is no loggedIn check; the new invitation replaces
        // mLocalInvitation, so cancelInvitation always targets the most recent one.
        mLocalInvitation = rtmCallManager.createLocalInvitation(uid)
        AppLogger.getInstance().debug(uid)
        mLocalInvitation!!.setContent("channel")
        rtmCallManager.sendLocalInvitation(mLocalInvitation, InviteCallback()) // 向被叫方发送呼叫邀请。
    }

    /**
     * 创建频道实例并加入频道。
     *
     * @param channelName 要加入的频道 ID。
     */
    fun joinChannel(channelName: String) {
        // The login check comes first, so a refused join neither records loginChannelName nor
        // reports onJoinResult.
        if (!loggedIn) {
            AppLogger.getInstance().info(TAG, "没有登录!")
            return
        }
        loginChannelName = channelName
        // Each channel callback logs and forwards the event to every ChannelListener in
        // registration order.
        val mRtmCHannelHandler: RtmChannelListener = object : RtmChannelListener {
            /**
             * 该回调通知 app 频道属性更新了。
             * @param list 更新后的频道属性。
             */
            override fun onAttributesUpdated(list: MutableList<RtmChannelAttribute>) {
                for (attribute in list) {
                    AppLogger.getInstance()
                        .debug("key=" + attribute.getKey() + "---value=" + attribute.getValue())
                }
                for (listener in mRtmChannelListeners) {
                    listener.onAttributesUpdated2(list)
                }
            }

            /**
             * 频道成员总数更新。
             *
             * @param i 最新的频道成员人数。
             */
            override fun onMemberCountUpdated(i: Int) {
                AppLogger.getInstance().debug("人数统计i=$i")
                for (listener in mRtmChannelListeners) {
                    listener.onMemberCountUpdated2(i)
                }
            }

            /**
             * 有一个新成员加入频道时，该回调将通知 app。
             *
             * @param member 有关频道加入成员的信息。
             */
            override fun onMemberJoined(member: RtmChannelMember) {
                AppLogger.getInstance().debug(TAG, "getChannelId:" + member.channelId + "-getUserId:" + member.userId)
                for (listener in mRtmChannelListeners) {
                    listener.onMemberJoined(member)
                }
            }

            /**
             * 有成员离开频道时，该回调将通知 app。
             *
             * @param member 有关离开频道的成员的信息。
             */
            override fun onMemberLeft(member: RtmChannelMember) {
                AppLogger.getInstance()
                    .debug(TAG, "onMemberLeftgetChannelId:" + member.channelId + "-getUserId:" + member.userId)
                for (listener in mRtmChannelListeners) {
                    listener.onMemberLeft(member)
                }
            }

            /**
             * 此回调返回频道成员发送的消息。
             *
             * @param message 收到的频道消息。
             * @param fromMember 有关频道发送成员信息。
             */
            override fun onMessageReceived(message: RtmMessage, fromMember: RtmChannelMember) {
                AppLogger.getInstance()
                    .debug(TAG, "Message received from " + fromMember.userId + " : " + message.text + "\n")
                for (listener in mRtmChannelListeners) {
                    listener.onMessageReceived2(fromMember, message)
                }
            }
        }
        // A RuntimeException from createChannel, including the NullPointerException from
        // mRtmClient!! when start() has not run, becomes a null channel and is reported as
        // onJoinResult(0).
        val createdChannel: RtmChannel? = try {
            mRtmClient!!.createChannel(channelName, mRtmCHannelHandler)
        } catch (e: RuntimeException) {
            AppLogger.getInstance().info(TAG, " failed to create the channel!$e")
            null
        }
        if (createdChannel == null) {
            for (listener in mRtmChannelListeners) {
                listener.onJoinResult(0)
            }
            return
        }
        // The new channel becomes the current one before join completes, so sendChannelMessage may
        // target it while the join is still pending.
        mRtmChannel = createdChannel
        mRtmChannel!!.join(object : ResultCallback<Void?> {
            override fun onSuccess(aVoid: Void?) {
                AppLogger.getInstance().debug(TAG, "join success!")
                for (listener in mRtmChannelListeners) {
                    listener.onJoinResult(1)
                }
            }

            override fun onFailure(errorInfo: ErrorInfo) {
                AppLogger.getInstance().info(TAG, " failed to join the channel!$errorInfo")
                // Error code 6 is reported as onJoinResult(1), the same value as success; every
                // other failure code reports 0.
                if (errorInfo.getErrorCode() == 6) {
                    for (listener in mRtmChannelListeners) {
                        listener.onJoinResult(1)
                    }
                } else {
                    for (listener in mRtmChannelListeners) {
                        listener.onJoinResult(0)
                    }
                }
            }
        })
    }

    /**
     * 退出声网 RTM 频道。
     */
    fun leaveChannel(resultCallback: ResultCallback<Void?>) {
        // Clears mMembers and leaves the channel but keeps mRtmChannel; call releaseChannel
        // afterwards to drop it. With no channel, the callback's onFailure(null) runs
        // synchronously.
        mMembers.clear()
        if (mRtmChannel != null) {
            mRtmChannel?.leave(resultCallback)
        } else {
            resultCallback.onFailure(null)
        }
    }

    /**
     * 退出 RTM 频道，不接收结果回调。
     */
    fun leaveChannelSilently() {
        // Same as leaveChannel, but the leave result is discarded and nothing happens when no
        // channel exists.
        mMembers.clear()
        if (mRtmChannel != null) {
            mRtmChannel?.leave(null)
        }
    }


    /**
     * 在当前频道设置一个频道属性。
     *
     * @param key   自定义属性名。
     * @param value 属性值。
     * @param resultCallback 设置频道属性的回调。
     */
    fun updateChannelAttribute(key: String, value: String, resultCallback: ResultCallback<Void?>) {
        if (!loggedIn) {
            AppLogger.getInstance().info(TAG, "没有登录!")
            return
        }
        // mRtmChannelAttributes is a shared buffer cleared and refilled on each call, so it holds
        // exactly the one key/value pair sent; the target is loginChannelName.
        mRtmChannelAttributes.clear()
        val attribute = RtmChannelAttribute()
        attribute.value = value
        attribute.key = key
        mRtmChannelAttributes.add(attribute)
        mRtmClient?.addOrUpdateChannelAttributes(
            loginChannelName,
            mRtmChannelAttributes,
            ChannelAttributeOptions(true),
            resultCallback
        )
    }

    fun updateChannelAttributeInChannel(
        key: String,
        value: String,
        channelName: String,
        resultCallback: ResultCallback<in Void>
    ) {
        // Same as updateChannelAttribute but writes to the named channel, which need not be the
        // joined one.
        if (!loggedIn) {
            AppLogger.getInstance().info(TAG, "没有登录!")
            return
        }
        mRtmChannelAttributes.clear()
        val attribute = RtmChannelAttribute()
        attribute.value = value
        attribute.key = key
        mRtmChannelAttributes.add(attribute)
        mRtmClient?.addOrUpdateChannelAttributes(
            channelName,
            mRtmChannelAttributes, ChannelAttributeOptions(true),
            resultCallback
        )
    }

    /**
     * 在当前频道添加或更新一组频道属性。
     *
     * @param rtmChannelAttributeList 属性内容由 key（属性键名）和 value （属性值）组成。
     */
    fun updateAttributes(rtmChannelAttributeList: List<RtmChannelAttribute>) {
        if (!loggedIn) {
            AppLogger.getInstance().info(TAG, "没有登录!")
            return
        }
        // The buffer is replaced with the whole list and the result is discarded through
        // NoOpResultCallback, so failures go unreported.
        mRtmChannelAttributes.clear()
        mRtmChannelAttributes.addAll(rtmChannelAttributeList)
        mRtmClient?.addOrUpdateChannelAttributes(
            loginChannelName, mRtmChannelAttributes,
            ChannelAttributeOptions(true), NoOpResultCallback()
        )
    }

    fun updateAttributesWithCallback(
        rtmChannelAttributeList: List<RtmChannelAttribute?>,
        resultCallback: ResultCallback<Void?>
    ) {
        if (!loggedIn) {
            AppLogger.getInstance().info(TAG, "没有登录!")
            return
        }
        // The caller's list is passed as is, leaving the shared buffer untouched, and the result
        // goes to the caller's callback.
        mRtmClient?.addOrUpdateChannelAttributes(
            loginChannelName,
            rtmChannelAttributeList,
            ChannelAttributeOptions(true),
            resultCallback
        )
    }

    /**
     * Swallows both outcomes for updates whose result nobody needs.
     */
    class NoOpResultCallback : ResultCallback<Void?> {
        override fun onSuccess(aVoid: Void?) {
        }

        override fun onFailure(errorInfo: ErrorInfo) {}
    }

    /**
     * 呼叫邀请监听 调用邀请
     */
    private val mInvitationListeners: ArrayList<InvitationListener> = ArrayList<InvitationListener>()

    /**
     * 调用邀请 call invite
     */
    interface InvitationListener {
        /**
         * 被叫方接收到主叫方的呼叫邀请时，被调用。
         */
        fun onRemoteInvitationReceived2() = onIncomingCall()

        /**
         * 被叫方接受了收到的呼叫邀请。
         */
        fun onRemoteInvitationAccepted2() = onInvitationAccepted()

        /**
         * 主叫方取消了呼叫邀请。
         */
        fun onRemoteInvitationCanceled2() = onInvitationCanceled()

        /**
         * 被叫方拒绝了发出的呼叫邀请。
         */
        fun onLocalInvitationRefused2() = onInvitationFailed()

        /**
         * 收到的呼叫邀请失败。
         */
        fun onRemoteInvitationFailure2() = onInvitationFailed()

        /**
         * 被叫方接受了发出的呼叫邀请。
         */
        fun onLocalInvitationAccepted2() = onInvitationAccepted()

        /**
         * 发出的呼叫邀请失败。
         */
        fun onLocalInvitationFailure2() = onInvitationFailed()

        /**
         * The call screens' view of the events above: an invitation came in; an invitation was
         * accepted (by either side); the caller cancelled it; it was refused or failed.
         */
        fun onIncomingCall() {}

        fun onInvitationAccepted() {}

        fun onInvitationCanceled() {}

        // Refused outgoing, failed outgoing and failed incoming invitations all end here; refusing
        // an incoming invitation and cancelling an outgoing one notify no listener.
        fun onInvitationFailed() {}
    }

    /**
     * 接受收到的呼叫邀请。
     */
    fun acceptInvitation(callBack: ResultCallback<Void?>) {
        if (!loggedIn) {
            AppLogger.getInstance().info(TAG, "没有登录!")
            return
        }
        // Acts on the last stored incoming invitation, which is null once it has been refused or
        // cancelled.
        rtmCallManager.acceptRemoteInvitation(mRemoteInvitation, callBack)
    }

    /**
     * 拒绝收到的呼叫邀请。
     */
    fun refuseInvitation(callback: ResultCallback<Void?>?) {
        if (!loggedIn) {
            AppLogger.getInstance().info(TAG, "没有登录!")
            return
        }
        // Acts on the same stored invitation as acceptInvitation; the callback may be null, and
        // its clearing happens later in onRemoteInvitationRefused.
        rtmCallManager.refuseRemoteInvitation(mRemoteInvitation, callback)
    }

    /**
     * 发送频道消息
     * @param msgContent
     */
    fun sendChannelMessage(msgContent: String) {
        // Messages are dropped silently unless logged in with a client and a current channel; the
        // send result is only logged.
        if (!loggedIn) {
            AppLogger.getInstance().info(TAG, "没有登录!")
            return
        }
        val rtmClient = mRtmClient
        val channel = mRtmChannel
        if (rtmClient == null || channel == null) {
            return
        }
        val message = rtmClient.createMessage()
        message.text = msgContent
        channel.sendMessage(message, ChannelSendCallback(msgContent))
    }

    /**
     * Carries the text so a successful send logs which message was delivered; failures log without
     * the error details.
     */
    class ChannelSendCallback(private val msgContent: String) : ResultCallback<Void?> {
        override fun onSuccess(aVoid: Void?) {
            AppLogger.getInstance().debug(msgContent)
            AppLogger.getInstance().debug(TAG, "channel send success!")
        }

        override fun onFailure(errorInfo: ErrorInfo) {
            AppLogger.getInstance().info(TAG, "channel send failed!")
        }
    }

    /**
     * 发送呼叫邀请的回调
     */
    class InviteCallback : ResultCallback<Void?> {
        /**
         * Only logs whether sending the invitation succeeded; the callee's answer arrives later
         * through callEventListener.
         */
        override fun onSuccess(aVoid: Void?) {
            AppLogger.getInstance().debug(TAG, "inviteCall success!")
        }

        override fun onFailure(errorInfo: ErrorInfo) {
            AppLogger.getInstance().info(TAG, "inviteCall failed!")
        }
    }

    /**
     * 取消已发送的呼叫邀请。
     */
    fun cancelInvitation(callBack: ResultCallback<Void?>) {
        if (!loggedIn) {
            AppLogger.getInstance().info(TAG, "没有登录!")
            return
        }
        // Cancels the most recent invitation from sendInvitation; with none sent yet,
        // mLocalInvitation is null.
        rtmCallManager.cancelLocalInvitation(mLocalInvitation, callBack)
    }


    /**
     * Every method has an empty default, so implementers override only the events they need;
     * onJoinResult receives 1 for a joined channel and 0 otherwise.
     */
    interface ChannelListener {
        /**
         * onMemberCountUpdated回调
         *
         * @param i
         */
        fun onMemberCountUpdated2(i: Int) {}

        /**
         * 更新属性
         *
         * @param list
         */
        fun onAttributesUpdated2(list: List<RtmChannelAttribute>?) {}

        /**
         * 加入频道的结果回调
         *
         * @param exitCode
         */
        fun onJoinResult(exitCode: Int) {}

        /**
         * 收到消息
         *
         * @param fromMember
         * @param message
         */
        fun onMessageReceived2(fromMember: RtmChannelMember?, message: RtmMessage?) {}

        /**
         * 有一个成员加入频道
         *
         * @param member
         */
        fun onMemberJoined(member: RtmChannelMember?) {}

        /**
         * 有一个成员离开频道
         *
         * @param member
         */
        fun onMemberLeft(member: RtmChannelMember?) {}
    }
}
