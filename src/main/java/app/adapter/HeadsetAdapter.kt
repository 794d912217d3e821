/*
 * Binds each headset entry into an itemHeadset row showing a selection mark, a type-specific icon,
 * a divider and the entry name. Each icon switches to its large variant whenever ActivityHelper
 * reports a large screen for the adapter's context. Of the four handled types, only MUTE hides its
 * divider.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.audio.ActivityHelper
import app.resource.LayoutIds
import app.resource.StringIds
import app.resource.ViewIds
import app.ui.ItemViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.speakfreely.ui.bean.HeadsetBean
import com.valtator.speakfreely.ui.bean.HeadsetType

/**
 * HeadsetAdapter: Headphone device list adapter.
 */
class HeadsetAdapter : BaseQuickAdapter<HeadsetBean, ItemViewHolder>() {
    /**
     * A null item returns at once, so the recycled row keeps whatever its previous binding set.
     */
    public override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: HeadsetBean?) {
        if (item == null) {
            return
        }
        val ivSelect = holder.getView<ImageView>(ViewIds.ivSelect)
        val ivIcon = holder.getView<ImageView>(ViewIds.ivHeadsetIcon)
        val tvName = holder.getView<TextView>(ViewIds.tvName)
        val cutter = holder.getView<View>(ViewIds.divider)
        // INVISIBLE rather than GONE keeps the mark's space, so names line up whether or not a row
        // is selected.
        ivSelect.visibility = if (item.isSelect) View.VISIBLE else View.INVISIBLE
        // A type outside the four handled cases keeps the icon and divider state from the row's
        // previous binding, because nothing resets recycled views here.
        when (item.type) {
            HeadsetType.BLE -> {
                cutter.visibility = View.VISIBLE
                ivIcon.setImageResource(if (ActivityHelper.isLargeScreen(context)) StringIds.icBleLarge else StringIds.icBle)
            }
            HeadsetType.MUTE -> {
                cutter.visibility = View.GONE
                ivIcon.setImageResource(if (ActivityHelper.isLargeScreen(context)) StringIds.icMuteLarge else StringIds.icMute)
            }
            HeadsetType.SPEAKER -> {
                cutter.visibility = View.VISIBLE
                ivIcon.setImageResource(if (ActivityHelper.isLargeScreen(context)) StringIds.icSpeakerLarge else StringIds.icSpeaker)
            }
            HeadsetType.WIRED -> {
                cutter.visibility = View.VISIBLE
                ivIcon.setImageResource(if (ActivityHelper.isLargeScreen(context)) StringIds.icWiredLarge else StringIds.icWired)
            }
            else -> {}
        }
        tvName.text = item.name
    }

    public override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.itemHeadset, parent)
    }
}
