/*
 * Shows a paged list of consumption records for the connected pen, with pull-to-refresh and
 * load-more. loadData builds a ConsumptionReqBean from the pen's BLE address, pageNo, a page size
 * of 20 and the package name, and hands it to the WalletViewModel. The result arrives through the
 * allConsumption observer set up in initView. That observer replaces the list on page 1 or appends
 * on later pages, advances pageNo when more pages exist, and finishes the refresh or load-more.
 * pageNo is the state shared by the request side and the observer; both read it to tell a refresh
 * from a load-more.
 */
package com.valtator.speakfreely.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AllConsumptionAdapter
import app.databinding.RefreshListBaseBinding
import app.resource.LayoutIds
import app.resource.StringIds2
import app.tips.ToastHelper
import app.viewmodel.WalletViewModel
import com.valtator.nqcore.base.BaseActivity
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.bean.DetailType
import com.valtator.speakfreely.ui.bean.request.ConsumptionReqBean

class AllConsumptionDetailsActivity : BaseActivity<WalletViewModel, RefreshListBaseBinding>() {
    private lateinit var adapter: AllConsumptionAdapter
    /**
     * Fixed page size sent with every request.
     */
    private val pageSize = 20
    /**
     * Next page to request; reset to 1 on refresh and advanced by the observer only when the
     * response reports hasNext.
     */
    var pageNo = 1
    /**
     * Only selects the screen title in initData; it is not put into the request.
     */
    private var detailType: Int = DetailType.SPEECH.code

    override fun getLayoutId(): Int
        = LayoutIds.activity_all_consumption_details

    fun loadData() {
        if (pageNo == 1) {
            // Starting from page 1 clears any earlier no-more-data state, so load-more works again
            // after a refresh.
            viewBinding.refreshLayout.setNoMoreData(false)
        }
        // With the pen not connected, no request is sent and a toast shows; the observer does not
        // fire, so the refresh or load-more is finished here.
        if (PenOperation.instance.connectState == ConnectState.CONNECTED) {
            val consumptionReqBean = ConsumptionReqBean()
            // Assumes a connected pen always has a bleAddress; the !! throws if it is null.
            consumptionReqBean.mac = PenOperation.instance.bleAddress!!
            consumptionReqBean.pageNo = pageNo
            consumptionReqBean.pageSize = pageSize
            consumptionReqBean.pkgName = packageName
            viewModel!!.loadAllConsumption(consumptionReqBean)
        } else {
            ToastHelper.show(StringIds2.bd_pen_no_connect)
            if (pageNo == 1) {
                viewBinding.refreshLayout.finishRefresh()
            } else {
                viewBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initView() {
        // Falls back to the SPEECH code when the intent has no type extra.
        detailType = intent!!.getIntExtra("type", detailType)
        viewModel!!.allConsumption.observe(this) { allConsumptionDetailBean ->
            if (allConsumptionDetailBean?.list != null) {
                val list = allConsumptionDetailBean.list!!
                if (list.isNotEmpty()) {
                    // Page 1 goes to adapter.submitList, later pages go to adapter.addAll.
                    if (pageNo == 1) {
                        adapter.submitList(allConsumptionDetailBean.list)
                        viewBinding.refreshLayout.finishRefresh()
                    } else {
                        viewBinding.refreshLayout.finishLoadMore()
                        adapter.addAll(list.toMutableList())
                        adapter.notifyDataSetChanged()

                    }
                    // A first page with hasNext true moves pageNo to 2, so the next load-more asks
                    // for page 2; hasNext false keeps pageNo and turns load-more off.
                    if (allConsumptionDetailBean.hasNext) {
                        pageNo++
                    } else {
                        viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    // Switches between the list and emptyText based on what the adapter holds
                    // after this update.
                    if (adapter.items == null || adapter.items?.isEmpty() == true) {
                        viewBinding.refreshLayout.setVisibility(View.GONE)
                        viewBinding.emptyText.setVisibility(View.VISIBLE)
                    } else {
                        viewBinding.refreshLayout.setVisibility(View.VISIBLE)
                        viewBinding.emptyText.setVisibility(View.GONE)
                    }

                    return@observe
                }
            }
            // A null or empty later page ends the load-more and keeps the pages already shown; an
            // empty first page hides the list and shows the empty text.
            if (pageNo > 1) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@observe
            }
            viewBinding.refreshLayout.finishRefresh()
            viewBinding.refreshLayout.setVisibility(View.GONE)
            viewBinding.emptyText.setVisibility(View.VISIBLE)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.customTop.backButton.setOnClickListener {
            finish()
        }
        // Codes matched by no branch leave the title at its layout value.
        if (detailType == DetailType.SPEECH.code) {
            viewBinding.customTop.titleText.setText(StringIds2.speech_recognition)
        } else if (detailType == DetailType.VIDEO.code) {
            viewBinding.customTop.titleText.setText(StringIds2.wallet_video_recognition)
        } else if (detailType == DetailType.PHONE.code) {
            viewBinding.customTop.titleText.setText(StringIds2.wallet_tel_recognition)
        } else if (detailType == DetailType.ONLYASR.code) {
            viewBinding.customTop.titleText.setText(StringIds2.wallet_only_asr)
        } else if (detailType == DetailType.INTERPRET.code) {
            viewBinding.customTop.titleText.setText(StringIds2.wallet_interpretation)
        } else if (detailType == DetailType.V2.code) {
            viewBinding.customTop.titleText.setText(StringIds2.wallet_recognition_new)
        }

        // A pull-to-refresh resets to the first page, so the observer replaces the list instead of
        // appending.
        viewBinding.refreshLayout.setOnRefreshListener { _ ->
            pageNo = 1
            loadData()
        }
        // Load-more reuses the current pageNo, which the observer has already advanced.
        viewBinding.refreshLayout.setOnLoadMoreListener { _ ->
            loadData()
        }

        adapter = AllConsumptionAdapter()
        // The adapter's own empty view is off because the observer shows and hides emptyText
        // instead.
        adapter.isEmptyViewEnable = false
        viewBinding.listView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        viewBinding.listView.setAdapter(adapter)
        // Initial load, requesting page 1.
        loadData()
    }
}
