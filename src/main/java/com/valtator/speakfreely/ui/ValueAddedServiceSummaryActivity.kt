/*
 * Runs a purchase screen for packages tied to the connected pen. It lists packages, payment
 * methods and a fixed grid of extra items, then starts payment for the chosen pair. initData wires
 * the three adapters and the action button. Package data arrives later through event type 400,
 * which filters, sorts and preselects the first entry. selectedGoods and payType are shared state
 * read by refreshPrice and the action button, so the price text follows whichever was changed
 * last. updateUserAssets runs at start and on every resume to reload the pen address, expiry text
 * and traffic.
 */
package com.valtator.speakfreely.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.GoodsAdapter2
import app.adapter.PayItemAdapter
import app.adapter.VipLayoutAdapter
import app.audio.AppUtils
import app.databinding.ValueAddedServiceSummaryBinding
import app.resource.LayoutIds
import app.resource.StringIds2
import app.tips.ToastHelper
import app.viewmodel.StoreViewModel
import app.viewmodel.WalletViewModel
import com.blankj.utilcode.util.SPUtils
import com.valtator.nqcore.base.BaseActivity
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.bean.GoodsBean2
import com.valtator.speakfreely.ui.bean.PayItem
import com.valtator.speakfreely.ui.bean.VipLayoutBean
import com.valtator.speakfreely.ui.bean.request.PlaceOrderBean
import com.valtator.speakfreely.util.GooglePayUtil
import com.valtator.speakfreely.util.PayUtil
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

