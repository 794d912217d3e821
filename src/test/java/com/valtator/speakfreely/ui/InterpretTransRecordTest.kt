/*
 * Tests the live transcription screen, InterpretTransActivity, opened with no extras. init sets up
 * DBFlow, TestPen's backend and the websocket, grants RECORD_AUDIO and then connects a pen through
 * TestPen, so every test starts with a connected pen. Without credit, the record button shows the
 * transVipTip dialog instead of recording. With credit, the pen's speaker feeds audio, sentences
 * show and are stored, and a second tap stops recording and opens the rename dialog. The rest of
 * the test checks the stored session, its WAV file, an EventBus event, and the history row that
 * opens the detail screen.
 */
package com.valtator.speakfreely.ui

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import app.adapter.InterpretHistoryAdapter
import app.adapter.InterpretTransAdapter
import app.db.QueryRepository
import app.device2.TestPen
import app.dialog.CustomDialogFragment
import app.resource.ViewIds
import com.blankj.utilcode.util.SPUtils
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder
import com.raizlabs.android.dbflow.config.FlowManager
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.view.SearchCustomView
import com.valtator.speakfreely.websocket.NQWebSocketClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendStandIn
import standin.WebSocketStandIn
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/** The meeting recording: behind the transcription-time gate, sentences come live from the meeting service and are kept; stop names it and keeps the WAV. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InterpretTransRecordTest {
    /**
     * Read once when the test instance is built; each test gets a new instance.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val mac = "02:11:22:33:44:12"

    @Before
    fun init() {
        FlowManager.init(app)
        FlowManager.initModule(AppGeneratedDatabaseHolder::class.java)
        TestPen.backend()
        WebSocketStandIn.install()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Connects last, after the backend and websocket it relies on are in place.
        TestPen.connect(mac)
    }

    @After
    fun close() = NQWebSocketClient.instance.closeConnection()

    /**
     * Runs queued main-looper tasks without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** As the main screen's mode dialog and the translate tab open it: no extras. */
    private fun recorder() = Robolectric.buildActivity(InterpretTransActivity::class.java, Intent(app, InterpretTransActivity::class.java)).setup().get()

    /**
     * A missing dialog fails the cast, and with it the test.
     */
    private fun dialog(screen: InterpretTransActivity, tag: String) = screen.supportFragmentManager.findFragmentByTag(tag) as CustomDialogFragment

    @Test
    fun withoutTranscriptionTimeTheTipLeadsToTheValueAddedService() {
        val screen = recorder()
        screen.viewBinding.iconC.performClick()
        idle()
        // With no credit, the button shows the tip and does not start recording.
        assertFalse(screen.isRecording)
        dialog(screen, "transVipTip").findViewById(ViewIds.tvConfirm)!!.performClick()
        assertEquals(ValueAddedServiceSummaryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun sentencesArriveLiveAreSavedAndStoppingNamesAndConvertsTheRecording() {
        // paid only by test code: the account gets an hour, and the flag DeviceFragment sets when the account reports transcription time
        BackendStandIn.credit(mac, 3600)
        BaseApplication.instance!!.debugMode = true
        // the speaker talks until told to stop
        val talking = AtomicBoolean(true)
        // The speaker goes on sending audio while talking is true.
        TestPen.speaker(talking)
        val events = CopyOnWriteArrayList<Int>()
        // A list that can be appended from any thread; the anonymous subscriber records each event
        // type posted while it is registered.
        val listener = object { @Subscribe fun on(carrier: EventBusCarrier) { events += carrier.eventType } }
        EventBus.getDefault().register(listener)
        val screen = recorder()
        val shown = screen.viewBinding.listView.adapter as InterpretTransAdapter
        screen.viewBinding.iconC.performClick()
        // Waits for the first live sentence.
        TestPen.await { shown.itemCount > 0 }
        talking.set(false)
        // Once talking is false, the last row becomes the sentence's SentenceEnd.
        TestPen.await { shown.items.last().name == "SentenceEnd" }
        val sentence = shown.items.last()
        val saved = QueryRepository.instance.listByMacAndId(mac, sentence.meetingId)
        // Exactly one saved row, whose label is the text prefixed with "[36] ".
        assertEquals(listOf(sentence.text to "[36] ${sentence.text}"), saved.map { it.name to it.label })
        // The text starts with a byte count, and the seconds are that count divided by 32000, to
        // one decimal; for example, 64000 bytes reads "2.0 seconds".
        assertTrue(sentence.text!!.endsWith(" bytes of speech, ${"%.1f".format(sentence.text!!.substringBefore(' ').toLong() / 32000.0)} seconds"))

        // A second tap while recording stops it.
        screen.viewBinding.iconC.performClick()
        idle()
        assertFalse(screen.isRecording)
        (dialog(screen, "renameDialog").findViewById(ViewIds.searchView) as SearchCustomView).text.setText("weekly")
        dialog(screen, "renameDialog").findViewById(ViewIds.confirm)!!.performClick()
        val session = QueryRepository.instance.findByMacAndId(mac, sentence.meetingId)!!
        assertEquals("weekly", session.title)
        // The file was named with index 0 and the counter now reads 1.
        assertEquals(1L, SPUtils.getInstance().getLong("interpret_trans_pos"))
        assertEquals(File(app.getExternalFilesDir(null), "021122334412/defaultTrans0.wav").path, session.note)
        // More than 44 bytes and a RIFF header, so real audio was written as WAV.
        assertTrue(File(session.note).length() > 44 && File(session.note).readBytes().copyOf(4).contentEquals("RIFF".toByteArray()))
        TestPen.await { 424 in events }
        // Unregistering here keeps later events out of the list.
        EventBus.getDefault().unregister(listener)

        // the history (of the pen the device tab keeps as "last_mac") lists the transcription, and its row opens the transcription's detail
        SPUtils.getInstance().put("last_mac", mac)
        screen.viewBinding.iconB.performClick()
        // Builds the history screen from the intent that iconB started.
        val his = Robolectric.buildActivity(InterpretHisActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = his.viewBinding.listView.adapter as InterpretHistoryAdapter
        assertEquals(listOf("weekly"), rows.items.map { it.title })
        his.viewBinding.listView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(ViewIds.clHistoryItem).performClick()
        var open: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first one found is kept while
        // the loop keeps idling.
        TestPen.await { idle(); open = open ?: shadowOf(his).nextStartedActivity; open != null }
        assertEquals(InterpretTransDetailActivity::class.java.name, open!!.component!!.className)
        assertEquals(sentence.meetingId, open!!.getLongExtra("meetingId", -1))
    }
}
