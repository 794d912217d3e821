/*
 * Runs a two-sided spoken conversation screen. Each side holds a button to record speech; the
 * recognized text is translated into the other side's language, saved as a TransInfoBean record,
 * appended to the list and spoken aloud. In online mode, recording, translation and speech go
 * through NQRecongzerUtils and NQSpeechUtils and need a connected pen device. In offline mode,
 * OfflineASR, OfflineNMT and OfflineTTS run on locally loaded models. The mode field picks the
 * path in the touch, label, long-click, delete and playback handlers, and EventBus events both
 * switch modes and carry finished records to playback.
 */
package com.valtator.speakfreely.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.ViewBindingFragment
import app.adapter.ActionAdapter
import app.api.AppConfig
import app.database.videocall.Language
import app.database.videocall.TransInfoBean
import app.databinding.SettingsBinding
import app.db.AppDatabase
import app.db.QueryRepository
import app.dialog.CustomDialogFragment
import app.ble.ConnectionCallback
import app.loading.LoadingManager
import app.log.AppLogger
import app.viewmodel.base.ActivityBinding
import app.resource.LayoutIds
import app.resource.StringIds2
import app.resource.ViewIds
import app.tips.ToastHelper
import app.util.ToastMessages
import app.widget.EmptyViewFactory
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.ErrorType
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.LanguageActivity
import com.valtator.speakfreely.ui.MainActivity
import com.valtator.speakfreely.ui.OfflineDownloadActivity
import com.valtator.speakfreely.ui.bean.LangType
import com.valtator.speakfreely.ui.bean.NQTransBean
import com.valtator.speakfreely.ui.view.DialoguePopview
import com.valtator.speakfreely.util.LanguageUtil
import com.valtator.speakfreely.util.MediaService
import com.valtator.speakfreely.util.yd.AudioPlayerAli
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout
import com.raizlabs.android.dbflow.config.FlowManager
import com.youdao.asr.command.OfflineASR
import com.youdao.zhiyun.sdk.nmt.OfflineNMT
import com.youdao.zhiyun.sdk.tts.OfflineTTS
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import speech.offline.OfflineSpeechConfig
import speech.offline.OfflineTtsHelper
import player.PlayerStateListener
import nq.com.ahlibrary.utils.NQRecongzerUtils
import nq.com.ahlibrary.utils.NQSpeechUtils
import java.util.concurrent.TimeUnit

/**
 * One list serves both modes, and its contents depend on mode. Online shows listNonPrimary.
 * Offline shows listPrimary, filtered to the saved offline language pair.
 */
class DialogueFragment : ViewBindingFragment<ActivityBinding, SettingsBinding>() {

    /**
     * Rows currently shown. selectedPosition indexes into it, and it is rebuilt as a whole
     * whenever the mode or the offline pair is reloaded.
     */
    private lateinit var list: ArrayList<TransInfoBean>
    private lateinit var adapter: ActionAdapter
    /**
     * Last popup opened by a long-press. It is dismissed when the device disconnects.
     */
    private var popupView: DialoguePopview? = null
    /**
     * Index into list of the long-pressed row, read by popupCallback for COPY and DELETE.
     */
    private var selectedPosition = 0
    private lateinit var clipboard: ClipboardManager
    /**
     * Dialogue language items, loaded in initView, used to turn stored language codes into label
     * text.
     */
    private lateinit var strLanguages: ArrayList<LanguageUtil.LanguageItem>
    public enum class Type {
        ONLINE, OFFLINE
    }

    /**
     * Plays the raw audio that ttsHelper writes during offline speech. Its busy and idle callbacks
     * do nothing.
     */
    private val audioPlayer = AudioPlayerAli(object : PlayerStateListener {
        override fun onBusy() {

        }

        override fun onIdle() {

        }
    })
    /**
     * Forwards the bytes of each offline TTS chunk into audioPlayer. The playback event starts and
     * stops it together with audioPlayer.
     */
    private val ttsHelper = OfflineTtsHelper { ottsb -> audioPlayer.write(ottsb.bytes) }

    /**
     * Text last recognized by asrCallback. transCallback stores it as the record's source text, so
     * it is set before the translation request goes out.
     */
    private var currentText: String? = null
    /**
     * Which side is speaking. It is written by the touch handlers and timeout actions and read
     * inside recognition and translation callbacks that may run on other threads, so it is
     * volatile for visibility across threads.
     */
    @Volatile
    private var isLeftSpeaker = true
    /**
     * Starts ONLINE. Only refreshLanguageViews sets it to ONLINE, and only scheduleOfflineSwitch
     * sets it to OFFLINE.
     */
    private var mode: Type = Type.ONLINE

