package app.viewmodel

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.config.AppConfig
import app.network.NetworkInterceptor
import app.network.ServerAddress
import app.network.TestBackend
import com.valtator.nqcore.BaseApplication
import com.valtator.speakfreely.ui.bean.request.ImageTransReqBean
import com.valtator.speakfreely.ui.bean.request.MessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The view models' backend calls against the stand-in: each result reaches the screen's observer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ViewModelsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val mac = "AA:BB:CC:00:00:02"

    @Before
    fun configure() {
        TestBackend.address
        // what AppApplication stores at start
        val config = AppConfig.getInstance().setHost(ServerAddress.resolve("https://backend.example")).setRetryCount(1).setRetryTime(1)
        if (AppConfig.interceptors.isEmpty()) config.addInterceptor(NetworkInterceptor())
    }

    private fun <T> await(live: LiveData<T>, call: () -> Unit): T {
        var value: T? = null
        live.observeForever { value = it }
        call()
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value ?: throw AssertionError("no result")
    }

    private fun textIn(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    private fun awaitToast(call: () -> Unit): String {
        ShadowToast.reset()
        call()
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val toast = ShadowToast.getLatestToast() ?: throw AssertionError("no toast")
        return ShadowToast.getTextOfLatestToast() ?: textIn(toast.view)!!
    }

    @Test
    fun walletStoreNoticesAndOfflinePacks() {
        val mac = "AA:BB:CC:00:00:03"
        val wallet = WalletViewModel(app)
        assertTrue(await(wallet.tariff) { wallet.loadTariff() }.transTariff > 0)
        val store = StoreViewModel(app)
        assertTrue(await(store.goods) { store.loadGoods() }.any { it.spuName.isNotEmpty() })
        assertEquals(4, await(store.payCode) { store.loadPayCode() }.paypal_app)
        val notify = NotifyViewModel(app)
        assertTrue(await(notify.notifications) { notify.requestNotify() }.content.contains("\"en\""))
        val offline = OfflineViewModel(app)
        val pack = await(offline.codesLive) { offline.loadOfflineCodes(mac, "pkg") }[0]
        assertTrue(pack.downloadUrl.endsWith(".zip"))
        assertEquals(pack.id, await(offline.goodLive) { offline.queryGood(pack.id, "pkg") }.id)
        assertEquals(pack.id, await(offline.googleLive) { offline.reportDownloaded(pack.id.toInt(), mac, "pkg") })
    }

    @Test
    fun roomsTranslationAndSummaries() {
        val channels = ChannelInfoViewModel(app)
        val room = await(channels.channelInfoLive) { channels.loadChannelInfo(mac, "pkg") }
        assertEquals(room.channelRtmName, await(channels.channelByNumLive) { channels.loadChannelInfoByNum(room.channelRtcNum) }.channelRtmName)
        assertTrue(await(channels.tokenLive) { channels.loadToken(mac, "pkg", "7") }.isNotEmpty())
        val translate = TranslateViewModel(app)
        val blocks = ImageTransReqBean().apply {
            to = "36"
            contents = hashMapOf("0" to arrayListOf(ImageTransReqBean.Data().apply { text = "exit" }))
        }
        assertTrue(await(translate.textLive) { translate.translateText(blocks) }["0"]!![0].trans.contains("exit"))
        val chat = ChatViewModel(app)
        assertTrue(await(chat.chatReply) { chat.sendMessage(mac, "1", "We met. We agreed on a date.", MessageType.MEETING_SUMMARY) }.contains("We met."))
    }

    @Test
    fun withoutANetworkTheRequestFailsWithTheNetworkErrorText() {
        val application = BaseApplication.instance!!
        application.netConnected = false
        val wallet = WalletViewModel(app)
        assertEquals(application.netErrorMessage, awaitToast { wallet.loadUserAssets2(mac, "pkg") })
    }
}
