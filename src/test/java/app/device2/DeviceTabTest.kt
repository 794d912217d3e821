/*
 * Drives DeviceFragment inside a Robolectric activity and checks it through its binding, the
 * activities it starts, the EventBus events it posts, the bytes it writes to the pen and the
 * SPUtils values it stores. TestPen.connect hands back the pen's GATT, so a test can read what was
 * written and feed in replies. Every EventBusCarrier is recorded for the asserts.
 */
package app.device2

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.ButtonPanelBaseBinding
import app.databinding.ListContainerBinding
import com.blankj.utilcode.util.SPUtils
import com.valtator.core.base.WebviewActivity
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.R
import com.valtator.speakfreely.ui.AboutActivity
import com.valtator.speakfreely.ui.TestStart
import com.valtator.speakfreely.ui.bean.HeadsetBean
import com.valtator.speakfreely.ui.bean.HeadsetType
import com.valtator.speakfreely.ui.view.HeadsetPopview
import com.valtator.speakfreely.ui.view.SleepTimePopview
import nq.com.ahlibrary.utils.AuthManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import uuids.GattUuids

/** The device tab with no pen, with a pen the licence server refuses, and its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DeviceTabTest {
    private val events = mutableListOf<EventBusCarrier>()
    /**
     * Delivery runs on whichever thread posts, so the list is only touched under its own lock.
     */
    private val listener = object {
        @Subscribe fun on(event: EventBusCarrier) { synchronized(events) { events += event } }
    }

    private fun posted(type: Int) = synchronized(events) { events.any { it.eventType == type } }

    private fun showTab(): Pair<FragmentActivity, DeviceFragment> {
        // Registered before the fragment is added, so events posted while it starts are recorded
        // too.
        EventBus.getDefault().register(listener)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = DeviceFragment()
        // commitNow leaves the fragment's view and binding ready by the time showTab returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return activity to tab
    }

    @After
    fun unregister() = EventBus.getDefault().unregister(listener)

    @Test
    fun withoutPenShowsNotConnectedAndOpensItsLinks() {
        TestPen.disconnect()
        val (activity, tab) = showTab()
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.device_disconnect), tab.binding.deviceNameText.text.toString())
        assertEquals(app.getString(R.string.status_not_authorized), tab.binding.authStatusText.text.toString())

        TestStart.tap(tab.binding.usageGuideLayout)
        val guide = shadowOf(activity).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, guide.component?.className)
        assertEquals("https://resource.vendor.example/usage-guide-en.html", guide.getStringExtra("webview_url"))
        TestStart.tap(tab.binding.aboutLayout)
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // the records need the pen
        tab.binding.consumptionDetailsLayout.performClick()
        // Without a pen, the records screen does not open, so no activity is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun refusedLicenceDisconnectsThePenAndPostsTheNotice() {
        TestPen.backend()
        showTab()
        TestPen.connect("04:11:22:33:44:55")
        // Waits until event 105 has been posted. By then the pen must not be licensed, and event
        // 305 must not have come.
        TestPen.await { posted(105) }
        assertFalse(AuthManager.getInstance().isbAuthStatus())
        assertFalse(posted(305))
    }

    @Test
    fun sleepTimeGoesToThePenAndHeadsetChoiceIsPosted() {
        val (activity, _) = showTab()
        // "03" pens get a time sync on connect instead of the licence request
        val gatt = TestPen.connect("03:11:22:33:44:66")
        val sleep = SleepTimePopview(activity)
        sleep.showPopupWindow()
        val panel = DataBindingUtil.getBinding<ButtonPanelBaseBinding>(sleep.contentView)!!
        // The fourth choice is 600. Confirming stores it only as the pending sleep_time_temp until
        // the pen replies.
        panel.labelFour.performClick()
        panel.actionButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(600, SPUtils.getInstance().getInt("sleep_time_temp"))
        // The command byte 0xC1 is followed by 600 as two big-endian bytes: 2 * 256 + 88 = 600.
        assertArrayEquals(byteArrayOf(0xC1.toByte(), 2, 88), shadowOf(gatt).latestWrittenBytes)
        // the pen accepts: the setting becomes the confirmed one
        val tx = gatt.getService(GattUuids.serviceUuid1()).getCharacteristic(GattUuids.txUuid1())
        tx.value = byteArrayOf(0xC1.toByte(), 1)
        // The reply is handed to the GATT callback as a notification on tx characteristic 1, as
        // the pen would send it.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, tx)
        // Idling lets any main-thread work from the reply finish before sleep_time is read.
        ShadowLooper.idleMainLooper()
        assertEquals(600, SPUtils.getInstance().getInt("sleep_time"))

        val wired = HeadsetBean().apply { name = "wired"; type = HeadsetType.WIRED }
        val headsets = HeadsetPopview(activity, arrayListOf(HeadsetBean(), wired))
        headsets.showPopupWindow()
        val list = DataBindingUtil.getBinding<ListContainerBinding>(headsets.contentView)!!.listView
        // A RecyclerView makes no view holders until it is measured and laid out, so without this
        // the holder lookup below returns null.
        list.measure(0, 0); list.layout(0, 0, 500, 500)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // Choosing the second row, the wired headset, posts event 663 carrying its type.
        assertEquals(HeadsetType.WIRED, synchronized(events) { events.last { it.eventType == 663 }.eventObj })
    }
}
