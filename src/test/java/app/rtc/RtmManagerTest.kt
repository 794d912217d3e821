/*
 * Two RtmManager instances, logged in under different uids, share one process. Each test follows
 * the order the call screens use: log in, open or inspect a channel, invite, then accept, refuse
 * or cancel, send messages, leave and log out. Each side's Events object appends short strings to
 * its own log, and the checks look at what the log contains or at its last entry. Results are
 * checked only after idle has run the main looper's pending work.
 */
package app.rtc

import android.app.Application
import android.os.Looper
import com.valtator.nqcore.bean.EventBusCarrier
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmChannelMemberCount
import io.agora.rtm.RtmMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Two app sides in one process signal a call through RtmManager, as the call screens drive it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RtmManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Adapts a lambda to ResultCallback. onFailure fails the test with the error info, so a failed
     * call stops the test instead of being ignored.
     */
    private fun <T> callback(onSuccess: (T) -> Unit) = object : ResultCallback<T> {
        override fun onSuccess(responseInfo: T) = onSuccess(responseInfo)
        override fun onFailure(errorInfo: ErrorInfo?) = fail("failed: $errorInfo")
    }

    /**
     * Starts a manager and logs it in with token "token-<uid>". idle lets the login finish, so
     * isLoggedIn can be read at once.
     */
    private fun loggedIn(uid: String) = RtmManager(app).apply {
        start()
        login("token-$uid", uid, null)
        idle()
    }

    /**
     * One object per side handles both channel and invitation events, so a single log keeps their
     * order. The !! makes a null member, message or list fail the test.
     */
    private class Events(val log: MutableList<String>) : RtmManager.ChannelListener, RtmManager.InvitationListener {
        override fun onJoinResult(exitCode: Int) { log += "join $exitCode" }
        override fun onMemberJoined(member: RtmChannelMember?) { log += "member ${member!!.userId}" }
        /**
         * Logs attributes as "key=value" joined by ", ", for example "ownerUid=1001,
         * rtcChannelName=rtc-1001".
         */
        override fun onAttributesUpdated2(list: List<RtmChannelAttribute>?) { log += list!!.joinToString { "${it.key}=${it.value}" } }
        override fun onMessageReceived2(fromMember: RtmChannelMember?, message: RtmMessage?) { log += "from ${fromMember!!.userId}: ${message!!.text}" }
        override fun onIncomingCall() { log += "ringing" }
        override fun onInvitationAccepted() { log += "accepted" }
        override fun onInvitationCanceled() { log += "canceled" }
        override fun onInvitationFailed() { log += "failed" }
    }

    /**
     * Adds the same Events instance to both listener lists of the manager.
     */
    private fun events(manager: RtmManager) = Events(ArrayList()).also {
        manager.channelListeners.add(it)
        manager.invitationListeners.add(it)
    }

    @Test
    fun ownerAndVisitorMeetInTheRoomCallAndHangUp() {
        val owner = loggedIn("1001")
        val visitor = loggedIn("1002")
        assertTrue(owner.isLoggedIn && visitor.isLoggedIn)
        val ownerSide = events(owner)
        val visitorSide = events(visitor)
        // the owner opens the room (CallActivity.initChannelData)
        owner.joinChannel("rtm-1001")
        owner.updateAttributes(listOf(RtmChannelAttribute("ownerUid", "1001"), RtmChannelAttribute("rtcChannelName", "rtc-1001")))
        idle()
        // the visitor finds it (JoinRoomActivity): attributes, member count, its language, then joins
        visitor.getChannelAttributes("rtm-1001")
        var members = -1
        // Only the owner has joined at this point, so the count read after idle is 1.
        visitor.getChannelMemberCount("rtm-1001", callback<List<RtmChannelMemberCount>> { members = it[0].memberCount })
        idle()
        assertEquals(listOf("ownerUid=1001, rtcChannelName=rtc-1001"), visitorSide.log)
        assertEquals(1, members)
        // The visitor joins only from the success callback of its attribute update, so the join
        // result logged next, "join 1", proves the update succeeded.
        visitor.updateChannelAttributeInChannel("otherSideLang", "5", "rtm-1001", callback<Void?> { visitor.joinChannel("rtm-1001") })
        idle()
        assertEquals("join 1", visitorSide.log.last())
        assertTrue(ownerSide.log.contains("member 1002"))
        // the visitor calls the owner, who accepts: both sides see the call accepted
        visitor.sendInvitation("1001")
        idle()
        assertTrue(ownerSide.log.contains("ringing"))
        owner.acceptInvitation(callback<Void?> {})
        idle()
        assertTrue(ownerSide.log.contains("accepted") && visitorSide.log.contains("accepted"))
        // a caption goes to the other side as a channel message
        visitor.sendChannelMessage("caption")
        idle()
        assertEquals("from 1002: caption", ownerSide.log.last())
        // hang up: leave the channel, then log out with a callback
        var loggedOut = false
        // Logout is nested in leaveChannel's success callback, so loggedOut becomes true only if
        // both calls succeed.
        visitor.leaveChannel(callback<Void?> { visitor.logout(callback<Void?> { loggedOut = true }) })
        idle()
        assertTrue(loggedOut)
        assertFalse(visitor.isLoggedIn)
    }

    @Test
    fun fullRoomRefusedCancelledAndLoggedInElsewhere() {
        val owner = loggedIn("2001")
        val visitor = loggedIn("2002")
        val ownerSide = events(owner)
        val visitorSide = events(visitor)
        owner.joinChannel("rtm-2001")
        visitor.joinChannel("rtm-2001")
        var members = -1
        // Requested after both sides joined. The count is read only after the idle that follows,
        // when it is 2.
        owner.getChannelMemberCount("rtm-2001", callback<List<RtmChannelMemberCount>> { members = it[0].memberCount })
        // refused: the caller's call fails
        visitor.sendInvitation("2001")
        idle()
        owner.refuseInvitation(null)
        idle()
        assertEquals(2, members)
        assertTrue(visitorSide.log.contains("failed"))
        // cancelled: the callee hears of it
        visitor.sendInvitation("2001")
        // The cancel follows the invitation with no idle in between. The owner's last log entry
        // must still be "canceled".
        visitor.cancelInvitation(callback<Void?> {})
        idle()
        assertEquals("canceled", ownerSide.log.last())
        // the same uid logging in elsewhere logs this side out and posts 4001
        val posted = ArrayList<Int>()
        val subscriber = object {
            @Subscribe
            fun on(event: EventBusCarrier) { posted += event.eventType }
        }
        // The subscriber is registered only around the second login of 2001. loggedIn idles
        // inside, so the 4001 post is delivered before unregister, and exactly one post is
        // expected.
        EventBus.getDefault().register(subscriber)
        loggedIn("2001")
        EventBus.getDefault().unregister(subscriber)
        assertFalse(owner.isLoggedIn)
        assertEquals(listOf(4001), posted)
    }
}
