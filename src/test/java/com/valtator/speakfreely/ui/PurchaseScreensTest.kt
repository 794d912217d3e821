/*
 * Robolectric tests of the pay screens. Each test registers a fresh PostedEvents on the default
 * EventBus beforehand, then unregisters it and disconnects TestPen afterwards, so events and pens
 * do not carry over between tests. Most tests connect a pen, open a screen, wait for its goods to
 * arrive from the backend, then either tap a pay method and Pay and read the next started
 * activity, or hand GooglePayUtil a consume answer by hand and wait for event type 502. waitFor
 * drives all the waiting by polling the main looper against a 10 second wall-time limit. The
 * WeChat cases build WXPayEntryActivity directly and pass its result back to the screen that
 * started it.
 */
package com.valtator.speakfreely.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.network.NetworkInterceptor
import app.network.ServerAddress
import app.network.TestBackend
import app.resource.StringIds2
import app.resource.ViewIds
import com.android.billingclient.api.BillingResult
import com.brirero.funease.wxapi.WXPayEntryActivity
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import app.device2.TestPen
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.bean.OfflineGoodBean
import com.valtator.speakfreely.ui.bean.PayOfflineBean
import com.valtator.speakfreely.ui.bean.WxDataBean
import com.valtator.speakfreely.ui.bean.request.PlaceOrderBean
import com.valtator.speakfreely.ui.view.PayMethodPopview
import com.valtator.speakfreely.util.PayUtil
import app.device2.VideoRechargeFragment
import app.device2.VipRechargeFragment
import com.valtator.speakfreely.util.GooglePayUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The events the purchase screens post. */
class PostedEvents {
    /**
     * Every posted type in arrival order, duplicates kept; the list also serves as the lock for
     * both collections.
     */
    val types = mutableListOf<Int>()
    /**
     * Only the latest object per type is kept, so a later event of the same type overwrites an
     * earlier one.
     */
    private val carried = mutableMapOf<Int, Any?>()

    /**
     * With no thread mode given, EventBus delivers on the posting thread, which may be a
     * background one; hence the lock in both methods.
     */
    @Subscribe
    fun on(event: EventBusCarrier) {
        synchronized(types) { types += event.eventType; carried[event.eventType] = event.eventObj }
    }

    /**
     * Gives null both for a type never posted and for one posted with a null object.
     */
    fun last(type: Int): Any? = synchronized(types) { carried[type] }
}

