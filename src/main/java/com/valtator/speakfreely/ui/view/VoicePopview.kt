/*
 * Offers two mutually exclusive options in a transparent popup at the top right of its anchor,
 * stored as the int preference "status_man" with 1 for the first option and 0 for the second. Once
 * the layout is bound, initOptions highlights the stored option and wires both clicks. Picking
 * either option applies it at once, with no confirm step: it redraws the highlight, writes the
 * preference, posts an EventBusCarrier with a fixed code and dismisses.
 */
package com.valtator.speakfreely.ui.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.SPUtils
import com.valtator.nqcore.bean.EventBusCarrier
import app.databinding.InfoPanelBinding
import razerdp.basepopup.BasePopupWindow
import app.resource.ColorIds
import app.resource.DrawableIds
import app.resource.LayoutIds
class VoicePopview : BasePopupWindow {
    private lateinit var bind: InfoPanelBinding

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
        initOptions()
    }

    private fun initOptions() {
        // Only 0, which is also the default when the key is unset, selects the second option, so
        // any other stored number such as 2 highlights the first.
        if (SPUtils.getInstance().getInt("status_man", 0) == 0) {
            selectSecondOption()
        } else {
            selectFirstOption()
        }

        // titleText acts as the first option and subtitleText as the second.
        bind.titleText.setOnClickListener(this::onFirstOptionClick)
        bind.subtitleText.setOnClickListener(this::onSecondOptionClick)
    }

    private fun initPopup() {
        setBackgroundColor(Color.TRANSPARENT)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setPopupGravity(Gravity.TOP or Gravity.RIGHT)
        setContentView(LayoutIds.popupVoice)
    }


    fun onFirstOptionClick(v: View) {
        selectFirstOption()
        // The write and the event happen even when the already-selected option is tapped again.
        SPUtils.getInstance().put("status_man", 1)
        //发送语音设置变更事件
        EventBus.getDefault().post(EventBusCarrier(452))
        dismiss()
    }

    fun onSecondOptionClick(view: View) {
        selectSecondOption()
        SPUtils.getInstance().put("status_man", 0)
        //发送语音设置变更事件
        EventBus.getDefault().post(EventBusCarrier(452))
        dismiss()
    }

    /**
     * Each select method highlights one view and clears the other's background and colour, so
     * exactly one option is highlighted.
     */
    private fun selectFirstOption() {
        bind.titleText.setBackgroundResource(DrawableIds.firstOptionSelectedBackground)
        bind.titleText.setTextColor(context.resources.getColor(ColorIds.optionSelectedText, null))
        bind.subtitleText.background = null
        bind.subtitleText.setTextColor(context.resources.getColor(ColorIds.colorTextNormal, null))
    }

    private fun selectSecondOption() {
        bind.subtitleText.setBackgroundResource(DrawableIds.secondOptionSelectedBackground)
        bind.subtitleText.setTextColor(context.resources.getColor(ColorIds.optionSelectedText, null))
        bind.titleText.background = null
        bind.titleText.setTextColor(context.resources.getColor(ColorIds.colorTextNormal, null))
    }

}
