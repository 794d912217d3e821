/*
 * Shows the code history for the connected pen. initView feeds the coupon list from
 * CouponViewModel into the adapter, and initData sets up the list and asks the view model to load
 * the entries.
 */
package com.valtator.speakfreely.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CodeRecordAdapter
import app.databinding.ListBinding
import app.resource.LayoutIds
import app.resource.StringIds2
import app.viewmodel.CouponViewModel
import com.valtator.nqcore.base.BaseActivity
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation

class CodeHisActivity : BaseActivity<CouponViewModel, ListBinding>() {
    private lateinit var codeHisAdapter: CodeRecordAdapter
    override fun getLayoutId(): Int {
        return LayoutIds.list_b
    }

    override fun initView() {
        viewModel?.getCoupons()!!.observe(this) {
            codeHisAdapter.submitList(it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        getViewBinding().customTop.titleView.setText(StringIds2.code_history)
        getViewBinding().customTop.backButton.setOnClickListener {
            finish()
        }

        getViewBinding().recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        codeHisAdapter = CodeRecordAdapter()
        getViewBinding().recyclerView.adapter = codeHisAdapter

        // Loading needs a connected pen with a non-empty Bluetooth address; otherwise no request
        // is sent and the list stays empty.
        if (PenOperation.getInstance().connectState == ConnectState.CONNECTED
            && !TextUtils.isEmpty(PenOperation.getInstance().bleAddress)
        ) {
            viewModel?.loadCoupons(PenOperation.getInstance().bleAddress!!, packageName)
        }
    }
}
