/*
 * Robolectric tests of the app's start and its main screen. launch resolves the package's launcher
 * intent, checks that it names WelcomeActivity, and builds that screen. The agreement dialog
 * decides what follows: agreeing stores isAgree and opens MainActivity, disagreeing finishes the
 * screen, and a later start shows no dialog and opens MainActivity after a delay. dialogs idles
 * the main looper and returns the attached CustomDialogFragments, and waitForDialog polls it by
 * tag. The main screen test binds a BleService and then checks the four tabs, the foreground
 * SpeakService, and the dialogs shown for given EventBus event types.
 */
package com.valtator.speakfreely.ui

import android.Manifest
import android.content.ComponentName
import com.valtator.speakfreely.ble.BleService
import android.os.Looper
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog.CustomDialogFragment
import app.network.TestBackend
import app.resource.ViewIds
import app.rtc.CallHub
import com.blankj.utilcode.util.SPUtils
import com.next.easynavigation.view.EasyNavigationBar
import com.valtator.core.base.WebviewActivity
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.service.SpeakService
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The start through the manifest's launcher, the agreement's branches, the main screen's tabs, service and dialogs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            // Read once before any test; the value is dropped, so only what first touching
            // TestBackend does matters.
            TestBackend.address
        }
    }

    /** Held here: the service's binder holds it only weakly. */
    private lateinit var pen: BleService

    private val app get() = RuntimeEnvironment.getApplication()

    private fun launch(): WelcomeActivity {
        // The !! fails if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(WelcomeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
    }

    private fun dialogs(activity: FragmentActivity): List<CustomDialogFragment> {
        // Idling first lets pending fragment transactions commit before the list is read.
        ShadowLooper.idleMainLooper()
        // isAdded leaves out dialogs that were dismissed but are still listed.
        return activity.supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().filter { it.isAdded }
    }

    /** Events reach the screen on the bus's background thread, which then posts to the main thread. */
    private fun waitForDialog(activity: FragmentActivity, tag: String): CustomDialogFragment {
        val end = System.currentTimeMillis() + 10_000
        // dialogs idles the main looper on every round, so work posted from the bus thread gets to
        // run.
        while (System.currentTimeMillis() < end) {
            dialogs(activity).firstOrNull { it.tag == tag }?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("no dialog $tag")
    }

    @Test
    fun firstStartAsksAgreeOpensMainALaterStartSkipsTheAgreement() {
        val welcome = launch()
        // single requires exactly one dialog on a first start.
        val agreement = dialogs(welcome).single()
        agreement.findViewById(ViewIds.btnAgree)!!.performClick()
        assertTrue(SPUtils.getInstance().getBoolean("isAgree"))
        // Agreeing also creates the RTM client.
        assertNotNull(CallHub.lazyInstance.rtmManager.getRtmClient())
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)

        val again = launch()
        // isAgree is already stored, so no dialog shows.
        assertTrue(dialogs(again).isEmpty())
        // At 1100 ms nothing has started, and 100 ms later MainActivity has, so the start falls
        // after 1.1 s and by 1.2 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertNull(shadowOf(again).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun theTwoLinksOpenThePagesAndDisagreeLeaves() {
        val welcome = launch()
        val agreement = dialogs(welcome).single()
        val text = agreement.findViewById(ViewIds.tvAgreement) as TextView
        val spans = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // The spans are clicked in text order, and each opens WebviewActivity with its page in
        // webview_url.
        val pages = spans.map { span ->
            span.onClick(text)
            val page = shadowOf(welcome).nextStartedActivity
            assertEquals(WebviewActivity::class.java.name, page.component!!.className)
            page.getStringExtra("webview_url")
        }
        assertEquals(listOf("https://resource.policy-site.example/agreement-en.html",
            "https://resource.policy-site.example/privacy-policy-en.html"), pages)
        agreement.findViewById(ViewIds.tvDisagree)!!.performClick()
        assertTrue(welcome.isFinishing)
        // Disagreeing leaves isAgree false.
        assertFalse(SPUtils.getInstance().getBoolean("isAgree"))
    }

    @Test
    fun mainShowsFourTabsStartsTheServiceAndShowsTheNoticeAndTheDialogs() {
        // Granted up front so isPermissionGranted below holds.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // the system binds the pen link's service for PenOperation
        pen = Robolectric.buildService(BleService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleService::class.java), pen.onBind(null))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        // the pen link and the foreground service start
        assertTrue(main.isPermissionGranted())
        // The queue of started services is drained until null, and single requires exactly one
        // SpeakService among them.
        val service = generateSequence { shadowOf(app).nextStartedService }
            .single { it.component!!.className == SpeakService::class.java.name }
        // startCommand with flags 0 and start id 1 lets the service go to the foreground.
        val speak = Robolectric.buildService(SpeakService::class.java, service).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(speak).lastForegroundNotification)

        // the four tabs switch
        val tabs = main.findViewById<EasyNavigationBar>(ViewIds.navigationBar).getChildAt(1) as android.view.ViewGroup
        // Long-clickable children are left out, so only the tabs are clicked, in order.
        val pages = (0 until tabs.childCount).map { tabs.getChildAt(it) }.filter { !it.isLongClickable }.map { tab ->
            tab.performClick()
            ShadowLooper.idleMainLooper()
            // After each click exactly one added, visible fragment other than a dialog must
            // remain.
            main.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it !is CustomDialogFragment }.javaClass.simpleName
        }
        assertEquals(listOf("TranslateFragment", "DialogueFragment", "VideoCallFragment", "DeviceFragment"), pages)

        // Play has no update: after the check (event 657) the backend's notice shows
        val notice = waitForDialog(main, "notifyDialog")
        assertTrue((notice.findViewById(ViewIds.etNotifyContent) as TextView).text.isNotEmpty())
        notice.findViewById(ViewIds.btnUnderstand)!!.performClick()

        // the licence, recharge and VIP dialogs on their events
        for ((event, tag) in listOf(105 to "unauthorized", 130 to "rechargeDialog", 430 to "transVipTip",
                431 to "transVipPreTip", 432 to "videoVipTip")) {
            EventBus.getDefault().post(EventBusCarrier(event))
            val dialog = waitForDialog(main, tag)
            // Event 105's dialog closes with tvCancel and the others with tvNegative; afterwards
            // no dialog with that tag remains.
            dialog.findViewById(if (event == 105) ViewIds.tvCancel else ViewIds.tvNegative)!!.performClick()
            assertTrue(dialogs(main).none { it.tag == tag })
        }
    }
}
