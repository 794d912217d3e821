/*
 * Runs a two-way interpretation screen: each of two talk buttons starts the shared AudioRecorder
 * in one language direction, streams its chunks through NQWebSocketClient and appends them to one
 * PCM file. Recognized and translated sentences come back through messageCallback and are merged
 * into one messages list that both adapters display. Finished sentences are saved as DeviceConfig
 * rows as they arrive. On exit the PCM file is closed, the interpret_pos preference counter is
 * advanced, and the rename dialog converts the audio to WAV and saves a DeviceEvent. A 60 s idle
 * job, a one-second duration timer and a Bluetooth headset check run alongside and decide whether
 * returned speech is played and whether microphone audio is replaced by silence.
 */
package com.valtator.speakfreely.ui.view

import android.animation.ObjectAnimator
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.InterpretMsgAdapter
import app.audio.ActivityHelper
import app.audio.DurationFormat
import app.audio.PcmFileWriter
import org.greenrobot.eventbus.EventBus
import app.resource.ColorIds
import app.api.AppConfig
import app.database.videocall.DeviceConfig
import app.database.videocall.DeviceEvent
import app.databinding.AbstractHomeBinding
import app.dialog.CustomDialogFragment
import app.loading.LoadingManager
import app.log.AppLogger
import player.PlayerStateListener
import recorder.AudioRecorder
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.resource.StringIds2
import app.resource.ViewIds
import app.tips.ToastHelper
import app.viewmodel.DeviceViewModel
import com.permissionx.guolindev.PermissionX

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.InterpretHisActivity
import com.valtator.speakfreely.ui.LanguageActivity
import com.valtator.speakfreely.ui.ValueAddedServiceActivity
import com.valtator.speakfreely.ui.bean.LangType
import com.valtator.speakfreely.util.LanguageUtil
import com.valtator.speakfreely.util.MediaService
import com.valtator.speakfreely.util.yd.AudioPlayerAli
import com.valtator.speakfreely.websocket.NQWebSocketClient
import com.valtator.speakfreely.websocket.bean.MessageCallBack
import com.valtator.speakfreely.websocket.bean.NQInterpretMsg
import com.valtator.speakfreely.websocket.bean.NQInterpretTransMsg
import com.valtator.speakfreely.websocket.bean.NQMsg

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

import nq.com.ahlibrary.entity.Entity

/**
 * Interpretation screen with two talk buttons, one per direction. Each streams microphone audio to
 * the speech websocket and writes it to a PCM file. Both lists render the same message list, and
 * each session is saved as a DeviceEvent plus DeviceConfig sentence rows.
 */
class InterpretActivity2 : PremissionBaseActivity<DeviceViewModel, AbstractHomeBinding>(), AudioRecorder.RecorderListener {

    override fun getLayoutId(): Int = LayoutIds.layoutIdLowerJ


    /**
     * Set to the current wall-clock time each time the recorder reports that it has stopped.
     */
    private var lastDataTime = 0L
    private var rotateAnimation: RotateAnimation? = null
    private var arrowAnimator: ObjectAnimator? = null
    private var labelAnimator: ObjectAnimator? = null
    /**
     * Language ids of the two sides, read from the left_lang_dialogue_interpret and
     * right_lang_dialogue_interpret preferences and swapped by the check button; a message counts
     * as FROM when its source language equals leftLang.
     */
    private var leftLang = 0
    private var rightLang = 0
    private var langList: ArrayList<LanguageUtil.LanguageItem>? = null
    /**
     * Idle job started by startIdleTimer; each recording start and each interpret message cancels
     * and relaunches it, so it fires only after 60 s with neither.
     */
    private var timeoutJob: Job? = null
    /**
     * Set as soon as the user asks to leave; the save path reads it to decide whether to finish
     * the activity once the session has been handled.
     */
    private var exitRequested = false
    /**
     * Makes saveRecordAsync run once, because both requestExit and onRecordStopped can call it for
     * the same session; a second run would advance interpret_pos twice and open a second rename
     * dialog.
     */
    private var saveStarted = false
    /**
     * Set only by checkHeadset; onBuffer plays returned audio only while it is true, and
     * onAudioData sends silence during playback only while it is false.
     */
    private var headsetConnected = false
    /**
     * Latest interim result that has not yet been closed by a SentenceEnd; the rename confirm
     * saves it as a sentence row so an unfinished sentence is still stored, and startRecording
     * clears it.
     */
    private var pendingMsg: NQInterpretMsg? = null
    /**
     * Written from the player's state callbacks and read for every microphone chunk in
     * onAudioData, which is why it is volatile.
     */
    @Volatile private var ttsBusy = false
    private var idleCount = 0
    /**
     * Set from the first audio chunk only, because it is written only while still zero.
     */
    private var firstSendTime = 0L
    private var lastSendTime = 0L
    /**
     * Countdown subscription from onBalanceShortage; it is disposed before a new one starts and
     * again in onDestroy through cancelCountdown.
     */
    private var intervalDisposable: Disposable? = null
    /**
     * True while the recharge dialog is open, so repeated calls do not stack dialogs.
     */
    private var vipTipShown = false
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var timerDisposable: Disposable? = null
    /**
     * Recording duration shown in hintView and saved as the event's lastSync. Each timer tick adds
     * 1000, and nothing in start or stop resets it, so it adds up across recording sessions in one
     * activity.
     */
    private var elapsedMillis = 0L
    var rotation = 0f
    /**
     * True while either direction is recording; both switch functions write it, and the language
     * cards, idle timer and permission checks read it.
     */
    @Volatile var recording = false
    private lateinit var audioRecorder: AudioRecorder
    private var suppressSpeech = false
    /**
     * Both adapters are handed the same messages list; the owner adapter is editable and the other
     * is not.
     */
    private lateinit var ownerAdapter: InterpretMsgAdapter
    private lateinit var otherAdapter: InterpretMsgAdapter
    /**
     * Per-pen folder, named after the pen's BLE address with the colons removed, that holds the
     * log, the PCM file and the WAV copies.
     */
    private lateinit var path: String
    /**
     * Created on the first recording start and then reused, so every direction recorded in one
     * session goes into the same default<pos>.pcm file until saveRecordAsync closes it.
     */
    private var pcmWriter: PcmFileWriter? = null
    private var currentFileName: String? = null
    /**
     * Meeting id of the current session, copied from server messages; a nonzero value means there
     * is a session to save on exit.
     */
    private var recordId = 0L
    /**
     * The first meeting id the server sends is kept, and later messages are rewritten to carry it,
     * so every row of the session shares one id.
     */
    private var meetingId = 0L
    private var recordName = ""
    private var deviceMac = ""
    private var recordStartTime = 0L
    private val scope = MainScope()
    /**
     * Messages waiting for speech playback; each MediaService completion plays the next one, and
     * the queue is cleared when checkHeadset finds no headset.
     */
    private val ttsQueue = ConcurrentLinkedQueue<NQInterpretMsg>()
    /**
     * Direction of the stream in progress. startRecording sets both values, and every incoming
     * message is tagged with them.
     */
    private var sourceLang = 36
    private var targetLang = 9
    /**
     * The single list that both RecyclerViews render; it is only changed on the UI thread inside
     * onInterpretData.
     */
    private var messages = ArrayList<NQInterpretMsg>()

