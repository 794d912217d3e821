/*
 * Runs a recharge screen. It loads pay codes, then goods, shows the goods in a grid, and pays for
 * an order through Alipay, WeChat or Google Play. Data moves through a chain of view-model
 * observers: payCode triggers loadGoods, goods fill the adapter, pendingOrders builds and submits
 * an order, and orderInfo starts the Alipay or WeChat payment. Google purchases take a separate
 * path: the save button queries the SKU and the consume callback reports the token back. Each
 * success path ends in refreshConnectedPenMac, whose asset reload updates the balance shown in
 * titleText.
 */
package com.valtator.speakfreely.ui

import app.adapter.GoodsAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.valtator.nqcore.base.BaseActivity
import com.valtator.speakfreely.R
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.bean.GoodsBean
import com.valtator.speakfreely.ui.bean.PayCodeBean
import com.valtator.speakfreely.ui.bean.request.GoogleNotifyReqBean
import com.valtator.speakfreely.ui.bean.request.SubmitOrderBean
import com.valtator.speakfreely.util.GooglePayUtil
import com.brirero.funease.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import app.databinding.FilterListBinding
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listener.ClickListener
import app.log.AppLogger
import app.viewmodel.StoreViewModel
import app.viewmodel.WalletViewModel

class RechargeActivity : BaseActivity<StoreViewModel, FilterListBinding>() {


    private lateinit var goodsAdapter: GoodsAdapter
    /**
     * Set to the first item when goods arrive and replaced on each item click; the save button
     * does nothing while it is null.
     */
    private var selectedGoods: GoodsBean? = null
    /**
     * Filled from payCode in the pendingOrders observer and compared against the same payCode
     * fields in the orderInfo observer; it stays 0 until an order is built.
     */
    private var payType = 0 //支付方式