/** The purchase screens against the backend stand-in; Play Billing finds no store here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PurchaseScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance per test, so each test starts with an empty collector.
     */
    private val events = PostedEvents()

    @Before
    fun configure() {
        // Read and dropped; only what first touching TestBackend does matters here.
        TestBackend.address
        val config = AppConfig.getInstance().setHost(ServerAddress.resolve("https://backend.example")).setRetryCount(1).setRetryTime(1)
        // interceptors belongs to AppConfig itself, so the check keeps one NetworkInterceptor
        // across all tests.
        if (AppConfig.interceptors.isEmpty()) config.addInterceptor(NetworkInterceptor())
        EventBus.getDefault().register(events)
    }

    @After
    fun release() {
        EventBus.getDefault().unregister(events)
        TestPen.disconnect()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The condition is checked before each round, so one already true costs no idle; after 10
        // s of wall time the next false check throws, e.g. no goods.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("no $what")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** A bonded pen whose GATT offers the UART service connects through PenOperation. */
    private fun connectPen() {
        // TestPen.connect is only started here; the wait holds the test until PenOperation reports
        // CONNECTED.
        TestPen.connect("02:11:22:33:44:13")
        waitFor("pen") { PenOperation.getInstance().connectState == ConnectState.CONNECTED }
    }

    private fun textIn(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    /** A finger's tap on the list's row [position] where it shows. */
    private fun RecyclerView.click(position: Int) = TestStart.tap(findViewHolderForAdapterPosition(position)!!.itemView)

    /** Taps the second pay method and Pay where they show; returns the screen the app opens then. */
    private fun payWithTheSecondMethod(activity: android.app.Activity, methods: RecyclerView, pay: View): Intent {
        // Position 1 is the second row; the order request then runs in the background, so the
        // started activity is polled for, not read once.
        methods.click(1)
        TestStart.tap(pay)
        var opened: Intent? = null
        waitFor("the pay address") { opened = shadowOf(activity).nextStartedActivity; opened != null }
        return opened!!
    }

    @Test
    fun withoutAPenThePayButtonRefusesAndNoOrderIsPlaced() {
        val activity = Robolectric.buildActivity(BaseServiceActivity::class.java).setup().get()
        val goods = activity.viewBinding.listView
        waitFor("goods") { goods.adapter!!.itemCount > 0 }
        // Guards the precondition: a pen left connected would give a different outcome from the
        // one checked below.
        assertEquals(ConnectState.DISCONNECTED, PenOperation.getInstance().connectState)
        ShadowToast.reset()
        activity.viewBinding.actionButton.performClick()
        waitFor("the toast") { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(StringIds2.penNotConnected), textIn(ShadowToast.getLatestToast().view))
        // Nothing was started: neither a pay screen nor a browser opened.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aGooglePlayPurchaseAnswersUnpaidAndOnlyTestCodeCanPay() {
        connectPen()
        val activity = Robolectric.buildActivity(BaseServiceActivity::class.java).setup().get()
        val goods = activity.viewBinding.listView
        waitFor("goods") { goods.adapter!!.itemCount > 0 }
        // The pay methods list holds two entries once the goods are in.
        assertEquals(2, activity.viewBinding.secondaryList.adapter!!.itemCount)
        activity.viewBinding.actionButton.performClick()
        // Real time and one idle give the purchase attempt room to run; without a store, type 502
        // must still be absent afterwards.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(502 in events.types)
        // paid only by code here: the store's consume answer is handed to the app
        GooglePayUtil.instance.onConsumeResponse(BillingResult.newBuilder().setResponseCode(0).build(), "test-token")
        waitFor("the purchase notice") { synchronized(events.types) { 502 in events.types } }
    }

    @Test
    fun anOrderIsPlacedAndSubmittedAndItsPayAddressOpensInTheBrowser() {
        connectPen()
        val activity = Robolectric.buildActivity(ValueAddedServiceActivity::class.java).setup().get()
        val goods = activity.viewBinding.listView
        // Exactly two goods, not just any, before paying.
        waitFor("goods") { goods.adapter!!.itemCount == 2 }
        val opened = payWithTheSecondMethod(activity, activity.viewBinding.secondaryList, activity.viewBinding.actionButton)
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // trimEnd drops a trailing slash from the backend address, so the expected prefix has
        // exactly one slash before pay.
        assertTrue(opened.dataString!!.startsWith(TestBackend.address.trimEnd('/') + "/pay/"))
    }

    @Test
    fun aWeChatPayScreenWithoutAnAppIdAnswersAtOnce() {
        val empty = Robolectric.buildActivity(WXPayEntryActivity::class.java, Intent(app, WXPayEntryActivity::class.java)).setup().get()
        // Opened with no extras, the screen sets result -2 at once and never creates its api.
        assertEquals(-2, shadowOf(empty).resultIntent.getIntExtra("result", 0))
        assertNull(empty.api)
    }

    @Test
    fun theTwoTabRechargeScreenListsEachTabsGoodsAndPricesTheShownOne() {
        connectPen()
        val intent = Intent(app, NewRechargeActivity::class.java).putExtra("isTrans", false)
        val activity = Robolectric.buildActivity(NewRechargeActivity::class.java, intent).setup().get()
        // the tabs hear the goods only once their pages exist: fetch them again then, as the pay button does
        waitFor("both tabs") { activity.supportFragmentManager.fragments.size == 2 }
        PayUtil.getInstance().startPayment(activity)
        // The price of the current tab's goods shows in titleView.
        waitFor("the second tab's price") { activity.viewBinding.titleView.text.toString() == "$9.9USD" }
        assertEquals(2, activity.viewBinding.tabLayout.tabCount)
        // Index 1, the second tab, is the one shown.
        assertEquals(1, activity.viewBinding.pager.currentItem)
        // single fails unless there is exactly one fragment of each kind.
        val vip = activity.supportFragmentManager.fragments.filterIsInstance<VipRechargeFragment>().single()
        val video = activity.supportFragmentManager.fragments.filterIsInstance<VideoRechargeFragment>().single()
        assertEquals(1, vip.binding.listView.adapter!!.itemCount)
        assertEquals(2, video.binding.packageList.adapter!!.itemCount)
        assertEquals(2, vip.binding.gridView.adapter!!.itemCount)
        assertEquals(2, video.binding.payList.adapter!!.itemCount)
        // the shown tab's second pay method and Pay, where they show: the order's pay address opens
        assertEquals(Intent.ACTION_VIEW, payWithTheSecondMethod(activity, video.binding.payList, activity.viewBinding.actionButton).action)
    }

    @Test
    fun theSummaryPackagesScreenListsItsGoods() {
        connectPen()
        val activity = Robolectric.buildActivity(ValueAddedServiceSummaryActivity::class.java).setup().get()
        waitFor("goods") { activity.viewBinding.listView.adapter!!.itemCount == 1 }
        // The package price shows in titleText once the single row is in.
        assertEquals("$9.9USD", activity.viewBinding.titleText.text.toString())
        // the package is named in minutes, and the account's transcription time shows beside it
        val row = activity.viewBinding.listView.findViewHolderForAdapterPosition(0)!!.itemView
        // The title is minutesFormat filled with 60.
        assertEquals(app.getString(StringIds2.minutesFormat, 60), row.findViewById<TextView>(ViewIds.title).text.toString())
        assertEquals("$14.85", row.findViewById<TextView>(ViewIds.originalPrice).text.toString())
        // 00:00:00 means the account has no transcription time yet.
        waitFor("the transcription time") { activity.viewBinding.statusText.text.toString() == "00:00:00" }
        assertEquals(2, activity.viewBinding.secondaryList.adapter!!.itemCount)
        // the second pay method and Pay, where they show: the order's pay address opens
        assertEquals(Intent.ACTION_VIEW, payWithTheSecondMethod(activity, activity.viewBinding.secondaryList, activity.viewBinding.actionButton).action)
    }

    @Test
    fun thePayMethodPopupSendsTheChosenMethod() {
        // Built with no extras, this screen only serves as the window the popup attaches to.
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // Two prices are set so the button text shows which one the chosen method uses: row 1 must
        // show paypalAmount, 5.49.
        val good = OfflineGoodBean().apply { amountUsd = 4.99f; paypalAmount = 5.49f }
        val popup = PayMethodPopview(activity, good)
        popup.showPopupWindow()
        shadowOf(Looper.getMainLooper()).idle()
        popup.binding.itemList.click(1)
        assertTrue(popup.binding.actionButton.text.contains("5.49"))
        TestStart.tap(popup.binding.actionButton)
        // The bus delivers on the tapping thread, so event 659 is already recorded with no wait;
        // its PayOfflineBean names the chosen method.
        assertEquals(PayUtil.PayType.PAYPAL, (events.last(659) as PayOfflineBean).payMethod)
    }

    @Test
    fun aWeChatOrderHandsItsPayRequestToTheSdkAndItsResultComesBack() {
        connectPen()
        val activity = Robolectric.buildActivity(ValueAddedServiceActivity::class.java).setup().get()
        waitFor("goods") { activity.viewBinding.listView.adapter!!.itemCount == 2 }
        val payUtil = PayUtil.getInstance()
        // The !! needs the pen connected above; its address identifies the order.
        payUtil.setMac(PenOperation.getInstance().bleAddress!!)
        payUtil.configurePayment(PayUtil.PayType.WECHAT, PayUtil.RuPayType.RU_BANK_CARD)
        // An order for one item, carrying the app id chosen by the WECHAT configuration.
        payUtil.placeOrder(PlaceOrderBean(PenOperation.getInstance().bleAddress!!, 1, payUtil.selectedPayAppId))
        var payScreen: Intent? = null
        // Started for a result, so the screen's answer can be handed back through receiveResult
        // below.
        waitFor("the WeChat pay screen") { payScreen = shadowOf(activity).nextStartedActivityForResult?.intent; payScreen != null }
        assertEquals(WXPayEntryActivity::class.java.name, payScreen!!.component!!.className)
        val request = Gson().fromJson(payScreen!!.getStringExtra("ChargeRespBean"), WxDataBean::class.java)
        // The pay request arrives as JSON in the ChargeRespBean extra; its sign must be 32
        // characters.
        assertEquals(32, request.sign.length)

        // the SDK registers the order's app id and takes the pay request; with no WeChat app the screen closes unpaid
        val unpaid = Robolectric.buildActivity(WXPayEntryActivity::class.java, payScreen).setup().get()
        // The SDK's registration broadcast carries the order's app id in _mmessage_content.
        assertTrue(shadowOf(app).broadcastIntents.any { it.getStringExtra("_mmessage_content") == "weixin://registerapp?appid=" + request.appid })
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg == "sendReq, req type = 5" })
        // Delayed work runs, including the screen closing itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(unpaid.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unpaid).resultCode)

        // WeChat's answer of a paid order comes back through the screen's onResp
        val paid = Robolectric.buildActivity(WXPayEntryActivity::class.java, payScreen).setup().get()
        // ERR_OK marks the payment as done.
        paid.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        assertTrue(paid.isFinishing)
        // Robolectric does not carry results between separately built activities, so the paid
        // screen's code and intent are delivered to the starting screen here.
        shadowOf(activity).receiveResult(payScreen, shadowOf(paid).resultCode, shadowOf(paid).resultIntent)
        waitFor("the paid notice") { synchronized(events.types) { 502 in events.types } }
    }
}
