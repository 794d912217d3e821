/*
 * Shows a VIP recharge page with a three-column grid of VIP info items, a two-column grid of pay
 * methods and a vertical list of goods packages. Goods come over EventBus as event 400, only type
 * 3 is kept, and the first one is preselected. Picking a package or a pay method updates the
 * select flags, redraws the lists and posts the choice back as 410 or 420. The chosen pay method
 * also sets the goods adapter's PayPal mode.
 */
package app.device2

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import app.ui.base.ViewBindingFragment
import app.adapter.GoodsAdapter2
import app.adapter.PayItemAdapter
import app.adapter.VipLayoutAdapter
import app.databinding.GridListBaseBinding
import app.resource.LayoutIds
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.GoodsBean2
import com.valtator.speakfreely.ui.bean.PayItem
import com.valtator.speakfreely.ui.bean.VipLayoutBean
import com.valtator.speakfreely.util.PayUtil.PayType
import app.viewmodel.base.ActivityBinding

class VipRechargeFragment : ViewBindingFragment<ActivityBinding, GridListBaseBinding>() {
    private lateinit var vipAdapter: VipLayoutAdapter
    private lateinit var transPackageAdapter: GoodsAdapter2
    private var payType = PayType.WECHAT
    private lateinit var payAdapter: PayItemAdapter
    private var isRussia: Boolean = false

    override fun getLayoutId(): Int {
        return LayoutIds.fragmentVipRecharge
    }

    override fun initView() {
        setEventBusEnabled(true)
        // Only the primary locale's language code is checked, so any ru region counts.
        val currentLocale = this.resources.configuration.locales[0].language
        if (currentLocale == "ru") {
            isRussia = true
        }
        if (isRussia) {
            payType = PayType.RU_PAY
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        vipAdapter = VipLayoutAdapter()
        binding.footerList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.footerList.adapter = vipAdapter
        // The VIP info rows are loaded once from VipLayoutBean and do not change with events.
        vipAdapter.submitList(VipLayoutBean.getVipInfo())

        payAdapter = PayItemAdapter()
        binding.gridView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.gridView.adapter = payAdapter
        // payType is set to GOOGLE to match the Google pay list shown.
        payAdapter.submitList(PayItem.getGoogleList())
        payType = PayType.GOOGLE
        // This handler uses transPackageAdapter, which is assigned further down. That works
        // because the lambda reads it only when a pay item is clicked, after initData has
        // finished.
        payAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.items.forEachIndexed { index, i ->
                i.let {
                    // Only the clicked index stays selected; for example, clicking position 0 of
                    // two rows gives true, false.
                    it.selected = position == index
                    if (it.selected) {
                        transPackageAdapter.setUsePaypal(it.type == PayType.PAYPAL)
                        transPackageAdapter.notifyDataSetChanged()
                        // 420: the selected pay method changed
                        EventBus.getDefault().post(EventBusCarrier(420, it))
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
        transPackageAdapter = GoodsAdapter2()
        transPackageAdapter.setShowOriginal(isRussia)
        // Packages are stacked one per row here, unlike the three-column grid in
        // VideoRechargeFragment.
        binding.listView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.listView.adapter = transPackageAdapter
        transPackageAdapter.setOnItemClickListener { adapter, _, position ->
            // 410: a package was picked on this page
            EventBus.getDefault().post(EventBusCarrier(410, adapter.items[position]))
            // Matching is by id, so every item with the picked id is selected and the rest are
            // cleared.
            adapter.items.forEach {
                it.let { bean2 ->
                    bean2.select = bean2.id == adapter.items[position].id
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onEventMessage(carrier: EventBusCarrier?) {
        super.onEventMessage(carrier)
        if (carrier == null) {
            return
        }
        when (carrier.eventType) {
            // 400 delivers the goods list; this page keeps type 3 only
            400 -> {
                // eventObj must be a List<GoodsBean2>, because the cast is unchecked.
                val list = carrier.eventObj as List<GoodsBean2>
                val gList = mutableListOf<GoodsBean2>()
                list.forEach {
                    // For example, types [1, 3, 2, 3] leave the two type-3 items, in their
                    // original order.
                    if (it.type == 3) {
                        gList.add(it)
                    }
                }
                // The first type-3 package becomes the default and is posted as 410; if there is
                // none, nothing is posted and the list is emptied.
                if (gList.isNotEmpty()) {
                    gList[0].select = true
                    EventBus.getDefault().post(
                        EventBusCarrier(
                            410,
                            gList[0]
                        )
                    )
                }
                transPackageAdapter.submitList(gList)
            }
        }
    }
}
