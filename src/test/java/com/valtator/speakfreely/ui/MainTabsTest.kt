/*
 * Tests the video-call tab, the device tab and the centre button of MainActivity, opened through
 * TestStart.main. tab opens the main screen, taps the tab at the given index among the bar's
 * buttons that are not long-clickable, and returns the one fragment that is visible and is not a
 * dialog. The one long-clickable button is the centre button, which the last test uses. A test
 * that connects a pen stores it in pen, so stop disconnects it before destroying the main screen.
 * Pens are connected through TestStart.connect, and results are read from toasts, dialogs, started
 * intents and the RTM login state.
 */
package com.valtator.speakfreely.ui

import android.bluetooth.BluetoothDevice
import android.content.ClipboardManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.device2.DeviceFragment
import app.device2.TestPen
import app.device2.VideoCallFragment
import app.dialog.CustomDialogFragment
import app.network.TestBackend
import app.resource.ViewIds
import app.rtc.CallHub
import app.rtc.RtmManager
import com.next.easynavigation.view.EasyNavigationBar
import com.valtator.speakfreely.R
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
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
import org.robolectric.shadows.ShadowLooper

/** The video-call and device tabs and the centre button's modes on the main screen the start opens. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            // Read once per class; only the evaluation matters.
            TestBackend.address
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Stays null unless the test connects a pen, and stop drops only a pen that was set.
     */
    private var pen: BluetoothDevice? = null

    private fun tab(position: Int): Fragment {
        main = TestStart.main()
        // Child 1 of the EasyNavigationBar holds the tab buttons.
        val tabs = main.get().findViewById<EasyNavigationBar>(ViewIds.navigationBar).getChildAt(1) as ViewGroup
        (0 until tabs.childCount).map { tabs.getChildAt(it) }.filter { !it.isLongClickable }[position].performClick()
        ShadowLooper.idleMainLooper()
        // single fails when no fragment, or more than one, is showing.
        return main.get().supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it !is CustomDialogFragment }
    }

    /**
     * Removes the next started intent and returns its target class.
     */
    private fun opened() = shadowOf(main.get()).nextStartedActivity.component!!.className

    @After
    fun stop() {
        pen?.let { TestStart.drop(it) }
        // main is lateinit; every test sets it before stop runs.
        main.destroy()
    }

    @Test
    fun videoTabStopsAtThePenAndThePaidServiceOpensJoinAndHistoryAndRefusesCallsWhileUnpaid() {
        val video = tab(2) as VideoCallFragment
        // each language row opens the picker for its side
        for ((row, owner) in listOf(video.binding.ownerLanguageText to true, video.binding.otherLanguageText to false)) {
            TestStart.tap(row)
            val picker = shadowOf(main.get()).nextStartedActivity
            assertEquals(CallLanguageActivity::class.java.name, picker.component!!.className)
            // The default is !owner, so a missing extra fails the check.
            assertEquals(owner, picker.getBooleanExtra("isOwner", !owner))
        }
        TestStart.tap(video.binding.callButton)
        // With no pen, a call is refused with a toast.
        assertEquals(app.getString(R.string.penNotConnected), TestPen.toast())

        // a pen ("03" pens get a clock sync instead of the licence request on connecting): it is the
        // RTM account, but the tab's own RTM login waits for the licence's request header
        pen = TestStart.connect("03:11:22:33:44:06", "Speak Freely")
        val hub = CallHub.getInstance()
        assertEquals("03:11:22:33:44:06", hub.token)
        // Gives background work 300 ms of wall time and then runs the main looper, so the check
        // below covers that work.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertFalse(hub.rtmManager.isLoggedIn)
        // a call needs the paid service: the main screen offers it
        TestStart.tap(video.binding.callButton)
        TestStart.dialog(main.get(), "videoVipTip")
        // joining a room and the call history open their screens
        video.binding.joinRoomButton.performClick()
        assertEquals(JoinRoomActivity::class.java.name, opened())
        video.binding.titleBar.rightIcon.performClick()
        assertEquals(VideoCallHisActivity::class.java.name, opened())

        // logged in (as the service's 4001 login does), an incoming call is refused while unpaid
        hub.rtmManager.login("token", "8001", null)
        val caller = RtmManager(app).apply { start(); login("token", "8002", null) }
        TestPen.await { hub.rtmManager.isLoggedIn && caller.isLoggedIn }
        var refused = false
        // Only a failed invitation sets refused; the await below waits for it.
        caller.invitationListeners.add(object : RtmManager.InvitationListener {
            override fun onInvitationFailed() { refused = true }
        })
        caller.sendInvitation("8001")
        TestPen.await { refused }
    }

    @Test
    fun deviceTabWithoutPenThenTheRefusedLicenceDropsThePenAndMainShowsTheLicenceDialog() {
        val device = tab(3) as DeviceFragment
        // With no pen connected, the name reads as disconnected.
        assertEquals(app.getString(R.string.device_disconnect), device.binding.deviceNameText.text.toString())

        pen = TestStart.connect("04:11:22:33:44:55", "Speak Freely")
        val dialog = TestStart.dialog(main.get(), "unauthorized")
        assertTrue((dialog.findViewById(ViewIds.tvUnauthorizedContent) as TextView).text.contains("04:11:22:33:44:55"))
        // The refused licence disconnects the pen, and the name goes back to disconnected.
        TestPen.await { PenOperation.getInstance().connectState == ConnectState.DISCONNECTED }
        assertEquals(app.getString(R.string.device_disconnect), device.binding.deviceNameText.text.toString())
        // the MAC is copied for the vendor
        dialog.findViewById(ViewIds.ivCopy)!!.performClick()
        // The first item of the primary clip holds the copied text.
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals("04:11:22:33:44:55", clip.toString())
    }

    @Test
    fun theCentreButtonsTwoModesEachOpenTheirScreenWhereTheyShow() {
        main = TestStart.main()
        // The pen is connected before either mode is tried.
        pen = TestStart.connect("03:11:22:33:44:07", "Speak Freely")
        val tabs = main.get().findViewById<EasyNavigationBar>(ViewIds.navigationBar).getChildAt(1) as ViewGroup
        for ((choice, screen) in listOf(ViewIds.tvInterpretTrans to InterpretTransActivity::class.java, ViewIds.tvInterpret to InterpretActivity::class.java)) {
            (0 until tabs.childCount).map { tabs.getChildAt(it) }.single { it.isLongClickable }.performClick()
            TestStart.tap(TestStart.dialog(main.get(), "select").findViewById(choice)!!)
            assertEquals(screen.name, opened())
        }
    }
}