    /**
     * Acts on the row at selectedPosition for the popup's COPY and DELETE choices. Any other state
     * is ignored.
     */
    private val popupCallback = object : DialoguePopview.OperationListener {
        override fun onOperation(state: DialoguePopview.OperationState) {
            when (state) {
                DialoguePopview.OperationState.COPY -> {
                    // Copies source and translation on two lines; for example, 'Hello' and 'Hola'
                    // give 'Hello\nHola'. The same text is also stored under last_clipboardAuto.
                    val copyContent =
                        list[selectedPosition].getFromInfo() + "\n" + list[selectedPosition].getToInfo()
                    val clipData: ClipData = ClipData.newPlainText(null, copyContent)
                    clipboard.setPrimaryClip(clipData)
                    SPUtils.getInstance().put("last_clipboardAuto", copyContent)
                    ToastHelper.showTopShort(StringIds2.copied)
                }

                // After the delete, the whole list is reloaded rather than one item removed, so it
                // still follows the current mode. Online shows the online records. Offline shows only
                // records whose languages match the offline pair in either direction.
                DialoguePopview.OperationState.DELETE -> {
                    // Removes the database row first. The in-memory list is then rebuilt from the
                    // repository below, so the deleted row drops out of view.
                    list[selectedPosition].delete()
                    list.clear()
                    if (mode == Type.ONLINE) {
                        val listAll: List<TransInfoBean> =
                            QueryRepository.getInstanceLazy().listNonPrimary()
                        list.addAll(listAll)
                    } else {
                        val listAll: List<TransInfoBean> =
                            QueryRepository.getInstanceLazy().listPrimary()
                        val leftLanguage: Int =
                            SPUtils.getInstance().getInt("left_lang_dialogue_offline")
                        val rightLanguage: Int =
                            SPUtils.getInstance().getInt("right_lang_dialogue_offline")
                        // For example, with left 1 and right 2, records 1→2 and 2→1 pass, while a
                        // record 1→3 is left out.
                        val filter: MutableList<TransInfoBean> = listAll.filter { bean ->
                            (bean.fromLanguage == leftLanguage && bean.toLanguage == rightLanguage) ||
                                    (bean.fromLanguage == rightLanguage && bean.toLanguage == leftLanguage)
                        }.toMutableList()
                        list.addAll(filter)
                    }
                    adapter.notifyDataSetChanged()
                    ToastHelper.showTopShort(StringIds2.deleted)
                }

                else -> {}
            }
        }
    }



    /**
     * Handles the result of an online TTS request. Failure shows a toast; success plays the
     * returned file path through MediaService, and a null path is ignored.
     */
    private val ttsCallback = object : NQSpeechUtils.INQTTSCallback {
        override fun onFailed(i: Int) {
            ToastHelper.showTopShort(StringIds2.ttsFailed)
        }

        override fun onSuccess(filepath: String?) {
            if (filepath != null) {
                AppLogger.getInstance().info(filepath)
                MediaService.getInstance().play(filepath)
            }
        }
    }

    /**
     * Receives the online translation started by asrCallback, requests speech for it when the
     * target language allows, and saves the pair as a new record.
     */
    private val transCallback: NQSpeechUtils.ITransCallback = object : NQSpeechUtils.ITransCallback {
        override fun onSuccess(s: String?) {
            //翻译成功
            if (!isAdded) return
            AppLogger.getInstance().log(s)
            // Only code 20000000 takes the success path; any other code shows the translate-failed
            // toast. bean.language is the id of the target language and bean.data the translated
            // text.
            val bean: NQTransBean = Gson().fromJson(s, NQTransBean::class.java)
            if (bean.code == 20000000) {
                val languageId = bean.language
                val languageItem =
                    LanguageUtil.findLanguage(
                        languageId,
                        LanguageUtil.getLanguages(requireContext(), LanguageUtil.Type.SINGLE, false)
                    )
                // Speech is requested only for languages whose item has isVideoEnabled. Others get
                // a not-supported message naming the language, but the record is still saved
                // below.
                if (languageItem.isVideoEnabled) {
                    val instance = PenOperation.getInstance()
                    // Needs a connected device with a non-empty address, because the address is
                    // sent with the request. Otherwise it toasts and returns before the record is
                    // saved.
                    if (instance.getConnectState() != ConnectState.CONNECTED || TextUtils.isEmpty(
                            instance.getBleAddress()
                        )
                    ) {
                        ToastHelper.showTopShort(StringIds2.deviceNotConnected)
                        return
                    }
                    // Each % becomes %25 before the request; for example, '50%' is sent as
                    // '50%25'. The saved record keeps the unescaped text.
                    val room = if (bean.data.contains("%")) {
                        bean.data.replace("%", "%25")
                    } else {
                        bean.data
                    }
                    NQSpeechUtils.getTTSUrlSpeekFreely(
                        room,
                        languageId.toString(),
                        SPUtils.getInstance().getInt("status_man", 0),
                        instance.getBleAddress(),
                        BaseApplication.getInstance()!!.getPackageName(),
                        ttsCallback
                    )
                } else {
                    ToastHelper.showTopMessage(
                        String.format(
                            BaseApplication.getInstance()!!.getString(StringIds2.languageNotSupported),
                            languageItem.displayName
                        )
                    )
                }
                if (isAdded) {
                    // Record creation and the list, adapter and scroll updates run on the UI
                    // thread.
                    requireActivity().runOnUiThread(Runnable {
                        val transInfoBean = TransInfoBean()
                        // bean.language is the target, so the speaker counts as left unless the
                        // target equals the left language. With left 1 and right 2, target 2 gives
                        // isLeft true and from-language 1, while target 1 gives isLeft false and
                        // from-language 2.
                        transInfoBean.setLeft(
                            SPUtils.getInstance()
                                .getInt("left_lang_dialogue", AppConfig.defaultLeftLanguage()) != languageId
                        )
                        transInfoBean.setDateTime(System.currentTimeMillis())
                        transInfoBean.setFromLanguage(
                            if (SPUtils.getInstance()
                                    .getInt("left_lang_dialogue", AppConfig.defaultLeftLanguage()) == languageId
                            ) SPUtils.getInstance()
                                .getInt("right_lang_dialogue", AppConfig.defaultRightLanguage()) else SPUtils.getInstance()
                                .getInt("left_lang_dialogue", AppConfig.defaultLeftLanguage())
                        )
                        // Pairs the text last recognized by asrCallback with this translation.
                        transInfoBean.setFromInfo(currentText)
                        transInfoBean.setToLanguage(languageId)
                        transInfoBean.setToInfo(bean.data)
                        transInfoBean.save()
                        list.add(transInfoBean)
                        adapter.notifyDataSetChanged()
                        // Keeps the newest record in view.
                        binding.rvDialogue.scrollToPosition(list.size - 1)
                    })
                }
            } else {
                ToastHelper.showTopShort(StringIds2.translateFailed)
            }
        }

        override fun onFailed(s: String?, i: Int, i1: String?) {
            //翻译失败
        }
    }


