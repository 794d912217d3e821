/*
 * Hosts a two-tab recharge screen where the user picks goods and a pay type for each tab and then
 * starts a payment for the connected pen. The child fragments report their choices over EventBus:
 * goods arrive as event types 410 and 411, and pay items as 420 and 421. The activity stores each
 * tab's choice separately. It copies the current tab's values into the selected fields both when
 * those events arrive and in selectTab when the pager changes page. The action button reads the
 * selected fields, passes the pen address and pay type to PayUtil, and then either queries
 * GooglePayUtil or places an order. loadUserAssets fills the device and expiry views from a
 * WalletViewModel and SPUtils.
 */
package com.valtator.speakfreely.ui

import org.greenrobot.eventbus.EventBus

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.valtator.nqcore.base.BaseActivity
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.bean.GoodsBean2
import com.valtator.speakfreely.ui.bean.PayItem
import com.valtator.speakfreely.ui.bean.request.PlaceOrderBean
import com.valtator.speakfreely.util.GooglePayUtil
import com.valtator.speakfreely.util.PayUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabPagerBinding
import app.device2.VipRechargeFragment
import app.device2.VideoRechargeFragment
import app.loading.LoadingManager
import app.log.AppLogger
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.resource.StringIds2
import app.tips.ToastHelper
import app.audio.AppUtils
import app.viewmodel.StoreViewModel
import app.viewmodel.WalletViewModel

class NewRechargeActivity : BaseActivity<StoreViewModel, TabPagerBinding>() {
    /**
     * The last goods reported by each tab's fragment. Each is null until that fragment posts its
     * event, and selectedGoods stays null until then, which the action button checks before
     * paying.
     */
    private var firstTabGoods: GoodsBean2? = null
    private var secondTabGoods: GoodsBean2? = null
    private var selectedGoods: GoodsBean2? = null
    /**
     * Set only in initView, when the first configured locale's language is ru; it is not read
     * within this class.
     */
    var isRussianLocale: Boolean = false

    /**
     * These start at WECHAT, but initView overwrites all three with GOOGLE, so GOOGLE applies
     * until a 420 or 421 event arrives.
     */
    private var firstTabPayType: PayUtil.PayType = PayUtil.PayType.WECHAT
    private var secondTabPayType: PayUtil.PayType = PayUtil.PayType.WECHAT
    private var selectedPayType: PayUtil.PayType = PayUtil.PayType.WECHAT

    /**
     * The ru sub-type is kept per tab next to the pay type and is passed with it to
     * configurePayment.
     */
    private var selectedRuPayType: PayUtil.RuPayType = PayUtil.RuPayType.RU_BANK_CARD
    private var firstTabRuPayType: PayUtil.RuPayType = PayUtil.RuPayType.RU_BANK_CARD
    private var secondTabRuPayType: PayUtil.RuPayType = PayUtil.RuPayType.RU_BANK_CARD


    /**
     * Set when a button press passes the pen check; the 305 handler falls back to the pen's
     * current address while it is still empty.
     */
    private var penAddress: String = ""

    val dismissLoadingRunnable: Runnable = Runnable {
        LoadingManager.dismissAll()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_new_recharge
    }

    override fun onDestroy() {
        super.onDestroy()
        // PayUtil is a shared instance, so its release is tied to this screen's destruction,
        // pairing with the startPayment call in initData.
        PayUtil.instance.release()
    }

    override fun onResume() {
        super.onResume()
        // Only the PAYPAL and RU_PAY types reload assets and post event 502 when the activity
        // resumes; with GOOGLE or WECHAT selected, resuming changes nothing here.
        if (selectedPayType == PayUtil.PayType.PAYPAL || selectedPayType == PayUtil.PayType.RU_PAY) {
            loadUserAssets()
            EventBus.getDefault().post(EventBusCarrier(502))
        }
    }

    override fun initView() {
        // Subscribes this activity to EventBus so that onEventMessage receives the fragments'
        // goods and pay-type events.
        setEventBusEnabled(true)
        val currentLocale = resources.configuration.locales[0]

        // 检查是否是俄语
        if (currentLocale.language == "ru") {
            isRussianLocale = true
        }
        firstTabPayType = PayUtil.PayType.GOOGLE
        secondTabPayType = PayUtil.PayType.GOOGLE
        selectedPayType = PayUtil.PayType.GOOGLE
    }


