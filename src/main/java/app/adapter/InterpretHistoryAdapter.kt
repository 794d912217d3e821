/*
 * Shows interpretation history rows with a title, a formatted start time and a duration. Taps on
 * the row body, the share icon and the delete icon become EventBus posts. The adapter changes no
 * data itself; a subscriber to EventBusCarrier receives the event code together with the row
 * position and must act on it.
 */
package app.adapter

import org.greenrobot.eventbus.EventBus

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.DurationFormat
import app.resource.LayoutIds
import app.resource.ViewIds
import app.ui.ItemViewHolder
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.InterpretHisItem

/**
 * InterpretHistoryAdapter: Interpretation history list adapter; item clicks are posted as events.
 */
class InterpretHistoryAdapter : BaseQuickAdapter<InterpretHisItem, ItemViewHolder>() {
    public override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: InterpretHisItem?) {
        if (item == null) {
            return
        }
        val rlMain = holder.getView<ConstraintLayout>(ViewIds.clHistoryItem)
        val tvShare = holder.getView<ImageView>(ViewIds.ivShare)
        val tvDelete = holder.getView<ImageView>(ViewIds.ivDelete)
        val tvTitle = holder.getView<TextView>(ViewIds.tvHistoryTitle)
        val tvDate = holder.getView<TextView>(ViewIds.tvHistoryDate)
        val tvDuration = holder.getView<TextView>(ViewIds.tvHistoryDuration)
        tvTitle.text = item.title
        // startTime is passed to TimeUtils as milliseconds and formatted with its default pattern;
        // videoLength is formatted through DurationFormat.
        tvDate.text = TimeUtils.millis2String(item.startTime)
        tvDuration.text = DurationFormat.format(item.videoLength)
        // The listeners capture this binding's position, so the posted index is the row's index as
        // of its last bind.
        rlMain.setOnClickListener { v -> onPlayClick(position, v) }
        tvShare.setOnClickListener { v -> onShareClick(position, v) }
        tvDelete.setOnClickListener { v -> onDeleteClick(position, v) }
    }

    public override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.itemInterpretHistory, parent)
    }

    /**
     * The three click handlers differ only in the event code. The view argument is not used, and
     * the position is passed through unchanged.
     */
    public fun onPlayClick(
        position: Int,
        view: View
    ) {
        EventBus.getDefault().post(EventBusCarrier(301, position))
    }

    public fun onShareClick(
        position: Int,
        view: View
    ) {
        EventBus.getDefault().post(EventBusCarrier(302, position))
    }

    public fun onDeleteClick(
        position: Int,
        view: View
    ) {
        EventBus.getDefault().post(EventBusCarrier(303, position))
    }
}
