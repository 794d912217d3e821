/*
 * Drives the meeting-detail screen, InterpretTransDetailActivity, under Robolectric from a stored
 * meeting to a shared recording. configure sets up the DBFlow records, the backend address, the
 * websocket and the retry settings, then brings PenOperation to CONNECTED through a shadowed GATT
 * link; it skips the pen steps when an earlier test left the pen connected. The test stores one
 * DeviceEvent, two DeviceConfig transcript rows and a WAV file that the media shadow reports as
 * 5000 ms long. It then checks play and seek, the transcript, the summary and mind map, and
 * sharing, in that order. until polls work from other threads while it advances the main looper,
 * and screens lets close tear down every activity it built.
 */
package com.valtator.speakfreely.ui

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.database.videocall.DeviceConfig
import app.database.videocall.DeviceEvent
import app.db.QueryRepository
import app.dialog.CustomDialogFragment
import app.device2.DetailListFragment
import app.device2.MarkdownPreviewFragment
import app.device2.SummaryFragment
import app.network.NetworkInterceptor
import app.network.ServerAddress
import app.network.TestBackend
import app.resource.ViewIds
import com.blankj.utilcode.util.SPUtils
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.BleService
import com.valtator.speakfreely.ble.ConnectState
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.view.SearchCustomView
import com.valtator.speakfreely.util.MediaService
import com.valtator.speakfreely.websocket.NQWebSocketClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.WebSocketStandIn
import uuids.GattUuids
import java.io.File

