/*
 * Binds language entries into one of two row layouts, selected or unselected, chosen by
 * item.isSelected(). The name and code go into the text views of whichever layout is visible. A
 * bottom spacer is shown only for the last entry.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.database.videocall.LanguageEntry
import app.resource.LayoutIds
import app.resource.ViewIds
import app.ui.ItemViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

public class TitleSubtitleAdapter : BaseQuickAdapter<LanguageEntry, ItemViewHolder>() {


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: LanguageEntry?) {
        if (item == null) return
        val vid = holder.requireView(ViewIds.viewIdUpperT) as ConstraintLayout
        val unselectedLayout = holder.requireView(ViewIds.viewIdLowerZ2) as QMUIRoundLinearLayout
        val selectedLayout = holder.requireView(ViewIds.viewIdUpperA2) as QMUIRoundLinearLayout
        val bottomSpace = holder.requireView(ViewIds.viewIdUpperE5) as Space
        // Exactly one of the two layouts is VISIBLE after each bind. Toggling an entry's selection
        // and rebinding swaps the look of a reused row.
        if (item.isSelected()) {
            unselectedLayout.setVisibility(View.GONE)
            selectedLayout.setVisibility(View.VISIBLE)
            val selectedNameView = (holder.requireView(ViewIds.viewIdLowerM4) as TextView).also {
                // On an empty name the text is cleared to "", so a reused row never shows a
                // stale name.
                if (TextUtils.isEmpty(item.name)) it.text = ""
                else it.text = item.name
            }

            val selectedCodeView = holder.requireView(ViewIds.viewIdLowerN4) as TextView
            // As with the name, an empty code clears the view to "". TextUtils.isEmpty also treats
            // null as empty.
            if (TextUtils.isEmpty(item.code)) selectedCodeView.text = ""
            else selectedCodeView.text = item.code
        } else {
            unselectedLayout.setVisibility(View.VISIBLE)
            selectedLayout.setVisibility(View.GONE)
            val nameView = (holder.requireView(ViewIds.viewIdUpperI3) as TextView).also {
                if (TextUtils.isEmpty(item.name)) it.text = ""
                else it.text = item.name
            }

            val codeView = holder.requireView(ViewIds.viewIdUpperJ3) as TextView
            if (TextUtils.isEmpty(item.code)) codeView.text = ""
            else codeView.text = item.code

        }

        // With 4 entries, only position 3 shows the spacer; all others hide it.
        if (position == items.size - 1) {
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            bottomSpace.setVisibility(View.GONE);
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        // One layout holds both the selected and unselected variants, and viewType is not
        // consulted.
        return ItemViewHolder(LayoutIds.layoutIdLowerG0, parent)
    }
}
