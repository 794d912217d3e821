/*
 * Shows PayItem entries in safePayItem rows with a title, an image and a check box that reflects
 * each item's selected flag.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.resource.LayoutIds
import app.resource.ViewIds
import app.ui.ItemViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.speakfreely.ui.bean.PayItem

class SafePayItemAdapter: BaseQuickAdapter<PayItem, ItemViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.safePayItem, parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: PayItem?) {
        // A null item returns before any view is touched, so the recycled row keeps whatever it
        // showed before.
        item ?: return
        val tvTitle = holder.getView<TextView>(ViewIds.title)
        val ivImgHead = holder.getView<ImageView>(ViewIds.headImage)
        val switchSelect = holder.getView<CheckBox>(ViewIds.selectCheckBox)

        tvTitle.text = item.title
        ivImgHead.setImageResource(item.imgHead)
        // The check box only mirrors selected; nothing here writes a tap back to the item.
        switchSelect.isChecked = item.selected
    }

}