/** The detail of a kept meeting: it plays with seek, lists the transcript, gets and saves the AI summary, draws the mind map and shares the recording. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InterpretTransDetailTest {
    /**
     * A getter, so each read returns the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The MAC with its colons removed, 021122334411, is the folder the recording is stored under.
     */
    private val mac = "02:11:22:33:44:11"

    @Before
    fun configure() {
        // what AppApplication does at start: the records, the backend address
        FlowManager.init(app)
        FlowManager.initModule(AppGeneratedDatabaseHolder::class.java)
        // The value is thrown away; only the evaluation of this read matters.
        TestBackend.address
        WebSocketStandIn.install()
        val config = AppConfig.getInstance().setHost(ServerAddress.resolve("https://backend.example")).setRetryCount(1).setRetryTime(1)
        // AppConfig.interceptors outlives a single test, so this check keeps a second
        // NetworkInterceptor from being added.
        if (AppConfig.interceptors.isEmpty()) config.addInterceptor(NetworkInterceptor())
        // the pen on the host's Bluetooth, as in PenOperationTest
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO)
        val pens = PenOperation.getInstance()
        // When a previous test in the same process left the pen connected, binding and connecting
        // again is skipped.
        if (pens.connectState == ConnectState.CONNECTED) return
        val service = Robolectric.buildService(BleService::class.java).create().get()
        // Makes bindService for BleService return the binder of the service built above, so
        // PenOperation talks to the real service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleService::class.java), service.onBind(null))
        val uart = BluetoothGattService(GattUuids.serviceUuid1(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        // The notify characteristic carries a CCCD descriptor so notifications on it can be
        // switched on.
        uart.addCharacteristic(BluetoothGattCharacteristic(GattUuids.txUuid1(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
            .apply { addDescriptor(BluetoothGattDescriptor(GattUuids.cccdUuid(), 0)) })
        uart.addCharacteristic(BluetoothGattCharacteristic(GattUuids.rxUuid1(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
        val pen = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(mac)
        // Every GATT connection to this device adds the UART service, so service discovery finds
        // it.
        shadowOf(pen).setGattConnectionInterceptor { gatt -> shadowOf(gatt).addDiscoverableService(uart) }
        pens.init(app)
        // Runs the bind callbacks posted by init before connect uses the service.
        ShadowLooper.idleMainLooper()
        pens.connect(pen, true)
        // Reports a successful connection; the idle after it delivers the GATT callbacks on the
        // main thread.
        shadowOf(pen).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Polls for up to 20 s of wall time. Each round sleeps 5 ms for other threads and advances the
     * main looper by 10 ms of its clock. The closing assertTrue makes a timeout fail the test.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        }
        assertTrue(condition())
    }

    /**
     * Each activity a test builds is added here so close can end its lifecycle.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()


    @After
    fun close() {
        // Pause, stop, destroy follows the lifecycle order the framework expects.
        screens.forEach { it.pause().stop().destroy() }
        NQWebSocketClient.instance.closeConnection()
    }

    /**
     * An absent tag gives null, which fails the cast, so a dialog that never showed fails the test
     * here.
     */
    private fun dialog(screen: androidx.fragment.app.FragmentActivity, tag: String) =
        screen.supportFragmentManager.findFragmentByTag(tag) as CustomDialogFragment

    /** The detail screen, as the history list opens it. */
    @Test
    fun theDetailPlaysListsSummarisesMapsAndShares() {
        // The same value is the event's startTime and endTime and each transcript row's updatedAt,
        // which ties the rows to the meeting.
        val meetingId = 1_700_000_000_000L
        val wav = File(app.getExternalFilesDir(null), "021122334411/defaultTrans0.wav")
        wav.parentFile!!.mkdirs()
        // The player's duration comes from the media info on the next line, not from these 44 zero
        // bytes.
        wav.writeBytes(ByteArray(44))
        // MediaInfo(5000, 0) gives the file a 5000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        DeviceEvent().apply { startTime = meetingId; lastSync = 5000; macAddress = mac; priority = 36; endTime = meetingId; note = wav.path; title = "weekly" }.save()
        for ((i, text) in listOf("Budget is approved.", "Hiring starts in May.").withIndex()) {
            // Rows start at 0 and 2000, and each label repeats the text after "[36] ".
            DeviceConfig().apply { description = mac; updatedAt = meetingId; name = text; label = "[36] $text"; expiresAt = i * 2000L }.save()
        }
        val intent = Intent(app, InterpretTransDetailActivity::class.java).putExtras(Bundle().apply {
            putString("title", "weekly"); putString("mac", mac); putLong("meetingId", meetingId); putBoolean("isInterpret", false)
        })
        // setup runs create, start and resume.
        val screen = Robolectric.buildActivity(InterpretTransDetailActivity::class.java, intent).also { screens += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // first throws when no fragment of that type is attached.
        fun <T : Fragment> page(type: Class<T>) = screen.supportFragmentManager.fragments.first { type.isInstance(it) }.let(type::cast)

        // play, then seek to 3 s
        screen.viewBinding.backImage.performClick()
        assertTrue(MediaService.instance.isPlaying())
        // Setting progress alone does not seek; onStopTrackingTouch does. A progress of 3 ends at
        // 3000 ms, so the bar counts seconds.
        screen.viewBinding.progressBar.progress = 3
        screen.viewBinding.progressBar.let { bar ->
            shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3000, MediaService.instance.getCurrentPosition().toInt())

        // the transcript
        until { (page(DetailListFragment::class.java).view!!.findViewById<RecyclerView>(ViewIds.listView).adapter!!.itemCount) == 2 }

        // the AI summary, saved, then drawn as the mind map
        val summary = page(SummaryFragment::class.java)
        summary.view!!.findViewById<android.view.View>(ViewIds.confirmButton).performClick()
        // Waits for the summary request to complete and be written to the meeting's record.
        until { QueryRepository.getInstance().findRecordById(meetingId)?.body != null }
        assertEquals("Summary: Budget is approved. Hiring starts in May.", QueryRepository.getInstance().findRecordById(meetingId)!!.body)
        // The url field holds the transcript sentences, each followed by a newline.
        assertEquals("Budget is approved.\nHiring starts in May.\n", QueryRepository.getInstance().findRecordById(meetingId)!!.url)
        val map = page(MarkdownPreviewFragment::class.java).view!!.findViewById<WebView>(ViewIds.webView)
        assertEquals("file:///android_asset/map.html", shadowOf(map).lastLoadedUrl)
        // The summary text reaches the map page through setMarkdown in evaluated JavaScript.
        until { shadowOf(map).lastEvaluatedJavascript?.contains("setMarkdown(\"Summary: Budget") == true }

        // share the recording
        screen.viewBinding.topInclude.shareButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        TestStart.tap(dialog(screen, "shareDialog").findViewById(ViewIds.shareAudio)!!)
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        val chooser = shadowOf(screen).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("audio/wav", shared.type)
        // The audio is offered as a content URI from the app's file provider.
        assertEquals("${app.packageName}.fileprovider", shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.authority)
    }
}
