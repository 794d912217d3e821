package com.valtator.speakfreely.websocket

import android.app.Application
import app.network.TestBackend
import com.valtator.speakfreely.websocket.bean.MessageCallBack
import com.valtator.speakfreely.websocket.bean.NQMsg
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.WebSocketStandIn
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The call socket against the local stand-in, reached through the placeholder host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NQWebSocketClientTest {
    @After
    fun stop() {
        NQWebSocketClient.instance.closeConnection()
    }

    @Test
    fun speechBecomesCaptionsWithTranslation() {
        TestBackend.address
        WebSocketStandIn.install()
        val received = LinkedBlockingQueue<NQMsg>()
        val client = NQWebSocketClient.instance
        client.setCallBack(object : MessageCallBack {
            override fun onData(nqMsg: NQMsg) { received += nqMsg }
            override fun onInsufficientBalance() {}
        })
        client.connectService("wss://push.server.example/websocket/message?pkgName=p&mac=AA:BB:CC:DD:EE:01&from=9&to=36&channelName=c&callType=video")
        assertTrue(client.isOpenWebSocket())
        client.sendData(ByteArray(3200) { 1 })
        client.sendData(ByteArray(10))
        val change = received.poll(5, TimeUnit.SECONDS)!!
        val end = received.poll(5, TimeUnit.SECONDS)!!
        assertEquals("SentenceChange", change.name)
        assertEquals("SentenceEnd", end.name)
        assertEquals(change.text, end.text)
        assertEquals("[36] " + end.text, end.transText)
    }
}
