/*
 * Shows translated lines as plain TextViews in the same itemInterpretMsg layout that
 * InterpretMsgAdapter uses. The last row is large, bold and accent-coloured, and the rest are
 * smaller, normal weight and muted. Unlike that adapter, binding has no mode switch and always
 * displays item.text.
 */
package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import app.audio.ActivityHelper
import app.resource.LayoutIds
import app.resource.ViewIds
import app.resource.ColorIds
import app.ui.ItemViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.speakfreely.websocket.bean.NQInterpretTransMsg

class InterpretTransAdapter: BaseQuickAdapter<NQInterpretTransMsg, ItemViewHolder>() {
    private var editable: Boolean = true
    /**
     * Both typefaces are shared by every row this adapter binds.
     */
    private var typefaceBold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    private var typefaceNormal = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

    public override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: NQInterpretTransMsg?) {
        if (item == null) {
            return
        }
        val tv = holder.getView<TextView>(ViewIds.tvInterpretText)
        // Style depends only on position. With 3 items, rows 0 and 1 get 24f or 15f and row 2 gets
        // 29f or 18f, depending on ActivityHelper's large-screen check.
        if (position == items.size - 1) {
            tv.setTextColor(context.resources.getColor(ColorIds.textAccent, null))
            if (ActivityHelper.isLargeScreen(context)) {
                tv.textSize = 29f
            } else {
                tv.textSize = 18f
            }
            tv.typeface = typefaceBold
        } else {
            tv.setTextColor(context.resources.getColor(ColorIds.textMuted, null))
            if (ActivityHelper.isLargeScreen(context)) {
                tv.textSize = 24f
            } else {
                tv.textSize = 15f
            }
            tv.typeface = typefaceNormal
        }
        tv.text = item.text
    }

    public override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.itemInterpretMsg, parent)
    }
}
