/*
 * Lists device status records with their modification time and MAC address. Three tap targets are
 * forwarded to the EventBus rather than handled here: the row posts code 321, the first icon posts
 * 322, and the second icon posts 323. Each event carries the adapter position, so subscribers must
 * look the record up in the list themselves.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.database.videocall.DeviceStatus
import app.resource.LayoutIds
import app.resource.ViewIds
import app.ui.ItemViewHolder
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.nqcore.bean.EventBusCarrier

public class RecordClickAdapter : BaseQuickAdapter<DeviceStatus, ItemViewHolder>() {
    companion object {
        /**
         * The payload is the bound position, not the DeviceStatus, so a receiver reads the item
         * from the adapter's list at that index.
         */
        fun postEvent321(position: Int, view: View) {
            EventBus.getDefault().post(EventBusCarrier(321, position))
        }

        fun postEvent322(position: Int, view: View) {
            EventBus.getDefault().post(EventBusCarrier(322, position))
        }

        fun postEvent323(position: Int, view: View) {
            EventBus.getDefault().post(EventBusCarrier(323, position))
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: DeviceStatus?) {
        if (item == null) {
            return
        }
        val itemLayout = holder.requireView(ViewIds.viewIdUpperM) as ConstraintLayout
        val actionIcon = (holder.requireView(ViewIds.viewIdLowerC1) as ImageView)
        val secondaryActionIcon = (holder.requireView(ViewIds.viewIdUpperG0) as ImageView)
        val addressView = (holder.requireView(ViewIds.viewIdUpperW4) as TextView)
        val timeView = (holder.requireView(ViewIds.viewIdUpperA4) as TextView)
        val hintView = (holder.requireView(ViewIds.viewIdLowerN5) as TextView)
        // modifiedAt goes through TimeUtils.millis2String with its default pattern, so it is read
        // as epoch milliseconds.
        timeView.setText(TimeUtils.millis2String(item.modifiedAt))
        // The hint view is hidden on every bind, whatever the item.
        hintView.setVisibility(View.GONE)

        addressView.text = item.macAddress

        // position is captured when the row is bound. After inserts or removals, rows must be
        // rebound for the posted index to match the shown record.
        itemLayout.setOnClickListener { view -> postEvent321(position, view) }
        actionIcon.setOnClickListener { view -> postEvent322(position, view) }
        secondaryActionIcon.setOnClickListener { view -> postEvent323(position, view) }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        return ItemViewHolder(LayoutIds.layoutIdLowerQ0, parent)
    }

}