    override fun getLayoutId(): Int {
        return LayoutIds.fragmentDialogue
    }

    /**
     * Sets up what the other handlers rely on. It enables EventBus delivery to onEventMessage,
     * loads strLanguages for label lookup, registers penListener (removed in onDestroy) and caches
     * the clipboard service used by COPY.
     */
    override fun initView() {
        setEventBusEnabled(true)
        strLanguages = LanguageUtil.getLanguages(
            requireContext(),
            LanguageUtil.Type.DIALOGUE
        )
        PenOperation.getInstance().addListener(penListener)
        clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }



    /**
     * Receives online recognition results for the side held in isLeftSpeaker. An empty result is
     * dropped; a non-empty one is sent for translation from that side's language to the other
     * side's.
     */
    private val asrCallback: NQRecongzerUtils.INQASRCallback = object : NQRecongzerUtils.INQASRCallback {
        override fun onSuccess(data: String?, message: String?) {
            AppLogger.getInstance().info("$data-----$message")
            if (TextUtils.isEmpty(data)) return
            // A left speaker translates left→right and a right speaker right→left. The AppConfig
            // defaults apply when no language is saved.
            val languageFrom = if (isLeftSpeaker)
                SPUtils.getInstance().getInt("left_lang_dialogue", AppConfig.defaultLeftLanguage())
            else
                SPUtils.getInstance().getInt("right_lang_dialogue", AppConfig.defaultRightLanguage())
            val languageTo = if (isLeftSpeaker)
                SPUtils.getInstance().getInt("right_lang_dialogue", AppConfig.defaultRightLanguage())
            else
                SPUtils.getInstance().getInt("left_lang_dialogue", AppConfig.defaultLeftLanguage())
            // Stored before the connection check, so transCallback can attach it as the source
            // text.
            currentText = data
            val instance = PenOperation.getInstance()
            if (instance.getConnectState() != ConnectState.CONNECTED || TextUtils.isEmpty(
                    instance.getBleAddress()
                )
            ) {
                ToastHelper.showTopShort(StringIds2.deviceNotConnected)
                return
            }
            // The reply arrives in transCallback, which builds the record.
            NQSpeechUtils.getTransSpeekFreely(
                data,
                languageFrom.toString(),
                languageTo.toString(),
                instance.getBleAddress(),
                BaseApplication.getInstance()!!.getPackageName(),
                "dialogue", transCallback
            )
        }

        // Maps each listed error code to a toast, an EventBus event, or both. Any code not listed
        // shows the recognize-failed toast.
        override fun onFailed(code: Int, s: String?) {
            Log.e("onFailed", "$code-----$s")
            when (code) {
                10000009 -> EventBus.getDefault().post(EventBusCarrier(130))
                10000004 -> ToastHelper.showTopShort(StringIds2.serviceError)

                10000005, -30003 -> {
                    ToastHelper.showTopShort(
                        StringIds2.recognizeFailed
                    )
                }

                -30001 -> ToastUtils.showLong(StringIds2.audioError)

                -20099 -> ToastUtils.showShort(StringIds2.audioError)

                90010 -> {
                    ToastUtils.showShort(ToastMessages.asrUnsupported)
                    EventBus.getDefault().post(EventBusCarrier(4003))
                }

                90011 -> EventBus.getDefault().post(EventBusCarrier(430))
                else -> ToastHelper.showTopShort(StringIds2.recognizeFailed)
            }
        }

        // The input level is only logged.
        override fun onLevel(level: Double) {
            AppLogger.getInstance().debug(level)
        }
    }
    /**
     * Reacts to device connection changes. The isAdded checks guard the binding and requireContext
     * calls after the fragment is detached.
     */
    private val penListener: ConnectionCallback = object : ConnectionCallback {
        override fun onConnectStateChanged(connectState: ConnectState) {
            super.onConnectStateChanged(connectState)
            when (connectState) {
                ConnectState.CONNECTED -> {
                    if (!isAdded) return
                    binding.layoutDisconnected!!.visibility = View.GONE
                }

                // On disconnect it shows the banner and ends any online recording, posting 111
                // before and 656 after stopRecord. It then closes the popup and hides the
                // recording overlay.
                ConnectState.DISCONNECTED -> {
                    if (!isAdded) return
                    binding.layoutDisconnected!!.visibility = View.VISIBLE
                    EventBus.getDefault().post(EventBusCarrier(111))
                    NQRecongzerUtils.getInstance(requireContext()).stopRecord()
                    EventBus.getDefault().post(EventBusCarrier(656))
                    popupView?.dismiss()
                    binding.layoutRecording.visibility = View.GONE
                }

                else -> {}
            }
        }

        override fun onError(errorType: ErrorType, command: Int, message: String) {
            super.onError(errorType, command, message)
            if (!isAdded) return
            // Error command 211 gets the same teardown as a disconnect, except that the popup
            // stays open.
            if (command == 211) {
                binding.layoutDisconnected!!.visibility = View.VISIBLE
                EventBus.getDefault().post(EventBusCarrier(111))
                NQRecongzerUtils.getInstance(requireContext()).stopRecord()
                EventBus.getDefault().post(EventBusCarrier(656))
                binding.layoutRecording.visibility = View.GONE
            }
        }
    }

