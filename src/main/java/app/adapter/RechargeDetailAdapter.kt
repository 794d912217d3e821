/*
 * Renders recharge history rows from RechargeDetailBean.Data as a label built from rechargeType,
 * the creation time, and an amount behind a currency sign chosen by coinType. Whether a row's
 * divider shows depends on its position against the item count at bind time, so the last-row check
 * is only as current as the last bind.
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
import com.valtator.speakfreely.ui.bean.RechargeDetailBean
import com.valtator.speakfreely.util.LanguageUtil

class RechargeDetailAdapter : BaseQuickAdapter<RechargeDetailBean.Data, ItemViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.rechargeDetailItem, parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: RechargeDetailBean.Data?) {
        val tvName = holder.getView<TextView>(ViewIds.rechargeName)
        val tvTime = holder.getView<TextView>(ViewIds.rechargeTime)
        val tvAmount = holder.getView<TextView>(ViewIds.rechargeAmount)
        val spaceLine = holder.getView<View>(ViewIds.divider)

        // The last row hides its divider
        if (position == items.size - 1) {
            spaceLine.visibility = View.INVISIBLE
        } else {
            spaceLine.visibility = View.VISIBLE
        }

        // Each type joins a fixed label with a formatted value. Types 1, 3 and 5 format
        // rechargeAmount, while 2 and 6 show paymentAmount divided by 60 as whole minutes, e.g.
        // 3600 gives 60. Types not listed leave the row's previous name text.
        when (item?.rechargeType) {
            1 -> {
                tvName.text =
                    context.resources.getString(StringIds2.rechargeLabelTypes1And5) + String.format(context.getString(StringIds2.rechargeAmountFormatType1), item?.rechargeAmount)
            }
            2 -> {
                tvName.text =
                    context.resources.getString(StringIds2.rechargeLabelTypes2And3) + String.format(context.getString(StringIds2.minutesFormat), (item!!.paymentAmount / 60).toInt())
            }
            3 -> {
                tvName.text =
                    context.resources.getString(StringIds2.rechargeLabelTypes2And3) + String.format(context.getString(StringIds2.rechargeAmountFormat), item?.rechargeAmount)
            }
            5 -> {
                tvName.text =
                    context.resources.getString(StringIds2.rechargeLabelTypes1And5) + String.format(context.getString(StringIds2.rechargeAmountFormat), item?.rechargeAmount)
            }
            4 -> {
                // The payment remark holds two OCR language ids joined by "-"
                var list = item!!.paymentRemark.split(Regex("-"))
                // Each id is looked up in a freshly built OCR language list. A remark of "3-7"
                // shows the display names for ids 3 and 7, joined by "-", inside
                // languagePairFormat.
                tvName.text = String.format(
                    context.resources.getString(StringIds2.languagePairFormat),
                    LanguageUtil.findLanguageById(list[0].toInt(), LanguageUtil.buildLanguageList(context, LanguageUtil.Type.OCR, false)).displayName + "-" + LanguageUtil.findLanguageById(list[1].toInt(), LanguageUtil.buildLanguageList(context, LanguageUtil.Type.OCR, false)).displayName
                )
            }
            6 -> {
                tvName.text =
                    context.resources.getString(StringIds2.rechargeLabelType6) + String.format(context.getString(StringIds2.minutesFormat), (item!!.paymentAmount / 60).toInt())
            }
        }

        // createTime is read as epoch milliseconds and formatted with the TimeUtils default
        // pattern.
        tvTime.text = TimeUtils.millis2String(item!!.createTime)

        // Codes 1, 2 and 3 each put their own currency sign before amount; any other code leaves
        // the previous row's amount text.
        when (item.coinType) {
            1 -> {
                tvAmount.text = "\u00A5" + item.amount
            }
            2 -> {
                tvAmount.text = "$" + item.amount
            }
            3 -> {
                tvAmount.text = "\u20BD" + item.amount
            }
        }

    }

}
