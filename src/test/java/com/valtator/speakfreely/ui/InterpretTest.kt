/*
 * Drives the interpretation screens with a pen connected through Robolectric's Bluetooth shadows
 * and a real DBFlow database. Before each test the pen address is saved as the last one,
 * BleService is bound and the connection is awaited. After each test the websocket is closed and
 * the link dropped, since PenOperation and the websocket client are shared instances. The tests
 * cover a recorded session end to end, the unpaid gate, and the history with its replay, sharing
 * and deletion.
 */
package com.valtator.speakfreely.ui

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.adapter.InterpretHistoryAdapter
import app.adapter.InterpretMsgAdapter
import app.api.AppConfig
import app.database.videocall.DeviceConfig
import app.database.videocall.DeviceEvent
import app.db.QueryRepository
import app.dialog.CustomDialogFragment
import app.network.ServerAddress
import app.network.TestBackend
import app.resource.ViewIds
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import app.device2.TestPen
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder
import com.raizlabs.android.dbflow.config.FlowManager
import com.valtator.nqcore.BaseApplication
import com.valtator.speakfreely.ble.BleService
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.util.MediaService
import com.valtator.speakfreely.websocket.NQWebSocketClient
import nq.com.ahlibrary.entity.Entity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.BackendStandIn
import standin.WebSocketStandIn
import uuids.GattUuids
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/** Face-to-face interpretation with the pen connected: the session, the balance gate, the history and the replay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InterpretTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The pen's address keys everything here: the saved last_mac, the session and sentence rows,
     * and the speech query. Without colons, it also names the 021122334410 folder used for
     * recordings and shares.
     */
    private val mac = "02:11:22:33:44:10"
    /**
     * This is the default language pair: a saved session must store the left one as priority and
     * the right one as level.
     */
    private val left = AppConfig.defaultLeftLang()
    private val right = AppConfig.defaultRightLang()
    private lateinit var pen: BluetoothDevice

    @Before
    fun init() {
        Utils.init(app)
        FlowManager.init(app)
        // Without the generated module, DBFlow knows none of the tables that DeviceEvent,
        // DeviceConfig and QueryRepository use.
        FlowManager.initModule(AppGeneratedDatabaseHolder::class.java)
        SPUtils.getInstance().put("last_mac", mac)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val pens = PenOperation.getInstance()
        val service = Robolectric.buildService(BleService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleService::class.java), service.onBind(null))
        val uart = BluetoothGattService(GattUuids.serviceUuid1(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        uart.addCharacteristic(BluetoothGattCharacteristic(GattUuids.txUuid1(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
            .apply { addDescriptor(BluetoothGattDescriptor(GattUuids.cccdUuid(), 0)) })
        uart.addCharacteristic(BluetoothGattCharacteristic(GattUuids.rxUuid1(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
        pen = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(mac)
        shadowOf(pen).setGattConnectionInterceptor { gatt -> shadowOf(gatt).addDiscoverableService(uart) }
        pens.init(app)
        idle()
        pens.connect(pen, true)
        shadowOf(pen).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // The state is awaited rather than asserted at once, because it may change only after
        // posted work runs.
        await("the pen") { pens.connectState == ConnectState.CONNECTED }
    }

    @After
    fun close() {
        // Both the websocket client and PenOperation outlive a test, so each is reset here to let
        // the next test start unconnected.
        NQWebSocketClient.instance.closeConnection()
        shadowOf(pen).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        idle()
    }

    /**
     * Runs the main looper's tasks that are due now, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls done every 20 ms, idling the main looper in between so that results posted by
     * background threads get delivered. It fails with the given name once 30 seconds have passed.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("waited for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * Looks up a dialog by its fragment tag; a missing tag fails the test on the cast.
     */
    private fun dialog(activity: androidx.fragment.app.FragmentActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag) as CustomDialogFragment

    @Test
    fun eachSentenceIsShownSpokenAndSavedWithTheSession() {
        // Points the network layer at the test backend before the activity makes its first
        // request.
        System.setProperty(ServerAddress.PROPERTY, TestBackend.address)
        WebSocketStandIn.install()
        // as AppApplication sets it at start
        Entity.TTS_URL = ServerAddress.resolve("https://backend.example") + "/fe-api/synthesis/short"
        // paid only by test code: the account gets an hour, and the flag DeviceFragment sets when the account reports time left
        BackendStandIn.credit(mac, 3600)
        BaseApplication.instance!!.initialized = true
        // a Bluetooth headset is on and the right-hand language is the one spoken
        SPUtils.getInstance().put("interpret_trans_fun", false)
        SPUtils.getInstance().put("interpret_tts_lang_code", right)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter)
            .setProfileConnectionState(BluetoothProfile.A2DP, BluetoothProfile.STATE_CONNECTED)
        val spoken = CopyOnWriteArrayList<DataSource>()
        // Every source the player is asked to play is recorded and reported as 200 ms long with no
        // preparation delay, so each spoken translation finishes quickly.
        ShadowMediaPlayer.setMediaInfoProvider { spoken += it; ShadowMediaPlayer.MediaInfo(200, 0) }
        // the speaker talks until told to stop, then the microphone hears silence
        val talking = AtomicBoolean(true)
        TestPen.speaker(talking)

        val activity = Robolectric.buildActivity(InterpretActivity::class.java).setup().get()
        // The message adapter's items are the rows on screen, so recognition results are read
        // straight from it.
        val rows = activity.viewBinding.rvOwner.adapter as InterpretMsgAdapter
        activity.viewBinding.ivRecord.performClick()
        assertTrue(activity.isRecording())
        await("recognition") { rows.items.isNotEmpty() }
        talking.set(false)
        // Waits for both the SentenceEnd row and at least one spoken source, so the translation
        // has already gone to the player.
        await("the sentence's end") { rows.items.last().name == "SentenceEnd" && spoken.isNotEmpty() }
        val meetingId = rows.items.last().meetingId
        val shown = rows.items.map { it.text to it.transText }

        activity.viewBinding.ivRecord.performClick()
        idle()
        assertFalse(activity.isRecording())
        dialog(activity, "renameDialog").findView(ViewIds.confirm)!!.performClick()
        val session = QueryRepository.instance.findByMacAndId(mac, meetingId)!!
        assertEquals(left to right, session.priority to session.level)
        assertTrue(session.lastSync > 0 && session.title.startsWith("record_"))
        // The recording must be longer than a 44-byte WAV header plus 320 bytes, which shows audio
        // was written after the header.
        assertTrue(File(session.note).length() > 44 + 320)
        assertEquals(1L, SPUtils.getInstance().getLong("interpret_pos"))
        // each sentence the service ended is on screen and saved, its translation spoken
        val saved = QueryRepository.instance.listByMacAndId(mac, meetingId)
        // Each saved sentence keeps its text as name and its translation as label, in screen
        // order.
        assertEquals(shown, saved.map { it.name to it.label })
        // The translation returned by the test backend is the source text preceded by the target
        // code in brackets, as this assertion expects.
        assertEquals("[$right] ${saved[0].name}", saved[0].label)
        // The played location is read by reflection from DataSource's first declared String field.
        val source = DataSource::class.java.declaredFields.first { it.type == String::class.java }.apply { isAccessible = true }
        // The speech request is TTS_URL with these query parameters: language, sex=0, the pen
        // address, the package name and the URI-encoded translation.
        assertEquals(Entity.TTS_URL + "?language=$right&sex=0&mac=$mac&pkgName=${app.packageName}&content=${Uri.encode(saved[0].label)}", source.get(spoken[0]))
    }

    @Test
    fun unpaidRecordingOpensTheRechargeDialogOnce() {
        // No credit is given in this test, so recording is refused.
        val activity = Robolectric.buildActivity(InterpretActivity::class.java).setup().get()
        activity.viewBinding.ivRecord.performClick()
        // A second tap before idling must not stack a second recharge dialog.
        activity.viewBinding.ivRecord.performClick()
        idle()
        assertFalse(activity.isRecording())
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "addServicesTip" })
        dialog(activity, "addServicesTip").findView(ViewIds.confirm)!!.performClick()
        assertEquals(ValueAddedServiceActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun historyListsSessionsAndTheDetailReplaysAndShares() {
        // This is an empty recording of 44 bytes, the header size only, placed in the pen's folder
        // under the app's external files.
        val wav = File(app.getExternalFilesDir(null), "021122334410/default0.wav").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(44)) }
        // The player reports this file as 3000 ms long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        // Session 42 is finished and has a recording. Its startTime is the id that its sentences
        // point to through updatedAt.
        DeviceEvent().apply { startTime = 42; macAddress = mac; title = "talk"; endTime = 1000; note = wav.path; lastSync = 3000; priority = left; level = right }.save()
        // Session 43 has no end time, note or sync time. It must stay out of the list yet survive
        // the deletion below.
        DeviceEvent().apply { startTime = 43; macAddress = mac; title = "meeting"; priority = left }.save()
        for ((i, text) in listOf("a", "b").withIndex()) {
            // These are the two sentences of session 42, each name with its upper-case label and
            // with expiresAt of 0 and 1500.
            DeviceConfig().apply { description = mac; updatedAt = 42; name = text; label = text.uppercase(); expiresAt = i * 1500L }.save()
        }

        val interpret = Robolectric.buildActivity(InterpretActivity::class.java).setup().get()
        interpret.viewBinding.history.performClick()
        val his = Robolectric.buildActivity(InterpretHisActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val records = his.viewBinding.listView.adapter as InterpretHistoryAdapter
        assertEquals(listOf("talk"), records.items.map { it.title })
        his.viewBinding.listView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(ViewIds.clHistoryItem).performClick()
        var open: Intent? = null
        // The record may open only after asynchronous work, so the test polls for the started
        // intent.
        await("the record to open") { open = shadowOf(app).nextStartedActivity; open != null }

        val screen = Robolectric.buildActivity(InterpretDetailActivity::class.java, open).setup()
        val detail = screen.get()
        idle()
        assertEquals("talk", detail.binding.titleBar.tvTitle.text.toString())
        // The 3000 ms duration is shown in whole seconds: 3000 / 1000 = 3.
        assertEquals(3, detail.binding.seekBar.max)
        detail.binding.ivPlay.performClick()
        assertTrue(MediaService.getInstance().isPlaying())
        // Moving the looper clock by the full 3000 ms plays the file to its end, so the play tag
        // turns false and the bar reaches 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertFalse(detail.binding.ivPlay.tag as Boolean)
        assertEquals(3, detail.binding.seekBar.progress)

        // The shared text lists each sentence as its name, its label and a blank line: a, A,
        // blank, then b, B, blank.
        val text = "a\nA\n\nb\nB\n\n"
        detail.binding.titleBar.ivRight.performClick()
        idle()
        TestStart.tap(dialog(detail, "shareDialog").findViewById(ViewIds.shareFile)!!)
        val file = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The file goes through the app's file provider into a temp folder and is named after the
        // session title.
        assertEquals("content://${app.packageName}.fileprovider/files/021122334410/temp/talk.txt",
            file.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
        assertEquals(text, File(app.getExternalFilesDir(null), "021122334410/temp/talk.txt").readText())
        TestStart.tap(dialog(detail, "shareDialog").findViewById(ViewIds.shareCopy)!!)
        val plain = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(text, plain.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(text, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // once the detail screen is closed, the player still plays for the next screen
        screen.pause().stop().destroy()
        // MediaService is a shared instance, so closing the detail screen must leave it able to
        // play.
        MediaService.getInstance().play(wav.path)
        idle()
        assertTrue(MediaService.getInstance().isPlaying())

        // back in the list, the record is deleted with its sentences and recording
        his.viewBinding.listView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(ViewIds.ivDelete).performClick()
        await("the deletion") { records.items.isEmpty() }
        assertEquals(View.VISIBLE, his.viewBinding.emptyText.visibility)
        // Deleting session 42 removes both its sentence rows and its WAV file.
        assertTrue(QueryRepository.instance.listByMacAndId(mac, 42).isEmpty() && !wav.exists())
        assertNotNull(QueryRepository.instance.findByMacAndId(mac, 43))
    }
}
