/*
 * Redeems a code typed by the user for the connected pen. Submit needs non-empty input and a
 * connected pen, then opens a loading dialog and calls useCoupon with the pen's BLE address, the
 * trimmed code and the package name. Success arrives through useCouponResult. A refusal arrives as
 * an EventBus event of type 4005 whose eventObj holds an error code. Either path closes the
 * dialog. The history button opens CodeHisActivity.
 */
package com.valtator.speakfreely.ui

import android.os.Bundle
import android.view.View
import app.databinding.UserCodeBinding
import app.loading.LoadingManager
import app.resource.LayoutIds
import app.resource.StringIds2
import app.tips.ToastHelper
import app.viewmodel.CouponViewModel
import com.valtator.nqcore.base.BaseActivity
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation

/**
 * 代码码页面
 *
 */
class UserCodeActivity : BaseActivity<CouponViewModel, UserCodeBinding>() {

    override fun getLayoutId(): Int
        = LayoutIds.user_code

    override fun initView() {
        setEventBusEnabled(true)
        // The result string is not read: any emission closes the dialog and counts as success.
        viewModel?.useCouponResult!!.observe(this
        ) { result: String? ->
            LoadingManager.dismissAll()
            ToastHelper.show(StringIds2.use_code_success)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.includedTop.titleText.setText(StringIds2.user_code_title)
        viewBinding.includedTop.backButton.setOnClickListener {
            onBackClicked(it)
        }
        viewBinding.submitButton.setOnClickListener {
            onSubmitClicked(it)
        }
        viewBinding.historyButton.setOnClickListener {
            onHistoryClicked(it)
        }
    }

    override fun onEventMessage(carrier: EventBusCarrier?) {
        super.onEventMessage(carrier)
        // Events of other types get only the base-class handling.
        if (carrier?.eventType != null && carrier.eventType == 4005) {
            // The refused redemption closes the loading dialog opened on submit, on the main thread.
            runOnUiThread { LoadingManager.dismissAll() }
            // error codes returned when redeeming a code
            when (carrier.eventObj as Int) {
                // eventObj is read as an Int; each of the four codes has its own toast, and any
                // other code shows nothing, though the dialog is still closed.
                2006000018 -> {
                    ToastHelper.show(StringIds2.coupon_exist_error)
                }

                2006000019 -> {
                    ToastHelper.show(StringIds2.coupon_invalid_error)
                }

                2006000020 -> {
                    ToastHelper.show(StringIds2.coupon_used_error)
                }

                2006000021 -> {
                    ToastHelper.show(StringIds2.coupon_expired_error)
                }
            }
        }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    fun onSubmitClicked(view: View) {
        // Empty input is ignored silently, without a toast.
        if (viewBinding.codeEdit.text.toString().length == 0) {
            return
        }
        // The pen check comes before LoadingManager.show, so a missing pen never leaves a dialog
        // open.
        if (PenOperation.instance.connectState != ConnectState.CONNECTED) {
            ToastHelper.showError(StringIds2.pen_not_connected)
            return
        }
        // The dialog stays open until the useCouponResult observer or an error event dismisses it.
        LoadingManager.show(this)
        viewModel?.useCoupon(
            PenOperation.instance.bleAddress!!,
            viewBinding.codeEdit.text.toString().trim(),
            packageName
        )
    }

    fun onHistoryClicked(view: View) {
        navigateTo(CodeHisActivity::class.java)
    }
}
