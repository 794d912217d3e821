/*
 * Boots the real AppApplication under Robolectric. It checks that the application's start set up
 * the server address, the speech URL, a network listener and the shared error message.
 */
package com.valtator.speakfreely

import app.config.ConfigReader
import app.network.TestBackend
import app.resource.StringIds2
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

/** The app starts as the host starts it, with the backend stand-in up and the setting pointing at it. */
@RunWith(RobolectricTestRunner::class)
class AppApplicationTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            // The property is read only so that TestBackend is initialised before any test in the
            // class runs. The value itself is discarded.
            TestBackend.address
        }
    }

    @Test
    fun startsInTheMainProcessAndReachesTheStandIn() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AppApplication)
        // The speech URL is the backend address plus a fixed path, which shows the application
        // read the address at start.
        assertEquals("${TestBackend.address}/fe-api/synthesis/short", Entity.TTS_URL)
        assertEquals(TestBackend.address, ConfigReader.getValue(ConfigKeys.API_HOST))
        assertTrue(NetStateReceiver.listeners.isNotEmpty())
        assertEquals(app.getString(StringIds2.netError), BaseApplication.instance!!.netErrorMessage)
    }
}
