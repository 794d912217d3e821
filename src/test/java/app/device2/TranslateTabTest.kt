/*
 * Drives the translate tab of MainActivity under Robolectric, with every test going through start:
 * it grants permissions, binds a newly built BleService, launches WelcomeActivity from the
 * launcher intent, agrees to the first-run dialog, follows into MainActivity and can then connect
 * a pen through TestPen. Results are read from outside the fragment: the clipboard text, the data
 * sources handed to ShadowMediaPlayer, SPUtils keys, toasts, and the EventBus event types
 * collected by listener. Answers arrive from other threads, so checks on them wait in
 * TestPen.await. Every MainActivity built is kept in mains so that end can tear all of them down.
 */
package app.device2

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LanguageAdapter
import app.dialog.CustomDialogFragment
import app.network.TestBackend
import app.resource.ViewIds
import com.blankj.utilcode.util.SPUtils
import com.lzf.easyfloat.EasyFloat
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.R
import com.valtator.speakfreely.ble.BleService
import com.valtator.speakfreely.service.SpeakService
import com.valtator.speakfreely.ui.LanguageActivity
import com.valtator.speakfreely.ui.MainActivity
import com.valtator.speakfreely.ui.WelcomeActivity
import com.valtator.speakfreely.util.MediaService
import nq.com.ahlibrary.entity.Entity
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import standin.BackendStandIn
import java.time.Duration

