/*
 * Renders conversation messages as chat bubbles. Owner texts fill the self bubble and other-side
 * texts fill the opposite bubble, each with a source line and a translated line. A bottom spacer
 * appears only after the last message. The row background depends on CallHub's current client
 * role, which is read on every bind.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.rtc.CallHub
import app.resource.LayoutIds
import app.resource.ViewIds
import app.resource.ColorIds
import app.ui.ItemViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.speakfreely.ui.bean.CallType
import com.valtator.speakfreely.websocket.bean.NQMsg
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class MessageAdapter: BaseQuickAdapter<NQMsg, ItemViewHolder>() {
    public override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: NQMsg?) {
        if (item == null) {
            return
        }
        val clRoot = holder.getView<ConstraintLayout>(ViewIds.clMessageRoot)
        val flToOther = holder.getView<QMUIRoundLinearLayout>(ViewIds.llOtherSide)
        val flFromSelf = holder.getView<QMUIRoundLinearLayout>(ViewIds.llOwner)
        val spaceEnd = holder.getView<Space>(ViewIds.spaceBottom)
        // The background is set only when the role equals the voice call type; otherwise the row
        // keeps the background from the layout or from a prior bind.
        if (CallHub.lazyInstance.clientRole.equals(CallType.VOICE.type)) {
            clRoot.setBackgroundColor(context.getColor(ColorIds.background))
        }
        // A type other than OWNERTEXT or OTHERSIDETEXT leaves the visibility and text of both
        // bubbles as the recycled row last had them.
        if (item.type == NQMsg.Type.OWNERTEXT.code) {
            flToOther.visibility = View.GONE
            flFromSelf.visibility = View.VISIBLE
            val tvSource = holder.getView<TextView>(ViewIds.tvOwnerText)
            val tvInterpret = holder.getView<TextView>(ViewIds.tvOwnerTransText)
            // Empty source text and an empty translation both clear their views.
            if (!TextUtils.isEmpty(item.text)) {
                tvSource.text = item.text
            } else {
                tvSource.text = ""
            }
            if (TextUtils.isEmpty(item.transText)) {
                tvInterpret.text = ""
            } else {
                tvInterpret.text = item.transText
            }
        } else if (item.type == NQMsg.Type.OTHERSIDETEXT.code) {
            flToOther.visibility = View.VISIBLE
            flFromSelf.visibility = View.GONE
            val tvSource = holder.getView<TextView>(ViewIds.tvOtherText)
            val tvInterpret = holder.getView<TextView>(ViewIds.tvOtherTransText)
            // This repeats the owner branch but writes into the other-side views.
            // TextUtils.isEmpty also treats null as empty, so a null value becomes an empty
            // string.
            if (!TextUtils.isEmpty(item.text)) {
                tvSource.text = item.text
            } else {
                tvSource.text = ""
            }
            if (TextUtils.isEmpty(item.transText)) {
                tvInterpret.text = ""
            } else {
                tvInterpret.text = item.transText
            }
        }

        // The spacer gives the final bubble extra room at the bottom of the list. With 10
        // messages, only position 9 shows it.
        if (position == items.size - 1) {
            spaceEnd.visibility = View.VISIBLE
        } else {
            spaceEnd.visibility = View.GONE
        }
    }

    public override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.itemMessage, parent)
    }
}
