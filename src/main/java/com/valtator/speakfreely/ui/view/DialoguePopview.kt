package com.valtator.speakfreely.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.RoundLinearBindingBase
import listener.ViewClickListener
import razerdp.basepopup.BasePopupWindow
import app.resource.LayoutIds

class DialoguePopview : BasePopupWindow {
    private lateinit var bind : RoundLinearBindingBase
    var listener : OperationListener?
        private set
    private var bottomMode = true

    interface OperationListener {
        fun onOperation(operationId: OperationState)
    }

    enum class OperationState {
        COPY,
        DELETE
    }

    /**
     * bottomMode selects bottom or top gravity and also sets which arrow image shows. listener may
     * be null, and then a click only calls g().
     */
    constructor(context: Context?, listener : OperationListener?, bottomMode: Boolean) : super(context){
        U(0)
        f0(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        b0(false)
        a0(true)
        T(true)
        this.listener = listener
        this.bottomMode = bottomMode
        e0(if (bottomMode) Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL else Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        X(LayoutIds.popDialogue)
    }


    override fun P(contentView: View) {
        super.P(contentView)
        bind = DataBindingUtil.a<RoundLinearBindingBase>(contentView)!!
        bindActions()
    }

    fun bindActions() {
        // In bottom mode the image visibilities stay as the layout sets them.
        if (!bottomMode) {
            bind.imageLeft.visibility = View.VISIBLE
            bind.imageRight.visibility = View.GONE
        }
        // titleText reports COPY and subtitleText reports DELETE, each before calling g().
        bind.titleText.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View?) {
                listener?.onOperation(OperationState.COPY)
                this@DialoguePopview.g()
            }
        })
        bind.subtitleText.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View?) {
                listener?.onOperation(OperationState.DELETE)
                this@DialoguePopview.g()
            }
        })
    }
}
