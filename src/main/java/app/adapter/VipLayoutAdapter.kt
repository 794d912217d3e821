/*
 * Shows one icon and title per VIP entry, taking the image resource id and the title straight from
 * each VipLayoutBean.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.resource.LayoutIds
import app.resource.ViewIds
import app.ui.ItemViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.speakfreely.ui.bean.VipLayoutBean

public class VipLayoutAdapter : BaseQuickAdapter<VipLayoutBean, ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, bean: VipLayoutBean?) {
        if (bean == null) return
        val iconView = holder.requireView(ViewIds.viewIdUpperS0) as ImageView
        val titleView = holder.requireView(ViewIds.viewIdUpperN3) as TextView
        // After the null check, bean is non-null, so only a null imgRes can make !! throw. Every
        // entry needs an image resource id.
        iconView.setImageResource(bean?.imgRes!!)
        titleView.setText(bean?.title)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        return ItemViewHolder(LayoutIds.layoutIdLowerZ0, parent)
    }
}
