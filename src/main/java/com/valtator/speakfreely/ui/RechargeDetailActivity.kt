/*
 * Shows the connected pen's recharge records as a paged pull-to-refresh list. loadRecharges sends
 * pageNo, a page size of 20 and the pen's BLE address to WalletViewModel. The rechargeDetail
 * observer replaces the list for page 1 or appends later pages. It also advances pageNo while
 * hasNext is true and switches between the list and the empty text. A refresh resets pageNo to 1,
 * while load-more reuses whatever pageNo the last reply left. Because pageNo is shared, the
 * observer judges each reply by the page number current when the reply arrives.
 */
package com.valtator.speakfreely.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RechargeDetailAdapter
import app.databinding.RefreshListBinding2
import app.resource.LayoutIds
import app.resource.StringIds2
import app.tips.ToastHelper
import app.viewmodel.WalletViewModel
import com.valtator.nqcore.base.BaseActivity
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.bean.request.RechargeReqBean
import com.scwang.smart.refresh.layout.api.RefreshLayout

class RechargeDetailActivity : BaseActivity<WalletViewModel, RefreshListBinding2>() {

    /**
     * Next page to request. Only the observer raises it, and only when a reply has hasNext: page 1
     * with hasNext makes it 2, so load-more then asks for page 2.
     */
    var pageNo: Int = 1
    private val pageSize: Int = 20
    private lateinit var adapter: RechargeDetailAdapter

    override fun getLayoutId(): Int
        = LayoutIds.refresh_list

    override fun initView() {
        viewModel!!.rechargeDetail.observe(this) {
            if (it?.list != null && it.list!!.size > 0) {
                // A first page replaces the whole list, which covers both the first load and a
                // pull-to-refresh.
                if (pageNo == 1) {
                    adapter.submitList(it.list)
                    viewBinding.refreshLayout.finishRefresh()
                } else {
                    viewBinding.refreshLayout.finishLoadMore()
                    // Later pages are appended and the whole list is redrawn.
                    adapter.addAll(it.list!!.toMutableList())
                    adapter.notifyDataSetChanged()
                }
                if (it.hasNext) {
                    pageNo++
                } else {
                    // Without hasNext, pageNo stays put and the footer is marked as having no more
                    // data.
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // The list stays visible only while the adapter holds at least one item.
                if (adapter.items != null && adapter.items.size != 0) {
                    viewBinding.refreshLayout.visibility = View.VISIBLE
                    viewBinding.emptyText.visibility = View.GONE
                    return@observe
                }
            }
            // A null or empty later page ends the load-more and keeps the pages already shown; an
            // empty first page shows the empty view.
            if (pageNo > 1) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@observe
            }
            viewBinding.refreshLayout.finishRefresh()
            viewBinding.refreshLayout.visibility = View.GONE
            viewBinding.emptyText.visibility = View.VISIBLE
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.customTop.backButton.setOnClickListener {
            onBackClicked(it)
        }
        viewBinding.customTop.titleText.setText(StringIds2.recharge_detail_title)
        viewBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        viewBinding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        adapter = RechargeDetailAdapter()
        // The adapter's own empty view is off; emptyText is toggled instead.
        adapter.isEmptyViewEnable = false
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.adapter = adapter
        // Opens with page 1.
        loadRecharges()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // loadRecharges also clears the no-more-data flag whenever pageNo is 1.
        pageNo = 1
        loadRecharges()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadRecharges()
    }

    fun onBackClicked(view: View) {
        finish()
    }

    private fun loadRecharges() {
        if (pageNo == 1) {
            // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
            viewBinding.refreshLayout.setNoMoreData(false)
        }
        if (PenOperation.instance.connectState == ConnectState.CONNECTED) {
            val req = RechargeReqBean()
            req.mac = PenOperation.instance.bleAddress!!
            req.pageNo = pageNo
            req.pageSize = pageSize
            req.pkgName = packageName
            viewModel!!.loadRechargeDetail(req)
        } else {
            // Without a pen, both refresh and load-more animations stop and pageNo is unchanged,
            // so a retry asks for the same page.
            ToastHelper.showError(StringIds2.pen_not_connected)
            viewBinding.refreshLayout.finishRefresh()
            viewBinding.refreshLayout.finishLoadMore()
        }

    }
}
