/*
 * Shows each goods item's name and its amountUsd with a "$" prefix. The whole row is styled as
 * selected or unselected from bean.select. Selection state lives on the bean, so changing it means
 * updating beans and rebinding the affected rows.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.resource.ColorIds
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.resource.ViewIds
import app.ui.ItemViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.speakfreely.ui.bean.GoodsBean
/**
 * 商品类
 */

public class GoodsAdapter : BaseQuickAdapter<GoodsBean, ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, bean: GoodsBean?) {
        if (bean == null) return

        val itemLayout = holder.requireView(ViewIds.viewIdLowerT2) as RelativeLayout
        val nameView = holder.requireView(ViewIds.viewIdLowerI4) as TextView
        val priceView = holder.requireView(ViewIds.viewIdLowerD4) as TextView

        nameView.text = bean.spuName
        // The price uses plain string concatenation, so 9.99 shows as "$9.99" with no locale
        // formatting.
        priceView.text = "$" + bean.amountUsd

        // Both branches set the background and both text colours, so a recycled row always matches
        // the current bean's select flag.
        if (bean.select) {
            itemLayout.setBackgroundResource(DrawableIds.drawableIdI)
            val resources = context
            nameView.setTextColor(resources.getColor(ColorIds.colorIdE))
            priceView.setTextColor(resources.getColor(ColorIds.colorIdE))
        } else {
            itemLayout.setBackgroundResource(DrawableIds.drawableIdH)
            nameView.setTextColor(context.getColor(ColorIds.colorResH))
            priceView.setTextColor(context.getColor(ColorIds.colorResH))
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        return ItemViewHolder(LayoutIds.layoutIdLowerL0, parent)
    }
}
