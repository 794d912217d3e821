/*
 * Shows a recharge page with a three-column grid of goods packages, a two-column grid of pay
 * methods and a tip line with a highlighted tail. Goods arrive over EventBus as event 400 and are
 * filtered to types 1 and 2, and the first one is preselected. Picking a package or a pay method
 * updates the select flags, redraws the lists and posts the choice back over EventBus as 411 or
 * 421. The chosen pay method also sets the goods adapter's PayPal mode through setUsePaypal.
 */
package app.device2

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import app.ui.base.ViewBindingFragment
import app.adapter.GoodsAdapter2
import app.adapter.PayItemAdapter
import app.databinding.ListItemBaseBinding
import app.resource.LayoutIds
import app.resource.StringIds2
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.GoodsBean2
import com.valtator.speakfreely.ui.bean.PayItem
import com.valtator.speakfreely.util.PayUtil.PayType
import app.viewmodel.base.ActivityBinding
import app.resource.ColorIds

class VideoRechargeFragment : ViewBindingFragment<ActivityBinding, ListItemBaseBinding>() {
    private lateinit var transPackageAdapter: GoodsAdapter2
    private var payType = PayType.WECHAT
    private lateinit var payAdapter: PayItemAdapter
    /**
     * Set from the primary locale in initView and passed to the goods adapter's setShowOriginal in
     * initData.
     */
    private var isRussia: Boolean = false

    override fun getLayoutId(): Int {
        return LayoutIds.fragmentVideoRecharge
    }

    override fun initView() {
        setEventBusEnabled(true)
        // locales[0] is the top-priority locale, and only its language code is compared, so ru-RU
        // and ru-UA both match.
        val currentLocale = this.resources.configuration.locales[0].language
        if (currentLocale == "ru") {
            isRussia = true
        }
        if (isRussia) {
            payType = PayType.RU_PAY
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        transPackageAdapter = GoodsAdapter2()
        transPackageAdapter.setShowOriginal(isRussia)
        // Three packages per row.
        binding.packageList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.packageList.adapter = transPackageAdapter
        transPackageAdapter.setOnItemClickListener { adapter, _, position ->
            // 411: a package was picked on this page
            EventBus.getDefault().post(EventBusCarrier(411, adapter.items[position]))
            // Selection goes by id, not position: every item that shares the clicked item's id
            // gets select = true, and all others get false.
            adapter.items.forEach {
                it.let { bean2 ->
                    bean2.select = bean2.id == adapter.items[position]!!.id
                }
            }
            // The whole list is refreshed because any number of rows may have changed their select
            // state.
            adapter.notifyDataSetChanged()
        }

        payAdapter = PayItemAdapter()
        binding.payList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.payList.adapter = payAdapter
        // The pay grid is filled from the Google list, and payType is set to GOOGLE to match it.
        payAdapter.submitList(PayItem.getGoogleList())
        payType = PayType.GOOGLE
        payAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.items.forEachIndexed { index, i ->
                i.let {
                    // Only the clicked row ends up selected; for example, clicking position 1 of
                    // three rows leaves the flags false, true, false.
                    it.selected = position == index
                    if (it.selected) {
                        // Only the newly selected item reaches this point, so the goods adapter's
                        // PayPal flag follows the current pay method and the package grid is
                        // redrawn before the change is posted.
                        transPackageAdapter.setUsePaypal(it.type == PayType.PAYPAL)
                        transPackageAdapter.notifyDataSetChanged()
                        // 421: the selected pay method changed
                        EventBus.getDefault().post(EventBusCarrier(421, it))
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
        // Styles the first tip text view.
        setTipSpan(binding.tvVideoRechargeTip1)
    }

    override fun onEventMessage(carrier: EventBusCarrier?) {
        super.onEventMessage(carrier)
        if (carrier == null) {
            return
        }
        when (carrier.eventType) {
            // 400 delivers the goods list; this page keeps types 2 and 1
            400 -> {
                // Senders of 400 must put a List<GoodsBean2> in eventObj, because the cast is
                // unchecked.
                val list = carrier.eventObj as List<GoodsBean2>
                val gList = mutableListOf<GoodsBean2>()
                list.forEach {
                    // For example, types [3, 1, 2, 3] leave only the type-1 and type-2 items, in
                    // their original order.
                    if (it.type == 2 || it.type == 1) {
                        gList.add(it)
                    }
                }
                // The first kept package is preselected and posted as 411, so listeners learn the
                // default without a click; an empty result posts nothing and clears the grid.
                if (gList.isNotEmpty()) {
                    gList[0].select = true
                    EventBus.getDefault().post(
                        EventBusCarrier(
                            411,
                            gList[0]
                        )
                    )
                }
                transPackageAdapter.submitList(gList)
            }
        }
    }

    fun setTipSpan(view: TextView) {
        // Builds the base tip text, then appends the highlight string as a separately styled run.
        val builder = SpannableStringBuilder(getString(StringIds2.videoRechargeTip))
        val tempString = getString(StringIds2.videoRechargeTipHighlight)
        val tempSpan = SpannableString(tempString)
        // onClick does nothing; the span is used only for its updateDrawState styling.
        val click = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(
                    requireContext(),
                    ColorIds.highlight
                )
                // Removes the default link underline, leaving only the color.
                ds.isUnderlineText = false
            }
        }
        // The span covers the whole appended string, and EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge outside it.
        tempSpan.setSpan(click, 0, tempString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(tempSpan)
        view.text = builder
    }
}
