/*
 * Shows the call records QueryRepository holds for CallHub's current token and opens a detail
 * screen for a chosen row. initView sets up the list and initData the title bar. onResume reloads
 * the records each time the screen appears and hands one list to both the adapter and the click
 * handler. A click arrives as an event bus message whose object is a row position, which is looked
 * up in that same list.
 */
package com.valtator.speakfreely.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RecordClickAdapter
import app.database.videocall.DeviceStatus
import app.databinding.RefreshPageBaseBinding
import app.db.QueryRepository
import app.resource.LayoutIds
import app.resource.StringIds2
import app.rtc.CallHub
import app.viewmodel.base.ActivityBinding
import com.valtator.nqcore.base.BaseActivity
import com.valtator.nqcore.bean.EventBusCarrier

/**
 * Call history: the calls of this pen, newest first. A row (event 321 from RecordClickAdapter)
 * opens its transcript in VideoCallDetailActivity.
 */
class VideoCallHisActivity : BaseActivity<ActivityBinding, RefreshPageBaseBinding>() {
    private val adapter = RecordClickAdapter()
    private var records = ArrayList<DeviceStatus>()

    override fun getLayoutId(): Int {
        return LayoutIds.activity_interpret_his
    }

    override fun initView() {
        setEventBusEnabled(true)
        viewBinding.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.listView.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.customTop.titleText.setText(StringIds2.titleVideoCall)
        viewBinding.customTop.firstImageView.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on each resume so the list is current after coming back from another screen;
        // this copy is what both the adapter and onEventMessage index.
        records = ArrayList(QueryRepository.instance.listDevicesByMac(CallHub.getInstance().token))
        adapter.submitList(records)
        viewBinding.emptyText.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onEventMessage(event: EventBusCarrier?) {
        if (event?.eventType != 321) {
            return
        }
        runOnUiThread {
            // eventObj must be an Int position below records.size.
            val record = records[event.eventObj as Int]
            val bundle = Bundle()
            bundle.putString("title", record.macAddress)
            bundle.putString("mac", record.serial)
            bundle.putLong("hisId", record.modifiedAt)
            navigateTo(VideoCallDetailActivity::class.java, bundle)
        }
    }
}
