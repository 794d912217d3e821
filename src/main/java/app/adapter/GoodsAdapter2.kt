/*
 * Binds a list of GoodsBean2 products into goodsItem2 rows, each showing a current and original
 * price, a title and a background that marks selection. The usePaypal flag, set through
 * setUsePaypal, decides which price pair every row reads. The flag only affects rows bound after
 * it changes, so the list has to be refreshed for rows already on screen to switch.
 */
package app.adapter

import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.resource.StringIds2
import app.resource.ViewIds
import app.ui.ItemViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.speakfreely.ui.bean.GoodsBean2

class GoodsAdapter2 : BaseQuickAdapter<GoodsBean2, ItemViewHolder>() {
    /**
     * When true, rows read paypalAmount and paypalOriginalAmount; otherwise they read amountUsd
     * and originalUsd.
     */
    private var usePaypal = false
    private var showOriginal = false

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.goodsItem2, parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: GoodsBean2?) {
        // A null item returns before any view is touched, so the recycled row keeps its earlier
        // content.
        item ?: return
        val mainContainer = holder.getView<ConstraintLayout>(ViewIds.goodsContainer)
        val tvTime = holder.getView<TextView>(ViewIds.title)
        val tvTotalPrice = holder.getView<TextView>(ViewIds.totalPrice)
        val tvReda = holder.getView<TextView>(ViewIds.originalPrice)

        // Strike through the original price
        tvReda.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        // Both branches put a literal dollar sign before the value, so an amount of 9.99 shows as
        // $9.99.
        if (usePaypal){
            tvTotalPrice.text = "$${item?.paypalAmount}"
            tvReda.text = "$${item?.paypalOriginalAmount}"
        }else{
            tvTotalPrice.text = "$${item?.amountUsd}"
            tvReda.text = "$${item?.originalUsd}"
        }

        // Types 1 and 6 treat valuable as seconds and show minutes through minutesFormat, e.g. 600
        // becomes 10. Types 2, 3 and 5 use fixed titles, and any other type leaves the recycled
        // row's earlier title in place.
        when (item!!.type) {
            1 -> {
                tvTime.text =
                    String.format(context.resources.getString(StringIds2.minutesFormat), item.valuable / 60)
            }
            2 -> {
                tvTime.setText(StringIds2.goodsTitleType2)
            }
            3 -> {
                tvTime.setText(StringIds2.goodsTitleType3)
            }
            5 -> {
                tvTime.setText(StringIds2.goodsTitleType5)
            }
            6 -> {
                tvTime.text =
                   String.format(context.resources.getString(StringIds2.minutesFormat), item.valuable / 60)
            }
        }

        // The background is set in both branches so a reused row never keeps the previous item's
        // selection look.
        if (item.select) {
            mainContainer.setBackgroundResource(DrawableIds.selectedBackground)
        } else {
            mainContainer.setBackgroundResource(DrawableIds.normalBackground)
        }

    }

    /**
     * Only stores the flag; visible rows keep their prices until they are bound again.
     */
    public fun setUsePaypal(use: Boolean) {
        usePaypal = use
    }

    public fun setShowOriginal(show: Boolean) {
        showOriginal = show
    }

}