    /**
     * Wires every view and calls refreshLanguageViews last, because that method uses list and
     * adapter, which are only assigned here. Calling it earlier would throw on the uninitialized
     * lateinit fields.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val instance = PenOperation.getInstance()
        // The disconnected banner is hidden only when the service is bound and the device is
        // connected. penListener keeps it updated afterwards.
        if (instance.isServiceConnected() && instance.getConnectState() === ConnectState.CONNECTED) {
            //连接成功
            binding.layoutDisconnected!!.visibility = View.GONE
        } else {
            binding.layoutDisconnected!!.visibility = View.VISIBLE
        }
        // Tapping the banner asks MainActivity for Bluetooth and, if Bluetooth still needs to be
        // turned on, opens the system Bluetooth settings screen.
        binding.layoutDisconnected!!.setOnClickListener { v ->
            val activity: MainActivity = activity as MainActivity
            activity.requestBluetooth()
            if (activity.needOpenBluetooth()) {
                startActivity(Intent("android.settings.BLUETOOTH_SETTINGS"))
            }
        }
        // Online, tapping a label opens LanguageActivity for that side, passing the dialogue type
        // and isLeft. Offline, both labels open OfflineDownloadActivity with isSpe true.
        binding.tvLeftLanguage.setOnClickListener { v ->
            if (mode == Type.ONLINE) {
                //语言设置
                val bundle = Bundle()
                bundle.putString("type", LangType.Dialogue.filed)
                bundle.putBoolean("isLeft", true)
                navigateTo(LanguageActivity::class.java, bundle)
            } else {
                val bundle = Bundle()
                bundle.putBoolean("isSpe", true)
                navigateTo(OfflineDownloadActivity::class.java, bundle)
            }
        }
        binding.tvRightLanguage.setOnClickListener { v ->
            if (mode == Type.ONLINE) {
                //语言设置
                val bundle = Bundle()
                bundle.putString("type", LangType.Dialogue.filed)
                bundle.putBoolean("isLeft", false)
                navigateTo(LanguageActivity::class.java, bundle)
            } else {
                val bundle = Bundle()
                bundle.putBoolean("isSpe", true)
                navigateTo(OfflineDownloadActivity::class.java, bundle)
            }
        }

        binding.ivClear.setOnClickListener { v -> showClearDialog() }
        // Push-to-talk for the left side: press starts recognition and release stops it. Returning
        // true on ACTION_DOWN makes Android deliver the later ACTION_UP to this listener, and any
        // other action returns false.
        binding.btnLeftSpeak.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (mode == Type.ONLINE) {
                    val instance = PenOperation.getInstance()
                    // Online recording needs a connected device. Returning false leaves the touch
                    // unconsumed.
                    if (instance.getConnectState() != ConnectState.CONNECTED) {
                        ToastHelper.showTopShort(StringIds2.connectDeviceFirst)
                        return false
                    }
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Stops any MediaService playback so it does not overlap the new
                            // recording.
                            MediaService.getInstance().stop()
                            isLeftSpeaker = true
                            binding.layoutRecording.visibility = View.VISIBLE
                            val languageFrom = SPUtils.getInstance()
                                .getInt("left_lang_dialogue", AppConfig.defaultLeftLanguage())
                            // Streams recognition in the left language. Results arrive in
                            // asrCallback, which reads isLeftSpeaker to choose the translation
                            // direction.
                            NQRecongzerUtils.getInstance(requireContext())
                                .startRecordByStreamSpeakFreely(
                                    requireContext(),
                                    languageFrom,
                                    instance.getBleAddress(),
                                    BaseApplication.getInstance()!!.getPackageName(),
                                    false,
                                    "taskId",
                                    asrCallback
                                )
                            EventBus.getDefault().post(EventBusCarrier(110))
                            // Stops recording after 60,000 ms (one minute) of holding. The scope
                            // has no dispatcher, so it runs on Dispatchers.Default and posts the
                            // UI work with runOnUiThread. Releasing the button cancels it first.
                            asrJob = CoroutineScope(Job()).launch {
                                delay(60_000)
                                if (isAdded) {
                                    requireActivity().runOnUiThread { leftRecordTimeoutAction() }
                                }
                            }
                            return true
                        }

                        MotionEvent.ACTION_UP -> {
                            // Cancels the pending timeout so it cannot stop a later recording.
                            // After a timeout the job has already completed and is left alone.
                            asrJob?.let {
                                if (it.isActive) {
                                    it.cancel()
                                }
                            }
                            isLeftSpeaker = true
                            binding.layoutRecording.visibility = View.GONE
                            EventBus.getDefault().post(EventBusCarrier(111))
                            NQRecongzerUtils.getInstance(requireContext()).stopRecord()
                            return true
                        }
                    }
                } else {
                    // Offline recording needs no device; recognition runs locally in the left
                    // offline language.
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            isLeftSpeaker = true
                            val languageFrom =
                                SPUtils.getInstance().getInt("left_lang_dialogue_offline")
                            startOfflineAsrFor(languageFrom, true)
                            binding.layoutRecording.visibility = View.VISIBLE
                            // Stops offline playback so it does not overlap recognition.
                            audioPlayer.stop()
                            return true
                        }

                        MotionEvent.ACTION_UP -> {
                            isLeftSpeaker = true
                            binding.layoutRecording.visibility = View.GONE
                            EventBus.getDefault().post(EventBusCarrier(656))
                            // Ends recognition, then waits 250 ms before stopAsrRunnable reads the
                            // result list. Both runnables are posted on layoutDisconnected so that
                            // onDestroy can remove them from the same view.
                            OfflineASR.endASR()
                            binding.layoutDisconnected!!.postDelayed(stopAsrRunnable, 250)
                            return true
                        }
                    }
                }
                return false
            }
        })
        // Mirrors the left button with the right language, isLeftSpeaker false and
        // rightRecordTimeoutAction.
        binding.btnRightSpeak.setOnTouchListener(object : View.OnTouchListener {

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (mode == Type.ONLINE) {
                    val instance = PenOperation.getInstance()
                    if (instance.getConnectState() != ConnectState.CONNECTED) {
                        ToastHelper.showTopShort(StringIds2.connectDeviceFirst)
                        return false
                    }
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            MediaService.getInstance().stop()
                            isLeftSpeaker = false
                            binding.layoutRecording.visibility = View.VISIBLE
                            val languageFrom = SPUtils.getInstance()
                                .getInt("right_lang_dialogue", AppConfig.defaultRightLanguage())

                            NQRecongzerUtils.getInstance(requireContext())
                                .startRecordByStreamSpeakFreely(
                                    requireContext(),
                                    languageFrom,
                                    instance.getBleAddress(),
                                    BaseApplication.getInstance()!!.getPackageName(),
                                    false,
                                    "taskId",
                                    asrCallback
                                )
                            EventBus.getDefault().post(EventBusCarrier(110))
                            asrJob = CoroutineScope(Job()).launch {
                                delay(60_000)
                                if (isAdded) {
                                    requireActivity().runOnUiThread { rightRecordTimeoutAction() }
                                }
                            }
                            return true
                        }

                        MotionEvent.ACTION_UP -> {
                            asrJob?.let {
                                if (it.isActive) {
                                    it.cancel()
                                }
                            }
                            isLeftSpeaker = false
                            binding.layoutRecording.visibility = View.GONE
                            EventBus.getDefault().post(EventBusCarrier(111))
                            NQRecongzerUtils.getInstance(requireContext()).stopRecord()
                            return true
                        }
                    }
                } else {
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            isLeftSpeaker = false
                            val languageFrom =
                                SPUtils.getInstance().getInt("right_lang_dialogue_offline")
                            startOfflineAsrFor(languageFrom, false)
                            binding.layoutRecording.visibility = View.VISIBLE
                            audioPlayer.stop()
                            return true
                        }

                        MotionEvent.ACTION_UP -> {
                            isLeftSpeaker = false
                            binding.layoutRecording.visibility = View.GONE
                            EventBus.getDefault().post(EventBusCarrier(656))
                            OfflineASR.endASR()
                            binding.layoutDisconnected!!.postDelayed(stopAsrRunnable, 250)
                            return true
                        }
                    }
                }
                return false
            }
        })
        // Sets up the list: a vertical layout, an empty view with the empty-dialogue text, and the
        // list object submitted to the adapter.
        adapter = ActionAdapter()
        val decoration =
            EmptyViewFactory(
                requireContext(),
                0,
                BaseApplication.getInstance()!!.getString(StringIds2.emptyDialogue)
            )
        binding.rvDialogue.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        binding.rvDialogue.adapter = adapter
        adapter.isEmptyViewEnable = true
        adapter.emptyView = decoration.create()
        list = ArrayList()
        adapter.submitList(list)
        // Long-press opens the copy and delete popup for a row. Online, it needs a connected
        // device with an address; offline, it does not.
        adapter.setOnItemLongClickListener { adapter, view, position ->
            if (mode == Type.ONLINE) {
                val instance = PenOperation.getInstance()
                if (instance.getConnectState() != ConnectState.CONNECTED || TextUtils.isEmpty(
                        instance.getBleAddress()
                    )
                ) {
                    ToastHelper.showTopShort(StringIds2.connectDeviceFirst)
                    return@setOnItemLongClickListener false
                }
            }
            // Saved for popupCallback, which acts on list[selectedPosition].
            selectedPosition = position
            val view1: View
            // The popup anchors to the left or right bubble to match the record's side.
            view1 = if (list[position].isLeft) {
                view.findViewById<QMUIRoundRelativeLayout>(ViewIds.layoutLeftBubble)
            } else {
                view.findViewById<QMUIRoundRelativeLayout>(ViewIds.layoutRightBubble)
            }
            val location = IntArray(2);
            view1.getLocationOnScreen(location);
            // Passes whether the bubble's top y on screen is smaller than layoutTop's bottom.
            popupView = DialoguePopview(requireContext(), popupCallback, location[1] < binding.layoutTop.bottom)
            popupView!!.linkTo(binding.rvDialogue)
            popupView!!.showPopupWindow(view1)
            true
        }

        // Handles the mode toggle. Online resets can_use_offline, reloads the online records and
        // releases the offline models. Offline does not change mode here: it either rejects the
        // choice or opens OfflineDownloadActivity, and only event 650 later sets OFFLINE.
        binding.rgMode.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == ViewIds.rbOnline) {
                SPUtils.getInstance().put("can_use_offline", false)
                refreshLanguageViews()
                OfflineSpeechConfig.releaseAll()
            } else if (checkedId == ViewIds.rbOffline) {
                // Authorization counts for 10 days from the stored time. A stored time of 0, or
                // one 11 days old (more than 864,000,000 ms ago), checks rbOnline again and shows
                // the unauthorized dialog; that check fires this listener's online branch.
                val authTime = SPUtils.getInstance().getLong("is_auth_offline", 0L)
                if (authTime == 0L || (authTime != 0L && System.currentTimeMillis() - authTime > TimeUnit.DAYS.toMillis(
                        10
                    ))
                ) {
                    binding.rgMode.check(ViewIds.rbOnline);
                    showUnAuthDialog()
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("isSpe", false)
                    navigateTo(OfflineDownloadActivity::class.java, bundle);
                }
            }
        }
        refreshLanguageViews()
    }

    /**
     * This always puts the fragment back in online mode and reloads the online records, whatever
     * mode was active.
     */
    private fun refreshLanguageViews() {
        // Reads the online language keys, falling back to the AppConfig defaults, to set both
        // labels.
        val leftLanguage =
            SPUtils.getInstance().getInt("left_lang_dialogue", AppConfig.defaultLeftLanguage())
        val rightLanguage = SPUtils.getInstance().getInt(
            "right_lang_dialogue", AppConfig.defaultRightLanguage()
        )
        binding.tvLeftLanguage.text =
            LanguageUtil.findLanguage(leftLanguage, strLanguages).displayName
        binding.tvRightLanguage.text =
            LanguageUtil.findLanguage(rightLanguage, strLanguages).displayName
        mode = Type.ONLINE
        // Replaces the rows with listNonPrimary, the set used in online mode.
        list.clear()
        list.addAll(QueryRepository.getInstanceLazy().listNonPrimary())
        adapter.notifyDataSetChanged()
        binding.rvDialogue.scrollToPosition(list.size - 1)
    }