    /**
     * The player's idle and busy callbacks keep ttsBusy current.
     */
    private val audioPlayer = AudioPlayerAli(object : PlayerStateListener {
        override fun onIdle() {
            ttsBusy = false
        }
        override fun onBusy() {
            ttsBusy = true
        }
    })

    /**
     * Wired-headset plug events are only logged. Bluetooth link changes and headset-profile
     * changes re-run checkHeadset, which updates headsetConnected and the icon.
     */
    private val headsetReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_HEADSET_PLUG -> {
                    if (intent.hasExtra("state")) {
                        if (intent.getIntExtra("state", 0) == 0) {
                            AppLogger.getInstance().log("耳机未连接")
                        } else if (intent.getIntExtra("state", 0) == 1) {
                            AppLogger.getInstance().log("耳机连接")
                        }
                    }
                }
                BluetoothDevice.ACTION_ACL_CONNECTED -> checkHeadset()
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> checkHeadset()
                BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> checkHeadset()
            }
        }
    }

    /**
     * One shared Runnable so that removeCallbacks can cancel the pending 2 s re-check.
     */
    private val headsetCheckTask = Runnable { checkHeadset() }

    /**
     * Upper limit, in GB2312 bytes, for the session name typed in the rename dialog.
     */
    private val maxNameBytes = 30
    /**
     * Number of characters inserted by the last edit, taken in onTextChanged so that
     * afterTextChanged can remove exactly that insertion.
     */
    private var textDelta = -1

    /**
     * Back goes through requestExit so that a session in progress is stopped and offered for
     * saving before the screen closes.
     */
    override fun onBackPressed() {
        requestExit()
    }

    override fun onEventMessage(eventCarrier: EventBusCarrier?) {
        super.onEventMessage(eventCarrier)
        val eventType = eventCarrier?.eventType
        // Event type 300 reloads the language pair; it runs on the UI thread because it writes
        // views.
        if (eventType == 300) {
            runOnUiThread { loadLanguages() }
        }
    }

    /**
     * Used when the server ends the session. Both button tags are cleared before both directions
     * are stopped, so the next tap on either button starts recording again.
     */
    private fun stopRecordingUi() {
        timeoutJob?.cancel()
        recording = false
        binding.arrowView.tag = false
        binding.shadowView.tag = false
        stopRecording(true)
        stopRecording(false)
        audioRecorder.stop()
        NQWebSocketClient.getInstance().closeConnection()
        ToastHelper.show(StringIds2.stringIdLowerB0)
    }

    /**
     * Runs after every change to messages. The adapters are not told which row changed, so both
     * are fully rebound and scrolled to the last row; the list is not empty here because a message
     * was just added or updated.
     */
    private fun refreshLists() {
        binding.footerView.visibility = View.GONE
        ownerAdapter.notifyDataSetChanged()
        binding.sideList.scrollToPosition(messages.size - 1)
        binding.timeView.visibility = View.GONE
        otherAdapter.notifyDataSetChanged()
        binding.mainList.scrollToPosition(messages.size - 1)
    }

    /**
     * Called from GlobalScope.launch in startRecording, on the default dispatcher, so the connect
     * call does not run on the UI thread.
     */
    private fun connectServiceCoroutine(path: String) {
        NQWebSocketClient.getInstance().connectService(path, NQWebSocketClient.SocketEnum.INTERPRET)
    }

    /**
     * Toggles the arrow button's direction by inverting the Boolean stored in arrowView.tag;
     * initData sets that tag to false, so the cast has a value.
     */
    private fun toggleInterpretCoroutine(activity: InterpretActivity2) {
        activity.switchRightMode(!(activity.binding.arrowView.tag as Boolean))
    }

    /**
     * Toggles the shadow button's direction from the Boolean in shadowView.tag, just as the arrow
     * toggle does.
     */
    private fun toggleInterpretBCoroutine(activity: InterpretActivity2) {
        activity.switchLeftMode(!(activity.binding.shadowView.tag as Boolean))
    }

    override fun initView() {
        setEventBusEnabled(true)
        setKeepScreenOn(true)
        audioRecorder = AudioRecorder(this)
        val webSocketClient = NQWebSocketClient.getInstance()
        // onDestroy clears this callback so the singleton client stops calling into a destroyed
        // activity.
        webSocketClient.setCallBack(messageCallback)

        langList = LanguageUtil.buildLanguageList(this, LanguageUtil.Type.INTERPRET)
        ownerAdapter = InterpretMsgAdapter()
        ownerAdapter.setEditable(true)
        // Both adapters get this same instance, and refreshLists notifies both after each change.
        messages.clear()
        ownerAdapter.submitList(messages)
        binding.sideList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.sideList.adapter = ownerAdapter
        otherAdapter = InterpretMsgAdapter()
        otherAdapter.setEditable(false)
        otherAdapter.submitList(messages)
        binding.mainList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.mainList.adapter = otherAdapter
        // Without a pen BLE address there is no folder and no mac for the URLs and records, so the
        // screen closes.
        val penMac = PenOperation.getInstance().getBleAddress()
        if (!TextUtils.isEmpty(penMac)) {
            deviceMac = penMac
            val dir = getExternalFilesDir(null)
            val sb = StringBuilder()
            sb.append(dir?.absolutePath)
            sb.append("/")
            sb.append(penMac.replace(":".toRegex(), ""))
            path = sb.toString()
            AppLogger.getInstance().setSavePath(path)
        } else {
            finish()
        }
        // When the view model reports true, this writes the WAV copy and a DeviceEvent with the
        // same fields as the rename confirm, using whatever is in recordName. pos - 1 points at
        // the file just closed, because saveRecordAsync has already advanced the counter.
        viewModel.statusLive.observe(this) { connected ->
            LoadingManager.dismissAll()
            if (connected == true) {
                val pos = SPUtils.getInstance().getLong("interpret_pos")
                MediaService.getInstance().pcmToWav(currentFileName, path + "/default" + (pos - 1L) + ".wav")
                val event = DeviceEvent()
                event.startTime = recordId
                event.lastSync = elapsedMillis
                event.macAddress = deviceMac
                // priority and level hold the left and right language ids, with the AppConfig
                // values as defaults.
                event.priority = SPUtils.getInstance().getInt("left_lang_dialogue_interpret", AppConfig.getMaxNoteLength())
                event.level = SPUtils.getInstance().getInt("right_lang_dialogue_interpret", AppConfig.getNotePreviewLength())
                event.endTime = recordStartTime
                event.note = path + "/default" + (pos - 1L) + ".wav"
                event.title = recordName
                event.save()
                ToastHelper.showError(StringIds2.stringIdLowerC0)
            }
        }
        // The receiver is registered only when interpret_trans_fun is false, and its default is
        // true. onDestroy unregisters under the same preference check, so the two checks must stay
        // matched.
        if (!SPUtils.getInstance().getBoolean("interpret_trans_fun", true)) {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_HEADSET_PLUG)
            filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            registerReceiver(headsetReceiver, filter)
        }
        // Each finished playback pulls the next queued message, so queued translations are spoken
        // one after another.
        MediaService.getInstance().setOnCompletionListener { _ ->
            if (ttsQueue.size > 0) {
                val msg = ttsQueue.poll()
                playTts(msg)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.avatarView.setOnClickListener { requestExit() }
        // Rotates the swap arrow and the time label by 180° over 600 ms. The language ids are
        // swapped and saved only in onAnimationEnd, so anything read during the animation still
        // sees the old pair.
        binding.checkView.setOnClickListener {
            val startRotation = rotation
            val endRotation = startRotation + 180f
            rotateAnimation = RotateAnimation(
                startRotation, endRotation,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).also {
                it.fillAfter = true
                it.duration = 600L
                it.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        // Swaps the two ids, saves them under the same keys loadLanguages reads,
                        // and refreshes both names; for example, left 36 and right 9 become left 9
                        // and right 36.
                        val temp = leftLang
                        leftLang = rightLang
                        rightLang = temp
                        SPUtils.getInstance().put("left_lang_dialogue_interpret", leftLang)
                        SPUtils.getInstance().put("right_lang_dialogue_interpret", rightLang)
                        binding.titleView.text = LanguageUtil.findLanguageById(leftLang, langList!!).name
                        binding.subtitleView.text = LanguageUtil.findLanguageById(rightLang, langList!!).name
                    }
                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
            arrowAnimator = ObjectAnimator.ofFloat(binding.checkView, "rotation", startRotation, endRotation)
            labelAnimator = ObjectAnimator.ofFloat(binding.timeView, "rotation", startRotation, endRotation)
            labelAnimator!!.duration = 600L
            arrowAnimator!!.duration = 600L
            binding.mainList.startAnimation(rotateAnimation)
            arrowAnimator!!.start()
            labelAnimator!!.start()
        }
        // Ignored while recording so that the pair in use cannot change mid-stream; isLeft tells
        // LanguageActivity which side to edit.
        binding.bottomCard.setOnClickListener {
            if (recording) return@setOnClickListener
            val bundle = Bundle().also { b ->
                b.putString("type", LangType.Interpret.filed)
                b.putBoolean("isLeft", true)
            }
            navigateTo(LanguageActivity::class.java, bundle)
        }
        binding.topCard.setOnClickListener {
            if (recording) return@setOnClickListener
            val bundle = Bundle().also { b ->
                b.putString("type", LangType.Interpret.filed)
                b.putBoolean("isLeft", false)
            }
            navigateTo(LanguageActivity::class.java, bundle)
        }
        // History opens only while the pen reports CONNECTED; otherwise an error toast is shown.
        binding.badgeView.setOnClickListener {
            if (PenOperation.getInstance().getConnectState() != ConnectState.CONNECTED) {
                ToastHelper.showError(StringIds2.stringIdUpperM)
                return@setOnClickListener
            }
            val args = Bundle().also { it.putBoolean("isInterpret", true) }
            navigateTo(InterpretHisActivity::class.java, args)
        }

        loadLanguages()

        binding.iconView.setOnClickListener { }
        // The tags hold each button's on/off state and must be Booleans before any click, because
        // the toggle and stop paths cast them.
        binding.arrowView.tag = false
        binding.arrowView.setOnClickListener { permissionRequestRight() }
        binding.shadowView.tag = false
        binding.shadowView.setOnClickListener { permissionRequestLeft() }
    }

    /**
     * Shows names in the title views and display names in footerView and timeView. If the saved
     * TTS language is neither side, it is reset to the left one; for example, with the pair 36/9
     * and a stored 12, the stored value becomes 36.
     */
    private fun loadLanguages() {
        leftLang = SPUtils.getInstance().getInt("left_lang_dialogue_interpret", AppConfig.getMaxNoteLength())
        rightLang = SPUtils.getInstance().getInt("right_lang_dialogue_interpret", AppConfig.getNotePreviewLength())
        binding.titleView.text = LanguageUtil.findLanguageById(leftLang, langList!!).name
        binding.subtitleView.text = LanguageUtil.findLanguageById(rightLang, langList!!).name
        binding.footerView.text = LanguageUtil.findLanguageById(leftLang, langList!!).displayName
        binding.timeView.text = LanguageUtil.findLanguageById(rightLang, langList!!).displayName
        if (SPUtils.getInstance().getInt("interpret_tts_lang_code") != leftLang && SPUtils.getInstance().getInt("interpret_tts_lang_code") != rightLang) {
            SPUtils.getInstance().put("interpret_tts_lang_code", leftLang)
        }
    }

    /**
     * After the microphone permission is granted, toggles the shadow button's direction. When
     * another direction is already on (recording is true but this tag is false) and the pen is not
     * connected, an error is shown and nothing toggles.
     */
    private fun permissionRequestLeft() {
        PermissionX.init(this)
            .permissions("android.permission.RECORD_AUDIO")
            .onExplainRequestReason(getRationaleRequester())
            .onForwardToSettings(getDeniedSettingsRequester())
            .request { isAll, _, _ ->
                if (isAll) {
                    val tag = binding.shadowView.tag as Boolean
                    if (recording && !tag && PenOperation.getInstance().getConnectState() != ConnectState.CONNECTED) {
                        ToastHelper.showError(StringIds2.stringIdUpperM)
                    } else {
                        // The toggle is launched on the main dispatcher because it touches views
                        // and the recorder.
                        GlobalScope.launch(Dispatchers.Main) {
                            toggleInterpretBCoroutine(this@InterpretActivity2)
                        }
                    }
                }
            }
    }

    /**
     * Mirror of permissionRequestLeft for the arrow button, checking arrowView.tag.
     */
    private fun permissionRequestRight() {
        PermissionX.init(this)
            .permissions("android.permission.RECORD_AUDIO")
            .onExplainRequestReason(getRationaleRequester())
            .onForwardToSettings(getDeniedSettingsRequester())
            .request { isAll, _, _ ->
                if (isAll) {
                    val tag = binding.arrowView.tag as Boolean
                    if (recording && !tag && PenOperation.getInstance().getConnectState() != ConnectState.CONNECTED) {
                        ToastHelper.showError(StringIds2.stringIdUpperM)
                    } else {
                        GlobalScope.launch(Dispatchers.Main) {
                            toggleInterpretCoroutine(this@InterpretActivity2)
                        }
                        runOnUiThread { }
                    }
                }
            }
    }

    /**
     * Asks for the microphone up front and ignores the result, because each talk button asks again
     * before toggling.
     */
    override fun requestPermission() {
        PermissionX.init(this)
            .permissions("android.permission.RECORD_AUDIO")
            .onExplainRequestReason(getRationaleRequester())
            .onForwardToSettings(getDeniedSettingsRequester())
            .request { _, _, _ -> }
    }

    // Stops the recorder shortly after the balance has run out
    private fun onBalanceShortage() {
        // Any earlier countdown is disposed first. The new subscription is kept in
        // intervalDisposable so cancelCountdown can stop it, and only onComplete acts.
        intervalDisposable?.dispose()
        Observable.intervalRange(System.currentTimeMillis(), 1L, 0L, 1L, TimeUnit.SECONDS)
            .map { t: Long -> 5L - t }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    intervalDisposable = d
                }

                override fun onNext(t: Long) {}

                override fun onError(e: Throwable) = Unit

                override fun onComplete() {
                    audioRecorder.stop()
                }
            })
    }

    /**
     * Recorder callback, moved to the UI thread. If an exit is pending and a session exists,
     * saving starts here; saveStarted blocks a second run when requestExit has already begun it.
     */
    override fun onRecordStopped() {
        runOnUiThread {
            lastDataTime = System.currentTimeMillis()
            if (recordId != 0L && exitRequested) {
                saveRecordAsync()
            }
        }
    }

    private fun cancelCountdown() {
        intervalDisposable?.dispose()
    }

    /**
     * Builds a request URL for the TTS service from the target language, the status_man voice
     * preference (default 0), the pen mac, the package name and the URL-encoded translation. A
     * message with no translated text is skipped, and the queue then waits for the next
     * completion.
     */
    private fun playTts(msg: NQInterpretMsg) {
        if (!TextUtils.isEmpty(msg.transText)) {
            val url = Entity.TTS_URL
            val lang = targetLang
            val sex = SPUtils.getInstance().getInt("status_man", 0)
            val mac = deviceMac
            val pkg = packageName
            val text = msg.transText
            MediaService.getInstance().play("$url?language=$lang&sex=$sex&mac=$mac&pkgName=$pkg&content=${Uri.encode(text)}")
        }
    }

    /**
     * Reached from the idle job after 60 s without server results. The socket is closed first; if
     * no stream URL was ever saved, it returns without a dialog. Otherwise the active direction,
     * read from arrowView.tag, is stopped and remembered in rightMode for the restart button.
     */
    private fun showTimeoutDialog() {
        NQWebSocketClient.getInstance().closeConnection()
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("interpret_timeout_url", ""))) return
        val rightMode = binding.arrowView.tag as Boolean
        if (rightMode) switchRightMode(false) else switchLeftMode(false)
        val dialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.layoutIdUpperJ, this)
            .build()
        val titleText = dialog.findViewById(ViewIds.viewIdUpperP2) as TextView
        val confirmText = dialog.findViewById(ViewIds.viewIdLowerA3) as TextView
        val cancelButton = dialog.findViewById(ViewIds.viewIdUpperP3) as TextView
        val cancelText = dialog.findViewById(ViewIds.viewIdLowerM0) as TextView
        confirmText.setTextColor(resources.getColor(ColorIds.colorIdLowerI, null))
        titleText.setText(StringIds2.stringIdLowerH0)
        cancelButton.setText(StringIds2.stringIdLowerG0)
        confirmText.setText(StringIds2.stringIdLowerE0)
        cancelText.setText(StringIds2.stringIdLowerF0)
        // Confirm ends the whole session through requestExit, which saves or finishes.
        confirmText.setOnClickListener {
            dialog.dismiss()
            requestExit()
        }
        // Restarts recording in the same direction, which reconnects and re-arms the idle timer.
        cancelButton.setOnClickListener {
            dialog.dismiss()
            if (rightMode) switchRightMode(true) else switchLeftMode(true)
        }
        dialog.show(supportFragmentManager, "timeOutDialog")
    }

    /**
     * Stops whichever direction is on, then either saves the session, when the server has given it
     * a meeting id, or finishes at once.
     */
    private fun requestExit() {
        // Set first so the rename dialog and onRecordStopped know to finish afterwards.
        exitRequested = true
        if (recording) {
            // Only one direction is on at a time, and arrowView.tag tells which one to stop.
            if (binding.arrowView.tag as Boolean) switchRightMode(false) else switchLeftMode(false)
            if (recordId != 0L) saveRecordAsync() else finish()
        } else {
            if (recordId != 0L) saveRecordAsync() else finish()
        }
    }

    private fun onRecordingSaved() {}

    /**
     * Keeps the PCM path for the WAV conversion, closes the writer, and advances interpret_pos so
     * the next session uses a new file. For example, at pos 0, default0.pcm is closed, pos becomes
     * 1, and the dialog converts it to default0.wav.
     */
    private fun saveRecordAsync() {
        runOnUiThread {
            if (saveStarted) return@runOnUiThread
            saveStarted = true
            currentFileName = pcmWriter?.getFilePath()
            pcmWriter?.close()
            onRecordingSaved()
            val pos = SPUtils.getInstance().getLong("interpret_pos", 0L)
            SPUtils.getInstance().put("interpret_pos", pos + 1L)
            showRenameDialog()
        }
    }

    private fun showRenameDialog() {
        val dialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.layoutIdUpperS, this)
            .build()
        val cancelButton = dialog.findViewById(ViewIds.viewIdLowerA3) as TextView
        val confirmButton = dialog.findViewById(ViewIds.viewIdUpperP3) as TextView
        val searchView = dialog.findViewById(ViewIds.viewIdUpperF2) as SearchCustomView
        // Cancel discards the name and the pending interim sentence and writes no WAV or
        // DeviceEvent; the 200 ms delay lets the dialog dismiss before the activity finishes.
        cancelButton.setOnClickListener {
            dialog.dismiss()
            timeoutJob?.cancel()
            pendingMsg = null
            if (exitRequested) {
                binding.iconView.postDelayed({ finish() }, 200L)
            }
        }
        // The default name is record_ followed by the current time in yyyy-MM-dd_HHmmss form.
        val defaultName = "record_" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd_HHmmss")
        searchView.text.setText(defaultName)
        // Limits the name to a fixed number of GB2312 bytes
        searchView.text.addTextChangedListener(object : TextWatcher {
            // Counts ASCII characters as 1 byte and Chinese characters as 2. For example, if a
            // 29-byte name plus one typed Chinese character gives 31 > 30, textDelta is 1, and the
            // character just before the cursor is deleted.
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                val gbk = str.toByteArray(Charset.forName("gb2312"))
                if (gbk.size > maxNameBytes) {
                    val endPos = searchView.text.selectionStart
                    s?.delete(endPos - textDelta, endPos)
                    ToastHelper.showError(StringIds2.stringIdLowerD0)
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textDelta = count
            }
        })
        // An empty name shows an error and leaves the dialog open.
        confirmButton.setOnClickListener {
            timeoutJob?.cancel()
            val name = searchView.text.text.toString()
            if (TextUtils.isEmpty(name)) {
                ToastHelper.showError(StringIds2.stringIdUpperC0)
                return@setOnClickListener
            }
            dialog.dismiss()
            // Stores the last unfinished sentence so it is not lost when the session ends before a
            // SentenceEnd arrives.
            if (pendingMsg != null) {
                val sentence = DeviceConfig()
                sentence.description = deviceMac
                sentence.updatedAt = pendingMsg!!.meetingId
                sentence.retryCount = pendingMsg!!.fromLan!!.toInt()
                sentence.flags = pendingMsg!!.toLan!!.toInt()
                sentence.name = pendingMsg!!.text
                sentence.label = pendingMsg!!.transText
                // expiresAt holds how many milliseconds after the last recording start this
                // sentence was stored.
                sentence.expiresAt = System.currentTimeMillis() - recordStartTime
                sentence.save()
                pendingMsg = null
            }
            recordName = name
            // pos - 1 is the file closed in saveRecordAsync, because the counter was already
            // advanced there.
            val pos = SPUtils.getInstance().getLong("interpret_pos")
            MediaService.getInstance().pcmToWav(currentFileName, "$path/default${pos - 1}.wav")
            val event = DeviceEvent()
            event.startTime = recordId
            event.lastSync = elapsedMillis
            event.macAddress = deviceMac
            event.priority = SPUtils.getInstance().getInt("left_lang_dialogue_interpret", AppConfig.getMaxNoteLength())
            event.level = SPUtils.getInstance().getInt("right_lang_dialogue_interpret", AppConfig.getNotePreviewLength())
            event.endTime = recordStartTime
            event.note = path + "/default" + (pos - 1L) + ".wav"
            event.title = recordName
            event.save()
            ToastHelper.showError(StringIds2.stringIdLowerC0)
            // Finishes only when the dialog came from an exit request; a save triggered otherwise
            // leaves the screen open.
            if (exitRequested) {
                binding.iconView.postDelayed({ finish() }, 200L)
            }
        }
        dialog.show(supportFragmentManager, "renameDialog")
    }

    /**
     * Reads the A2DP and HEADSET profile states of the default adapter and sorts them into
     * connected, disconnected or still connecting. onResume also calls it, so the icon is
     * refreshed after returning to the screen.
     */
    fun checkHeadset() {
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        }
        // A headset counts as connected if either the A2DP or the HEADSET profile reports
        // connected.
        val a2dpState = bluetoothAdapter!!.getProfileConnectionState(BluetoothProfile.A2DP)
        val headsetState = bluetoothAdapter!!.getProfileConnectionState(BluetoothProfile.HEADSET)
        AppLogger.getInstance().log("耳机连接2 a2dp=$a2dpState------headset$headsetState")
        val connectedState = BluetoothProfile.STATE_CONNECTED
        // Connected on either profile: stop any pending re-check and show the connected icon,
        // choosing the RTL variant when the layout is right-to-left.
        if (a2dpState == connectedState || headsetState == connectedState) {
            headsetConnected = true
            binding.iconView.removeCallbacks(headsetCheckTask)
            runOnUiThread {
                val icon = if (ActivityHelper.isRtl(getActivity())) DrawableIds.drawableIdW else DrawableIds.drawableIdV
                binding.iconView.setImageResource(icon)
            }
            return
        }
        // Neither profile is connecting, so the headset counts as absent: polling stops, queued
        // speech is dropped and the disconnected icon is shown. For example, A2DP CONNECTING with
        // HEADSET DISCONNECTED skips this branch and re-checks in 2 s.
        if (a2dpState != BluetoothProfile.STATE_CONNECTING && headsetState != BluetoothProfile.STATE_CONNECTING) {
            AppLogger.getInstance().log("耳机未连接2")
            binding.iconView.removeCallbacks(headsetCheckTask)
            headsetConnected = false
            ttsQueue.clear()
            runOnUiThread {
                val icon = if (ActivityHelper.isRtl(getActivity())) DrawableIds.drawableIdY else DrawableIds.drawableIdX
                binding.iconView.setImageResource(icon)
            }
            return
        }
        // Still connecting: check again later
        binding.iconView.postDelayed(headsetCheckTask, 2000L)
    }

    /**
     * Replaces any running idle job with a new 60 s one, but only while recording, so no dialog
     * can appear after recording has stopped.
     */
    private fun startIdleTimer() {
        timeoutJob?.cancel()
        if (recording) {
            timeoutJob = scope.launch {
                delay(60000L)
                showTimeoutDialog()
            }
        }
    }

    /**
     * vipTipShown stops a second dialog from opening while one is shown; both buttons clear it,
     * and the confirm opens the value-added service screen only while the pen is connected.
     */
    fun showRechargeDialog() {
        if (vipTipShown) return
        val dialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.layoutIdUpperJ, this)
            .setCentered(true)
            .setFullScreen(false)
            .build()
        val cancelButton = dialog.findViewById(ViewIds.viewIdLowerA3) as TextView
        val confirmButton = dialog.findViewById(ViewIds.viewIdUpperP3) as TextView
        val imageView = dialog.findViewById(ViewIds.viewIdLowerM0) as TextView
        confirmButton.setText(StringIds2.stringIdUpperX0)
        imageView.setText(StringIds2.stringIdLowerT2)
        cancelButton.setOnClickListener {
            vipTipShown = false
            dialog.dismiss()
        }
        confirmButton.setOnClickListener {
            vipTipShown = false
            dialog.dismiss()
            if (PenOperation.getInstance().getConnectState() != ConnectState.CONNECTED) {
                ToastHelper.showError(StringIds2.stringIdLowerW0)
            } else {
                navigateTo(ValueAddedServiceActivity::class.java, null)
            }
        }
        vipTipShown = true
        dialog.show(supportFragmentManager, "transVipTip")
    }

    /**
     * leftMode true is passed by switchRightMode: it animates arrowView and streams the left
     * language into the right one. false animates shadowView and streams right into left.
     */
    private fun startRecording(leftMode: Boolean) {
        pendingMsg = null
        recordStartTime = System.currentTimeMillis()
        audioRecorder.start()
        val drawable = if (leftMode) binding.arrowView.drawable else binding.shadowView.drawable
        (drawable as AnimationDrawable).start()

        val pos = SPUtils.getInstance().getLong("interpret_pos", 0L)
        // Created only when no writer is open, so both directions of one session append to the
        // same file.
        if (pcmWriter == null) pcmWriter = PcmFileWriter(path, "default$pos.pcm")

        val url: String
        if (leftMode) {
            sourceLang = SPUtils.getInstance().getInt("left_lang_dialogue_interpret", AppConfig.getMaxNoteLength())
            targetLang = SPUtils.getInstance().getInt("right_lang_dialogue_interpret", AppConfig.getNotePreviewLength())
            url = "wss://speech.example/websocket/asr?pkgName=$packageName&mac=$deviceMac&from=$sourceLang&to=$targetLang"
        } else {
            targetLang = SPUtils.getInstance().getInt("left_lang_dialogue_interpret", AppConfig.getMaxNoteLength())
            sourceLang = SPUtils.getInstance().getInt("right_lang_dialogue_interpret", AppConfig.getNotePreviewLength())
            url = "wss://speech.example/websocket/asr?pkgName=$packageName&mac=$deviceMac&from=$sourceLang&to=$targetLang"
        }

        AppLogger.getInstance().log(url)
        // Saved so showTimeoutDialog can tell that a stream was started and offer to resume it.
        SPUtils.getInstance().put("interpret_timeout_url", url)
        // The idle job and the duration timer start here, and the connect runs off the UI thread
        // without being awaited.
        startIdleTimer()
        GlobalScope.launch {
            connectServiceCoroutine(url)
        }
        startTimer()
        // With no messages yet, both labels show the hint text for their side; otherwise the
        // footer stays hidden.
        if (messages.isEmpty()) {
            binding.footerView.visibility = View.VISIBLE
            binding.footerView.text = LanguageUtil.findLanguageById(leftLang, langList!!).interpretTip
            binding.timeView.text = LanguageUtil.findLanguageById(rightLang, langList!!).interpretTip
        } else {
            binding.footerView.visibility = View.GONE
        }
    }

    /**
     * Sets the shared flag and shadowView.tag before starting or stopping, because the other paths
     * read the tag to know which direction is on.
     */
    fun switchLeftMode(on: Boolean) {
        recording = on
        binding.shadowView.tag = on
        if (on) {
            startRecording(false)
        } else {
            stopRecording(false)
        }
    }

    /**
     * Same as switchLeftMode for the arrow button; its tag is what requestExit and
     * showTimeoutDialog check.
     */
    fun switchRightMode(on: Boolean) {
        recording = on
        binding.arrowView.tag = on
        if (on) {
            startRecording(true)
        } else {
            stopRecording(true)
        }
    }

    /**
     * Posts EventBus event 424, cancels the idle job, stops the recorder and the socket, and
     * resets both button images. The next startRecording casts the drawable to AnimationDrawable
     * again, so these replacement resources must be animation drawables.
     */
    private fun stopRecording(leftMode: Boolean) {
        EventBus.getDefault().post(EventBusCarrier(424))
        timeoutJob?.cancel()
        audioRecorder.stop()
        NQWebSocketClient.getInstance().closeConnection()
        var drawable: Drawable = if (leftMode) {
            binding.arrowView.drawable
        } else {
            binding.shadowView.drawable
        }
        (drawable as AnimationDrawable).stop()
        if (ActivityHelper.isRtl(getActivity())) {
            binding.arrowView.setImageResource(DrawableIds.drawableIdD)
            binding.shadowView.setImageResource(DrawableIds.drawableIdB)
        } else {
            binding.arrowView.setImageResource(DrawableIds.drawableIdC)
            binding.shadowView.setImageResource(DrawableIds.drawableIdA)
        }
        stopTimer()
        // With messages on screen the footer stays hidden; otherwise both labels go back to the
        // language display names.
        if (!messages.isEmpty()) {
            binding.footerView.visibility = View.GONE
            return
        }

        binding.footerView.visibility = View.VISIBLE
        binding.footerView.text = LanguageUtil.findLanguageById(leftLang, langList!!).displayName
        binding.timeView.text = LanguageUtil.findLanguageById(rightLang, langList!!).displayName
    }

    /**
     * Disposes any earlier subscription so only one timer runs, then adds 1000 ms on the main
     * thread each second. For example, after 5 ticks, 5000 has been added and hintView shows that
     * duration.
     */
    private fun startTimer() {
        timerDisposable?.dispose()
        val timerObservable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
        timerObservable
            .map { t: Long -> t + 1L }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    timerDisposable = d
                }

                override fun onNext(t: Long) {
                    elapsedMillis += 1000L
                    runOnUiThread {
                        binding.hintView.text = DurationFormat.format(elapsedMillis)
                    }
                }

                override fun onError(e: Throwable) = Unit
                override fun onComplete() = Unit
            })
    }

    /**
     * Called for each microphone chunk; it forwards the chunk to the socket and the PCM file.
     */
    override fun onAudioData(bytes: ByteArray) {
        if (firstSendTime == 0L) {
            firstSendTime = System.currentTimeMillis()
        }
        // While TTS plays without a headset, send silence instead of the microphone data
        if (ttsBusy && !headsetConnected) {
            // The silent chunk skips the PCM writer, idleCount and lastSendTime, so the saved file
            // holds only audio that was actually streamed.
            NQWebSocketClient.getInstance().sendData(byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0))
            return
        }
        idleCount = 0
        NQWebSocketClient.getInstance().sendData(bytes)
        pcmWriter?.write(bytes)
        lastSendTime = System.currentTimeMillis()
    }

    private fun stopTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Clears the client callback before closing the connection, then releases the recorder,
     * timers, receiver, pending re-check, completion listener and player.
     */
    override fun onDestroy() {
        super.onDestroy()
        val instance = NQWebSocketClient.getInstance()
        instance.setCallBack(null)
        instance.closeConnection()
        audioRecorder.release()
        cancelCountdown()
        timeoutJob?.cancel()
        if (!SPUtils.getInstance().getBoolean("interpret_trans_fun", true)) {
            unregisterReceiver(headsetReceiver)
        }
        binding.iconView.removeCallbacks(headsetCheckTask)
        MediaService.getInstance().setOnCompletionListener(null)
        audioPlayer.stop()
        audioPlayer.release()
        stopTimer()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * When the headset feature is enabled (preference false), the headset state is re-checked on
     * each resume; otherwise the headset icon is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (!SPUtils.getInstance().getBoolean("interpret_trans_fun", true)) {
            checkHeadset()
        } else {
            binding.iconView.visibility = View.GONE
        }
    }

    private val messageCallback: MessageCallBack = object : MessageCallBack {
        // The server ending the session stops both directions on the UI thread.
        override fun Out() {
            runOnUiThread {
                stopRecordingUi()
            }
        }

        override fun onData(msg: NQMsg) {
            super.onData(msg)
        }

        override fun onInterpretData(msg: NQInterpretMsg) {
            super.onInterpretData(msg)
            // For example, if the first message has meeting id 42, every later message is
            // rewritten to 42, and recordId follows it.
            if (meetingId == 0L) {
                meetingId = msg.meetingId
            } else {
                msg.meetingId = meetingId
            }
            recordId = msg.meetingId
            msg.fromLan = sourceLang.toString()
            msg.toLan = targetLang.toString()
            // The direction drives how the adapters show the message: FROM when the source equals
            // the left language, otherwise TO.
            if (msg.fromLan!!.toInt() == leftLang) {
                msg.direction = NQInterpretMsg.Type.FROM.code
            } else {
                msg.direction = NQInterpretMsg.Type.TO.code
            }
            startIdleTimer()
            // A SentenceEnd is saved right away as a sentence row and clears pendingMsg; any other
            // message becomes the pending interim one.
            if ("SentenceEnd" == msg.name) {
                val sentence = DeviceConfig()
                sentence.description = deviceMac
                sentence.updatedAt = msg.meetingId
                sentence.retryCount = msg.fromLan!!.toInt()
                sentence.flags = msg.toLan!!.toInt()
                sentence.name = msg.text
                sentence.label = msg.transText
                sentence.expiresAt = System.currentTimeMillis() - recordStartTime
                sentence.save()
                AppLogger.getInstance().logData(msg)
                AppLogger.getInstance().logData(ttsQueue)
                pendingMsg = null
            } else {
                pendingMsg = msg
            }
            // The list is only changed on the UI thread, because both adapters read it during
            // layout.
            runOnUiThread {
            if (messages.size != 0) {
                suppressSpeech = false
                var changeMsg: NQInterpretMsg? = null
                // Walks back from the end to the most recent SentenceChange. For example, with [A
                // end, B change] and a new end C, B takes C's text and becomes an end, and the
                // next message is appended.
                val it = messages.listIterator(messages.size)

                // The latest unfinished sentence is updated in place
                while (it.hasPrevious()) {
                    val previous = it.previous()
                    if (previous.name == "SentenceChange") {
                        changeMsg = previous
                        break
                    }
                }

                if (changeMsg == null) {
                    messages.add(msg)
                } else {
                    changeMsg.name = msg.name
                    changeMsg.text = msg.text
                    // A blank translation does not overwrite one that has already arrived.
                    if (!TextUtils.isEmpty(msg.transText)) {
                        changeMsg.transText = msg.transText
                    }
                    changeMsg.meetingId = msg.meetingId
                    changeMsg.fromLan = msg.fromLan
                    changeMsg.toLan = msg.toLan
                    if (changeMsg.fromLan!!.toInt() == leftLang) {
                        changeMsg.direction = NQInterpretMsg.Type.FROM.code
                    } else {
                        changeMsg.direction = NQInterpretMsg.Type.TO.code
                    }
                }
            } else {
                messages.add(msg)
            }

            AppLogger.getInstance().logData(messages)
                refreshLists()
            }
        }

        override fun onInterpretTransData(msg: NQInterpretTransMsg) {
            super.onInterpretTransData(msg)
        }

        // The socket is closed at once, and the recorder is stopped by the countdown.
        override fun onInsufficientBalance() {
            ToastHelper.show(StringIds2.stringIdLowerB2)
            NQWebSocketClient.getInstance().closeConnection()
            onBalanceShortage()
        }

        // Returned speech is played only with a headset connected. setBusy(true) marks the player
        // busy before writing, and its idle callback later clears ttsBusy.
        override fun onBuffer(buffer: ByteBuffer) {
            super.onBuffer(buffer)
            if (headsetConnected) {
                audioPlayer.setBusy(true)
                val bytes = buffer.array()
                // The first 4 bytes are a header, not audio
                val newBytes = bytes.copyOfRange(4, buffer.array().size)
                audioPlayer.write(newBytes)
                AppLogger.getInstance().logData(buffer)
                AppLogger.getInstance().logData(newBytes.size)
                audioPlayer.flush()
            }
        }
    }
}
