/*
 * Binds DeviceConfig items into itemTranslationIndex rows. It shows the same name and label fields
 * as TranslationAdapter but uses its own layout, and a null item leaves the recycled row
 * unchanged.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.database.videocall.DeviceConfig
import app.resource.LayoutIds
import app.resource.ViewIds
import app.ui.ItemViewHolder
import com.chad.library.adapter4.BaseQuickAdapter

class TranslationIndexAdapter : BaseQuickAdapter<DeviceConfig, ItemViewHolder>() {
    /**
     * Starts at 0 and changes only through setSelectedPosition, which stores the value without
     * notifying the list or rebinding any row.
     */
    private var selectedPosition = 0

    public override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: DeviceConfig?) {
        if (item == null) {
            return
        }
        val tvName = holder.getView<TextView>(ViewIds.tvItemName)
        val tvLabel = holder.getView<TextView>(ViewIds.tvItemLabel)
        tvName.text = item.name
        tvLabel.text = item.label
    }

    public override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.itemTranslationIndex, parent)
    }

    public fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }
}
