/*
 * Lists the connected pen's consumption records, leaving out interpretation entries. initData sets
 * up the list and, when the pen is connected, sends a request carrying its address and this
 * package name. initView's observer receives the results from WalletViewModel, filters them and
 * refreshes the adapter.
 */
package com.valtator.speakfreely.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ConsumptionDetailAdapter
import app.databinding.RecyclerBaseBinding
import app.resource.LayoutIds
import app.resource.StringIds2
import app.viewmodel.WalletViewModel
import com.valtator.nqcore.base.BaseActivity
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.bean.ConsumptionDetailBean
import com.valtator.speakfreely.ui.bean.DetailType
import com.valtator.speakfreely.ui.bean.request.ConsumptionReqBean

class ConsumptionDetailsActivity : BaseActivity<WalletViewModel, RecyclerBaseBinding>() {
    override fun getLayoutId(): Int {
        return LayoutIds.recycler_base
    }

    private lateinit var adapter: ConsumptionDetailAdapter

    /**
     * Filtered copy of the last non-null result, kept so that a null emission can re-submit the
     * previous entries.
     */
    private val items: ArrayList<ConsumptionDetailBean> = ArrayList()
    override fun initView() {
        items.clear()
        viewModel!!.getConsumptionDetails().observe(this) {
            // A null emission leaves items as they are and hands the adapter the same entries again.
            if (it != null) {
                items.clear()
                for (bean in it) {
                    // Entries whose expenseType equals the INTERPRET code are left out.
                    if (bean.expenseType == DetailType.INTERPRET.code) {
                        continue
                    }
                    items.add(bean)
                }
            }
            // A fresh ArrayList goes to the adapter each time, so the adapter never holds the list
            // that the next emission clears.
            adapter.submitList(ArrayList(items))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        getViewBinding().includedTopBinding!!.backButton.setOnClickListener {
            finish()
        }
        getViewBinding().includedTopBinding!!.titleView.setText(StringIds2.consumption_details)

        adapter = ConsumptionDetailAdapter()
        getViewBinding().recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        getViewBinding().recyclerView.adapter = adapter
        // Without a connected pen no request is sent, and the list stays empty.
        if (PenOperation.getInstance().connectState == ConnectState.CONNECTED) {
            val request = ConsumptionReqBean()
            request.mac = PenOperation.getInstance().bleAddress!!
            request.pkgName = packageName

            viewModel!!.loadConsumptionDetails(request)
        }
    }

}
