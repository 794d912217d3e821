package com.valtator.speakfreely.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.config.AppConfig
import app.network.NetworkInterceptor
import app.network.ServerAddress
import app.network.TestBackend
import app.resource.StringIds2
import app.resource.ViewIds
import app.database.videocall.DeviceStatus
import app.database.videocall.LanguageEntry
import app.rtc.CallHub
import app.rtc.RtmManager
import com.google.gson.Gson
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder
import com.raizlabs.android.dbflow.config.FlowManager
import com.valtator.core.rtmrtc.bean.NQRtmMessage
import com.valtator.nqcore.BaseApplication
import com.valtator.speakfreely.ble.ConnectState
import app.device2.TestPen
import app.device2.VideoCallFragment
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.bean.ChannelInfoBean
import com.valtator.speakfreely.websocket.NQWebSocketClient
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmMessage
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.BackendStandIn
import standin.WebSocketStandIn

/** A video call between the app (the room's owner on the call screen) and a second app side in the same process. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VideoCallTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun configure() {
        TestBackend.address
        WebSocketStandIn.install()
        val config = AppConfig.getInstance().setHost(ServerAddress.resolve("https://backend.example")).setRetryCount(1).setRetryTime(1)
        if (AppConfig.interceptors.isEmpty()) config.addInterceptor(NetworkInterceptor())
        FlowManager.init(app)
        FlowManager.initModule(AppGeneratedDatabaseHolder::class.java)
        // as the app's start does (AppConfig.initUtils): the screens find the top activity through it
        com.blankj.utilcode.util.Utils.init(app)
        // one app side per test: the call state's RTM client starts once and logs out between tests
        val hub = CallHub.getInstance()
        hub.initManagers(app)
        if (hub.rtmManager.getRtmClient() == null) hub.rtmManager.start()
        hub.rtmManager.logout()
        hub.rtmManager.setLoggingIn(false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun textIn(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    private fun toast() = ShadowToast.getTextOfLatestToast() ?: textIn(ShadowToast.getLatestToast()?.view)

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun <T> done(onSuccess: (T) -> Unit = {}) = object : ResultCallback<T> {
        override fun onSuccess(responseInfo: T) = onSuccess(responseInfo)
        override fun onFailure(errorInfo: ErrorInfo?) = fail("failed: $errorInfo")
    }

    @Test
    fun ownerCallsVisitorCaptionsReachBothSidesAndHangUp() {
        val hub = CallHub.getInstance()
        hub.token = "AA:BB:CC:DD:EE:08"
        // paid only by test code: the account gets an hour
        BackendStandIn.credit(hub.token, 3600)
        hub.uid = 5001
        hub.rtmManager.login("token", "5001", null)
        val visitor = RtmManager(app).apply { start(); login("token", "5002", null) }
        waitFor("login") { hub.rtmManager.isLoggedIn && visitor.isLoggedIn }
        val heard = ArrayList<NQRtmMessage>()
        visitor.channelListeners.add(object : RtmManager.ChannelListener {
            override fun onMessageReceived2(fromMember: RtmChannelMember?, message: RtmMessage?) {
                heard += Gson().fromJson(message!!.text, NQRtmMessage::class.java)
            }
        })
        visitor.invitationListeners.add(object : RtmManager.InvitationListener {
            override fun onIncomingCall() = visitor.acceptInvitation(done())
        })

        // the room link was handed out: the call screen opens the room and waits
        val room = ChannelInfoBean(channelRtcName = "rtc_call", channelRtmName = "rtm_call", uid = 5001, tempUid = 5002)
        val intent = Intent(app, CallActivity::class.java).putExtra("isOwner", true).putExtra("channelInfoBean", room)
        val call = Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
        // the visitor enters the room with its language; the owner invites it and it accepts
        visitor.updateChannelAttributeInChannel("otherSideLang", "36", "rtm_call", done<Void?> { visitor.joinChannel("rtm_call") })
        waitFor("call socket") { NQWebSocketClient.instance.isOpenWebSocket() }

        // the owner speaks: the call socket's caption goes to the visitor and shows on the owner's screen
        hub.rtcManager.rtcEngine!!.pushExternalAudioFrame(ByteArray(3200) { 1 }, 0)
        hub.rtcManager.rtcEngine!!.pushExternalAudioFrame(ByteArray(10), 0)
        waitFor("caption") { heard.any { it.data!!.lists!![0].name == "SentenceEnd" } }
        val caption = heard.last().data!!.lists!![0]
        assertEquals("3200 bytes of speech, 0.1 seconds", caption.contentString)
        assertEquals("[36] " + caption.contentString, caption.transString)
        // the visitor's caption shows on the owner's screen too
        val reply = NQRtmMessage().apply {
            data = NQRtmMessage.Data().apply {
                lists = arrayListOf(NQRtmMessage.Data.TransData().apply { name = "SentenceEnd"; contentString = "hola"; transString = "hello" })
            }
        }
        visitor.sendChannelMessage(Gson().toJson(reply))
        val list = call.binding.rvMessages
        waitFor("both captions") { list.adapter!!.itemCount >= 3 }

        // hang up: the screen logs out of RTM and closes
        call.binding.layoutBottom.ivHangup.performClick()
        waitFor("hang up") { call.isFinishing }
        assertFalse(hub.rtmManager.isLoggedIn)
    }

    @Test
    fun wrongRoomNumberReportedAndAnIncomingCallAnswered() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val hub = CallHub.getInstance()
        val (caller, callerSide) = loggedIn(6001)

        // a room number nobody has: joining is refused with a message
        val join = Robolectric.buildActivity(JoinRoomActivity::class.java).setup().get()
        join.viewBinding.passwordField.setText("12345678")
        shadowOf(Looper.getMainLooper()).idle()
        join.viewBinding.confirmButton.performClick()
        assertEquals(app.getString(StringIds2.roomNotFound), toast())

        // an invitation opens the incoming-call screen; refusing it tells the caller
        caller.sendInvitation("6001")
        waitFor("incoming call") { join.isFinishing }
        val ringing = shadowOf(join).nextStartedActivity
        assertEquals(CalledActivity::class.java.name, ringing.component!!.className)
        val called = Robolectric.buildActivity(CalledActivity::class.java, ringing).setup().get()
        called.viewBinding.includedTopBinding.imageSecond.performClick()
        waitFor("refused") { callerSide == listOf("refused") }
        // the next one is accepted: the caller hears it and the call screen opens
        caller.sendInvitation("6001")
        val again = Robolectric.buildActivity(CalledActivity::class.java, ringing).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        again.viewBinding.includedTopBinding.imageFirst.performClick()
        waitFor("accepted") { callerSide.contains("accepted") && again.isFinishing }
        assertEquals(CallActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun anIncomingCallAcceptedOnTheTabOpensTheOwnersCallScreen() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // the paid service, as the device tab sets it from the account
        BaseApplication.instance!!.initialized = true
        val hub = CallHub.getInstance()
        val (caller, callerSide) = loggedIn(7001)
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = VideoCallFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // the tab holds its room; the caller has entered it with its language, and calls
        tab.channelInfo = ChannelInfoBean(channelRtcName = "rtc_tab", channelRtmName = "rtm_tab", uid = 7001, tempUid = 7002)
        caller.updateChannelAttributeInChannel("otherSideLang", "36", "rtm_tab", done<Void?> { caller.sendInvitation("7001") })
        var ringing: Intent? = null
        waitFor("incoming call") { shadowOf(main).nextStartedActivity?.also { ringing = it } != null }
        val called = Robolectric.buildActivity(CalledActivity::class.java, ringing).setup().get()
        called.viewBinding.includedTopBinding.imageFirst.performClick()
        // accepted, the owner's call screen opens on the tab's room and the call starts on both sides
        val screen = Robolectric.buildActivity(CallActivity::class.java, shadowOf(called).nextStartedActivity).setup()
        val call = screen.get()
        waitFor("accepted") { callerSide == listOf("accepted") && called.isFinishing && call.binding.tvWaiting.visibility == View.GONE }
        assertEquals("rtc_tab", hub.channelName)
        screen.destroy()
    }

    @Test
    fun callHistoryListsCallsAndTheDetailShowsAndSharesTheTranscript() {
        val mac = "AA:BB:CC:DD:EE:09"
        CallHub.getInstance().token = mac
        // what the call screen saves: the call, and its sentences under the call's id
        DeviceStatus().apply { modifiedAt = 1_700_000_000_000; macAddress = "call_1"; serial = mac; priority = 9; position = 36; save() }
        LanguageEntry().apply { updateTime = 1_700_000_000_000; isSelected = true; name = "good morning"; code = "[36] good morning"; save() }
        LanguageEntry().apply { updateTime = 1_700_000_000_000; isSelected = false; name = "hola"; code = "hello"; save() }

        val history = Robolectric.buildActivity(VideoCallHisActivity::class.java).setup().get()
        val list = history.viewBinding.listView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(ViewIds.viewIdUpperM).performClick()
        var detailIntent: Intent? = null
        waitFor("detail opened") { shadowOf(history).nextStartedActivity?.also { detailIntent = it } != null }
        assertEquals("call_1", detailIntent!!.getStringExtra("title"))

        val detail = Robolectric.buildActivity(VideoCallDetailActivity::class.java, detailIntent).setup().get()
        assertEquals(2, detail.viewBinding.recyclerView.adapter!!.itemCount)
        assertEquals("call_1", detail.viewBinding.titleBar.tvTitle.text.toString())
        // sharing needs the pen: connected, the transcript is copied and handed to a share chooser
        connectPen()
        detail.viewBinding.titleBar.ivRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.findFragmentByTag("shareDialog") as androidx.fragment.app.DialogFragment
        TestStart.tap(dialog.dialog!!.findViewById<View>(ViewIds.tvShareText))
        shadowOf(Looper.getMainLooper()).idle()
        val clip = (app.getSystemService(android.content.ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip.contains("good morning\n") && clip.contains("[36] good morning\n") && clip.contains("hola\nhello\n"))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).nextStartedActivity.action)
        TestPen.disconnect()
    }

    /** The hub's side logged in as [uid] and a caller as the next uid, with what the caller hears of its invitations. */
    private fun loggedIn(uid: Int): Pair<RtmManager, List<String>> {
        val hub = CallHub.getInstance()
        hub.uid = uid
        hub.rtmManager.login("token", "$uid", null)
        val caller = RtmManager(app).apply { start(); login("token", "${uid + 1}", null) }
        waitFor("login") { hub.rtmManager.isLoggedIn && caller.isLoggedIn }
        val callerSide = ArrayList<String>()
        caller.invitationListeners.add(object : RtmManager.InvitationListener {
            override fun onInvitationAccepted() { callerSide += "accepted" }
            override fun onInvitationFailed() { callerSide += "refused" }
        })
        return caller to callerSide
    }

    private fun connectPen() {
        TestPen.connect("02:11:22:33:44:19")
        assertEquals(ConnectState.CONNECTED, PenOperation.getInstance().connectState)
    }
}
