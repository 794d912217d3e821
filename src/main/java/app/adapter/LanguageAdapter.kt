/*
 * Lists languages under section headings using one item layout. Type 0 items show only the title
 * block. Any other type shows the language block with a name, a secondary name, selection
 * colouring and an optional badge icon. indexOfLanguage finds a heading by its text, and
 * setTtsEnabled changes which rows get the no-TTS badge at their next bind.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.audio.ActivityHelper
import app.resource.ColorIds
import app.resource.LayoutIds
import app.resource.StringIds
import app.resource.ViewIds
import app.ui.ItemViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.speakfreely.ui.bean.LanguageBean

class LanguageAdapter : BaseQuickAdapter<LanguageBean, ItemViewHolder>() {

    /**
     * While true, no row shows the no-TTS badge, because the badge needs both this flag and the
     * item's isCanTTS to be false.
     */
    private var ttsEnabled = false

    // Position of the section title whose content matches, or -1
    public fun indexOfLanguage(item: String): Int {
        // Scans from the start and returns the first match, so a duplicate heading text resolves
        // to its earliest index. Items of other types are skipped even when their content matches.
        for (i in 0 until itemCount) {
            if (items[i].type == 0 && items[i].content.equals(item)) {
                return i
            }
        }
        return -1
    }

    public override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: LanguageBean?) {
        if (item == null) {
            return
        }
        val rlTitle = holder.getView<RelativeLayout>(ViewIds.rlTitle)
        val rlLanguage = holder.getView<RelativeLayout>(ViewIds.rlLanguage)
        val ivIcon = holder.getView<ImageView>(ViewIds.ivLanguageIcon)
        // Both blocks are set in each branch because a recycled holder can move between heading
        // rows and language rows.
        if (item.type == 0) {
            rlTitle.visibility = View.VISIBLE
            rlLanguage.visibility = View.GONE
            val tv = holder.getView<TextView>(ViewIds.tvSectionTitle)
            tv.text = item.content
        } else {
            rlTitle.visibility = View.GONE
            rlLanguage.visibility = View.VISIBLE
            val tvName = holder.getView<TextView>(ViewIds.tvName)
            val tvAbbr = holder.getView<TextView>(ViewIds.tvSubName)
            tvName.text = item.content
            tvAbbr.text = item.content2
            if (item.selected) {
                tvName.setTextColor(context.getColor(ColorIds.selectedText))
                tvAbbr.setTextColor(context.getColor(ColorIds.selectedText))
            } else {
                tvName.setTextColor(context.getColor(ColorIds.textAccent))
                tvAbbr.setTextColor(context.getColor(ColorIds.textHint))
            }
            // The two-way icon takes priority: such rows show it regardless of TTS state.
            if (item.isTwoWay) {
                ivIcon.setImageResource(StringIds.icTwoWay)
                ivIcon.visibility = View.VISIBLE
            } else {
                if (!item.isCanTTS && !ttsEnabled) {
                    if (ActivityHelper.isLargeScreen(context)) {
                        ivIcon.setImageResource(StringIds.icNoTtsLarge)
                    } else {
                        ivIcon.setImageResource(StringIds.icNoTts)
                    }
                    ivIcon.visibility = View.VISIBLE
                } else {
                    ivIcon.visibility = View.GONE
                }
            }
        }
    }

    public override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.itemLanguage, parent)
    }

    public fun setTtsEnabled(ttsEnabled: Boolean) {
        this.ttsEnabled = ttsEnabled
    }
}
