/*
 * Shows one session's header and its meeting summary, requests a summary when none is stored, and
 * stores each reply. A notice from the activity-scoped NoticeViewModel sets interpret and fills
 * the header. If a stored Article with a body exists, it is rendered as markdown and the confirm
 * button is hidden; otherwise the button is shown. Tapping the button makes generateSummary join
 * the session's entry names into one text and send it through the ChatViewModel. The chatReply
 * observer then saves an Article and renders the reply. An EventBus failure carrier dismisses the
 * loading indicator instead. interpret is the state shared by these paths and stays null until a
 * notice has been handled.
 */
package app.device2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.audio.DurationFormat
import app.database.videocall.Article
import app.database.videocall.DeviceConfig
import app.database.videocall.DeviceEvent
import app.databinding.DialogBaseBinding
import app.db.QueryRepository
import org.greenrobot.eventbus.EventBus
import app.loading.LoadingManager
import app.resource.LayoutIds
import app.resource.StringIds2
import app.tips.ToastHelper
import app.ui.base.ViewBindingFragment
import app.viewmodel.ChatViewModel
import app.viewmodel.DeviceNotice
import app.viewmodel.NoticeViewModel
import com.blankj.utilcode.util.TimeUtils
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.request.MessageType
import com.valtator.speakfreely.util.LanguageUtil
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin
import kotlin.jvm.internal.FunctionAdapter

class SummaryFragment : ViewBindingFragment<ChatViewModel, DialogBaseBinding>() {
    /**
     * Set by the notice observer. generateSummary and the reply observer both stop with a "data
     * error" toast while it is null.
     */
    var interpret: DeviceEvent? = null
    /**
     * The transcript last sent by generateSummary, saved with the reply as the Article's url.
     */
    private var summaryText = ""
    lateinit var messageViewModel: NoticeViewModel

    override fun getLayoutId(): Int
        = LayoutIds.fragmentSummary

