/*
 * Keeps one shared WebSocket connection and routes each incoming text frame by the mode set in
 * connectService. The frame is parsed with Gson into that mode's message class, and start messages
 * are skipped. InsufficientBalance triggers the balance callback, OUT in the two interpret modes
 * triggers Out, and anything else is forwarded as data. Binary frames go straight to onBuffer.
 * closeFlag separates deliberate closes from unexpected ones: closeConnection and finishReconnect
 * set it, connectService clears it, and onClose schedules a delayed reconnect only while it is
 * clear. Sends are skipped unless the socket is open.
 */
package com.valtator.speakfreely.websocket

import android.util.Log
import com.valtator.speakfreely.websocket.bean.MessageCallBack
import com.valtator.speakfreely.websocket.bean.NQInterpretMsg
import com.valtator.speakfreely.websocket.bean.NQInterpretTransMsg
import com.valtator.speakfreely.websocket.bean.NQMsg
import com.google.gson.Gson
import java.net.URI
import java.nio.ByteBuffer
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.AppLogger
import app.network.ServerAddress
import org.java_websocket.enums.ReadyState
import org.java_websocket.handshake.ServerHandshake

/**
 * java单例模式中的双重校验锁
 */
class NQWebSocketClient {

    private val TAG = NQWebSocketClient::class.java.simpleName

    /**
     * Built once by connectService and then reused; closeConnection discards it, so only the next
     * connectService builds a client for a new URL.
     */
    private var client: BaseWebSocketClient? = null

    var meetId: String? = null

    /**
     * 当前的语意输入类型：会议通话，同声传译，语音转译
     */
    private var mType = SocketEnum.CALL // 默认会议通话

    /**
     * 关闭标识
     */
    private var closeFlag = false

    /**
     * The resolved address, set only when a new client is built.
     */
    private var mUrl: String? = null

    /**
     * 发送信息
     */
    fun sendData(dataString: String) {
        // Text sent while the socket is not open is dropped, not queued.
        if (isOpenWebSocket()) {
            AppLogger.instance.logValue(dataString.length)
            client?.send(dataString)
        }
    }

    /**
     * 发送信息
     */
    fun sendData(byteArray: ByteArray) {
        // Same rule as the text overload: bytes sent while the socket is not open are lost.
        if (isOpenWebSocket()) {
            client?.send(byteArray)
        }
    }

