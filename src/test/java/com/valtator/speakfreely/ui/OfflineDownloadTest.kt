package com.valtator.speakfreely.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.adapter.OfflineCodeAdapter
import app.db.QueryRepository
import app.device2.TestPen
import app.dialog.CustomDialogFragment
import app.resource.ViewIds
import com.android.billingclient.api.BillingResult
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder
import com.raizlabs.android.dbflow.config.FlowManager
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.R
import com.valtator.speakfreely.ui.view.CircleDownLoadProgress
import com.valtator.speakfreely.util.GooglePayUtil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** J6: the offline packs screen as the dialogue tab opens it: the packs from the backend stand-in, one downloaded and unpacked with its progress shown and stored, and the purchase when a pack has no downloads left (Play answers unpaid). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OfflineDownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val mac = "03:11:22:33:44:08"

    private fun row(screen: OfflineDownloadActivity, position: Int): View {
        val list = screen.viewBinding.recycler
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listsThePacksDownloadsOneAndOffersToBuyOneWithNoDownloadsLeft() {
        FlowManager.init(app)
        FlowManager.initModule(AppGeneratedDatabaseHolder::class.java)
        TestPen.backend()
        TestPen.connect(mac)
        // another install on the same pen has used both downloads of pack 2
        repeat(2) { TestPen.post("/fe-api/language/download-notify?id=2&mac=$mac&pkgName=${app.packageName}", "") }
        val intent = Intent(app, OfflineDownloadActivity::class.java).putExtra("isSpe", false)
        val screen = Robolectric.buildActivity(OfflineDownloadActivity::class.java, intent).setup().get()
        val packs = screen.viewBinding.recycler.adapter as OfflineCodeAdapter
        TestPen.await { packs.itemCount == 2 }
        assertEquals(listOf(2, 0), packs.items.map { it.downloadCount })

        // download pack 1: the ring shows its progress, the record keeps it, the zip is unpacked
        val looper = shadowOf(Looper.getMainLooper())
        val pack = packs.items[0]
        row(screen, 0).findViewById<View>(ViewIds.ivDownload).performClick()
        while (!pack.isStart) if (looper.isIdle) Thread.sleep(2) else looper.runOneTask()
        assertEquals(View.VISIBLE, row(screen, 0).findViewById<CircleDownLoadProgress>(ViewIds.downloadProgress).visibility)
        assertEquals("0%", row(screen, 0).findViewById<TextView>(ViewIds.tvSize).text.toString())
        TestPen.await { screen.viewBinding.finishedRecycler.adapter!!.itemCount == 1 }
        val stored = QueryRepository.getInstance().findLanguageByCode(pack.language)!!
        assertEquals(100, stored.wordCount)
        assertTrue(stored.isDefault)
        assertTrue(File(stored.nativeName, "asr_model/model.txt").isFile)
        assertFalse(File(stored.nativeName, "result.zip").exists())
        assertEquals(1, packs.itemCount)

        // pack 2 has none left: the purchase dialog, then the pay popup; Play answers unpaid
        row(screen, 0).findViewById<View>(ViewIds.ivDownload).performClick()
        lateinit var dialog: CustomDialogFragment
        TestPen.await {
            screen.supportFragmentManager.findFragmentByTag("countTip")?.let { dialog = it as CustomDialogFragment } != null
        }
        val pair = listOf(ViewIds.tvFromLanguage, ViewIds.tvToLanguage).joinToString("-") { row(screen, 0).findViewById<TextView>(it).text }
        assertEquals(app.getString(R.string.download_tip_content, pair), (dialog.findViewById(R.id.tv_content) as TextView).text.toString())
        dialog.findViewById(R.id.btn_confirm)!!.performClick()
        looper.idle()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(ViewIds.actionButton).performClick()
        TestPen.await { GooglePayUtil.getInstance().skuList == listOf("stand_in_offline_2") }
        val unpaid = packs.items[0]
        EventBus.getDefault().post(EventBusCarrier(662))
        TestPen.await { packs.items[0] !== unpaid }
        assertEquals(0, packs.items[0].downloadCount)
        assertFalse(packs.items[0].isStart)

        // paid only by code here: the store's consume answer reaches the backend (PayUtil's callback), which gives two more downloads
        val events = PostedEvents()
        EventBus.getDefault().register(events)
        GooglePayUtil.getInstance().onConsumeResponse(BillingResult.newBuilder().setResponseCode(0).build(), "test-token")
        TestPen.await { synchronized(events.types) { 502 in events.types } }
        EventBus.getDefault().unregister(events)
        EventBus.getDefault().post(EventBusCarrier(662))
        TestPen.await { packs.items[0].downloadCount == 2 }
    }
}
