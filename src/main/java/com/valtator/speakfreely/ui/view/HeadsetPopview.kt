/*
 * Shows a list of headsets in a transparent popup above the anchor. When an item is picked, the
 * popup closes and broadcasts that headset's type over EventBus. Either constructor stores the
 * list and runs initPopup, whose setContentView leads to onViewCreated. There the binding and
 * adapter are created and given the list. setHeadsets later replaces the list that both the
 * adapter and the click handler read.
 */
package com.valtator.speakfreely.ui.view

import app.adapter.HeadsetAdapter
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.HeadsetBean
import app.databinding.ListContainerBinding
import razerdp.basepopup.BasePopupWindow
import app.resource.LayoutIds

class HeadsetPopview : BasePopupWindow {
    private lateinit var bind : ListContainerBinding
    private lateinit var adapter : HeadsetAdapter
    /**
     * The click handler reads this at click time, not a copy taken when the list was built, so a
     * position indexes whatever list is stored then.
     */
    private var headsets : ArrayList<HeadsetBean>?

    constructor(context: Context?, headsets : ArrayList<HeadsetBean>?): super(context){
        this.headsets = headsets
        initPopup()
    }

    constructor(fragment: Fragment?, headsets : ArrayList<HeadsetBean>?): super(fragment) {
        this.headsets = headsets
        initPopup()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bind = DataBindingUtil.bind<ListContainerBinding>(contentView)!!
        initList()
    }

    fun initList(){
        // Creates a new adapter each time the content view is bound. setHeadsets relies on this
        // adapter already existing.
        adapter = HeadsetAdapter()
        bind.listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        bind.listView.adapter = adapter
        adapter.submitList(headsets)
        adapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            // The !! throws if headsets is null. The position comes from the adapter, whose list
            // can briefly lag behind this field after setHeadsets.
            val type = headsets!![position].type
            // Posts code 663 with the clicked headset's type, after dismiss() has been called.
            EventBus.getDefault().post(EventBusCarrier(663, type))
        }
    }

    fun initPopup() {
        setBackgroundColor(0)
        // Both gravity modes are relative to the anchor, so the TOP and CENTER_HORIZONTAL gravity
        // places the popup above the anchor and centered on it.
        setPopupGravityMode(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setAlignBackground(true)
        setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        setContentView(LayoutIds.popHeadset)
    }

    fun setHeadsets(datas: ArrayList<HeadsetBean>?) {
        headsets = datas
        // This reads lateinit bind and adapter, so calling it before onViewCreated has run throws. The adapter
        // update is posted to the list view rather than run at once.
        bind.listView.postDelayed({ adapter.submitList(headsets) }, 1L)
    }
}
