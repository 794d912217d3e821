/*
 * Binds a stored Language row as a from/to pair. It resolves two numeric ids against the OCR
 * language list, shows their display names and hides the divider under the last row.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.database.videocall.Language
import app.resource.LayoutIds
import app.resource.ViewIds
import app.ui.ItemViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.speakfreely.util.LanguageUtil

class LanguagePairAdapter: BaseQuickAdapter<Language, ItemViewHolder>() {
    public override fun onBindViewHolder(helper: ItemViewHolder, position: Int, item: Language?) {
        val title1 = helper.getView<TextView>(ViewIds.tvFromLanguage)
        val title2 = helper.getView<TextView>(ViewIds.tvToLanguage)
        val cutter = helper.getView<View>(ViewIds.divider)
        val size = helper.getView<TextView>(ViewIds.tvSize)
        val langUtil = LanguageUtil.Companion
        // sortOrder supplies the from-language id and revision supplies the to-language id. Each
        // lookup rebuilds the OCR list through LanguageUtil for this bind.
        val lang1 = langUtil.findLanguageById(item!!.sortOrder, langUtil.buildLanguageList(context, LanguageUtil.Type.OCR, false))
        val lang2 = langUtil.findLanguageById(item.revision, langUtil.buildLanguageList(context, LanguageUtil.Type.OCR, false))
        title1.text = lang1.displayName
        title2.text = lang2.displayName
        // Only the last row drops its divider. With 4 pairs, row 3 has none.
        if (position == items.size - 1) {
            cutter.visibility = View.GONE
        } else {
            cutter.visibility = View.VISIBLE
        }
    }

    public override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.itemLanguagePair, parent)
    }
}
