/*
 * Shows PayItem entries in payItem rows as a title, an image and a check box that mirrors the
 * item's selected flag. Selection lives in the items, so changing a choice means updating selected
 * and rebinding the row.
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

class PayItemAdapter : BaseQuickAdapter<PayItem, ItemViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.payItem, parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: PayItem?) {
        val tvTitle = holder.getView<TextView>(ViewIds.title)
        val ivImgHead = holder.getView<ImageView>(ViewIds.headImage)
        val switchSelect = holder.getView<CheckBox>(ViewIds.selectCheckBox)

        tvTitle.text = item!!.title
        // imgHead is passed to setImageResource, so it must hold a drawable resource id.
        ivImgHead.setImageResource(item.imgHead)
        switchSelect.isChecked = item.selected
    }

}
