/*
 * Binds each DeviceConfig into an itemTranslation row that shows its name and label. A null item
 * leaves the recycled row unchanged.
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

class TranslationAdapter : BaseQuickAdapter<DeviceConfig, ItemViewHolder>() {
    public override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: DeviceConfig?) {
        if (item == null) {
            return
        }
        val tvName = holder.getView<TextView>(ViewIds.tvItemName)
        val tvLabel = holder.getView<TextView>(ViewIds.tvItemLabel)
        // Both fields are assigned for every non-null item, so a recycled row does not keep the
        // previous config's text.
        tvName.text = item.name
        tvLabel.text = item.label
    }

    public override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.itemTranslation, parent)
    }
}
