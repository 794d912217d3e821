/*
 * Shows when each redeemed code was used and builds a title from its type. For types 1, 2, 3 and
 * 5, the title is a localized prefix plus a format string filled from valuable. For type 4, it is
 * a pair of OCR language names parsed from spuDesc. The use time is formatted as "yyyy-MM-dd
 * HH:mm:ss".
 */
package app.adapter

import android.widget.TextView
import app.resource.LayoutIds
import app.resource.StringIds2
import app.resource.ViewIds
import app.ui.ItemViewHolder
import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.speakfreely.ui.bean.CodeBean
import com.valtator.speakfreely.util.LanguageUtil

/**
 * 兑换码兑换记录 Adapter
 */


public class CodeRecordAdapter : BaseQuickAdapter<CodeBean, ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: CodeBean?) {
        val titleView: TextView = holder.requireView(ViewIds.viewIdUpperN3) as TextView
        val timeView = holder.requireView(ViewIds.viewIdUpperM4) as TextView
        // item?.usedTime!! throws if either the item or usedTime is null, so every entry needs a
        // use time. Past this line, item is smart-cast to non-null, which is why item.type needs
        // no safe call.
        timeView.setText(
            TimeUtils.millis2String(
                item?.usedTime!!.toLong(),
                "yyyy-MM-dd HH:mm:ss"
            )
        )
        // Types 1 and 2 use the prefix stringIdN2, while types 3 and 5 use stringIdW1. Types 2 and
        // 5 share the value format stringIdX0.
        when (item.type) {
            1 -> {
                // Only this branch divides valuable by 60 before formatting; the other branches
                // pass it unchanged.
                var transTime = context.resources.getString(
                    StringIds2.stringIdN2
                ) + String.format(
                    context.getString(StringIds2.stringIdT0),
                    item.valuable / 60,
                )
                titleView.setText(transTime)
            }

            2 -> {
                var aiMethod = context.resources.getString(StringIds2.stringIdN2) + String.format(
                    context.getString(StringIds2.stringIdX0),
                    item.valuable
                )
                titleView.setText(aiMethod)

            }

            3 -> {
                val minutes = context.resources.getString(
                    StringIds2.stringIdW1
                ) + String.format(
                    context.getString(StringIds2.stringIdD2), item?.valuable
                )
                titleView.setText(minutes)
            }
            5 -> {
                val string = context.resources.getString(
                    StringIds2.stringIdW1
                ) + String.format(
                    context.getString(StringIds2.stringIdX0), item?.valuable
                )
                titleView.setText(string)
            }

            4 -> {
                // spuDesc must hold two integer ids joined by "-", for example "12-5". Parts 0 and
                // 1 go through toInt() and are each looked up in a freshly built OCR language
                // list, and the two names are joined with "-". A string with fewer than two parts
                // throws IndexOutOfBoundsException, and a non-numeric part throws
                // NumberFormatException.
                val string_welink = String.format(
                    context.resources.getString(StringIds2.stringIdF0),
                    item!!.spuDesc.split("-").let {
                        val first =
                            LanguageUtil
                                .findLanguageById(
                                    it[0].toInt(), LanguageUtil.buildLanguageList(
                                        context,
                                        LanguageUtil.Type.OCR, false
                                    )
                                )
                        val second =
                            LanguageUtil
                                .findLanguageById(
                                    it[1].toInt(), LanguageUtil.buildLanguageList(
                                        context,
                                        LanguageUtil.Type.OCR, false
                                    )
                                )
                        "${first.name}-${second.name}"
                    }
                )
                titleView.setText(string_welink)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        return ItemViewHolder(LayoutIds.layoutIdLowerH0, parent)
    }
}
