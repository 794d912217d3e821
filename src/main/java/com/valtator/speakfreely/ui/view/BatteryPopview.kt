/*
 * Shows a centered popup that can close by outside tap or back press as well as through its one
 * action view. Either constructor runs initPopup, which sets the content view last. Once that view
 * exists, onViewCreated takes its binding and attaches the click handler.
 */
package com.valtator.speakfreely.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.EventBus
import com.valtator.nqcore.bean.EventBusCarrier
import app.databinding.BatteryPopviewBinding
import razerdp.basepopup.BasePopupWindow
import app.resource.LayoutIds

class BatteryPopview : BasePopupWindow {
    private lateinit var bind : BatteryPopviewBinding
    constructor(context: Context?) : super(context){
        initPopup()
    }
    constructor(context: Context?, angle: Int, maxAngle: Int) : super(context, angle, maxAngle){
        initPopup()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The !! throws if the content view was not inflated from a data-binding layout. bind must
        // be set here, before bindViews reads it.
        bind = DataBindingUtil.bind<BatteryPopviewBinding>(contentView)!!
        bindViews()
    }

    fun bindViews() {
        bind.actionView.setOnClickListener {
            // A click posts carrier code 660 first and only then calls dismiss().
            EventBus.getDefault().post(EventBusCarrier(660))
            dismiss()
        }
    }

    fun initPopup() {
        setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setPopupGravity(Gravity.CENTER)
        setContentView(LayoutIds.popBattery)
    }
}
