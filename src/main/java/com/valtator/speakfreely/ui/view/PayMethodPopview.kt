/*
 * Shows a centered popup where the user picks a payment method for one offline good, then sends
 * that choice over EventBus. The constructors set how the popup behaves and which layout it uses.
 * When the library creates the view, onViewCreated binds it, and initViews fills a single-column
 * list from PayItem.getGoogleList2, starting with Google pay and the USD price. Tapping an item
 * makes it the only selected one, copies its pay types and rebuilds the amount label from that
 * good's price for the type. Confirm posts payType and ruPayType in a PayOfflineBean, then
 * dismisses.
 */
package com.valtator.speakfreely.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import org.greenrobot.eventbus.EventBus
import app.adapter.SafePayItemAdapter
import app.databinding.ItemBaseBinding
import app.resource.LayoutIds
import app.resource.StringIds
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.OfflineGoodBean
import com.valtator.speakfreely.ui.bean.PayItem
import com.valtator.speakfreely.ui.bean.PayOfflineBean
import com.valtator.speakfreely.util.PayUtil
import razerdp.basepopup.BasePopupWindow

class PayMethodPopview: BasePopupWindow {
    lateinit var binding: ItemBaseBinding
    var payType: PayUtil.PayType = PayUtil.PayType.WECHAT
    var ruPayType: PayUtil.RuPayType = PayUtil.RuPayType.RU_BANK_CARD
    var isRussianLocale: Boolean = false
    var amountText: String = ""
    var goodBean: OfflineGoodBean? = null
    private lateinit var payAdapter: SafePayItemAdapter

    /**
     * Keeps the good that every price label is built from; initViews reads it with !!, so it must
     * be set before the content view is created.
     */
    constructor(context: Context, offlineGoodBean: OfflineGoodBean) : super(context){
        this.goodBean = offlineGoodBean
        initPopupConfig()
    }

    constructor(context: Context, width: Int, height: Int) : super(context, width, height) {
        initPopupConfig()
    }

    /**
     * The popup is placed relative to an anchor and centered. Touches outside do not pass through
     * but do dismiss it, and back press also closes it.
     */
    private fun initPopupConfig() {
        setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setPopupGravity(Gravity.CENTER)
        setContentView(LayoutIds.itemBase)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Binds the content view the library already inflated; the cast turns the nullable bind
        // result into a non-null binding.
        binding = DataBindingUtil.bind<ItemBaseBinding>(contentView) as ItemBaseBinding

        initViews()
    }

    private fun initViews() {


        payAdapter = SafePayItemAdapter()
        // A span count of 1 gives a vertical single-column list.
        binding.itemList.layoutManager = GridLayoutManager(context, 1)
        binding.itemList.adapter = payAdapter

        // Only the first locale in the configuration's list is checked.
        val currentLanguage = context.resources.configuration.locales[0].language
        if (currentLanguage == "ru") { // 俄语的语言代码为 "ru"
            isRussianLocale = true
        }
        payAdapter.submitList(PayItem.getGoogleList2())

        // These defaults match the Google entry, so the button shows a USD price before any tap;
        // for example, amountUsd 4.99 gives "$4.99".
        amountText = "$" + goodBean!!.amountUsd
        payType = PayUtil.PayType.GOOGLE
        ruPayType = PayUtil.RuPayType.RU_BANK_CARD
        payAdapter.setOnItemClickListener { adapter, view, position ->
            for ((i, item) in adapter.items.withIndex()) {
                item.selected = position == i
                if (item.selected) {
                    payType = item.type
                    ruPayType = item.ruPayType
                    // Example: a RU_PAY row with rusAmount 450 yields "₽450"; any type not listed
                    // keeps the previous label.
                    amountText = when (payType) {
                        PayUtil.PayType.WECHAT -> {
                            "\uffe5" + goodBean!!.amount
                        }
                        PayUtil.PayType.PAYPAL -> {
                            "$" + goodBean!!.paypalAmount
                        }
                        PayUtil.PayType.ALIPAY -> {
                            "\uffe5" + goodBean!!.amount
                        }
                        PayUtil.PayType.GOOGLE -> {
                            "$" + goodBean!!.amountUsd
                        }
                        PayUtil.PayType.RU_PAY -> {
                            "₽" + goodBean!!.rusAmount
                        }
                        else -> {
                            amountText
                        }
                    }
                    binding.actionButton.text =  String.format(context.getString(StringIds.payAmountFormat), amountText)
                }
            }
            // Redraws the whole list, since both the newly selected row and the previous one have
            // changed.
            payAdapter.notifyDataSetChanged()
        }

        binding.actionButton.setOnClickListener { onConfirmClick(it) }
        binding.coverImage.setOnClickListener { onCancelClick(it) }

        // Sets the first label from the default amount; amountText is the single argument to the
        // format string.
        binding.actionButton.text = String.format(context.getString(StringIds.payAmountFormat), amountText)

    }

    private fun onConfirmClick(view: android.view.View) {
        // Wraps the chosen types in an EventBusCarrier under code 659 for any subscriber, then
        // closes the popup.
        EventBus.getDefault().post(EventBusCarrier(659, PayOfflineBean(payType, ruPayType)))
        dismiss()
    }

    private fun onCancelClick(view: android.view.View) {
       dismiss()
    }
}