    /**
     * 断开链接
     */
    fun closeConnection() {
        Log.d(TAG, "close connect")
        try {
            if (null != client) {
                client?.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The client is discarded even when close throws, so the next connectService always builds
        // a new one.
        client = null
        // With closeFlag set, later onClose calls schedule no reconnect, and a pending reconnect
        // job stops at its check after the delay.
        closeFlag = true
    }

    /**
     * 连接webSocket
     */
    fun connectService(url: String, type: SocketEnum = SocketEnum.CALL) {
        // 转译类型
        mType = type

        // Clearing the flag turns automatic reconnects back on for this session.
        closeFlag = false
        try {
            // mType is read on every message, so calling again with another type changes how an
            // existing client parses frames; the url is used only when a new client is built here.
            if (client == null) {
                mUrl = ServerAddress.resolve(url)
                val uRI = URI.create(mUrl)
                client = object : BaseWebSocketClient(uRI) {
                    override fun onMessage(message: String?) {
                        super.onMessage(message)
                        when (mType) {
                            SocketEnum.CALL -> {
                                // 不是开始语意
                                val nqMsg = Gson().fromJson(
                                    message,
                                    NQMsg::class.java
                                )
                                // Gson yields null for null or empty input, so such frames are
                                // dropped here, as are start messages in any letter case.
                                if (nqMsg == null || nqMsg.getName().equals("start", ignoreCase = true)) {
                                    return
                                }
                                // Unlike the start check, this match is case-sensitive; a balance
                                // message is never forwarded as data.
                                if (nqMsg.getName() == "InsufficientBalance") {
                                    //余额不足
                                    if (messageCallBack != null) {
                                        messageCallBack!!.onInsufficientBalance()
                                    }
                                    return

                                }
                                if (messageCallBack != null) {
                                    messageCallBack!!.onData(nqMsg)
                                }
                            }

                            // 同声传译语意
                            SocketEnum.INTERPRET -> {
                                // 不是开始语意
                                val nqInterpretMsg = Gson().fromJson(
                                    message,
                                    NQInterpretMsg::class.java
                                )
                                if (nqInterpretMsg == null || nqInterpretMsg.name.equals("start", ignoreCase = true)) {
                                    return
                                }
                                when {
                                    nqInterpretMsg.name == "InsufficientBalance" -> {
                                        //余额不足
                                        if (messageCallBack != null) {
                                            messageCallBack!!.onInsufficientBalance()
                                        }
                                        return

                                    }
                                    // OUT is reported through Out instead of onInterpretData, and
                                    // processing stops there.
                                    nqInterpretMsg.name == "OUT" -> {
                                        if (messageCallBack != null) {
                                            messageCallBack!!.Out()
                                        }
                                        return
                                    }
                                    else -> {
                                        if (messageCallBack != null) {
                                            messageCallBack!!.onInterpretData(nqInterpretMsg)
                                        }
                                    }
                                }
                            }

                            // 语音转译语意
                            SocketEnum.INTERPRET_TRANS -> {
                                // 不是开始语意
                                val nqInterpretMsg = Gson().fromJson(
                                    message,
                                    NQInterpretTransMsg::class.java
                                )
                                if (nqInterpretMsg == null || nqInterpretMsg.name.equals("start", ignoreCase = true)) {
                                    return
                                }
                                when {
                                    nqInterpretMsg.name == "InsufficientBalance" -> {
                                        //余额不足
                                        if (messageCallBack != null) {
                                            messageCallBack!!.onInsufficientBalance()
                                        }
                                        return

                                    }
                                    nqInterpretMsg.name == "OUT" -> {
                                        if (messageCallBack != null) {
                                            messageCallBack!!.Out()
                                        }
                                        return
                                    }
                                    else -> {
                                        if (messageCallBack != null) {
                                            messageCallBack!!.onInterpretTransData(nqInterpretMsg)
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                    }

                    override fun onMessage(bytes: ByteBuffer?) {
                        super.onMessage(bytes)
                        // A null buffer is ignored, so onBuffer never receives null.
                        if (bytes != null) {
                            if (messageCallBack != null) {
                                messageCallBack!!.onBuffer(bytes)
                            }
                        }
                    }

                    override fun onOpen(handShakeData: ServerHandshake) {
                        super.onOpen(handShakeData)
                    }

                    override fun onError(ex: Exception) {
                        super.onError(ex)
                    }

                    override fun onClose(code: Int, reason: String?, isFromServer: Boolean) {
                        super.onClose(code, reason, isFromServer)
                        // Any close while closeFlag is false, whether started by the server or by
                        // an error, schedules reconnectionWebSocket.
                        if (!closeFlag) {// 非主动关闭则重连
                            reconnectionWebSocket()
                        }
                    }
                }
            }
            // The header is added on every call, including when an existing client is reused.
            client?.addHeader("User-Agent", "Android")
            // A fresh client connects and blocks the calling thread until the handshake ends; a
            // closing or closed one reconnects; an open or still-connecting one is left as it is.
            if (client!!.readyState.equals(ReadyState.NOT_YET_CONNECTED)) {
                AppLogger.instance.logInfo("connectBlocking")
                client?.connectBlocking()
            } else if (client!!.readyState.equals(ReadyState.CLOSING) || client!!.readyState.equals(ReadyState.CLOSED)) {
                client?.reconnectBlocking()
            }
        } catch (e: InterruptedException) {
            // Only an interrupt during the blocking connect is caught here; other exceptions reach
            // the caller.
            e.printStackTrace()
        }
    }

    /**
     * 停止自动重连
     */
    fun finishReconnect() {
        // Leaves the socket open; it only makes later closes and pending reconnect jobs stand down
        // until connectService runs again.
        closeFlag = true
    }

    /**
     * 判断网络是否关闭
     */
    fun isCloseWebSocket(): Boolean {
        // Having no client counts as closed.
        return client?.isClosed ?: true
    }

    /**
     * 判断网络打开
     */
    fun isOpenWebSocket(): Boolean {
        // Having no client counts as not open, so sendData does nothing.
        return client?.isOpen ?: false
    }

    /**
     * 重连
     */
    fun reconnectionWebSocket() {
        // Runs on a background coroutine. It skips when there is no client or when isConnect
        // reports true, then waits 3000 ms and checks closeFlag again, so a close during the wait
        // cancels it. Finally it reconnects under a class-wide lock, so concurrent jobs reconnect
        // one at a time.
        GlobalScope.launch(context = Dispatchers.Default) {

            if (null == client) {
                Log.e(TAG, " client is null")
                return@launch
            }

            if (client!!.isConnect()) {
                return@launch
            }

            delay(3000)

            if (closeFlag) {
                return@launch
            }

            synchronized(NQWebSocketClient::class.java) {
                try {
                    client?.reconnectBlocking()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    // The !! throws if the exception carries no message.
                    Log.e(TAG, e.message!!)
                }
            }
        }
    }

    /**
     * Every use checks for null, so events that arrive while no callback is set are discarded.
     */
    private var messageCallBack: MessageCallBack? = null

    fun setCallBack(messageCallBack: MessageCallBack?) {
        this.messageCallBack = messageCallBack
    }

    enum class SocketEnum {
        CALL, // 会议通话
        INTERPRET, // 同声传译会议
        INTERPRET_TRANS // 语音转译
    }

    companion object {
        /**
         * Created lazily under a lock, so all callers share one client, mode and close flag.
         */
        private val instanceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NQWebSocketClient() }
        @get:JvmName("instance")
        val instance: NQWebSocketClient
            get() = instanceDelegate.value

        fun getInstance(): NQWebSocketClient = instance
    }
}
