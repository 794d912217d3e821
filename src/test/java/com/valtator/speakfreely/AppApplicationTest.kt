package com.valtator.speakfreely

import android.os.Looper
import app.config.ConfigReader
import app.network.TestBackend
import app.resource.StringIds2
import app.viewmodel.NotifyViewModel
import com.valtator.core.app.ConfigKeys
import com.valtator.nqcore.BaseApplication
import com.valtator.speakfreely.net.NetStateReceiver
import nq.com.ahlibrary.entity.Entity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app starts as the host starts it, with the backend stand-in up and the setting pointing at it. */
@RunWith(RobolectricTestRunner::class)
class AppApplicationTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            TestBackend.address
        }
    }

    @Test
    fun startsInTheMainProcessAndReachesTheStandIn() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AppApplication)
        assertEquals("${TestBackend.address}/fe-api/synthesis/short", Entity.TTS_URL)
        assertEquals(TestBackend.address, ConfigReader.getValue(ConfigKeys.API_HOST))
        assertTrue(NetStateReceiver.listeners.isNotEmpty())
        assertEquals(app.getString(StringIds2.netError), BaseApplication.instance!!.netErrorMessage)
        val notify = NotifyViewModel(app)
        var notice: String? = null
        notify.notifications.observeForever { notice = it.content }
        notify.requestNotify()
        val end = System.currentTimeMillis() + 10_000
        while (notice == null && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(notice!!.contains("\"en\""))
    }
}
