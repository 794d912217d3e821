/*
 * Points Entity.TRA_URL at a port nothing listens on and expects getTransSpeekFreely to answer
 * through onFailed with the caller's task id and -30001.
 */
package nq.com.ahlibrary.utils

import android.app.Application
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import nq.com.ahlibrary.entity.Entity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Online translation over Entity's address: a server that cannot be reached reaches onFailed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NQSpeechUtilsTest {
    @Test
    fun anUnreachableServerReachesOnFailed() {
        val results = LinkedBlockingQueue<String>()
        // Port 0 lets the system pick a free port, and use closes the socket at once, leaving that
        // port unserved.
        val closedPort = ServerSocket(0).use { it.localPort }
        Entity.TRA_URL = "http://127.0.0.1:$closedPort/fe-api/nmt/autoTranslation"
        NQSpeechUtils.getTransSpeekFreely("hello", "9", "36", "AA:BB:CC:00:00:01", "pkg", "task-7", object : NQSpeechUtils.ITransCallback {
            override fun onSuccess(result: String) { results.put(result) }
            override fun onFailed(taskId: String?, code: Int, msg: String?) { results.put("failed $taskId $code") }
        })
        // The result is taken from a blocking queue with a ten-second limit, so a callback from
        // another thread still counts.
        assertEquals("failed task-7 -30001", results.poll(10, TimeUnit.SECONDS))
    }
}
