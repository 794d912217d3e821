package com.valtator.speakfreely.service

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.net.ConnectivityManager
import app.device2.TestPen
import app.network.TestBackend
import android.view.View
import app.resource.StringIds
import app.resource.ViewIds
import com.blankj.utilcode.util.SPUtils
import com.lzf.easyfloat.EasyFloat
import app.rtc.CallHub
import app.rtc.RtmManager
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.MainActivity
import com.valtator.speakfreely.ui.TestStart
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** The pen service as the start runs it: the pen connects, its key records, the RTM login. */
@RunWith(RobolectricTestRunner::class)
class SpeakServiceTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            TestBackend.address
            // the 60 s limit waits on the coroutines' default delay: let it run on the main looper,
            // whose clock the test moves
            System.setProperty("kotlinx.coroutines.main.delay", "true")
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<Int>()
    private val listener = object {
        @Subscribe fun on(event: EventBusCarrier) { synchronized(events) { events += event.eventType } }
    }
    private val reads = AtomicInteger()
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var service: ServiceController<SpeakService>
    private var pen: BluetoothDevice? = null

    private fun start() {
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, block: Boolean): Int {
                    Thread.sleep(10)
                    reads.incrementAndGet()
                    return 320
                }
            }
        }
        main = TestStart.main()
        EventBus.getDefault().register(listener)
        service = TestStart.service()
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(listener)
        pen?.let { TestStart.drop(it) }
        service.destroy()
        main.destroy()
    }

    /** The microphone is being read. */
    private fun listening(): Boolean {
        val before = reads.get()
        Thread.sleep(150)
        return reads.get() > before + 2
    }

    @Test
    fun aNetworkReturnConnectsTheBondedPenItsKeyRecordsUntilReleaseOrTheLimit() {
        // the float window is on and may show over other apps
        SPUtils.getInstance().put("switch_float", true)
        ShadowSettings.setCanDrawOverlays(true)
        start()
        val float = EasyFloat.getFloatView("main_float")!!
        fun shown(id: Int) = float.findViewById<View>(id).visibility == View.VISIBLE
        assertTrue(shown(ViewIds.floatDisconnected))
        // utilcode's toasts go to an overlay window while overlays are allowed: back to plain toasts
        ShadowSettings.setCanDrawOverlays(false)
        // paired: a pen whose address and name the service accepts, one with another address
        // ending, and one without a name
        val pen = TestStart.bonded("03:11:22:33:44:12", "Speak Freely").also { this.pen = it }
        val others = listOf(TestStart.bonded("03:11:22:33:44:13", "Speak Freely"), TestStart.bonded("03:11:22:33:44:04", null))
        // the network comes back: event 100 scans the paired devices and connects the pen
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        ShadowLooper.idleMainLooper()
        assertEquals("03:11:22:33:44:12", PenOperation.getInstance().deviceAddress)
        TestStart.linkUp(pen)
        assertEquals(ConnectState.CONNECTED, PenOperation.getInstance().connectState)
        assertTrue(others.all { shadowOf(it).bluetoothGatts.isEmpty() })
        assertTrue(shown(ViewIds.floatIdle) && !shown(ViewIds.floatDisconnected))

        // key down: the recogniser needs the pen's licence, which the licence server never grants
        // (its refusal shows as a toast); the microphone runs
        TestStart.frame(pen, 0xA0, 1)
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(StringIds.networkUnavailable), TestPen.toast())
        assertTrue(listening())
        assertTrue(shown(ViewIds.floatRecording) && !shown(ViewIds.floatIdle))
        // key up stops it
        TestStart.frame(pen, 0xA0, 0)
        assertFalse(listening())
        assertTrue(shown(ViewIds.floatIdle) && !shown(ViewIds.floatRecording))

        // held: recording stops by itself after 60 s
        TestStart.frame(pen, 0xA0, 1)
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertTrue(listening())
        assertFalse(synchronized(events) { 210 in events })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestPen.await { synchronized(events) { 210 in events } }
        assertFalse(listening())

        // offline recognition takes the microphone and gives it back
        EventBus.getDefault().post(EventBusCarrier(655))
        assertTrue(listening())
        EventBus.getDefault().post(EventBusCarrier(656))
        assertFalse(listening())
    }

    @Test
    fun event4001LogsIntoRtmWithTheRoomsUidAndAgainWhenTheSessionIsTakenOver() {
        start()
        val pen = TestStart.bonded("03:11:22:33:44:03", "Yunteng").also { this.pen = it }
        EventBus.getDefault().post(EventBusCarrier(100))
        // the first attempt fails (status 133, pen error 211): the service scans once more and tries again
        shadowOf(pen).simulateGattConnectionChange(133, BluetoothProfile.STATE_DISCONNECTED)
        ShadowLooper.idleMainLooper()
        assertEquals(2, shadowOf(pen).bluetoothGatts.size)
        TestStart.linkUp(pen)
        val hub = CallHub.getInstance()
        // the video tab keeps the pen as the RTM account
        assertEquals("03:11:22:33:44:03", hub.account)
        val rtm = hub.rtmManager
        // no room uid yet (the room is loaded once the licence passes): no login
        EventBus.getDefault().post(EventBusCarrier(4001))
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertFalse(rtm.isLoggedIn)

        // with the room's uid the service fetches the RTM token and logs in
        hub.uid = 7001
        EventBus.getDefault().post(EventBusCarrier(4001))
        TestPen.await { rtm.isLoggedIn }
        // the same uid logs in elsewhere: the session aborts, RtmManager posts 4001, the service logs in again
        val elsewhere = RtmManager(app).apply { start() }
        elsewhere.login("token", "7001", null)
        TestPen.await { synchronized(events) { 4001 in events } }
        TestPen.await { rtm.isLoggedIn }
    }
}
