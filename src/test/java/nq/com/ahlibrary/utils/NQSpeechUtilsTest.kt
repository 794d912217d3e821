package nq.com.ahlibrary.utils

import android.app.Application
import app.network.ServerAddress
import app.network.TestBackend
import com.google.gson.Gson
import com.valtator.speakfreely.ui.bean.NQTransBean
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import nq.com.ahlibrary.entity.Entity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    fun translatesATextAndGivesTheAddressOfItsSpeech() {
        NQSpeechUtils.getTransSpeekFreely("good morning 50%", "9", "36", mac, "pkg", "taskId", transCallback)
        val bean = Gson().fromJson(next(), NQTransBean::class.java)
        assertEquals(20000000, bean.code)
        assertEquals(36, bean.language)
        assertEquals("good morning 50%", bean.content)
        assertTrue(bean.data, bean.data.contains("good morning 50%"))

        NQSpeechUtils.getTTSUrlSpeekFreely(bean.data.replace("%", "%25"), "36", 0, mac, "pkg", object : NQSpeechUtils.INQTTSCallback {
            override fun onSuccess(url: String?) { results.put(url!!) }
            override fun onFailed(code: Int) { results.put("failed $code") }
        })
        val url = next()
        assertTrue(url, url.startsWith(TestBackend.address + "/fe-api/synthesis/short?language=36"))
        val speech = URL(url).openConnection() as HttpURLConnection
        assertEquals("audio/wav", speech.contentType)
        assertTrue(speech.contentLength > 44)
    }

    @Test
    fun anUnreachableServerReachesOnFailed() {
        val closedPort = ServerSocket(0).use { it.localPort }
        Entity.TRA_URL = "http://127.0.0.1:$closedPort/fe-api/nmt/autoTranslation"
        NQSpeechUtils.getTransSpeekFreely("hello", "9", "36", mac, "pkg", "task-7", transCallback)
        assertEquals("failed task-7 -30001", next())
    }
}
