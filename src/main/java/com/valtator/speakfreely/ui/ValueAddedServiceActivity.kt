/*
 * Screen for buying packages for the connected pen, combining a payment-method list, a
 * three-column package grid and a VIP benefits grid. initData builds the adapters and starts
 * PayUtil; packages arrive later as EventBus event 400 and are filtered, sorted and preselected in
 * onPackagesLoaded. Choosing a package or payment type stores it in the selection fields and
 * redraws the title price through updatePrice. onPayClick requires a connected pen and a chosen
 * package, then hands off to GooglePayUtil or PayUtil.placeOrder, and onDestroy releases PayUtil.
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
import app.databinding.DetailBaseBinding
import app.resource.LayoutIds
import app.resource.StringIds2
import app.tips.ToastHelper
import app.viewmodel.StoreViewModel
import app.viewmodel.WalletViewModel
import org.greenrobot.eventbus.EventBus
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

class ValueAddedServiceActivity : BaseActivity<StoreViewModel, DetailBaseBinding>() {
    private lateinit var transPackageAdapter: GoodsAdapter2
    private lateinit var payAdapter: PayItemAdapter
    private lateinit var vipAdapter: VipLayoutAdapter
    
    // Currently selected package
    private var selectedGoods: GoodsBean2? = null
    /**
     * Filled only in initData when the pen is connected then; otherwise stays empty and is sent as
     * the order mac.
     */
    private var penAddress = ""
    /**
     * The WECHAT default is replaced with GOOGLE in initData, matching the Google-only payment
     * list.
     */
    private var selectedPayType: PayUtil.PayType = PayUtil.PayType.WECHAT
    private var selectedRuPayType: PayUtil.RuPayType = PayUtil.RuPayType.RU_BANK_CARD
    
    // True when the system language is Russian
    private var isRussian = false

    override fun getLayoutId(): Int {
        return LayoutIds.activity_value_added_service
    }

    override fun initView() {
        setEventBusEnabled(true)
        setStatusBarEnabled(false)
        // Uses the first entry of the configuration's locale list, which decides whether packages
        // show original prices.
        val locale = resources.configuration.locales.get(0)
        if (locale.language == "ru") {
            isRussian = true
        }
    }

    private fun refreshData() {
        refreshUserInfo()
    }
    
    private fun refreshUserInfo() {
        // AndroidViewModelFactory.create builds a fresh WalletViewModel on every call, so each
        // onResume observes a new instance.
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(WalletViewModel::class.java).apply {
                // Writes the device traffic into nameText; the safe-call chain passes null when
                // assets or device are missing.
                getUserAssets2().observe(this@ValueAddedServiceActivity) {
                    viewBinding.nameText.setText(it?.device?.traffic)
                }
                
                if (PenOperation.getInstance().connectState == ConnectState.CONNECTED
                    && !TextUtils.isEmpty(PenOperation.getInstance().getBleAddress())
                ) {
                    viewBinding.subtitleText.setText(PenOperation.getInstance().getBleAddress())
                    // Defaults to true, so the expired tip is shown until the flag is stored as
                    // false.
                    val flag = SPUtils.getInstance().getBoolean("valtator_expire_flag", true)
                    if (flag) {
                        viewBinding.priceText.setText(
                            getString(
                                StringIds2.expired_tip
                            )
                        )
                    } else {
                        viewBinding.priceText.setText(
                            String.format(
                                getString(StringIds2.expire_time_format),
                                AppUtils.convertTimeZone(
                                    SPUtils.getInstance().getString("valtator_expire_time")!!
                                )
                            )
                        )
                    }
                    // Requested only when connected; the result reaches the getUserAssets2
                    // observer above.
                    loadUserAssets2(PenOperation.getInstance().getBleAddress()!!, packageName)
                } else {
                    // Disconnected case puts the not-connected text both in the subtitle and
                    // inside the expire-time format.
                    viewBinding.subtitleText.setText(getString(StringIds2.not_connected))
                    viewBinding.priceText.setText(
                        String.format(getString(StringIds2.expire_time_format), getString
                            (StringIds2.not_connected))
                    )
                    
                }
            }
    }

    override fun initData(bundle: Bundle?) {
        refreshData()
        // Paired with release in onDestroy; onPayClick calls startPayment again when no package is
        // chosen.
        PayUtil.getInstance().startPayment(this)
        // Initialize connected device address
        if (PenOperation.getInstance()
                .connectState == ConnectState.CONNECTED && !TextUtils.isEmpty(
                PenOperation.getInstance().getBleAddress()
            )
        ) {
            penAddress = PenOperation.getInstance().getBleAddress()!!
            PayUtil.getInstance().setMac(penAddress)
        }

        payAdapter = PayItemAdapter()
        viewBinding.secondaryList.layoutManager = GridLayoutManager(this, 1)
        viewBinding.secondaryList.adapter = payAdapter
        payAdapter.submitList(PayItem.getGoogleList())
        selectedPayType = PayUtil.PayType.GOOGLE
        // Marks only the tapped item selected, e.g. tapping position 1 sets index 1 true and every
        // other false. transPackageAdapter is assigned further down but is already set by the time
        // a click can arrive.
        payAdapter.setOnItemClickListener { adapter, view, position ->
            adapter.items.forEachIndexed { index, item ->
                item.apply {
                    selected = position == index
                    if (selected) {
                        // Switches the package cells to PayPal amounts only when the chosen type
                        // is PAYPAL.
                        transPackageAdapter.setUsePaypal(item.type == PayUtil.PayType.PAYPAL)
                        transPackageAdapter.notifyDataSetChanged()
                        selectedPayType = item.type
                        selectedRuPayType = item.ruPayType
                        updatePrice()
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
        
        // Recharge packages
        transPackageAdapter = GoodsAdapter2()
        transPackageAdapter.setShowOriginal(isRussian)
        viewBinding.listView.layoutManager = GridLayoutManager(this, 3)
        viewBinding.listView.adapter = transPackageAdapter
        // The price is recomputed before the selection flags change; items sharing the tapped id
        // are all marked selected.
        transPackageAdapter.setOnItemClickListener { adapter, view, position ->
            selectedGoods = adapter.items[position]
            updatePrice()
            adapter.items.forEach { it.apply { select = (this.id == adapter.items[position].id) } }
            adapter.notifyDataSetChanged()
        }
        
        // VIP benefits
        vipAdapter = VipLayoutAdapter()
        viewBinding.tagList.layoutManager = GridLayoutManager(this, 4)
        viewBinding.tagList.adapter = vipAdapter
        vipAdapter.submitList(VipLayoutBean.getVipInfo2())
        
        // priceText is hidden here although refreshUserInfo keeps writing the expiry text into it.
        viewBinding.priceText.visibility = View.GONE
        viewBinding.nameText.visibility = View.VISIBLE
        viewBinding.descText.visibility = View.VISIBLE
        
        ImmersionBar.with(this).init()
        
        viewBinding.actionButton.setOnClickListener { onPayClick(it) }
        viewBinding.coverImage.setOnClickListener { onBackClick(it) }
    }

    override fun onEventMessage(carrier: EventBusCarrier?) {
        super.onEventMessage(carrier)
        when (carrier?.eventType) {
            // Event 400 carries the package list; it is handled on the UI thread because it
            // updates the adapter and views.
            400 -> {
                runOnUiThread {
                    onPackagesLoaded(carrier)
                }
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        PayUtil.getInstance().release()
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        // Only PAYPAL and RU_PAY post a carrier of type 502 on resume; every other type does
        // nothing extra.
        when (selectedPayType) {
            PayUtil.PayType.PAYPAL,
            PayUtil.PayType.RU_PAY -> {
                EventBus.getDefault().post(EventBusCarrier(502))
            }

            else -> {

            }
        }
    }
    
    //Update price Note: Must be executed in the main thread
    private fun updatePrice() {
        // runOnUiThread runs the refresh at once when already on the main thread, otherwise it is
        // queued there.
        runOnUiThread {
            refreshPrice()
        }
    }

    // Refresh price based on the selected package and payment method
    private fun refreshPrice() {
        selectedGoods?.let {
            // Example: paypalAmount 9.99 with PAYPAL gives "$9.99USD" with no space; with no
            // package chosen the title is left unchanged.
            viewBinding.titleText.text = if (selectedPayType == PayUtil.PayType.PAYPAL) {
                "$" + it.paypalAmount + "USD"
            } else {
                "$" + it.amountUsd + "USD"
            }
        }
    }

    // Handle On Pay Click event
    fun onPayClick(view: View) {
        // The toast and early return happen when the pen is disconnected or has no address.
        if (PenOperation.getInstance().connectState != ConnectState.CONNECTED
            || TextUtils.isEmpty(PenOperation.getInstance().getBleAddress())
        ) {
            // Checked at click time, independent of whether penAddress was captured in initData.
            ToastHelper.show(StringIds2.connect_device_first)
            return
        }
        // Pass the selected payment method to PayUtil
        PayUtil.getInstance().configurePayment(selectedPayType, selectedRuPayType)
        // With no package chosen the payment is set up again and a toast asks for a selection; no
        // order is made.
        selectedGoods ?: run {
            PayUtil.getInstance().startPayment(this)
            // No package selected
            ToastHelper.show(StringIds2.select_package_first)
            return
        }
        
        // Google payments start with a SKU details query for the product id; other types place a
        // server order with mac, package id and the payAppId read after configurePayment.
        if (selectedPayType == PayUtil.PayType.GOOGLE) {
            GooglePayUtil.getInstance().querySkuDetails(listOf(selectedGoods!!.productId))
        } else {
            PayUtil.getInstance().placeOrder(
                PlaceOrderBean(
                    mac = penAddress,
                    spuId = selectedGoods!!.id,
                    payAppId = PayUtil.getInstance().selectedPayAppId
                )
            )
        }
    }

    // Handle On Back Click event
    fun onBackClick(view: View) {
        finish()
    }

    // Handle On Packages Loaded event
    private fun onPackagesLoaded(carrier: EventBusCarrier) {
        // Unchecked cast of the event payload; only items of type 1 or 2 are kept, the rest are
        // dropped.
        val data = carrier.eventObj as List<GoodsBean2>
        val sortedList = mutableListOf<GoodsBean2>()
        data.forEach { item ->
            if (item.type == 2 || item.type == 1) {
                sortedList.add(item)
            }
        }
        // Example: sort values 3, 1, 2 become 1, 2, 3 and the item with sort 1 is preselected and
        // priced.
        if (sortedList.size > 1) {
            sortedList.sortWith(GoodsSortComparator())
        }
        // An empty result selects nothing and leaves any earlier selectedGoods in place.
        if (sortedList.isNotEmpty()) {
            sortedList[0].select = true
            selectedGoods = sortedList[0]
            updatePrice()
        }
        transPackageAdapter.submitList(sortedList)
    }

    /**
     * Orders packages by their sort field in ascending order through compareValues.
     */
    class GoodsSortComparator: Comparator<GoodsBean2> {
        override fun compare(o1: GoodsBean2, o2: GoodsBean2): Int {
            return compareValues(o1.sort, o2.sort)
        }

    }
}
