/*
 * Shows one recorded session as a header and a list of its entries, driven by notices posted to an
 * activity-scoped NoticeViewModel. initView must run before initData, because initData observes
 * messageViewModel, which initView creates. Each notice carries a mac and a time. Both the session
 * header and the entry list are looked up in QueryRepository with that pair and rebuilt on the UI
 * thread. DetailObserver wraps the handling lambda so it can be passed to LiveData as an Observer.
 */
package app.device2

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TranslationAdapter
import app.audio.DurationFormat
import app.viewmodel.base.ActivityBinding
import app.database.videocall.DeviceConfig
import app.database.videocall.DeviceEvent
import app.databinding.ListWithHeaderBinding
import app.db.QueryRepository
import app.resource.LayoutIds
import app.ui.base.ViewBindingFragment
import app.viewmodel.DeviceNotice
import app.viewmodel.NoticeViewModel
import com.blankj.utilcode.util.TimeUtils
import com.valtator.speakfreely.util.LanguageUtil
import kotlin.jvm.internal.FunctionAdapter

class DetailListFragment : ViewBindingFragment<ActivityBinding, ListWithHeaderBinding>() {
    /**
     * Taken from the activity's ViewModelProvider, so fragments of the same activity that ask for
     * NoticeViewModel the same way share this instance and its notices.
     */
    lateinit var messageViewModel: NoticeViewModel
    /**
     * Replaced on each notice with the session found for its mac and time, and the header fields
     * are read from it.
     */
    lateinit var interpretModel: DeviceEvent
    lateinit var adapter: TranslationAdapter
    /**
     * Holds the last loaded entry list, which is also the list handed to the adapter.
     */
    private var details: MutableList<DeviceConfig> = ArrayList()

    override fun getLayoutId(): Int
        = LayoutIds.fragmentDetailList

    override fun initView() {
        messageViewModel =
            ViewModelProvider(requireActivity()).get(NoticeViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        adapter = TranslationAdapter()
        binding!!.listView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding!!.listView.adapter = adapter
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // later notices do not reach binding.
        messageViewModel.messageLive.observe(
            viewLifecycleOwner,
            DetailObserver {
                val deviceNotice = it as DeviceNotice?
                if (isAdded) {
                    // The isAdded check keeps requireActivity and requireContext from being called
                    // on a detached fragment. The work is then run on the UI thread because it
                    // writes to views.
                    requireActivity().runOnUiThread {
                        val languageList =
                            LanguageUtil.Companion.buildLanguageList(
                                requireContext(),
                                LanguageUtil.Type.SINGLE
                            )
                        val instance =
                            QueryRepository.getInstance()
                        interpretModel = instance.findByMacAndId(
                            deviceNotice!!.mac,
                            deviceNotice.time
                        )!!
                        binding!!.header.nameText.text = deviceNotice.title
                        binding!!.header.durationText.text = DurationFormat
                            .format(interpretModel.lastSync)
                        // priority serves as the language id and is resolved against the
                        // single-language list built above to get the shown name.
                        binding!!.header.languageText.text =
                            LanguageUtil.Companion.findLanguageById(interpretModel.priority, languageList).name
                        // endTime is read as milliseconds and shown to the second.
                        binding!!.header.timeText.text = TimeUtils.millis2String(
                            interpretModel.endTime,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                        // The same mac and time pair selects the entries, and the result is cast
                        // to ArrayList, so the repository's list must be of that type.
                        details = QueryRepository.getInstance()
                            .listByMacAndId(deviceNotice.mac, deviceNotice.time) as ArrayList<DeviceConfig>
                        // Handing the new list to submitList replaces what the adapter showed for
                        // the previous notice.
                        adapter.submitList(details)
                    }
                }
            }
        )
    }

    // Passes LiveData values on to the wrapped function
    private class DetailObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {
        override fun onChanged(p0: Any?) {
            function.invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        /**
         * Returns true for any Observer that is also a FunctionAdapter and delegates to the same
         * function.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*> || other !is FunctionAdapter) {
                return false
            }
            return getFunctionDelegate() == other.getFunctionDelegate()
        }

        /**
         * Hashing the wrapped function keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
