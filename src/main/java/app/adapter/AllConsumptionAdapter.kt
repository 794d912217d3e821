/*
 * Renders one consumption record per row. Each row shows the creation time formatted by TimeUtils,
 * the expense time with an "s" suffix, and a type label picked from callType. The divider is
 * hidden under the last row so the list ends without a trailing line.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resource.LayoutIds
import app.resource.StringIds2
import app.resource.ViewIds
import app.ui.ItemViewHolder
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.speakfreely.ui.bean.AllConsumptionDetailBean

/**
 * 全部消费详情 Adapter
 */
class AllConsumptionAdapter : BaseQuickAdapter<AllConsumptionDetailBean.Data, ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: AllConsumptionDetailBean.Data?) {
        val timeView = holder.requireView(ViewIds.viewIdLowerH3) as TextView
        val typeView: TextView = holder.requireView(ViewIds.viewIdLowerE5) as TextView
        val durationView = holder.requireView(ViewIds.viewIdUpperM4) as TextView
        val divider = holder.requireView(ViewIds.viewIdLowerX1)

        // Every entry must be non-null, because item!! throws NullPointerException on a null
        // entry. createTime is formatted with TimeUtils' default pattern.
        timeView.text= TimeUtils.millis2String(item!!.createTime)

        // expenseTime is printed as it is, followed by "s", so 90 becomes "90s" without any
        // conversion to minutes.
        durationView.text= item.expenseTime.toString() + "s"

        // Types 3 and 5 map to the same string. Type 2 shares its string with every unlisted
        // value, so a callType of 0 or 7 reads like type 2.
        when(item.callType){
            1 -> {
                typeView.setText(context.resources.getString(StringIds2.stringIdL2))
            }
            2-> {
                typeView.setText(context.resources.getString(StringIds2.stringIdB2))
            }
            3 -> {
                typeView.setText(context.resources.getString(StringIds2.stringIdF1))
            }
            4 -> {
                typeView.setText(context.resources.getString(StringIds2.stringIdI0))
            }
            5 -> {
                typeView.setText(context.resources.getString(StringIds2.stringIdF1))
            }
            6 -> {
                typeView.setText(context.resources.getString(StringIds2.stringIdC1))
            }
            else -> typeView.setText(context.resources.getString(StringIds2.stringIdB2))
        }

        // In a list of 3, positions 0 and 1 show the divider and position 2 hides it.
        if(position == items.size-1){
            divider.setVisibility(View.GONE)
        }else{
            divider.setVisibility(View.VISIBLE)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        return ItemViewHolder(LayoutIds.layoutIdLowerI0, parent)
    }
}
