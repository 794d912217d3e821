/*
 * Lists one pen's saved sessions and acts on them through event-bus messages. initView reads the
 * mode and the last pen's MAC from preferences. loadRecords queries QueryRepository and fills the
 * adapter. onEventMessage takes the event's object as a row position into the records list, so
 * that list and the adapter's rows must stay in step. Delete and refresh both end by reloading.
 */
package com.valtator.speakfreely.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.InterpretHistoryAdapter
import app.database.videocall.DeviceEvent
import app.databinding.RefreshPageBaseBinding
import app.db.QueryRepository
import app.resource.LayoutIds
import app.resource.StringIds
import app.viewmodel.base.ActivityBinding
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.valtator.nqcore.base.BaseActivity
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.InterpretHisItem
import java.io.File

/**
 * The saved sessions of the last pen, newest first: interpretations (extra "isInterpret" true,
 * rows with a target language) or transcriptions (false, rows without one). The rows post 301
 * (open the record in InterpretDetailActivity, a transcription in InterpretTransDetailActivity), 302 (share its recording) and 303 (delete it with
 * its sentences and recording).
 */
class InterpretHisActivity : BaseActivity<ActivityBinding, RefreshPageBaseBinding>() {
    private lateinit var adapter: InterpretHistoryAdapter
    /**
     * Holds the rows in the order handed to the adapter, so positions from row events index into
     * it. It is replaced whole on each load.
     */
    private var records: List<DeviceEvent> = ArrayList()
    private var isInterpret = true
    /**
     * Read once in initView, so a pen used later is not picked up until the screen is opened
     * again.
     */
    private var mac = ""

    override fun getLayoutId(): Int = LayoutIds.activity_interpret_his

    override fun initView() {
        setEventBusEnabled(true)
        isInterpret = intent.getBooleanExtra("isInterpret", true)
        mac = SPUtils.getInstance().getString("last_mac")
        adapter = InterpretHistoryAdapter()
        viewBinding.listView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewBinding.listView.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.customTop.backButton.setOnClickListener { finish() }
        viewBinding.customTop.titleView.setText(
            if (isInterpret) StringIds.interpretHistory else StringIds.transcriptionHistory
        )
        viewBinding.emptyText.setText(StringIds.noRecords)
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // The load runs before the spinner is stopped, so the list is already updated when the
        // refresh ends. Paging is off because every record is loaded at once.
        viewBinding.refreshLayout.setOnRefreshListener {
            loadRecords()
            it.finishRefresh()
        }
        loadRecords()
    }

    private fun loadRecords() {
        records = QueryRepository.instance.listByMac(mac, isInterpret)
        // Mapped one to one, so row i shows records[i].
        adapter.submitList(records.map {
            val item = InterpretHisItem()
            item.meetingId = it.startTime
            item.startTime = it.endTime
            item.title = it.title
            item.videoLength = it.lastSync
            item
        })
        viewBinding.emptyText.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onEventMessage(event: EventBusCarrier?) {
        super.onEventMessage(event)
        // Events arrive on a background thread; the rows are read and changed on the UI thread.
        runOnUiThread {
            // A missing event, a non-Int object or a position outside the list all fall back to
            // -1, which getOrNull turns into null, so the event is dropped. Past this point the
            // event is known to be non-null.
            val record = records.getOrNull(event?.eventObj as? Int ?: -1) ?: return@runOnUiThread
            when (event!!.eventType) {
                301 -> {
                    val bundle = Bundle()
                    bundle.putString("title", record.title)
                    bundle.putString("mac", record.macAddress)
                    bundle.putLong("meetingId", record.startTime)
                    bundle.putBoolean("isInterpret", isInterpret)
                    navigateTo(if (isInterpret) InterpretDetailActivity::class.java else InterpretTransDetailActivity::class.java, bundle)
                }

                302 -> {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "audio/*"
                    // The recording path becomes a content URI under the app's file provider
                    // authority, and the read grant lets the chosen app open it.
                    shareIntent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(this, "$packageName.fileprovider", File(record.note))
                    )
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(shareIntent, getString(StringIds.shareTo)))
                }

                303 -> {
                    // The session's sentences, found by its MAC and start time, go first, then the
                    // record and its recording file. Reloading rebuilds the rows so that positions
                    // match the list again.
                    QueryRepository.instance.listByMacAndId(record.macAddress, record.startTime).forEach { it.delete() }
                    record.delete()
                    FileUtils.delete(record.note)
                    loadRecords()
                }
            }
        }
    }
}