class ValueAddedServiceSummaryActivity :
    BaseActivity<StoreViewModel, ValueAddedServiceSummaryBinding>() {
    private lateinit var transPackageAdapter: GoodsAdapter2
    private lateinit var vipAdapter: VipLayoutAdapter
    private lateinit var payAdapter: PayItemAdapter
    private var isRussian: Boolean = false

    /**
     * Null until a package is tapped or event 400 preselects one; while null, the action button
     * shows the select-package tip instead of ordering.
     */
    private var selectedGoods: GoodsBean2? = null
    /**
     * Copied from the pen only after the action button's connection check passes, then used as the
     * MAC for PayUtil and the order.
     */
    private var bleAddress: String = ""
    /**
     * Starts as WECHAT, but initData sets it to GOOGLE before any tap; it picks which amount
     * refreshPrice shows and which branch the action button takes.
     */
    private var payType: PayUtil.PayType = PayUtil.PayType.WECHAT
    private var ruPayType = PayUtil.RuPayType.RU_BANK_CARD

    /**
     * Writes the selected package's price to titleText on the UI thread, using paypalAmount for
     * the PAYPAL type and amountUsd for any other. With no package selected the text is left
     * unchanged. A package whose amountUsd prints as 9.9 under GOOGLE shows "$9.9USD".
     */
    private fun refreshPrice() {
        runOnUiThread {
            if (null != selectedGoods) {
                if (payType == PayUtil.PayType.PAYPAL) {
                    getViewBinding().titleText.text = StringBuilder().run {
                        append("$")
                        append(selectedGoods!!.paypalAmount)
                        append("USD")
                        toString()
                    }
                } else {
                    getViewBinding().titleText.text = StringBuilder().run {
                        append("$")
                        append(selectedGoods!!.amountUsd)
                        append("USD")
                        toString()
                    }
                }
            }

        }
    }

    /**
     * Each call creates a WalletViewModel through the AndroidViewModelFactory and observes its
     * assets with this activity as owner, so statusText shows the traffic of the latest load.
     */
    private fun updateUserAssets() {
        val vmMine =
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                .create(WalletViewModel::class.java)
        vmMine.getUserAssets2().observe(this) { it ->
            val transcription = it?.transcription
            getViewBinding().statusText.text = transcription?.traffic
        }

        val connectState = PenOperation.getInstance().connectState
        val bleAddress = PenOperation.getInstance().bleAddress
        val pn = this.packageName
        // Asset loading and the expiry text need a connected pen with a non-empty address;
        // otherwise both labels show the not-connected text.
        if (connectState == ConnectState.CONNECTED && !TextUtils.isEmpty(bleAddress)) {
            getViewBinding().subtitleText.text = bleAddress
            // The flag defaults to true, so with nothing stored the expired text is shown rather
            // than a time.
            val flag = SPUtils.getInstance().getBoolean("valtator_expire_flag", true)
            if (flag) {
                getViewBinding().valueText2.text =
                    getString(StringIds2.expiredText)
            } else {
                // Read only when the flag is stored as false; the stored time goes through
                // AppUtils.convertTimeZone before it is formatted.
                val value = SPUtils.getInstance().getString("valtator_expire_time")
                getViewBinding().valueText2.text =
                    String.format(
                        getString(StringIds2.expireTimeFormat),
                        AppUtils.convertTimeZone(value!!)
                    )
            }
            val macAddr = bleAddress
            // The observer above is already registered, so this load's result reaches statusText.
            vmMine.loadUserAssets2(macAddr!!, pn)
        } else {
            getViewBinding().subtitleText.text = getString(StringIds2.notConnectedText)
            getViewBinding().valueText2.text =
                String.format(getString(StringIds2.expireTimeFormat), getString(StringIds2.notConnectedText))
        }
    }

    private fun initUserAssets() {
        updateUserAssets()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activityValueAddedServiceSummary
    }

    override fun onDestroy() {
        super.onDestroy()
        // PayUtil.getInstance() is released here, after initData and the action button have used
        // it.
        PayUtil.getInstance().release()
    }

    override fun onResume() {
        super.onResume()
        updateUserAssets()
        // Only the PAYPAL and RU_PAY types post event 502 when the activity returns to the front.
        if (payType == PayUtil.PayType.PAYPAL || payType == PayUtil.PayType.RU_PAY) {
            EventBus.getDefault().post(EventBusCarrier(502))
        }
    }

    override fun initView() {
        setEventBusEnabled(true)
        setStatusBarEnabled(false)

        // Only the first configured locale counts; a language of "ru" turns on setShowOriginal for
        // the package adapter in initData.
        val language = resources.configuration.locales[0].language
        if (language == "ru") {
            isRussian = true
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initUserAssets()
        PayUtil.getInstance().startPayment(this)

        payAdapter = PayItemAdapter()
        getViewBinding().secondaryList.layoutManager = GridLayoutManager(this, 1)
        getViewBinding().secondaryList.adapter = payAdapter
        // The list starts from PayItem.getGoogleList(), and payType is set to GOOGLE to match.
        payAdapter.submitList(PayItem.getGoogleList())
        payType = PayUtil.PayType.GOOGLE
        payAdapter.setOnItemClickListener { adapter, view, position ->
            for ((index, item) in adapter.items.withIndex()) {
                item.selected = position == index

                if (item.selected) {
                    transPackageAdapter.setUsePaypal(item.type == PayUtil.PayType.PAYPAL)
                    transPackageAdapter.notifyDataSetChanged()
                    this.payType = item.type
                    this.ruPayType = item.ruPayType
                    refreshPrice()
                }
            }
            adapter.notifyDataSetChanged()
        }

        transPackageAdapter = GoodsAdapter2()
        // Relies on initView having set isRussian before this line.
        transPackageAdapter.setShowOriginal(isRussian)
        getViewBinding().listView.layoutManager = GridLayoutManager(this, 3)
        getViewBinding().listView.adapter = transPackageAdapter
        transPackageAdapter.setOnItemClickListener { adapter, view, position ->
            selectedGoods = adapter.items[position]
            refreshPrice()
            // Selection is matched by id, so every row sharing the tapped id is marked selected
            // and all others are cleared.
            val iterator = adapter.items.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                bean.select = bean.id == adapter.items[position].id
            }
            adapter.notifyDataSetChanged()
        }

        vipAdapter = VipLayoutAdapter()
        getViewBinding().extraList.layoutManager = GridLayoutManager(this, 4)
        getViewBinding().extraList.adapter = vipAdapter
        // Four columns filled from VipLayoutBean.getVipInfo3(), with no click handling.
        vipAdapter.submitList(VipLayoutBean.getVipInfo3())

        // valueText2 is hidden here, although updateUserAssets still writes its text.
        getViewBinding().valueText2.visibility = View.GONE
        getViewBinding().statusText.visibility = View.VISIBLE
        getViewBinding().detailText.visibility = View.VISIBLE

        ImmersionBar.with(this).init()

        getViewBinding().actionButton.setOnClickListener {
            val connectState = PenOperation.getInstance().connectState
            val addr = PenOperation.getInstance().bleAddress
            // The tap is blocked when the pen is disconnected or has an empty address.
            if (connectState != ConnectState.CONNECTED || TextUtils.isEmpty(addr)) {
                ToastHelper.show(StringIds2.connectPenTip)
                return@setOnClickListener
            }
            // The !! holds because TextUtils.isEmpty returns true for null, so a null address was
            // already rejected above.
            bleAddress = addr!!
            val payUtil = PayUtil.getInstance()
            payUtil.setMac(bleAddress)
            // The MAC and both pay types are pushed to PayUtil before branching, so every path
            // below sees the current choice.
            payUtil.configurePayment(payType, ruPayType)
            if (null == selectedGoods) {
                payUtil.startPayment(this)
                ToastHelper.show(StringIds2.selectPackageTip)
            } else if (payType == PayUtil.PayType.GOOGLE) {

                // The GOOGLE type only queries SKU details for the package's productId. Every
                // other type places an order with the address, the package id and PayUtil's
                // selectedPayAppId.
                GooglePayUtil.getInstance()
                    .querySkuDetails(listOf(selectedGoods!!.productId))

            } else {
                val placeOrderBean =
                    PlaceOrderBean(bleAddress, selectedGoods!!.id, payUtil.selectedPayAppId)
                payUtil.placeOrder(placeOrderBean)
            }
        }
        getViewBinding().imageView.setOnClickListener {
            finish()
        }
    }

    override fun onEventMessage(carrier: EventBusCarrier?) {
        super.onEventMessage(carrier)
        val eventType: Int? = carrier?.getEventType()
        when (eventType) {
            400 -> {
                runOnUiThread {
                    // The payload is cast unchecked to a list of GoodsBean2, and only entries
                    // whose type is 6 are kept.
                    val transcriptionPackages = carrier!!.eventObj as List<GoodsBean2>
                    val packages = ArrayList<GoodsBean2>()
                    for (goods in transcriptionPackages) {
                        if (goods.type == 6) {
                            packages.add(goods)
                        }
                    }
                    // Sorted ascending by sort through compareValues; sorts 3, 1, 2 become 1, 2,
                    // 3, and the package with sort 1 is preselected and priced.
                    if (packages.size > 1) {
                        packages.sortWith { goodsBean1, goodsBean2 ->
                            compareValues(
                                goodsBean1.sort,
                                goodsBean2.sort
                            )
                        }
                    }
                    // An empty result leaves the previous selectedGoods in place while the
                    // adapter's list is replaced with an empty one.
                    if (packages.isNotEmpty()) {
                        packages[0].select = true
                        selectedGoods = packages[0]
                        refreshPrice()
                    }
                    transPackageAdapter.submitList(packages)
                }
            }
        }
    }
}