    override fun initView() {
        setEventBusRegistered(true)
        messageViewModel = ViewModelProvider(requireActivity()).get(NoticeViewModel::class.java)
        // Bound to the fragment's own lifecycle rather than the view's, and not registered at all
        // when viewModel is null.
        viewModel?.chatReply?.observe(this, SummaryObserver {
            val message: String? = it as String?
            LoadingManager.dismissAll()
            // The loading indicator and the waiting text are cleared before any check, so an error
            // or an empty reply does not leave them on screen.
            binding!!.messageText.visibility = View.GONE
            val currInterpret = interpret
            if (currInterpret == null) {
                ToastHelper.showMessage("data error")
                return@SummaryObserver
            }
            // A null or empty reply saves nothing and leaves the confirm button as it was, so the
            // user can tap again.
            if (message.isNullOrEmpty()) {
                return@SummaryObserver
            }
            binding!!.confirmButton.visibility = View.GONE
            // Fields are reused as follows: recordId takes the session's startTime, subtitle its
            // mac address, body the reply, url the transcript sent, and title the priority as
            // text.
            val modelEventGroup = Article()
            modelEventGroup.recordId = currInterpret.startTime
            modelEventGroup.subtitle = currInterpret.macAddress
            modelEventGroup.body = message
            modelEventGroup.url = summaryText
            modelEventGroup.title = currInterpret.priority.toString()
            modelEventGroup.save()
            val markwon = Markwon.builder(requireContext())
                .usePlugin(HtmlPlugin.create())
                .build()
            // HtmlPlugin lets inline HTML in the reply render alongside the markdown.
            markwon.setMarkdown(binding!!.titleText, message)
            // Other EventBus subscribers receive the reply text under event type 665.
            EventBus.getDefault().post(EventBusCarrier(665, message))
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        messageViewModel.messageLive.observe(
            viewLifecycleOwner,
            SummaryObserver {
                val deviceNotice = it as DeviceNotice?
                if (isAdded) {
                    requireActivity().runOnUiThread {
                        val languageList =
                            LanguageUtil.Companion.buildLanguageList(
                                requireContext(),
                                LanguageUtil.Type.SINGLE
                            )
                        val findByMacAndId =
                            QueryRepository.getInstance()
                                .findByMacAndId(
                                    deviceNotice!!.mac,
                                    deviceNotice.time
                                )!!
                        // Kept so that a later tap and its reply work on this session.
                        interpret = findByMacAndId
                        binding!!.headerInclude.nameText.text = deviceNotice.title
                        binding!!.headerInclude.durationText.text =
                            DurationFormat
                                .format(findByMacAndId.lastSync)
                        binding!!.headerInclude.languageText.text =
                            LanguageUtil.Companion.findLanguageById(
                                findByMacAndId.priority,
                                languageList
                            ).name
                        binding!!.headerInclude.timeText.text =
                            TimeUtils.millis2String(
                                findByMacAndId.endTime,
                                "yyyy-MM-dd HH:mm:ss"
                            )
                        // A stored summary is looked up by the notice's time. If one has a
                        // non-empty body, it is shown straight away and the request button stays
                        // hidden.
                        val findRecordById =
                            QueryRepository.getInstance()
                                .findRecordById(deviceNotice.time)
                        if (findRecordById != null && !findRecordById.body.isNullOrEmpty()) {
                            binding!!.confirmButton.visibility = View.GONE
                            Markwon.builder(requireContext())
                                .usePlugin(HtmlPlugin.create())
                                .build()
                                .setMarkdown(
                                    binding!!.titleText,
                                    findRecordById.body
                                )
                            return@runOnUiThread
                        }
                        // No stored summary was found, so the user is offered the button to
                        // request one.
                        binding!!.confirmButton.visibility = View.VISIBLE
                    }
                }
            }
        )
        // The click listener is set once in initData, outside the observer, so it reads whatever
        // interpret holds at tap time.
        binding!!.confirmButton.setOnClickListener(View.OnClickListener { view: View? -> generateSummary(view) })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onEventMessage(eventBusCarrier: EventBusCarrier?) {
        super.onEventMessage(eventBusCarrier)
        val eventType = eventBusCarrier?.eventType
        // Only carriers of type 4005 whose payload is the Int 2003000001 are handled here. Other
        // carriers get only the base class handling.
        if (eventType == 4005) {
            val eventObj = eventBusCarrier?.eventObj
            if ((eventObj as Int).toLong() == 2003000001L) {
                ToastHelper.showResource(StringIds2.summaryRequestFailed)
                // hideProgress touches views, so it is posted to the UI thread.
                requireActivity().runOnUiThread { hideProgress() }
            }
        }
    }

    private fun generateSummary(view: View?) {
        val currInterpret = interpret
        if (currInterpret == null) {
            ToastHelper.showMessage("data error")
            return
        }
        LoadingManager.show(requireContext())
        binding!!.messageText.visibility = View.VISIBLE
        // Collects the transcript afresh on every tap
        val summaryText = StringBuilder()
        val listByMacAndId =
            QueryRepository.getInstance().listByMacAndId(currInterpret.macAddress!!, currInterpret.startTime!!) as ArrayList<DeviceConfig>
        // Each entry name becomes one line. Names "a" and "b" give "a\nb\n".
        for (event in listByMacAndId) {
            summaryText.append(event.name).append("\n")
        }
        this.summaryText = summaryText.toString()
        // The reply arrives later through chatReply and is handled by the observer set up in
        // initView.
        viewModel?.sendMessage(currInterpret.macAddress, currInterpret.priority.toString(), this.summaryText, MessageType.MEETING_SUMMARY)
    }

    /**
     * Repeats the first steps of the reply observer for the failure path.
     */
    private fun hideProgress() {
        LoadingManager.dismissAll()
        binding!!.messageText.visibility = View.GONE
    }

    // Passes LiveData values on to the wrapped function
    private class SummaryObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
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
         * Consistent with equals, because it hashes the same wrapped function.
         */
        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
