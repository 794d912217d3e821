/*
 * Binds each conversation record into one of two mirrored bubble layouts held in the same row
 * view, chosen by item.isLeft, and fills in the from and to text. A bottom spacer is shown only
 * under the last row. Tapping a row's speak icon plays nothing here; it posts an EventBusCarrier
 * with code 652 and the record to the default EventBus, and a subscriber must act on it.
 * TtsCallback is a separate nested callback that passes a non-empty TTS result string to
 * MediaService for playback.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.database.videocall.TransInfoBean
import app.resource.LayoutIds
import app.resource.ViewIds
import app.ui.ItemViewHolder
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.util.MediaService
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout
import nq.com.ahlibrary.utils.NQSpeechUtils

/**
 * 对话列表 Adapter，点击图标时发送该条记录的事件
 */


public class ActionAdapter : BaseQuickAdapter<TransInfoBean, ItemViewHolder>() {

    val ttsCallback = TtsCallback()

    //TTS播放回调
    class TtsCallback : NQSpeechUtils.INQTTSCallback {
        // TextUtils.isEmpty treats null and "" alike, so MediaService.play only receives a
        // non-empty message.
        override fun onSuccess(msg: String?) {
            if (!TextUtils.isEmpty(msg)) {
                MediaService.getInstance().play(msg)
            }
        }

        // The failure code is dropped, so nothing is played or reported.
        override fun onFailed(msg: Int) {}
    }

    companion object {
        /**
         * postSpeakEvent and postSpeakEventAlt post the same carrier: code 652 with the item as
         * payload. Left and right rows therefore produce identical events.
         */
        fun postSpeakEvent(item: TransInfoBean, view: View) {
            EventBus.getDefault().post(EventBusCarrier(652, item))
        }

        fun postSpeakEventAlt(item: TransInfoBean, view: View) {
            EventBus.getDefault().post(EventBusCarrier(652, item))
        }

    }

    /**
     * Every bind sets one layout VISIBLE and the other GONE, because a recycled holder keeps the
     * visibility from its last item. Without this, a row that showed a left item and is reused for
     * a right item would show both bubbles.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: TransInfoBean?) {
        if (item == null) {
            return
        }
        val leftLayout = holder.requireView(ViewIds.viewIdLowerZ2) as QMUIRoundRelativeLayout
        val rightLayout = holder.requireView(ViewIds.viewIdUpperA2) as QMUIRoundRelativeLayout
        val bottomSpace = holder.requireView(ViewIds.viewIdUpperE5)
        if (item.isLeft) {
            leftLayout.setVisibility(View.VISIBLE)
            rightLayout.setVisibility(View.GONE)
            val leftFromView = holder.requireView(ViewIds.viewIdUpperI3) as TextView
            val leftToView = holder.requireView(ViewIds.viewIdUpperJ3) as TextView
            val leftSpeakIcon = holder.requireView(ViewIds.viewIdUpperT0) as ImageView
            leftFromView.setText(item.fromInfo)
            leftToView.setText(item.toInfo)
            // With 5 items, only position 4 shows the spacer. Every other position hides it, which
            // also clears the state a recycled row carried over.
            if (position == items.size - 1) {
                bottomSpace.setVisibility(View.VISIBLE)
            } else {
                bottomSpace.setVisibility(View.GONE)
            }

            // The listener is replaced on each bind and captures this item, so a recycled row
            // posts its current record.
            leftSpeakIcon.setOnClickListener { view -> postSpeakEvent(item, view) }
        } else {
            leftLayout.setVisibility(View.GONE)
            rightLayout.setVisibility(View.VISIBLE)
            val rightFromView = holder.requireView(ViewIds.viewIdLowerM4) as TextView
            val rightToView = holder.requireView(ViewIds.viewIdLowerN4) as TextView
            val rightSpeakIcon = holder.requireView(ViewIds.viewIdLowerE1) as ImageView
            rightFromView.setText(item.fromInfo)
            rightToView.setText(item.toInfo)
            if (position == items.size - 1) {
                bottomSpace.setVisibility(View.VISIBLE)
            } else {
                bottomSpace.setVisibility(View.GONE)
            }
            rightSpeakIcon.setOnClickListener {
                postSpeakEventAlt(item, it)
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        // Both item kinds share one layout, and viewType is not consulted. The left or right look
        // is decided at bind time.
        return ItemViewHolder(LayoutIds.layoutIdLowerK0, parent)
    }
}