/** The translate tab as the start shows it, with a pen and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TranslateTabTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            // Reading TestBackend.address starts the backend once for the class and sets the
            // JVM-wide server property before any screen resolves its host.
            TestBackend.address
        }
    }

    /**
     * A getter, so each test reads the application of its own Robolectric environment instead of
     * one captured when the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reassigned on each start, so after the second start in the first test it holds the service
     * that start bound.
     */
    private lateinit var pen: BleService
    /**
     * Holds every controller that start creates, including the one from the second start, so end
     * can pause, stop and destroy all of them.
     */
    private val mains = mutableListOf<ActivityController<MainActivity>>()
    private val events = mutableListOf<Int>()
    /**
     * Registered only by the test that inspects events. Delivery may run on another thread, so the
     * add and the test's reads both lock on the events list.
     */
    private val listener = object {
        @Subscribe fun on(event: EventBusCarrier) { synchronized(events) { events += event.eventType } }
    }

    /** The start through the launcher (agreeing the first time); then a pen at [mac] ("03" pens get a time sync on connect instead of the licence request). */
    private fun start(mac: String? = null): Pair<ActivityController<MainActivity>, TranslateFragment> {
        // Granted before launch so that no permission request interrupts the path from
        // WelcomeActivity to MainActivity.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        pen = Robolectric.buildService(BleService::class.java).create().get()
        // Any bindService for the BleService component is answered with this instance's binder, so
        // the app talks to the service built on the line above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleService::class.java), pen.onBind(null))
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        ShadowLooper.idleMainLooper()
        // The agreement dialog appears only on a first start. On a later start no
        // CustomDialogFragment is found and the null-aware chain does nothing.
        welcome.supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().firstOrNull()?.findViewById(ViewIds.btnAgree)?.performClick()
        // 1200 ms of main-looper time lets the welcome screen's delayed work run, including the
        // start of MainActivity that nextStartedActivity reads below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()
        mains += main
        // the first look at the clipboard only records it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // TestPen.connect first drops the pen of any earlier start. Without a mac, the tab runs
        // with no pen at all.
        if (mac != null) TestPen.connect(mac)
        // single() fails the test if MainActivity hosts no TranslateFragment, or more than one.
        return main to main.get().supportFragmentManager.fragments.filterIsInstance<TranslateFragment>().single()
    }

    /**
     * Returns an empty string when there is no clip, so a wait that compares the clipboard with
     * expected text keeps polling instead of throwing.
     */
    private fun clip() = (app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text ?: "").toString()

    @After
    fun end() {
        // Runs in every test, not only the one that registered the listener. It comes before the
        // activities are destroyed.
        EventBus.getDefault().unregister(listener)
        mains.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun translatesSpeaksSwapsPicksAutoTranslatesTheClipboardAndKeepsItsSettings() {
        val spoken = mutableListOf<DataSource>()
        // Records every data source given to a MediaPlayer, so spoken.size counts text-to-speech
        // plays. MediaInfo(1000, 0) gives each source a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { synchronized(spoken) { spoken += it }; ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Overlay drawing is allowed so that EasyFloat can create the float window that the switch
        // below turns on.
        ShadowSettings.setCanDrawOverlays(true)
        // paid only by test code: the account gets an hour
        BackendStandIn.credit("03:11:22:33:44:01", 3600)
        val (main, tab) = start("03:11:22:33:44:01")
        // Only this test builds SpeakService; the other tests run without it.
        Robolectric.buildService(SpeakService::class.java).create()
        val b = tab.binding

        // the float window shows the results
        b.floatSwitchBar.performClick()
        // Lets the switch's main-thread work finish before the preference is read. The !! on
        // getFloatView fails the test here if the window was not created.
        ShadowLooper.idleMainLooper()
        assertTrue(SPUtils.getInstance().getBoolean("switch_float"))
        val float = EasyFloat.getFloatView("main_float")!!

        // the English locale's defaults: English (9) to Mandarin (36)
        b.setRoot.setText("hello")
        b.translateBt.performClick()
        // The clipboard gets the translation followed by the source text in parentheses: "hello"
        // into 36 gives "[36] hello\n(hello)". The wait also needs exactly one played source, so
        // both copying and speaking have happened.
        TestPen.await { clip() == "[36] hello\n(hello)" && synchronized(spoken) { spoken.size == 1 } }
        assertEquals("[36] hello\n(hello)", float.findViewById<TextView>(R.id.float_transl)!!.text.toString())
        // Passing the address through toHttpUrl normalises the escaping of the space and the
        // brackets, so it can be compared with the recorded DataSource.
        val speech = "${Entity.TTS_URL}?language=36&sex=0&mac=03:11:22:33:44:01&pkgName=${app.packageName}&content=[36] hello".toHttpUrl()
        assertEquals(DataSource.toDataSource(speech.toString()), spoken[0])
        // Lets the player's start run before isPlaying is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(MediaService.getInstance().isPlaying())
        // speak again
        b.ttsIcon.performClick()
        TestPen.await { synchronized(spoken) { spoken.size == 2 } }
        // A replay of the same answer is requested from the same address, so the second recorded
        // source equals the first.
        assertEquals(spoken[0], spoken[1])

        // A lambda, so each call re-reads the two labels as they stand at that moment.
        val labels = { listOf(b.leftLangTv.text.toString(), b.rightLangTv.text.toString()) }
        val before = labels()
        b.swapLangBt.performClick()
        // The swap writes both stored languages, turning the defaults 9 and 36 into 36 and 9, and
        // the labels trade places.
        assertEquals(listOf(36, 9), listOf(SPUtils.getInstance().getInt("left_lang"), SPUtils.getInstance().getInt("right_lang")))
        assertEquals(before.reversed(), labels())

        // the left language's picker answers
        b.leftLangLayout.performClick()
        // The click starts LanguageActivity for the left side. main is paused before the picker is
        // built, so main.resume later stands for the return from it.
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals("one_touch", intent.getStringExtra("type"))
        assertTrue(intent.getBooleanExtra("isLeft", false))
        main.pause()
        val picker = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        val list: RecyclerView = picker.viewBinding.listView
        val rows = (list.adapter as LanguageAdapter).items
        val position = rows.indexOfFirst { it.type == 1 && it.code == 22 }
        // Scrolling to the row first makes RecyclerView lay out its view holder. Otherwise
        // findViewHolderForAdapterPosition returns null and the !! fails.
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(22, SPUtils.getInstance().getInt("left_lang"))
        // The left label becomes the picked row's content. The right label still holds before[0],
        // the left label from before the swap.
        val picked = listOf(rows[position].content, before[0])
        assertEquals(picked, labels())

        // copied text elsewhere is translated on return, left to right like the button
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(null, "good morning"))
        main.resume()
        // On resume the tab reads the clipboard. Since the right language is now 9, "good morning"
        // comes back as "[9] good morning\n(good morning)".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        TestPen.await { clip() == "[9] good morning\n(good morning)" }

        // the settings stay for the next start and for the rest of the app
        b.ttsSwitchBar.performClick()
        b.statusUpBT.performClick()
        // statusUpBT opens a popup window. Clicking its cardTitleText stores status_man as 1.
        val voice = shadowOf(app).latestPopupWindow.contentView
        voice.findViewById<TextView>(R.id.cardTitleText)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(SPUtils.getInstance().getBoolean("switch_tts"))
        assertEquals(1, SPUtils.getInstance().getInt("status_man"))
        // A second start in the same process: no agreement dialog and no pen, and the new binding
        // has to show the stored switches, voice and languages.
        val again = start().second.binding
        assertFalse(again.ttsSwitch.isChecked)
        assertTrue(again.transSwitch.isChecked && again.floatSwitch.isChecked)
        assertEquals(app.getString(R.string.speak), again.statusUpBT.text.toString())
        assertEquals(picked, listOf(again.leftLangTv.text.toString(), again.rightLangTv.text.toString()))
    }

    @Test
    fun aCopiedTextWhosePenLeavesBeforeItsAnswerLeavesLaterTypingUntranslated() {
        // paid only by test code
        BackendStandIn.credit("03:11:22:33:44:03", 3600)
        val (main, tab) = start("03:11:22:33:44:03")
        // Speaking is switched on directly, so a reply would be spoken if a pen were still there.
        SPUtils.getInstance().put("switch_tts", true)
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(null, "good morning"))
        // Pausing and resuming makes the tab look at the clipboard again, as a return to the app
        // does.
        main.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The pen leaves after the 300 ms in which the request goes out, and before the answer
        // arrives.
        TestPen.disconnect()
        // the answer is copied, but with no pen it is not spoken
        TestPen.await { clip().endsWith("(good morning)") }
        // Clears earlier toasts, so that any toast from typing would be the latest one. The test
        // then requires that there is none.
        ShadowToast.reset()
        tab.binding.setRoot.setText("good evening")
        ShadowLooper.idleMainLooper()
        assertNull(TestPen.toast())
    }

    @Test
    fun anEmptyTextIsNotSentAndANewAccountsTranslationBringsTheVipTip() {
        EventBus.getDefault().register(listener)
        // This mac is never credited, so its account starts with no minutes.
        val (main, tab) = start("03:11:22:33:44:02")
        // The click with no text must give only the inpout_trans toast.
        tab.binding.translateBt.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.inpout_trans), TestPen.toast())

        // a new account has no minutes (a second click waits out the button's double-click guard)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        tab.binding.setRoot.setText("hello")
        tab.binding.translateBt.performClick()
        // The wait ends once a CustomDialogFragment tagged "transVipTip" is attached to
        // MainActivity.
        TestPen.await { main.get().supportFragmentManager.fragments.any { it is CustomDialogFragment && it.tag == "transVipTip" } }
        // The events list is read under its lock, because deliveries may still be arriving from
        // another thread.
        synchronized(events) {
            assertTrue(430 in events)
            assertFalse(109 in events)
        }
    }
}