    override fun getLayoutId() = R.layout.filter_list

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with GooglePayUtil.start in initView, so the billing connection does not outlive
        // this screen.
        GooglePayUtil.getInstance().disconnect()
    }

    /**
     * Holds the code for each pay method; the pendingOrders observer dereferences it with !!, so
     * it relies on loadPayCode having answered first.
     */
    private var payCode: PayCodeBean? = null

    private var payLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Created lazily in both onResume and initView, whichever runs first, because
     * refreshConnectedPenMac dereferences it with !!.
     */
    protected var viewModel2: WalletViewModel? = null
    override fun onResume() {
        super.onResume()
        if (viewModel2 == null) {
            viewModel2 = ViewModelProvider(this).get(WalletViewModel::class.java)
        }
    }

    private fun refreshConnectedPenMac() {
        // Assets are reloaded only for a connected pen, keyed by its BLE address; otherwise the
        // shown balance stays as it was.
        if (PenOperation.getInstance().connectState === ConnectState.CONNECTED) {
            viewModel2!!.loadUserAssets(PenOperation.getInstance().bleAddress!!)
        }
    }

    override fun initView() {
        setEventBusEnabled(true)
        setKeepScreenOn(true)
        // Reacts to the submitted order: with no payCode yet the order is ignored, and a payType
        // that matches neither Alipay nor WeChat starts nothing here.
        viewModel.orderInfo.observe(this) {   bean ->
            if (payCode != null) {
                if (payType == payCode!!.alipay_app) {
                    // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher and
                    // hops back to Main for logging and toasts.
                    GlobalScope.launch {
                        withContext(Dispatchers.IO) {
                            val alipayResult = PayTask(this@RechargeActivity).payV2(bean?.orderStr, true)
                            // 处理支付宝结果
                            withContext(Dispatchers.Main) {
                                AppLogger.logger.log(alipayResult)
                                // A resultStatus of "9000" counts as paid and reloads assets,
                                // "6001" counts as cancelled, and any other string counts as
                                // failed.
                                if ((alipayResult["resultStatus"] as String) == "9000"){
                                    ToastUtils.showShort(resources.getString(R.string.paySuccess))
                                    refreshConnectedPenMac()
                                }else if ((alipayResult["resultStatus"] as String) == "6001") {
                                    ToastUtils.showShort(resources.getString(R.string.payCancelled))
                                }else {
                                    ToastUtils.showShort(resources.getString(R.string.payFailed))
                                }
                            }
                        }
                    }
                } else if (payType == payCode!!.wx_app) {
                    val intent = Intent(
                        this,
                        WXPayEntryActivity::class.java
                    )
                    // The order string goes to the WeChat activity as an extra; its answer comes
                    // back through payLauncher's callback below.
                    intent.putExtra("ChargeRespBean", bean?.orderStr)
                    payLauncher?.launch(intent)
                }
            }

        }

        this.viewModel.goods.observe(this) {     list ->
            AppLogger.logger.log(list)
            if (list != null) {
                if (list.isNotEmpty()) {
                    // The first item is preselected, so a selection and a price are shown as soon
                    // as goods load; an empty list returns before the adapter is touched.
                    list[0].select = true
                    selectedGoods = list[0]
                    runOnUiThread { viewBinding.valueText.setText("$ "+selectedGoods!!.amountUsd+" USD") }
                } else return@observe
                // Columns are capped at three: 5 goods give a 3-wide grid, and 2 goods give a
                // 2-wide grid.
                if (list.size >= 3) {
                    viewBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
                } else {
                    viewBinding.recyclerView.layoutManager =
                        GridLayoutManager(this, list.size)
                }
                goodsAdapter.submitList(list)
            }
        }



        this.viewModel.payCode.observe(this) {    bean ->
            payCode = bean
            AppLogger.logger.log(bean)
            // Goods are requested only after pay codes have arrived.
            this.viewModel.loadGoods()
        }



        this.viewModel.pendingOrders.observe(this) {    integer ->
            AppLogger.logger.log(integer)
            if (TextUtils.isEmpty(PenOperation.getInstance().bleAddress))
                return@observe
            // The checks run in the order Two, One, Three, so the last checked box wins; with Two
            // and One both checked, payType becomes the Alipay code.
            if (viewBinding.checkBoxTwo.isChecked){
                payType = payCode!!.google_app
            }
            if (viewBinding.checkBoxOne.isChecked){
                payType = payCode!!.alipay_app
            }
            if (viewBinding.checkBoxThree.isChecked){
                payType = payCode!!.wx_app
            }
            // The observed value is cast to Int and passed as the third argument, together with
            // the pen's address, the chosen payType and an empty channel extra.
            val submitOrderBean = SubmitOrderBean(
                PenOperation.getInstance().bleAddress!!,
                payType,
                integer as Int,
                SubmitOrderBean.ChannelExtras("")
            )
            this.viewModel.submitOrder(submitOrderBean)
        }



        if (viewModel2 == null) {
            viewModel2 = ViewModelProvider(this).get(WalletViewModel::class.java)
        }
        // The balance is the recharge amount plus the gift amount, added as BigDecimal from each
        // value's string form, so "10.5" and "2" show as 12.5.
        viewModel2!!.getUserAssets().observe(this) { bean ->
            viewBinding.titleText.setText(BigDecimal(bean!!.rechargeAmount.toString()).add(
                BigDecimal(
                    bean.giftAmount.toString()
                )
            ).toString())

        }


        // The Activity Result API needs this registration before the activity is started; only the
        // WeChat branch above uses the launcher.
        payLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                // A missing "result" extra reads as -1, which matches none of the three listed
                // WeChat codes and ends in the unknown-error toast.
                result.data!!.getIntExtra("result", -1).let {
                    when (it) {
                        BaseResp.ErrCode.ERR_OK -> {
                            AppLogger.logger.log(it)
                            ToastUtils.showShort(resources.getString(R.string.paySuccess))
                            refreshConnectedPenMac()
                        }
                        BaseResp.ErrCode.ERR_USER_CANCEL ->
                            ToastUtils.showShort(resources.getString(R.string.payCancelled))
                        BaseResp.ErrCode.ERR_AUTH_DENIED ->
                            ToastUtils.showShort(resources.getString(R.string.payFailed))
                        else ->
                            ToastUtils.showShort(resources.getString(R.string.payUnknownError))
                    }
                }
            }else{
                // A result code other than RESULT_OK, or no result at all, is treated as a
                // cancelled payment.
                ToastUtils.showShort(resources.getString(R.string.payCancelled))
            }
        }

        GooglePayUtil.getInstance().start(this)
        GooglePayUtil.getInstance().setCallback(object : GooglePayUtil.ConsumeCallback {
            override fun onConsumed(purchaseToken: String) {
                val body = GoogleNotifyReqBean()
                // macAddress was captured when the save button was pressed, so the notify body
                // names the pen that was connected when the purchase started.
                body.mac = macAddress
                body.purchaseToken = purchaseToken
                // The product id is taken from the first entry of GooglePayUtil's skuList.
                body.productId = GooglePayUtil.getInstance().skuList[0]
                body.pkgName = packageName
                this@RechargeActivity.viewModel.notifyGooglePurchase(body)
            }
        })
        // Whatever value the Google notify returns, the assets are reloaded.
        this.viewModel.googleNotifyResult.observe(this) {    it ->
            this.refreshConnectedPenMac()
        }
        // Loads the balance once at start if a pen is already connected.
        this.refreshConnectedPenMac()
    }

    private var macAddress = ""
    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.customTop.backButton.setOnClickListener {
            finish()
        }
        viewBinding.customTop.customTitle.setText(R.string.rechargeTitle)
        viewBinding.customTop.rightButton.visibility = View.VISIBLE
        // Placeholder listener; the listener set on rightButton further down replaces it, since a
        // View keeps only one click listener.
        viewBinding.customTop.rightButton.setOnClickListener(NoOpClickListener())

        // Checked before the listener is attached, so this line leaves checkBoxThree unchanged.
        viewBinding.checkBoxOne.isChecked = true
        // One and Three work as a pair: checking one unchecks the other, and unchecking one checks
        // the other. The mutual calls stop because setChecked fires the listener only when the
        // state actually changes.
        viewBinding.checkBoxOne.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                viewBinding.checkBoxThree.setChecked(false)
            }else{
                viewBinding.checkBoxThree.setChecked(true)
            }
        }
        viewBinding.checkBoxThree.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                viewBinding.checkBoxOne.setChecked(false)
            }else{
                viewBinding.checkBoxOne.setChecked(true)
            }
        }
        viewBinding.saveButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                if (TextUtils.isEmpty(PenOperation.getInstance().bleAddress)) return
                if (selectedGoods == null)
                    return
                // The click starts a purchase only when checkBoxTwo is checked: it queries the
                // selected product's SKU, and GooglePayUtil's consume callback continues the flow.
                if (viewBinding.checkBoxTwo.isChecked) {
                    macAddress = PenOperation.getInstance().bleAddress!!
                    // 开始查询
                    GooglePayUtil.getInstance().querySkuDetails(listOf(selectedGoods!!.productId))
                }
            }
        })
        viewBinding.subtitleText.text = String.format(getString(R.string.macLabelFormat),PenOperation.getInstance().bleAddress )

        goodsAdapter = GoodsAdapter()
        viewBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        viewBinding.recyclerView.adapter = goodsAdapter
        // Marks only the clicked item's id as selected and redraws the whole list, because both
        // the old and the new selection change.
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            selectedGoods = adapter.items[position]
            for (item in adapter.items) {
                item.select = item.id == selectedGoods!!.id
            }
            runOnUiThread { viewBinding.valueText.setText("$ "+adapter.items[position].amountUsd+" USD") }
            adapter.notifyDataSetChanged()
        }
        viewBinding.customTop.rightButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                // Opening the detail screen needs a connected pen; otherwise a toast is shown.
                if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
                    ToastUtils.showShort(R.string.penNotConnectedToast)
                    return
                }
                navigateTo(RechargeDetailActivity::class.java)
            }
        })


        // Only the second row stays visible; the first and third rows are hidden.
        viewBinding.secondRow.visibility = View.VISIBLE
        viewBinding.firstRow.visibility = View.GONE
        viewBinding.thirdRow.visibility = View.GONE

        // Starts with checkBoxTwo (Google Play) selected, then starts the payCode-to-goods chain.
        viewBinding.checkBoxTwo.isChecked = true
        viewModel.loadPayCode()




    }
}
