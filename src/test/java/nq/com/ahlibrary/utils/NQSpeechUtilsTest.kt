package nq.com.ahlibrary.utils

import android.app.Application
import app.network.ServerAddress
import app.network.TestBackend
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import nq.com.ahlibrary.entity.Entity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Online translation and speech synthesis over Entity's addresses, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NQSpeechUtilsTest {
    private val mac = "AA:BB:CC:00:00:01"
    private val results = LinkedBlockingQueue<String>()

    private val transCallback = object : NQSpeechUtils.ITransCallback {
        override fun onSuccess(result: String) { results.put(result) }
        override fun onFailed(taskId: String?, code: Int, msg: String?) { results.put("failed $taskId $code") }
    }

    @Before
    fun pointAtStandIn() {
        TestBackend.address
        Entity.BASEURL3 = ServerAddress.resolve("https://backend.example")
        Entity.TRA_URL = "${Entity.BASEURL3}/fe-api/nmt/autoTranslation"
        Entity.TTS_URL = "${Entity.BASEURL3}/fe-api/synthesis/short"
    }

    private fun next() = results.poll(10, TimeUnit.SECONDS)!!

    @Test
    fun anUnreachableServerReachesOnFailed() {
        val closedPort = ServerSocket(0).use { it.localPort }
        Entity.TRA_URL = "http://127.0.0.1:$closedPort/fe-api/nmt/autoTranslation"
        NQSpeechUtils.getTransSpeekFreely("hello", "9", "36", mac, "pkg", "task-7", transCallback)
        assertEquals("failed task-7 -30001", next())
    }
}