    override fun initData(bundle: Bundle?) {
        viewBinding.customTop.ivBack.setOnClickListener {
            this.finish()
        }
        viewBinding.customTop.tvTitle.setText(getString(StringIds2.recharge_title))

        // The adapter is bound to the activity's FragmentManager and lifecycle, so the two
        // fragments live as long as this activity.
        viewBinding.pager.setAdapter(RechargePagerAdapter(this.supportFragmentManager, this.lifecycle))
        viewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: kotlin.Float,
                positionOffsetPixels: kotlin.Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Both swiping and tapping a tab land here, which switches the selection to that tab's
            // stored goods and pay types.
            override fun onPageSelected(position: kotlin.Int) {
                super.onPageSelected(position)
                selectTab(position)
            }

            override fun onPageScrollStateChanged(state: kotlin.Int) {
                super.onPageScrollStateChanged(state)
            }
        })

        // Tabs are labelled by position. Long presses are consumed and the tooltip is cleared, so
        // holding a tab shows nothing.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.pager, true, true,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: kotlin.Int) {
                    tab.view.setOnLongClickListener { true }
                    tab.view.setTooltipText(null)
                    when (position) {
                        0 -> tab.setText(StringIds2.first_tab_title)
                        1 -> tab.setText(StringIds2.second_tab_title)
                    }
                }
            }).attach()

        val arguments = intent.extras!! // 获取 Bundle，如果为 null 会抛出异常
        val isTrans = arguments.getBoolean("isTrans", false) // 如果 "isTrans" 不存在，默认为 false

        // 非 isTrans 进入时，延迟切换到第二个标签页
        if (!isTrans) {
            // Both the tab and the page are moved so they agree; the page change fires
            // onPageSelected, which calls selectTab(1).
            viewBinding.pager.postDelayed({
                viewBinding.tabLayout.getTabAt(1)?.select()
                viewBinding.pager.setCurrentItem(1, true)
            }, 50L)
        }
        // With only two pages, a limit of one keeps both fragments created, so each can post its
        // goods and pay events before it is shown.
        viewBinding.pager.setOffscreenPageLimit(1)
        loadData()

        PayUtil.instance.startPayment(this)

        viewBinding.actionButton.setOnClickListener { v: View? ->
            val instance = PenOperation.instance
            // Blocks when the pen is not connected or has no address.
            if (instance.connectState != ConnectState.CONNECTED || TextUtils.isEmpty(instance.bleAddress)) {
                ToastHelper.show(StringIds2.connect_pen_first)
                return@setOnClickListener
            }

            // The check above returned early on a null or empty address, so this unwrap succeeds.
            penAddress = instance.bleAddress!!
            PayUtil.instance.setMac(penAddress)
            // This runs before the goods check, so PayUtil already holds the current pay type even
            // when the press is rejected for missing goods.
            PayUtil.instance.configurePayment(selectedPayType, selectedRuPayType)
            if (selectedGoods == null) {
                PayUtil.instance.startPayment(this)
                ToastHelper.show(StringIds2.no_goods_selected)
                return@setOnClickListener
            }

            // GOOGLE goes through a product query by productId; every other pay type places an
            // order with the goods id and PayUtil's selected app id.
            if (selectedPayType == PayUtil.PayType.GOOGLE) {
                GooglePayUtil.instance.querySkuDetails(listOf(selectedGoods!!.productId))
            } else {
                PayUtil.instance.placeOrder(
                    PlaceOrderBean(
                        penAddress,
                        selectedGoods!!.id,
                        PayUtil.instance.selectedPayAppId
                    )
                )
            }
        }
    }

    /**
     * Tab 0 shows only priceView, and tab 1 shows the count, name, tip and date views instead.
     * Either case then copies that tab's stored goods and pay types into the selected fields. Any
     * index other than 0 or 1 changes nothing.
     */
    fun selectTab(index: Int) {
        when (index) {
            0 -> {
                viewBinding.priceView.setVisibility(View.VISIBLE)
                viewBinding.countView.setVisibility(View.GONE)
                viewBinding.nameView.setVisibility(View.GONE)
                viewBinding.tipView.setVisibility(View.GONE)
                viewBinding.dateView.setVisibility(View.GONE)
                selectedGoods = firstTabGoods
                viewBinding.tabContainer.setBackgroundResource(DrawableIds.bg_first_tab)
                selectedPayType = firstTabPayType
                selectedRuPayType = firstTabRuPayType
                refreshPriceOnUi()
            }

            1 -> {
                viewBinding.priceView.setVisibility(View.GONE)
                viewBinding.countView.setVisibility(View.VISIBLE)
                viewBinding.nameView.setVisibility(View.VISIBLE)
                viewBinding.tipView.setVisibility(View.VISIBLE)
                viewBinding.dateView.setVisibility(View.VISIBLE)
                selectedGoods = secondTabGoods
                viewBinding.tabContainer.setBackgroundResource(DrawableIds.bg_second_tab)
                selectedPayType = secondTabPayType
                selectedRuPayType = secondTabRuPayType
                refreshPriceOnUi()
            }
        }
    }

    /**
     * Each call creates a fresh WalletViewModel and observes its asset data; the results fill
     * countView with the remaining days and nameView with the traffic.
     */
    fun loadUserAssets() {
        val mWalletViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(WalletViewModel::class.java)
        mWalletViewModel.getUserAssets2().observe(this) { userAsset ->
            viewBinding.countView.setText(
                String.format(
                    getString(
                        StringIds2.remaining_days_format
                    ),
                    userAsset?.device?.remainingDays
                )
            )
            viewBinding.nameView.setText(userAsset?.device?.traffic)
        }

        val penOperation = PenOperation.instance
        // A pen counts as connected only when its state is CONNECTED and its address is non-empty,
        // the same test the action button uses.
        if (penOperation.connectState == ConnectState.CONNECTED && !TextUtils.isEmpty(penOperation.bleAddress)) {
            viewBinding.subtitleView.setText(penOperation.bleAddress)
            // The flag defaults to true, so when nothing is stored the screen shows the no-expiry
            // text and never reads the expire time.
            val isExpiredTimeEmpty = SPUtils.getInstance().getBoolean("valtator_expire_flag", true)
            if (isExpiredTimeEmpty) {
                viewBinding.priceView.setText(getString(StringIds2.no_expire_time))
            } else {
                val expireTime = SPUtils.getInstance().getString("valtator_expire_time")
                viewBinding.priceView.setText(
                    String.format(
                        getString(
                            StringIds2.expire_time_format
                        ), AppUtils.convertTimeZone(expireTime!!)
                    )
                )
            }

            // The request is sent only for a connected pen, together with the app's package name;
            // the observer registered above fills the views when results arrive.
            mWalletViewModel.loadUserAssets2(penOperation.bleAddress!!, getPackageName())
        } else {
            // Without a pen, the subtitle and the expiry line both show the not-connected text,
            // and no asset request is made.
            viewBinding.subtitleView.setText(getString(StringIds2.device_not_connected))
            viewBinding.priceView.setText(
                String.format(
                    getString(
                        StringIds2.expire_time_format
                    ),
                    getString(StringIds2.device_not_connected)
                )
            )
        }
    }

    fun loadData() {
        loadUserAssets()
    }


    /**
     * Each event from a tab fragment always updates that tab's stored value, but it changes the
     * selection only while that tab is showing. Otherwise selectTab picks the value up on the next
     * page change. For example, a 421 carrying RU_PAY while tab 0 is current sets only
     * secondTabPayType and secondTabRuPayType.
     */
    override fun onEventMessage(message: EventBusCarrier?) {
        super.onEventMessage(message)
        when (message?.getEventType()) {
            410 -> {
                firstTabGoods = message!!.eventObj as GoodsBean2
                if (viewBinding.pager.getCurrentItem() == 0) {
                    selectedGoods = firstTabGoods
                    refreshPriceOnUi()
                }
            }

            411 -> {
                secondTabGoods = message!!.eventObj as GoodsBean2
                if (viewBinding.pager.getCurrentItem() == 1) {
                    selectedGoods = secondTabGoods
                    refreshPriceOnUi()
                }
            }

            420 -> {
                val payItem = message!!.eventObj as PayItem
                firstTabPayType = payItem.type
                firstTabRuPayType = payItem.ruPayType
                if (viewBinding.pager.getCurrentItem() == 0) {
                    selectedPayType = firstTabPayType
                    selectedRuPayType = firstTabRuPayType
                    AppLogger.instance.i(selectedPayType.name)
                    refreshPriceOnUi()
                }
            }

            421 -> {
                val payItem = message!!.eventObj as PayItem
                secondTabPayType = payItem.type
                secondTabRuPayType = payItem.ruPayType
                if (viewBinding.pager.getCurrentItem() == 1) {
                    selectedPayType = secondTabPayType
                    selectedRuPayType = secondTabRuPayType
                    AppLogger.instance.i(selectedPayType.name)
                    refreshPriceOnUi()
                }
            }

            // This branch writes views, so it runs on the UI thread. It shows the pen address and
            // the stored expire time, and it reuses penAddress if a button press already set it.
            305 -> runOnUiThread {
                if (TextUtils.isEmpty(penAddress)) {
                    penAddress = PenOperation.instance.bleAddress!!
                }

                viewBinding.subtitleView.setText(penAddress)

                val expireTime = SPUtils.getInstance().getString("valtator_expire_time")
                viewBinding.priceView.setText(
                    String.format(
                        getString(
                            StringIds2.expire_time_format
                        ), AppUtils.convertTimeZone(expireTime!!)
                    )
                )
            }
        }
    }


    /**
     * Always reports two pages; any position other than 0 or 1 falls back to VipRechargeFragment.
     */
    class RechargePagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): kotlin.Int {
            return 2
        }

        override fun createFragment(position: kotlin.Int): Fragment {
            when (position) {
                0 -> {
                    return VipRechargeFragment()
                }

                1 -> {
                    return VideoRechargeFragment()
                }

                else -> {
                    return VipRechargeFragment()
                }
            }
        }
    }

    /**
     * Shows the selected goods' price in USD, using paypalAmount for PAYPAL and amountUsd for any
     * other type. With no goods selected, the title is left unchanged. For example, amountUsd 9.99
     * under GOOGLE shows $9.99USD.
     */
    fun refreshPriceOnUi() {
        runOnUiThread {
            if (selectedGoods != null) {
                if (selectedPayType == PayUtil.PayType.PAYPAL) {
                    viewBinding.titleView.setText("$" + selectedGoods!!.paypalAmount + "USD")
                } else {
                    viewBinding.titleView.setText("$" + selectedGoods!!.amountUsd + "USD")
                }
            }
        }
    }
}
