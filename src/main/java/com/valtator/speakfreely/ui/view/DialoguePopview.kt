/*
 * Shows a copy/delete popup above or below an anchor and reports the chosen action through an
 * optional OperationListener. The constructor stores listener and bottomMode before calling
 * setContentView. Once the content view exists, onViewCreated binds the layout and bindActions
 * reads bottomMode, so that order must hold. Each action also closes the popup, and outside taps
 * and back press close it too.
 */
package com.valtator.speakfreely.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.RoundLinearBindingBase
import app.listener.ClickListener
import razerdp.basepopup.BasePopupWindow
import app.resource.LayoutIds

class DialoguePopview : BasePopupWindow {
    private lateinit var bind : RoundLinearBindingBase
    /**
     * Only the constructor assigns it, so the listener stays fixed for the popup's lifetime.
     */
    var listener : OperationListener?
        private set
    /**
     * The constructor always overwrites this default.
     */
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
     * be null, and then a click only calls dismiss().
     */
    constructor(context: Context?, listener : OperationListener?, bottomMode: Boolean) : super(context){
        // Color 0 is fully transparent, so only the bound layout's own background shows.
        setBackgroundColor(0)
        setPopupGravityMode(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setBackPressEnable(true)
        this.listener = listener
        this.bottomMode = bottomMode
        setPopupGravity(if (bottomMode) Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL else Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        setContentView(LayoutIds.popDialogue)
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The !! throws if the content view was not inflated from a data-binding layout.
        bind = DataBindingUtil.bind<RoundLinearBindingBase>(contentView)!!
        bindActions()
    }

    fun bindActions() {
        // In bottom mode this block is skipped, so both images keep whatever visibility the layout
        // declares.
        if (!bottomMode) {
            bind.imageLeft.visibility = View.VISIBLE
            bind.imageRight.visibility = View.GONE
        }
        // titleText reports COPY and subtitleText reports DELETE, each before calling dismiss().
        bind.titleText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                listener?.onOperation(OperationState.COPY)
                this@DialoguePopview.dismiss()
            }
        })
        bind.subtitleText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                listener?.onOperation(OperationState.DELETE)
                this@DialoguePopview.dismiss()
            }
        })
    }
}
