/*
 * Lets the user pick an automatic sleep interval from six fixed options in a popup shown below and
 * centred on its anchor, and saves the choice only when it is confirmed. initPopup sets the
 * layout, and onViewCreated binds it and calls initViews. initViews restores the stored
 * "sleep_time" value into sleepTime and wires the clicks. Each option handler only changes
 * sleepTime and redraws the highlight through updateSelection. onConfirmClick checks that the pen
 * is connected, writes sleepTime, posts an EventBusCarrier and closes the popup.
 */
package com.valtator.speakfreely.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.SPUtils
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import app.databinding.ButtonPanelBaseBinding
import razerdp.basepopup.BasePopupWindow
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.resource.StringIds2
import app.resource.ColorIds
import app.tips.ToastHelper

class SleepTimePopview : BasePopupWindow {
    /**
     * Assigned in onViewCreated, and every label, listener and highlight goes through it, so no
     * handler may run before the content view is bound.
     */
    private lateinit var bind: ButtonPanelBaseBinding

    /**
     * Holds the pending choice, not the saved one. It starts at 10, is replaced by the stored
     * value on init and changes on each option click. The values match the labels in minutes, so
     * 60 is the "1 hour" option.
     */
    private var sleepTime = 10

    constructor(context: Context) : super(context) {
        initPopup()
    }

    constructor(context: Context, width: Int, height: Int) : super(
        context,
        width,
        height
    ) {
        initPopup()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The !! throws if the layout root is not a data-binding layout.
        bind = DataBindingUtil.bind(contentView)!!
        initViews()
    }

    private fun initViews() {
        // The 10 option is the only one with the default suffix, which matches the fallback of 10
        // passed to getInt below.
        bind.labelFive.text = String.format(context.getString(StringIds2.minutesFormat, 10)) + context.getString(StringIds2.defaultSuffix)
        bind.labelOne.text = String.format(context.getString(StringIds2.minutesFormat, 30))
        bind.labelTwo.text = String.format(context.getString(StringIds2.hoursFormat, 1))
        bind.labelThree.text = String.format(context.getString(StringIds2.hoursFormat, 3))
        bind.labelFour.text = String.format(context.getString(StringIds2.hoursFormat, 10))

        //获取自动休眠时间信息
        sleepTime = SPUtils.getInstance().getInt("sleep_time", 10)
        // A stored value outside the six options leaves no label highlighted, yet it stays in
        // sleepTime and would be saved by confirm if the user picks nothing.
        updateSelection(sleepTime)

        // Labels map to values as labelFive 10, labelOne 30, labelTwo 60, labelThree 180,
        // labelFour 600 and labelSix 0, and updateSelection uses the same pairing.
        bind.labelFive.setOnClickListener(this::onSelect10)
        bind.labelOne.setOnClickListener(this::onSelect30)
        bind.labelTwo.setOnClickListener(this::onSelect60)
        bind.labelThree.setOnClickListener(this::onSelect180)
        bind.labelFour.setOnClickListener(this::onSelect600)
        bind.labelSix.setOnClickListener(this::onSelect0)
        bind.actionButton.setOnClickListener(this::onConfirmClick)

    }

    private fun initPopup() {
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setOutSideTouchable(false)
        // Tapping outside closes the popup without saving, because only onConfirmClick writes
        // anything.
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        setContentView(LayoutIds.popupSleepTime)
    }


    /**
     * Each onSelect handler only changes the pending value and the highlight, so nothing is stored
     * or posted until confirm.
     */
    fun onSelect10(view: View) {
        sleepTime = 10
        updateSelection(sleepTime)
    }

    fun onSelect30(v: View) {
        sleepTime = 30
        updateSelection(sleepTime)
    }

    fun onSelect60(v: View) {
        sleepTime = 60
        updateSelection(sleepTime)
    }

    fun onSelect180(v: View) {
        sleepTime = 180
        updateSelection(sleepTime)
    }

    fun onSelect600(v: View) {
        sleepTime = 600
        updateSelection(sleepTime)
    }

    fun onSelect0(v: View) {
        sleepTime = 0
        updateSelection(sleepTime)
    }

    /**
     * Every label is first reset to the normal colour with no background, so at most one stays
     * highlighted. The when has no else branch, so an unknown value such as 45 leaves all six
     * plain.
     */
    private fun updateSelection(sleepTime: Int) {
        bind.labelFive.setTextColor(context.resources.getColor(ColorIds.colorTextNormal))
        bind.labelOne.setTextColor(context.resources.getColor(ColorIds.colorTextNormal))
        bind.labelTwo.setTextColor(context.resources.getColor(ColorIds.colorTextNormal))
        bind.labelThree.setTextColor(context.resources.getColor(ColorIds.colorTextNormal))
        bind.labelFour.setTextColor(context.resources.getColor(ColorIds.colorTextNormal))
        bind.labelSix.setTextColor(context.resources.getColor(ColorIds.colorTextNormal))
        bind.labelFive.background = null
        bind.labelOne.background = null
        bind.labelTwo.background = null
        bind.labelThree.background = null
        bind.labelFour.background = null
        bind.labelSix.background = null

        when (sleepTime) {
            10 -> {
                bind.labelFive.setTextColor(context.resources.getColor(ColorIds.colorTextSelected))
                bind.labelFive.setBackgroundResource(DrawableIds.optionSelectedBackground)
            }

            30 -> {
                bind.labelOne.setTextColor(context.resources.getColor(ColorIds.colorTextSelected))
                bind.labelOne.setBackgroundResource(DrawableIds.optionSelectedBackground)
            }

            60 -> {
                bind.labelTwo.setTextColor(context.resources.getColor(ColorIds.colorTextSelected))
                bind.labelTwo.setBackgroundResource(DrawableIds.optionSelectedBackground)
            }

            180 -> {
                bind.labelThree.setTextColor(context.resources.getColor(ColorIds.colorTextSelected))
                bind.labelThree.setBackgroundResource(DrawableIds.optionSelectedBackground)
            }

            600 -> {
                bind.labelFour.setTextColor(context.resources.getColor(ColorIds.colorTextSelected))
                bind.labelFour.setBackgroundResource(DrawableIds.optionSelectedBackground)
            }

            0 -> {
                bind.labelSix.setTextColor(context.resources.getColor(ColorIds.colorTextSelected))
                bind.labelSix.setBackgroundResource(DrawableIds.optionSelectedBackground)
            }
        }
    }

    fun onConfirmClick(v: View) {
        // While the pen is not CONNECTED, confirm shows a toast and returns, leaving the popup
        // open with the pending choice kept.
        if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
            ToastHelper.show(StringIds2.penNotConnected)
            return
        }
        // This key differs from "sleep_time", which initViews reads, so this write alone does not
        // change what the next open highlights.
        SPUtils.getInstance().put("sleep_time_temp", sleepTime)
        //发送休眠时间变更事件
        EventBus.getDefault().post(EventBusCarrier(658))
        // The popup is dismissed only after the event is posted, and only on the connected path.
        dismiss()
    }
}