    /**
     * Shows a one-button dialog with the unauthorized-offline message. Cancel and the divider are
     * hidden, and confirm only dismisses.
     */
    private fun showUnAuthDialog() {
        val unAuthDialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.dialogConfirm, requireActivity()).build()
        val btnCancel = unAuthDialog.findView(ViewIds.btnCancel) as TextView
        val btnConfirm = unAuthDialog.findView(ViewIds.btnConfirm) as TextView
        val tvMessage = unAuthDialog.findView(ViewIds.tvMessage) as TextView
        val divider = unAuthDialog.findView(ViewIds.divider) as View
        divider.visibility = View.GONE
        tvMessage.setText(StringIds2.unauthorizedOffline)
        btnCancel.visibility = View.GONE
        btnConfirm.setOnClickListener { v -> dismissUnAuth(unAuthDialog, v) }
        unAuthDialog.show(childFragmentManager, "unAuthDialog")
    }

    /**
     * Asks before clearing: confirm runs confirmClear, and cancel only dismisses.
     */
    private fun showClearDialog() {
        val clearDialog = CustomDialogFragment.Builder().setLayout(LayoutIds.dialogConfirm, requireActivity())
            .build()
        val btnCancel = clearDialog.findView(ViewIds.btnCancel) as TextView
        val btnConfirm = clearDialog.findView(ViewIds.btnConfirm) as TextView
        btnCancel.setOnClickListener { v -> dismissClearDialog(clearDialog, v) }
        btnConfirm.setOnClickListener { v -> confirmClear(clearDialog, v) }
        clearDialog.show(childFragmentManager, "clearDialog")
    }

    private fun dismissUnAuth(unAuthDialog: CustomDialogFragment, v: View?) {
        unAuthDialog.dismiss()
    }

    private fun dismissClearDialog(clearDialog: CustomDialogFragment, v: View?) {
        clearDialog.dismiss()
    }

    /**
     * Deletes only the rows currently shown, which in offline mode are the filtered pair. An empty
     * list skips the transaction but still refreshes the adapter and dismisses.
     */
    private fun confirmClear(clearDialog: CustomDialogFragment, v: View?) {
        if (!list.isEmpty()) {
            // Deletes every shown record in one database transaction
            FlowManager.getDatabase(AppDatabase::class.java).executeTransaction(
                ProcessModelTransaction.Builder<TransInfoBean> { transInfoBean, databaseWrapper ->
                    transInfoBean.delete(databaseWrapper)
                }.addAll(list).build()
            )
        }
        list.clear()
        adapter.notifyDataSetChanged()
        clearDialog.dismiss()
    }


    /**
     * Handles events by type. 108 reloads the online view, 652 speaks a record, 650 switches to
     * offline and 651 returns to online; other types only reach the base class.
     */
    override fun onEventMessage(event: EventBusCarrier?) {
        super.onEventMessage(event)
        when (event?.eventType) {
            108 -> {
                refreshLanguageViews()
            }

            652 -> {
                // eventObj must be a TransInfoBean, or the cast throws. In offline mode,
                // handleOfflineAsrResult posts this event for each new record, so every offline
                // translation is spoken.
                val transInfoBean = event!!.eventObj as TransInfoBean
                if (mode == Type.ONLINE) {
                    val instance = PenOperation.getInstance()
                    // Online playback requires a connected device, and the address is checked
                    // again before the request.
                    if (instance.getConnectState() != ConnectState.CONNECTED) {
                        ToastHelper.showTopShort(StringIds2.deviceNotConnected)
                        return
                    }
                    val item = LanguageUtil.findLanguage(
                        transInfoBean.toLanguage,
                        LanguageUtil.getLanguages(requireContext(), LanguageUtil.Type.SINGLE, false)
                    )
                    if (item.isVideoEnabled) {
                        if (instance.getConnectState() != ConnectState.CONNECTED || TextUtils.isEmpty(
                                instance.getBleAddress()
                            )
                        ) {
                            ToastHelper.showTopShort(StringIds2.deviceNotConnected)
                            return
                        }
                        // Applies the same % to %25 escaping as transCallback to the stored
                        // translation.
                        val room = if (transInfoBean.toInfo!!.contains("%")) {
                            transInfoBean.toInfo!!.replace("%", "%25")
                        } else {
                            transInfoBean.toInfo!!
                        }
                        NQSpeechUtils.getTTSUrlSpeekFreely(
                            room,
                            transInfoBean.toLanguage.toString(),
                            SPUtils.getInstance().getInt("status_man", 0),
                            instance.getBleAddress(),
                            requireContext().packageName,
                            ttsCallback
                        )
                    } else {
                        ToastHelper.showTopMessage(
                            String.format(
                                BaseApplication.getInstance()!!.getString(StringIds2.languageNotSupported),
                                item.displayName
                            )
                        )
                    }
                } else {
                    // Cuts off any current offline speech before the TTS language is switched.
                    // Playback starts only if pushText accepts the text.
                    ttsHelper.stop()
                    audioPlayer.stop()
                    OfflineTTS.stop()
                    OfflineTTS.setLanguage(OfflineSpeechConfig.toTtsLanguage(transInfoBean.toLanguage))
                    val pushText = OfflineTTS.pushText(transInfoBean.toInfo)
                    if (pushText) {
                        ttsHelper.start()
                        audioPlayer.start()
                    }
                }
            }
            650 -> {
                // eventObj is a Boolean. When it is true, all offline models are released and 300
                // ms pass before the switch.
                val transCodeReceived = event!!.eventObj as Boolean
                // Shows loading on the main thread, does the work on IO, then dismisses. The
                // loading view stays at least 1,000 ms, or 1,300 ms when the models were released.
                CoroutineScope(Dispatchers.Main).launch {
                    if (isAdded) {
                        LoadingManager.show(requireContext())
                    }
                    withContext(Dispatchers.IO) {
                        if (transCodeReceived) {
                            OfflineSpeechConfig.releaseAll()
                            delay(300)
                        }
                        // scheduleOfflineSwitch posts its UI work to the main thread and returns
                        // at once. Model loading starts 100 ms after that UI work runs.
                        scheduleOfflineSwitch()
                        delay(1000)
                    }
                    if (isAdded) {
                        LoadingManager.dismiss()
                    }
                }
            }

            651 -> {
                // Checking rbOnline runs the toggle listener's online branch if the checked button
                // changes. The rows are then reloaded with the online records here as well.
                binding.rgMode.check(ViewIds.rbOnline)
                requireActivity().runOnUiThread {
                    list.clear()
                    list.addAll(QueryRepository.getInstanceLazy().listNonPrimary())
                    adapter.submitList(list)
                    binding.rvDialogue.scrollToPosition(list.size - 1)
                }
            }
        }
    }

    /**
     * Switches to offline mode on the UI thread. It sets the labels from the offline keys, fills
     * the rows from listPrimary filtered to the offline pair in either direction, and starts model
     * loading 100 ms later through initOfflineRunnable.
     */
    private fun scheduleOfflineSwitch() {
        requireActivity().runOnUiThread {
            val leftLanguage = SPUtils.getInstance().getInt("left_lang_dialogue_offline")
            val rightLanguage = SPUtils.getInstance().getInt("right_lang_dialogue_offline")
            binding.tvLeftLanguage.text =
                LanguageUtil.findLanguage(leftLanguage, strLanguages).displayName
            binding.tvRightLanguage.text =
                LanguageUtil.findLanguage(rightLanguage, strLanguages).displayName
            mode = Type.OFFLINE
            list.clear()
            val transInfoBeanList: List<TransInfoBean> =
                QueryRepository.getInstanceLazy().listPrimary()
            val filter: MutableList<TransInfoBean> = transInfoBeanList.filter { bean ->
                (bean.fromLanguage == leftLanguage && bean.toLanguage == rightLanguage) ||
                        (bean.fromLanguage == rightLanguage && bean.toLanguage == leftLanguage)
            }.toMutableList()
            list.addAll(filter)
            adapter.submitList(list)
            binding.rvDialogue.scrollToPosition(list.size - 1)
            adapter.notifyDataSetChanged()
            binding.layoutDisconnected!!.postDelayed(initOfflineRunnable, 100)

        }
    }

    // Translates the collected offline ASR result once recognition has ended
    private val stopAsrRunnable =
        Runnable {
            handleOfflineAsrResult()
        }

    /**
     * Handle to the model-loading coroutine, cancelled in onDestroy.
     */
    private var offlineInitJob: Job? = null

    /**
     * Starts initOfflineWorker on the IO dispatcher. scheduleOfflineSwitch posts it, and onDestroy
     * removes it if it is still pending.
     */
    private val initOfflineRunnable =
        Runnable { offlineInitJob = CoroutineScope(Dispatchers.IO).launch { initOfflineWorker() } }

    /**
     * Builds, translates and saves the offline record once recognition has ended. Nothing happens
     * when the result list is empty.
     */
    private fun handleOfflineAsrResult() {
        val asrResultList: List<String> = OfflineASR.getASRResultList()
        AppLogger.getInstance().log(asrResultList)
        if (asrResultList.isEmpty()) {
            return
        }
        // Joins the segments with a space after each; for example, ['good','morning'] becomes
        // 'good morning ' with a trailing space, and that text is stored as the source.
        var asrResult = ""
        for (s in asrResultList) {
            asrResult = "$asrResult$s "
        }
        val leftLanguage = SPUtils.getInstance().getInt("left_lang_dialogue_offline")
        val rightLanguage = SPUtils.getInstance().getInt("right_lang_dialogue_offline")
        // Looks up the pair's Language row by 'left-right', for example '3-7'. A missing row
        // throws at !!.
        val language: Language =
            QueryRepository.getInstanceLazy().findLanguageByCode("$leftLanguage-$rightLanguage")!!
        // Loads the NMT model for each utterance, using isLeftSpeaker as read at this call for the
        // direction flag. Translation runs only inside the callback.
        loadNmtModelAsync(leftLanguage, rightLanguage, language, isLeftSpeaker) { success, error ->
            if (success) {
                if (!isAdded) {
                    return@loadNmtModelAsync
                }
                var transResult = ""
                // A translation error shows the translate-failed toast and saves nothing.
                transResult = try {
                    OfflineNMT.translate(asrResult)
                } catch (e: OfflineNMT.OfflineNMTError) {
                    e.printStackTrace()
                    requireActivity().runOnUiThread { ToastHelper.showTopShort(StringIds2.translateFailed) }
                    return@loadNmtModelAsync
                }
                AppLogger.getInstance().debug(transResult)
                requireActivity().runOnUiThread {
                    val transInfoBean = TransInfoBean()
                    // The side is set directly: a left speaker gives left→right, and the right
                    // speaker the reverse. The record is marked offline with 1.
                    transInfoBean.setLeft(isLeftSpeaker)
                    transInfoBean.setDateTime(System.currentTimeMillis())
                    transInfoBean.setFromLanguage(if (isLeftSpeaker) leftLanguage else rightLanguage)
                    transInfoBean.setFromInfo(asrResult)
                    transInfoBean.setToLanguage(if (isLeftSpeaker) rightLanguage else leftLanguage)
                    transInfoBean.setToInfo(transResult)
                    transInfoBean.setOffline(1)
                    transInfoBean.save()
                    list.add(transInfoBean)
                    adapter.notifyDataSetChanged()
                    binding.rvDialogue.scrollToPosition(list.size - 1)
                    // Posts the new record as event 652, which this fragment handles by speaking
                    // the translation offline.
                    EventBus.getDefault().post(EventBusCarrier(652, list[list.size - 1]))
                }
            } else {
                error?.printStackTrace()
                if (isAdded) {
                    requireActivity().runOnUiThread { ToastHelper.showTopShort(StringIds2.translateFailed) }
                }
            }
        }
    }


    /**
     * Posts 655, sets the recognition language and a tail silence of 1,500 ms from the offline
     * code, then starts recognition. A failed start is only logged.
     */
    private fun startOfflineAsrFor(i1: Int, z: Boolean) {
        EventBus.getDefault().post(EventBusCarrier(655))
        val asrTailSilenceMs = 1500
        OfflineASR.setTailSlience(OfflineSpeechConfig.toAsrLanguage(i1), asrTailSilenceMs)
        OfflineASR.setLang(OfflineSpeechConfig.toAsrLanguage(i1))
        val start = OfflineASR.startASR()
        if (!start) {
            AppLogger.getInstance().info("asr启动失败！")
        }

    }


    /**
     * Detaches the adapter from the list view before the view is torn down.
     */
    override fun onDestroyView() {
        // 清除适配器
        binding.rvDialogue.adapter = null
        super.onDestroyView()
    }

    /**
     * Undoes what this fragment started. It removes the pen listener, clears the ASR callbacks,
     * stops the offline TTS and player, releases the models, cancels the jobs, removes the posted
     * runnables and releases MediaService.
     */
    override fun onDestroy() {
        // 移除监听器
        PenOperation.getInstance().removeListener(penListener)
        NQRecongzerUtils.getInstance(requireContext()).setmAsrCallback(null)
        OfflineASR.setASRCallBack(null)
        ttsHelper.stop()
        OfflineSpeechConfig.releaseAll()
        audioPlayer.stop()
        audioPlayer.release()
        asrJob?.cancel()
        offlineInitJob?.cancel()
        binding.layoutDisconnected!!.removeCallbacks(stopAsrRunnable)
        binding.layoutDisconnected!!.removeCallbacks(initOfflineRunnable)
        MediaService.getInstance().release()
        super.onDestroy()
    }

    /**
     * Timeout job for the current online recording. Both buttons share it, and each press replaces
     * it.
     */
    var asrJob: Job? = null
    /**
     * Runs when a left online recording reaches the 60 s limit. It takes the same steps as
     * releasing the button, without cancelling the job.
     */
    private fun leftRecordTimeoutAction() {
        isLeftSpeaker = true
        EventBus.getDefault().post(EventBusCarrier(111))
        NQRecongzerUtils.getInstance(requireContext()).stopRecord()
        binding.layoutRecording.visibility = View.GONE
    }

    /**
     * Right-side counterpart of leftRecordTimeoutAction.
     */
    private fun rightRecordTimeoutAction() {
        isLeftSpeaker = false
        EventBus.getDefault().post(EventBusCarrier(111))
        NQRecongzerUtils.getInstance(requireContext()).stopRecord()
        binding.layoutRecording.visibility = View.GONE
    }

    /**
     * Loads the offline ASR, NMT and TTS models of the selected offline language pair.
     */
    private suspend fun initOfflineWorker() {
        val sourceCode = SPUtils.getInstance().getInt("left_lang_dialogue_offline")
        val targetCode = SPUtils.getInstance().getInt("right_lang_dialogue_offline")
        // Runs at most once per setting of the can_use_offline flag. The flag is cleared before
        // loading, so later calls return early until something sets it true again.
        val canUseOffline = SPUtils.getInstance().getBoolean("can_use_offline", false)
        if (!canUseOffline) {
            return
        }
        SPUtils.getInstance().put("can_use_offline", false)
        val transCodeReceived: Language =
            QueryRepository.getInstanceLazy().findLanguageByCode ("$sourceCode-$targetCode")!!
        // Nothing loads unless the pair's models are downloaded. Model paths are modelDir() with
        // asr_model, nmt_model or tts_model appended directly.
        if (!transCodeReceived.isDownloaded()) {
            return
        }
        // Loads in a fixed order, ASR, NMT, then TTS, with 700 ms and 200 ms pauses between them.
        // TTS uses the source (left) language.
        OfflineSpeechConfig.initAsr(
            requireContext(), transCodeReceived.modelDir() + "asr_model"
        )
        delay(700)
        loadNmtModel(
            sourceCode,
            targetCode,
            transCodeReceived,
            true
        )
        delay(200)
        AppLogger.getInstance().info(transCodeReceived.modelDir() + "tts_model")
        OfflineSpeechConfig.startTts(
            requireContext(), transCodeReceived.modelDir() + "tts_model",
            OfflineSpeechConfig.toTtsLanguage(sourceCode)
        )
    }

    /**
     * Loads NMT without a callback during startup. The translation code comes from the two
     * language codes and the flag.
     */
    private fun loadNmtModel(
        i1: Int,
        i2: Int,
        transCodeReceived: Language,
        z: Boolean
    ) {

        OfflineSpeechConfig.initNmt(
            requireContext(),
            OfflineSpeechConfig.getTranslationCode(i1, i2, z),
            transCodeReceived.modelDir() + "nmt_model"
        )

    }

    /**
     * Callback form of loadNmtModel, used by handleOfflineAsrResult. The callback receives a
     * success flag and an error.
     */
    private fun loadNmtModelAsync(
        i1: Int,
        i2: Int,
        transCodeReceived: Language,
        z: Boolean,
        callback: OfflineNMT.InitCallback
    ) {
        OfflineSpeechConfig.initNmtWithCallback(
            requireContext(),
            OfflineSpeechConfig.getTranslationCode(i1, i2, z),
            transCodeReceived.modelDir() + "nmt_model",
            callback
        )
    }

}
