/*
 * Drives the dialogue tab through the app's real start, then checks holding the speak button with
 * and without a pen, the language picker, listing, replaying, copying and deleting saved records,
 * and the refused offline mode. Each test calls openTab, which fakes the microphone, grants
 * permissions, binds the pen link's service, passes the welcome screen, starts the foreground
 * SpeakService, clicks the second tab and only then registers a bus listener. leave tears the
 * screen, service and listener down after each test. Records that a test wants listed are saved
 * before openTab, so the tab finds them when it first loads.
 */
package com.valtator.speakfreely.ui.fragment

import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.database.videocall.TransInfoBean
import app.db.QueryRepository
import app.device2.TestPen
import app.dialog.CustomDialogFragment
import app.network.TestBackend
import app.resource.StringIds2
import app.resource.ViewIds
import com.blankj.utilcode.util.SPUtils
import com.next.easynavigation.view.EasyNavigationBar
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.R
import com.valtator.speakfreely.ble.BleService
import com.valtator.speakfreely.service.SpeakService
import com.valtator.speakfreely.ui.LanguageActivity
import com.valtator.speakfreely.ui.MainActivity
import com.valtator.speakfreely.ui.TestStart
import com.valtator.speakfreely.ui.WelcomeActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import nq.com.ahlibrary.entity.Entity
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The dialogue tab from the start, online against the refusing licence, offline refused with no offline licence, and its records. */
@RunWith(RobolectricTestRunner::class)
class DialogueTabTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            // Reading the property forces the TestBackend object to initialise once, before any
            // test runs; the value itself is discarded.
            TestBackend.address
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Event types collected by the listener. Subscribers may be called on whatever thread posts,
     * so writes here and reads in posted both lock the list.
     */
    private val events = mutableListOf<Int>()
    private val listener = object {
        @Subscribe fun on(event: EventBusCarrier) { synchronized(events) { events += event.eventType } }
    }
    /**
     * Bytes handed out by the fake microphone, so a test can wait until recording has really read
     * audio.
     */
    private val heard = AtomicInteger()
    private lateinit var pen: BleService
    private lateinit var speak: ServiceController<SpeakService>
    private lateinit var start: ActivityController<MainActivity>
    private val main get() = start.get()

    /** The start with the microphone and the pen link bound, then the second tab. */
    private fun openTab(): DialogueFragment {
        // Each read sleeps 10 ms and reports 320 bytes without touching the buffer, so the
        // recorder sees about 32 000 bytes a second.
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, block: Boolean): Int {
                    Thread.sleep(10); heard.addAndGet(320); return 320
                }
            }
        }
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // Binding to BleService now returns this instance's binder, so the app's pen link runs
        // against the shadowed Bluetooth.
        pen = Robolectric.buildService(BleService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleService::class.java), pen.onBind(null))
        // a later start: the agreement was accepted, the launcher goes on to the main screen
        SPUtils.getInstance().put("isAgree", true)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Advancing the main looper 1200 ms lets the welcome screen start the main screen;
        // nextStartedActivity then yields that intent.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS)
        start = Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()
        // the first tab's look at the clipboard (300 ms after it shows) is over
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        // Started services are drained in order and dropped until SpeakService's intent; first
        // throws if none was started.
        val service = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == SpeakService::class.java.name }
        speak = Robolectric.buildService(SpeakService::class.java, service).create().startCommand(0, 1)
        // Child 1 of the navigation bar is taken as the row of tabs. Long-clickable children are
        // skipped, and of the rest the one at index 1 is clicked.
        val tabs = main.findViewById<EasyNavigationBar>(ViewIds.navigationBar).getChildAt(1) as ViewGroup
        (0 until tabs.childCount).map { tabs.getChildAt(it) }.filter { !it.isLongClickable }[1].performClick()
        ShadowLooper.idleMainLooper()
        // Registered only after the tab opens, so events posted during the start are not recorded.
        EventBus.getDefault().register(listener)
        // single fails unless exactly one DialogueFragment is added and not hidden.
        return main.supportFragmentManager.fragments.filterIsInstance<DialogueFragment>().single { it.isAdded && !it.isHidden }
    }

    /** The screen and the service leave (the bus is one per process). */
    @After
    fun leave() {
        EventBus.getDefault().unregister(listener)
        // The controller runs the activity through pause, stop and destroy in the order the system
        // would.
        start.pause().stop().destroy()
        speak.destroy()
    }

    /**
     * Tells only whether the type was posted at least once since registration, not its count or
     * order.
     */
    private fun posted(type: Int) = synchronized(events) { type in events }

    private fun touch(view: View, action: Int) {
        // Dispatched straight to the view at (5, 5), unlike TestStart.tap, which goes through the
        // root view. Idling afterwards runs the work the touch posted.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5f, 5f, 0))
        ShadowLooper.idleMainLooper()
    }

    private fun shown(tab: DialogueFragment): List<String?> {
        val list = tab.binding.rvDialogue
        // Measuring with unspecified specs and laying out at 1000×2000 makes the RecyclerView
        // create holders, which row later needs; findViewHolderForAdapterPosition returns null
        // without them.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (list.adapter as app.adapter.ActionAdapter).items.map { it.toInfo }
    }

    /**
     * Saves one record whose translation is "to " plus the text; record(36, 9, "online one", 0)
     * lists as "to online one". The tests pass 1 for a record the online tab must not list.
     */
    private fun record(from: Int, to: Int, text: String, offline: Int) = TransInfoBean().apply {
        setFromLanguage(from); setToLanguage(to); setFromInfo(text); setToInfo("to $text"); setOffline(offline); save()
    }

    private fun row(tab: DialogueFragment, position: Int): View =
        tab.binding.rvDialogue.findViewHolderForAdapterPosition(position)!!.itemView

    /** The popup's action over the row at [position]: title = copy, subtitle = delete. */
    private fun popupAction(tab: DialogueFragment, position: Int, id: Int) {
        // The long click must be handled, returning true, for the popup to exist; the shadow then
        // hands back the latest popup window.
        assertTrue(row(tab, position).performLongClick())
        ShadowLooper.idleMainLooper()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun onlineHoldRecordsThroughTheServiceAndShowsTheRefusedRecogniser() {
        val tab = openTab()
        val hold = tab.binding.btnLeftSpeak
        // no pen: the hold is refused and the banner stays
        touch(hold, MotionEvent.ACTION_DOWN)
        assertEquals(app.getString(StringIds2.connectDeviceFirst), TestPen.toast())
        // 110 is posted when a hold starts and 111 when it ends. Here the refused hold posts
        // neither.
        assertFalse(posted(110))
        assertEquals(View.VISIBLE, tab.binding.layoutDisconnected!!.visibility)

        TestPen.connect("03:11:22:33:44:17")
        assertEquals(View.GONE, tab.binding.layoutDisconnected!!.visibility)
        touch(hold, MotionEvent.ACTION_DOWN)
        assertTrue(posted(110))
        assertEquals(View.VISIBLE, tab.binding.layoutRecording.visibility)
        // the recogniser stands behind the pen licence, which the stand-in refuses
        assertEquals(app.getString(StringIds2.audioError), TestPen.toast())
        // Releasing only after the fake microphone was read proves recording had really started.
        TestPen.await { heard.get() > 0 }
        touch(hold, MotionEvent.ACTION_UP)
        assertTrue(posted(111))
        assertEquals(View.GONE, tab.binding.layoutRecording.visibility)

        // the language buttons open the picker for each side
        tab.binding.tvRightLanguage.performClick()
        val picker = shadowOf(main).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, picker.component!!.className)
        // isLeft defaults to true, so a missing extra fails this check just as a true value would.
        assertEquals("dialogue" to false, picker.getStringExtra("type") to picker.getBooleanExtra("isLeft", true))
    }

    @Test
    fun onlineRecordsAreListedReplayedCopiedAndDeleted() {
        record(36, 9, "online one", 0)
        record(36, 9, "offline one", 1)
        val tab = openTab()
        assertEquals(listOf("to online one"), shown(tab))
        TestPen.connect("03:11:22:33:44:18")

        // replay: the translation is spoken again by the backend's synthesis
        val spoken = CopyOnWriteArrayList<DataSource>()
        // Every data source given to a player is recorded. MediaInfo(200, 0) gives a 200 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { spoken += it; ShadowMediaPlayer.MediaInfo(200, 0) }
        row(tab, 0).findViewById<View>(ViewIds.viewIdUpperT0).performClick()
        TestPen.await { spoken.isNotEmpty() }
        // language=9 is the record's target language and mac the connected pen's address. Passing
        // through toHttpUrl encodes the query the same way the player's source was built, for
        // example the spaces in the content.
        val speech = Entity.TTS_URL + "?language=9&sex=0&mac=03:11:22:33:44:18&pkgName=${app.packageName}&content=to online one"
        assertEquals(DataSource.toDataSource(speech.toHttpUrl().toString()), spoken.single())

        popupAction(tab, 0, R.id.card_title_text)
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals("online one\nto online one", clip)
        // Copying also stores the text under last_clipboardAuto.
        assertEquals(clip, SPUtils.getInstance().getString("last_clipboardAuto"))

        popupAction(tab, 0, R.id.card_subtitle_text)
        // Deleting the only listed row empties the list, while the offline record stays in storage
        // as the only primary entry.
        assertEquals(emptyList<String>(), shown(tab))
        assertEquals(listOf("to offline one"), QueryRepository.instance.listPrimary().map { it.toInfo })
        assertTrue(QueryRepository.instance.listNonPrimary().isEmpty())
    }

    @Test
    fun offlineIsRefusedWithoutTheOfflineLicence() {
        val tab = openTab()
        // no offline licence (the licence server refuses): the notice, and online stays
        TestStart.tap(tab.binding.rgMode.findViewById(ViewIds.rbOffline))
        ShadowLooper.idleMainLooper()
        // No screen is started for offline mode when the licence is refused.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        val notice = tab.childFragmentManager.findFragmentByTag("unAuthDialog") as CustomDialogFragment
        assertEquals(app.getString(StringIds2.unauthorizedOffline), (notice.findView(ViewIds.tvMessage) as TextView).text.toString())
        notice.findView(ViewIds.btnConfirm)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Confirming the notice checks the online button again.
        assertEquals(ViewIds.rbOnline, tab.binding.rgMode.checkedRadioButtonId)
    }
}
