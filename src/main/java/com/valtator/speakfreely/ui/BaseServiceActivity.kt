/*
 * Shows the connected pen's status and expiry time, lets the user pick a payment method and a
 * package, and starts a purchase. The goods list arrives as EventBus event 400. It is filtered to
 * types 3 and 5, sorted, and its first entry is preselected. Taps on the payment list and the
 * package list update the shared payType, ruPayType and selectedGoods, and refresh the price
 * label. The action button passes the pen address and payment type to PayUtil, then either queries
 * a Google SKU or places an order. russianLocale must be set in initView before initData reads it.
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
import app.databinding.ButtonRecyclerBinding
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

class BaseServiceActivity : BaseActivity<StoreViewModel, ButtonRecyclerBinding>() {

    private lateinit var vipAdapter: VipLayoutAdapter
    private lateinit var transPackageAdapter: GoodsAdapter2
    private lateinit var payAdapter: PayItemAdapter

    /**
     * Null until the goods list loads or the user taps a package; while it is null, the action
     * button places no order.
     */
    private var selectedGoods: GoodsBean2? = null
    private var deviceAddress: String = ""

    // 选中的支付类型
    private var payType: PayUtil.PayType = PayUtil.PayType.WECHAT
    /**
     * Copied from the tapped payment item together with payType, and both are passed to
     * configurePayment.
     */
    private var ruPayType: PayUtil.RuPayType = PayUtil.RuPayType.RU_BANK_CARD

    /**
     * Set only in initView, when the first configured locale's language is "ru"; later passed to
     * the package adapter's setShowOriginal.
     */
    var russianLocale: Boolean = false

    /**
     * 实时更新最新价格
     */
    private fun updatePrice() {
        // Shows paypalAmount for PAYPAL and amountUsd for every other type, in the form "$" +
        // amount + "USD". An amountUsd of 9.99 gives "$9.99USD". When no package is selected the
        // label is left unchanged.
        runOnUiThread {
            // 如果商品套餐有选中的就显示价格
            selectedGoods?.let {
                if (payType == PayUtil.PayType.PAYPAL) {
                    viewBinding.titleText.text =
                        "$" + selectedGoods!!.paypalAmount.toString() + "USD"
                } else {
                    viewBinding.titleText.text = "$" + selectedGoods!!.amountUsd.toString() + "USD"
                }
            }
        }
    }

    /**
     * 更新设备状态
     */
    private fun updateDeviceStatus() {
        // Each call creates a WalletViewModel through the application factory and observes its
        // user assets for this activity's lifecycle; the traffic text lands in statusText, which
        // initData hides.
        val userAssetsData =
            ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(
                WalletViewModel::class.java
            ).getUserAssets2()
        userAssetsData.observe(this) { it ->
            viewBinding.statusText.text = it?.device?.traffic
        }
        // Counts as connected only when the state is CONNECTED and the BLE address is non-empty;
        // otherwise both texts show the not-connected string.
        if (PenOperation.getInstance().connectState == ConnectState.CONNECTED && !TextUtils.isEmpty(
                PenOperation.getInstance().bleAddress
            )
        ) {
            // 已连接上， 显示码
            viewBinding.subtitleText.text = PenOperation.getInstance().bleAddress
            // Free pens show the authenticated text instead of an expiry time.
            if (PenOperation.getInstance().isFree) {
                viewBinding.valueText2.text = getString(StringIds2.authenticatedStatus)
            } else {
                // The flag defaults to true, so the expiry stays "unknown" unless false has been
                // stored.
                if (SPUtils.getInstance().getBoolean(
                        "valtator_expire_flag",
                        true
                    )
                ) {
                    viewBinding.valueText2.text =
                        getString(StringIds2.expireTimeUnknown)
                } else {
                    // The stored expiry string goes through AppUtils.convertTimeZone before it
                    // fills the format string.
                    var time: String =
                        SPUtils.getInstance().getString(
                            "valtator_expire_time",
                        )
                    viewBinding.valueText2.text = String.format(
                        getString(StringIds2.expireTimeFormat),
                        AppUtils.convertTimeZone(time)
                    )
                }

            }
        } else {
            viewBinding.subtitleText.text = getString(StringIds2.notConnected)
            viewBinding.valueText2.text = String.format(
                getString(StringIds2.expireTimeFormat), getString(StringIds2.notConnected)
            )
        }
    }

    /**
     * Public entry point that re-reads the connection and expiry state.
     */
    fun refresh() {
        updateDeviceStatus()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activityBaseService
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the PayUtil session that initData started.
        PayUtil.getInstance().release()
    }

    override fun onResume() {
        super.onResume()
        updateDeviceStatus()
        // Event 502 is posted on each resume, but only when PayPal or RU_PAY is the selected
        // method.
        if (payType == PayUtil.PayType.PAYPAL || payType == PayUtil.PayType.RU_PAY) {
            EventBus.getDefault().post(EventBusCarrier(502))
        }
    }

    override fun initView() {
        setEventBusEnabled(true)
        setStatusBarEnabled(false)
        //判断系统语言是否为俄语.
        if (resources.configuration.locales.get(0).language == "ru") {
            russianLocale = true
        }
    }

    override fun initData(state: Bundle?) {
        //更新设备状态
        refresh()
        // Started before any package is chosen; the action button starts it again when no package
        // is selected.
        PayUtil.getInstance().startPayment(this)
        vipAdapter = VipLayoutAdapter()
        viewBinding.extraList.layoutManager = GridLayoutManager(this, 4)
        viewBinding.extraList.adapter = vipAdapter
        vipAdapter.submitList(VipLayoutBean.getVipInfo())

        payAdapter = PayItemAdapter()
        viewBinding.secondaryList.layoutManager = GridLayoutManager(this, 1)
        viewBinding.secondaryList.adapter = payAdapter
        // The list starts with the Google items, so payType is switched to GOOGLE here, replacing
        // the WECHAT field default.
        payAdapter.submitList(PayItem.getGoogleList())
        payType = PayUtil.PayType.GOOGLE
        // Single selection: only the tapped index stays selected, and the package adapter is told
        // whether PayPal pricing applies. transPackageAdapter is assigned below, before any tap
        // can reach this listener.
        payAdapter.setOnItemClickListener { adp, _, position ->
            adp.items.forEachIndexed { index, element ->
                element.selected = position == index
                if (element.selected) {
                    transPackageAdapter.setUsePaypal(element.type == PayUtil.PayType.PAYPAL)
                    transPackageAdapter.notifyDataSetChanged()
                    payType = element.type
                    ruPayType = element.ruPayType
                    updatePrice()
                }
            }
            adp.notifyDataSetChanged()
        }

        transPackageAdapter = GoodsAdapter2()
        transPackageAdapter.setShowOriginal(russianLocale)
        viewBinding.listView.layoutManager = GridLayoutManager(this, 3)
        viewBinding.listView.adapter = transPackageAdapter
        // Selection is matched by id, so every package sharing the tapped id is marked selected.
        transPackageAdapter.setOnItemClickListener { adapter, view, position ->
            selectedGoods = adapter.items[position]
            updatePrice()
            for (bean in adapter.items) {
                bean.select =
                    bean.id == adapter.items[position].id
            }
            adapter.notifyDataSetChanged()
        }
        viewBinding.valueText2.visibility = View.VISIBLE
        viewBinding.statusText.visibility = View.GONE
        viewBinding.detailText.visibility = View.GONE
        ImmersionBar.with(this).init()
        //支付按钮点击回调
        viewBinding.actionButton.setOnClickListener { view ->
            if (PenOperation.getInstance().connectState != ConnectState.CONNECTED || TextUtils.isEmpty(
                    PenOperation.getInstance().bleAddress
                )
            ) {
                // 未连接弹出提示
                ToastHelper.show(StringIds2.penNotConnected)
                return@setOnClickListener
            }
            // The non-empty check above guards this non-null assertion; the address becomes the
            // order's MAC.
            deviceAddress = PenOperation.getInstance().bleAddress!!
            PayUtil.getInstance().setMac(deviceAddress)
            PayUtil.getInstance().configurePayment(
                payType,
                ruPayType
            )
            // With no package selected, no order is made: payment is restarted and the user is
            // prompted to choose.
            if (selectedGoods == null) {
                PayUtil.getInstance().startPayment(this)
                ToastHelper.show(StringIds2.selectPackageFirst)
            } else {
                //谷歌支付
                if (payType === PayUtil.PayType.GOOGLE) {
                    // The Google path sends only the productId. Other methods send the address,
                    // the goods id and PayUtil's selectedPayAppId.
                    GooglePayUtil.getInstance()
                        .querySkuDetails(listOf(selectedGoods!!.productId))
                } else {
                    val bean =
                        PlaceOrderBean(deviceAddress, selectedGoods!!.id,PayUtil.getInstance().selectedPayAppId)
                    PayUtil.getInstance().placeOrder(bean)
                }
            }
        }

        //返回按钮
        viewBinding.imageView.setOnClickListener { view -> finish() }
        // Non-free pens keep the purchase controls; free pens lose the button, price, footer and
        // both lists.
        if (!PenOperation.getInstance().isFree) {
            return
        }
        viewBinding.actionButton.visibility = View.GONE
        viewBinding.titleText.visibility = View.GONE
        viewBinding.footerText.visibility = View.GONE
        viewBinding.listView.visibility = View.GONE
        viewBinding.secondaryList.visibility = View.GONE
    }

    /**
     * Sorts ascending by sort; both arguments must be GoodsBean2, or the cast throws.
     */
    class GoodsSortComparator : Comparator<Any> {
        override fun compare(o1: Any?, o2: Any?): Int {
            // 比较sort字段
            return compareValues((o1 as GoodsBean2).sort, (o2 as GoodsBean2).sort)
        }
    }

    private fun onGoodsListLoaded(event: EventBusCarrier?) {
        // The event object must be a List<GoodsBean2>. Types [1, 3, 5, 3] keep three items, which
        // are then sorted, and the first one is selected and priced. An empty result clears the
        // adapter but keeps the previous selection.
        val eventSession = event?.eventObj as List<GoodsBean2>
        val filteredList = mutableListOf<GoodsBean2>()
        for (item in eventSession) {
            if (item.type == 3 || item.type == 5) {
                filteredList.add(item)
            }
        }
        // 对套餐进行排序
        if (filteredList.size > 1) {
            filteredList.sortWith(
                GoodsSortComparator()
            )
        }

        if (!filteredList.isEmpty()) {
            filteredList[0].select = true
            selectedGoods = filteredList[0]
            updatePrice()
        }

        transPackageAdapter.submitList(filteredList)
    }

    override fun onEventMessage(event: EventBusCarrier?) {
        super.onEventMessage(event)
        // Only event 400 is handled, and the list is processed on the UI thread because it touches
        // views and adapters.
        when (event?.eventType) {
            400 -> {
                runOnUiThread { onGoodsListLoaded(event) }
            }
        }

    }
}
