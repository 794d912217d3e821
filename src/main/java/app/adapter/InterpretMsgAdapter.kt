/*
 * Renders interpreted message lines as EditText rows. The last row is styled as the live line:
 * larger, bold and focused. Earlier rows are smaller and of normal weight. The editable flag picks
 * both the colour pair and which field of NQInterpretMsg is shown for a given direction.
 * setEditable only stores the flag, so a row shows a new mode once it is bound again.
 */
package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.EditText
import app.audio.ActivityHelper
import app.resource.LayoutIds
import app.resource.ViewIds
import app.resource.ColorIds
import app.ui.ItemViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.speakfreely.websocket.bean.NQInterpretMsg

class InterpretMsgAdapter: BaseQuickAdapter<NQInterpretMsg, ItemViewHolder>() {
    /**
     * Read on every bind. While true, FROM messages show their text and all others show transText.
     */
    private var editable: Boolean = true
    /**
     * Both typefaces are created once per adapter and shared by all rows instead of being rebuilt
     * per bind.
     */
    private var typefaceBold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    private var typefaceNormal = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

    public override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: NQInterpretMsg?) {
        if (item == null) {
            return
        }
        val tv = holder.getView<EditText>(ViewIds.tvInterpretText)
        if (editable) {
            // Only the final item, index items.size - 1, gets the live style. With 5 items, only
            // position 4 does.
            if (position == items.size - 1) {
                tv.setTextColor(context.resources.getColor(ColorIds.textPrimary, null))
                if (ActivityHelper.isLargeScreen(context)) {
                    tv.textSize = 29f
                } else {
                    tv.textSize = 18f
                }
                tv.typeface = typefaceBold
                // Moves input focus to the newest row and places the cursor at the end of the text
                // the view holds.
                tv.requestFocus()
                tv.setSelection(tv.text.length)
            } else {
                tv.setTextColor(context.resources.getColor(ColorIds.textSecondary, null))
                if (ActivityHelper.isLargeScreen(context)) {
                    tv.textSize = 24f
                } else {
                    tv.textSize = 15f
                }
                tv.typeface = typefaceNormal
            }
            if (item.direction == NQInterpretMsg.Type.FROM.code) {
                tv.setText(item.text)
            } else {
                tv.setText(item.transText)
            }
        } else {
            if (position == items.size - 1) {
                tv.setTextColor(context.resources.getColor(ColorIds.textAccent, null))
                if (ActivityHelper.isLargeScreen(context)) {
                    tv.textSize = 29f
                } else {
                    tv.textSize = 18f
                }
                tv.typeface = typefaceBold
                tv.requestFocus()
                tv.setSelection(tv.text.length)
            } else {
                tv.setTextColor(context.resources.getColor(ColorIds.textMuted, null))
                if (ActivityHelper.isLargeScreen(context)) {
                    tv.textSize = 24f
                } else {
                    tv.textSize = 15f
                }
                tv.typeface = typefaceNormal
            }
            if (item.direction == NQInterpretMsg.Type.TO.code) {
                tv.setText(item.text)
            } else {
                tv.setText(item.transText)
            }
        }
    }

    public override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.itemInterpretMsg, parent)
    }

    public fun setEditable(editable: Boolean) {
        this.editable = editable
    }
}
