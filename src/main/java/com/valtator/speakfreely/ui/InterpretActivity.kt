package com.valtator.speakfreely.ui

import android.Manifest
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
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.DeviceViewModel
import app.loading.LoadingManager
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.resource.StringIds
import app.resource.ViewIds
import app.resource.ColorIds
import app.api.AppConfig
import app.audio.ActivityHelper
import app.audio.PcmFileWriter
import app.databinding.BaseHomeBinding
import app.database.videocall.DeviceConfig
import app.database.videocall.DeviceEvent
import app.dialog.CustomDialogFragment
import app.adapter.InterpretMsgAdapter
import app.tips.ToastHelper
import app.listener.ClickListener
import recorder.AudioRecorder
import app.log.AppLogger
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.bean.LangType
import com.valtator.speakfreely.ui.view.PremissionBaseActivity
import com.valtator.speakfreely.ui.view.SearchCustomView
import com.valtator.speakfreely.util.LanguageUtil
import com.valtator.speakfreely.util.MediaService
import com.valtator.speakfreely.websocket.NQWebSocketClient
import com.valtator.speakfreely.websocket.bean.MessageCallBack
import com.valtator.speakfreely.websocket.bean.NQInterpretMsg
import com.valtator.speakfreely.websocket.bean.NQInterpretTransMsg
import com.valtator.speakfreely.websocket.bean.NQMsg
import com.permissionx.guolindev.PermissionX
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nq.com.ahlibrary.entity.Entity
import org.greenrobot.eventbus.EventBus

class InterpretActivity : PremissionBaseActivity<DeviceViewModel, BaseHomeBinding>(), AudioRecorder.RecorderListener {

    /**
     * Set when the recorder reports it has stopped; recordEndTime - startTime is saved as the
     * session length in milliseconds.
     */
    private var recordEndTime: Long = 0
    private var rotateAnimation: RotateAnimation? = null
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Both language codes are reloaded from SPUtils by refreshLanguages and are used for hint
     * texts and for the headset language choice.
     */
    private var leftLangCode = 0
    private var rightLangCode = 0
    private var languageList: ArrayList<LanguageUtil.LanguageItem>? = null
    /**
     * Idle-timeout coroutine on scope; startTimeoutJob cancels the previous one before launching a
     * new one, so at most one is pending.
     */
    private var timeoutJob: Job? = null
    private val scope = MainScope()
    private var stopRequested = false
    /**
     * Kept up to date by checkHeadset; translations are played, and the language dialog opens,
     * only while this is true.
     */
    private var headsetConnected = false
    /**
     * Latest message that is not a SentenceEnd, so it has not been stored yet; the rename confirm
     * saves it as a history row, and the cancel button discards it.
     */
    private var pendingMsg: NQInterpretMsg? = null
    private val messageCallback = MessageListener()
    /**
     * The limit is counted in GB2312-encoded bytes of the recording name, not in characters.
     */
    private val maxNameBytes = 30 // 30个字节约15个汉字以内
    /**
     * Number of characters inserted by the last edit, as reported to onTextChanged;
     * afterTextChanged removes that many characters before the cursor when the name grows too
     * long.
     */
    private var lastInputLength = -1
    private var sendCounter = 0
    private var firstSendTime: Long = 0
    private var lastSendTime: Long = 0
    /**
     * Subscription of the stopInterpret countdown; while it is not disposed, the timeout dialog's
     * continue button does not reconnect.
     */
    private var timeoutDisposable: Disposable? = null
    private var rechargeShown = false
    /**
     * Guards against stacking recharge dialogs; it is cleared by either dialog button.
     */
    private var rechargeShowing = false
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Accumulated angle of the language swap; it grows by 180 only when an animation ends, so each
     * swap animates from the last finished angle, for example 0 to 180 and then 180 to 360.
     */
    private var rotation = 0f

    /**
     * Marked volatile so that a write on one thread is seen by reads on other threads, such as the
     * recorder or socket callbacks.
     */
    @Volatile
    private var recording = false
    private lateinit var mAudioRecorder: AudioRecorder

    /**
     * One list instance is handed to both adapters, so a single change followed by two
     * notifyDataSetChanged calls updates both panels.
     */
    private val messages = ArrayList<NQInterpretMsg>()
    private var sentenceOpen = false
    private lateinit var ownerAdapter: InterpretMsgAdapter
    private lateinit var otherAdapter: InterpretMsgAdapter

    /**
     * Per-pen directory under the app's external files dir; for last_mac "AA:BB:CC:DD:EE:FF" it
     * ends in "/AABBCCDDEEFF". Each session writes default<N>.pcm and later default<N>.wav here.
     */
    private lateinit var path: String

    /**
     * Created anew for each session in toggleRecording and closed when the recorder stops or the
     * activity is destroyed.
     */
    private var pcmRecorder: PcmFileWriter? = null

    /**
     * Holds the file path of the finished session's PCM file, captured just before the writer is
     * closed, and is the source passed to pcmToWav.
     */
    private var ttsUrl: String? = null
    /**
     * Meeting id taken from the server messages of the current session; it stays 0 until the first
     * message arrives and is reset to 0 when a new session starts.
     */
    private var meetingId: Long = 0
    private var sessionId: Long = 0
    /**
     * Name the user confirmed in the rename dialog; it is stored as the DeviceEvent title.
     */
    private var displayName = ""
    private var macAddress = ""
    /**
     * Wall-clock start of the current session; history rows store their offsets from it.
     */
    private var startTime: Long = 0


    override fun getLayoutId(): Int {
        return LayoutIds.activityInterpret
    }

    /**
     * Builds the recorder, the socket callback and the two message panels, derives the storage
     * path from the saved MAC address, and wires the save observer, the headset receiver and the
     * playback queue.
     */
    override fun initView() {
        setEventBusEnabled(true)
        setKeepScreenOn(true)
        // The activity itself is the RecorderListener, so onAudioData and onRecordStopped receive
        // this recorder's output.
        mAudioRecorder = AudioRecorder(this)
        NQWebSocketClient.instance.setCallBack(messageCallback)
        languageList = LanguageUtil.buildLanguageList(this, LanguageUtil.Type.INTERPRET)

        ownerAdapter = InterpretMsgAdapter()
        ownerAdapter.setEditable(true)
        // The owner panel is editable and the other one is not, while both show the same messages
        // list.
        messages.clear()
        ownerAdapter.submitList(messages)
        viewBinding.rvOwner.layoutManager =
            LinearLayoutManager(this@InterpretActivity, RecyclerView.VERTICAL, false)
        viewBinding.rvOwner.adapter = ownerAdapter

        otherAdapter = InterpretMsgAdapter()
        otherAdapter.setEditable(false)
        otherAdapter.submitList(messages)
        viewBinding.rvOther.layoutManager =
            LinearLayoutManager(this@InterpretActivity, RecyclerView.VERTICAL, false)
        viewBinding.rvOther.adapter = otherAdapter

        // Without a saved MAC address the activity finishes, because the storage path and the
        // connection URL both depend on it.
        val lastMac = SPUtils.getInstance().getString("last_mac")
        if (!TextUtils.isEmpty(lastMac)) {
            macAddress = lastMac!!

            val tempPath = getExternalFilesDir(null)?.absolutePath
            path = tempPath + "/" + lastMac.replace(":", "")

            AppLogger.getInstance().logInfo(path)
        } else {
            finish()
        }

        // When statusLive emits true, the last session's PCM file is converted and a DeviceEvent
        // is saved in the same way as in the rename confirm.
        viewModel!!.statusLive.observe(this, androidx.lifecycle.Observer {
            LoadingManager.hide()
            if (it == true) {
                val currentId = SPUtils.getInstance().getLong("interpret_pos")
                // startNewRecord has already advanced "interpret_pos", so the finished session's
                // file uses currentId - 1: a session started at position 4 writes default4.pcm,
                // the counter becomes 5, and the WAV is default4.wav.
                MediaService.getInstance().pcmToWav(ttsUrl, "$path/default${currentId - 1}.wav")

                val deviceEvent = DeviceEvent()
                // The meeting id goes into startTime and the session start time into endTime,
                // while priority and level hold the left and right language codes.
                deviceEvent.startTime = meetingId
                deviceEvent.lastSync = recordEndTime - startTime
                deviceEvent.macAddress = macAddress
                deviceEvent.priority = SPUtils.getInstance().getInt(
                    "left_lang_dialogue_interpret",
                    AppConfig.defaultLeftLang()
                )
                deviceEvent.level = SPUtils.getInstance().getInt(
                    "right_lang_dialogue_interpret",
                    AppConfig.defaultRightLang()
                )
                deviceEvent.endTime = startTime
                deviceEvent.note = "$path/default${currentId - 1}.wav"
                deviceEvent.title = displayName
                deviceEvent.save()
                ToastHelper.show(StringIds.saveSuccess)
            }
        })
        // The headset receiver exists only when "interpret_trans_fun" is false (it defaults to
        // true); onDestroy unregisters it under the same test.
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

        // Plays the next queued translation once the current one has finished
        MediaService.getInstance().setOnCompletionListener {
            // Only one item is taken per completion, so queued translations play strictly one
            // after another in arrival order.
            if (pendingPlayQueue.size > 0) {
                val msg = pendingPlayQueue.poll()!!
                playTts(msg)
            }
        }

    }

    /**
     * Wires the toolbar, swap, record, language, history and headset buttons, then shows the saved
     * languages.
     */
    override fun initData(bundle: Bundle?) {
        viewBinding.ivBack.setOnClickListener { v ->
            if (recording) {
                stopRequested = true
                toggleRecording()
            } else {
                finish()
            }
        }

        // The swap turns the other panel 180 degrees around its centre with fillAfter, so it stays
        // flipped, and turns the swap icon by the same amount over the same 600 ms.
        viewBinding.ivSwitch.setOnClickListener { v ->
            val rotateAnimation = RotateAnimation(
                rotation, rotation + 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            this.rotateAnimation = rotateAnimation
            rotateAnimation.fillAfter = true
            rotateAnimation.duration = 600
            rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    rotation += 180f
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })

            rotationAnimator = ObjectAnimator.ofFloat(
                viewBinding.ivSwitch, "rotation", rotation, rotation + 180f
            )
            rotationAnimator!!.duration = 600

            viewBinding.otherPanel.startAnimation(rotateAnimation)

            rotationAnimator!!.start()

        }

        // Both starting and stopping pass through the permission request, which calls
        // toggleRecording only when RECORD_AUDIO is granted.
        viewBinding.ivRecord.setOnClickListener { v ->
            requestPermission()
        }

        // Language changes are ignored while recording, because the codes are read into the
        // connection URL only when a session starts.
        viewBinding.leftLanguage.setOnClickListener { v ->
            if (recording) {
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString("type", LangType.Interpret.filed)
            bundle.putBoolean("isLeft", true)
            navigateTo(LanguageActivity::class.java, bundle)
        }

        viewBinding.rightLanguage.setOnClickListener { v ->
            if (recording) {
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString("type", LangType.Interpret.filed)
            bundle.putBoolean("isLeft", false)
            navigateTo(LanguageActivity::class.java, bundle)
        }

        viewBinding.history.setOnClickListener { v ->
            val bundle = Bundle()
            bundle.putBoolean("isInterpret", true)
            navigateTo(InterpretHisActivity::class.java, bundle)
        }
        // Shows the saved languages and makes sure the stored playback language is one of the two
        // codes.
        refreshLanguages()
        viewBinding.ivHeadset.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                if (headsetConnected) {
                    showHeadsetTip()
                } else {
                    ToastHelper.show(StringIds.headsetNotConnected)
                }
            }
        })
    }


    /**
     * An event of type 300 reloads the languages on the UI thread, for example after returning
     * from the language picker.
     */
    override fun onEventMessage(carrier: EventBusCarrier?) {
        super.onEventMessage(carrier)
        if (carrier?.eventType == 300) {
            runOnUiThread(Runnable { refreshLanguages() })
        }
    }


    override fun onRecordStopped() {
        runOnUiThread {
            // A session is saved only once it has produced a meeting id; otherwise its PCM file is
            // just closed. toggleRecording starts the recorder before it zeroes meetingId and sessionId.
            if (meetingId != 0L) {
                recordEndTime = System.currentTimeMillis()
                startNewRecord()
            } else {
                pcmRecorder?.close()
            }
        }
    }

    /**
     * Each chunk goes to the socket first and is then appended to the session's PCM file;
     * firstSendTime is set only for the first chunk.
     */
    override fun onAudioData(data: ByteArray) {
        if (firstSendTime == 0L) {
            firstSendTime = System.currentTimeMillis()
        }
        sendCounter = 0
        NQWebSocketClient.instance.sendData(data)
        pcmRecorder?.write(data)
        lastSendTime = System.currentTimeMillis()
    }

    /**
     * Only interpret data, the closed-connection notice and the low-balance notice are handled
     * here; the other callbacks keep their default behaviour.
     */
    private inner class MessageListener : MessageCallBack {
        override fun onData(msg: NQMsg) {
            super<MessageCallBack>.onData(msg)
        }

        override fun onInterpretData(msg: NQInterpretMsg) {
            super<MessageCallBack>.onInterpretData(msg)
            // The first message of a session fixes the meeting id for all later ones
            if (sessionId == 0L) {
                sessionId = msg.meetingId
            } else {
                msg.meetingId = sessionId
            }
            // A non-zero meetingId is what makes onRecordStopped save the session instead of only
            // closing the file.
            meetingId = msg.meetingId
            // Every message pushes the idle timeout back by a full minute, so the dialog appears
            // only after 60 s without any result.
            startTimeoutJob()
            // A finished sentence is stored right away as a DeviceConfig history row, with the
            // languages in retryCount and flags and the time since session start, in milliseconds,
            // in expiresAt.
            if ("SentenceEnd" == msg.name) {
                val interpretHis = DeviceConfig()
                interpretHis.description = macAddress
                interpretHis.updatedAt = msg.meetingId
                // fromLan and toLan must be present and numeric here, otherwise the !! or toInt
                // throws on the callback thread.
                interpretHis.retryCount = msg.fromLan!!.toInt()
                interpretHis.flags = msg.toLan!!.toInt()
                interpretHis.name = msg.text
                interpretHis.label = msg.transText
                interpretHis.expiresAt = System.currentTimeMillis() - startTime
                interpretHis.save()
                AppLogger.getInstance().logObject(msg)

                // A translation is spoken only when a headset is connected and its target language
                // equals the chosen playback language; while audio is playing it waits in
                // pendingPlayQueue.
                if (headsetConnected) {

                    val ttsCode = SPUtils.getInstance().getInt("interpret_tts_lang_code")
                    if (ttsCode == msg.toLan!!.toInt()) {
                        if (MediaService.getInstance().isPlaying()) {
                            pendingPlayQueue.add(msg)
                        } else {
                            playTts(msg)
                        }
                    }
                }
                AppLogger.getInstance().logObject(pendingPlayQueue)

                // A finished sentence clears the pending partial, so the rename confirm stores
                // only a sentence that never reached SentenceEnd.
                pendingMsg = null
            } else {
                pendingMsg = msg
            }

            // Partial results replace the most recent entry still named "SentenceChange" instead
            // of adding rows. For example, "hel" is added, "hello" overwrites it, and the
            // SentenceEnd "hello." overwrites it again and renames it, which closes that row; the
            // next partial is then appended.
            runOnUiThread(Runnable {
            if (messages.size != 0) {
                sentenceOpen = false
                val last = messages.lastOrNull {
                    it.name == "SentenceChange"
                }
                if (last == null) {
                    messages.add(msg)
                } else {
                    last.name = msg.name
                    last.text = msg.text
                    // An update without a translation keeps the translation already shown for that
                    // row.
                    if (!TextUtils.isEmpty(msg.transText)) {
                        last.transText = msg.transText
                    }
                    last.meetingId = msg.meetingId
                    last.fromLan = msg.fromLan
                    last.toLan = msg.toLan
                    last.direction = msg.direction
                }
            } else {
                messages.add(msg)
            }

                // Both hints are hidden and both panels scroll to the newest row, because they
                // show the same list.
                viewBinding.tvLeftHint.visibility = View.GONE
                ownerAdapter.notifyDataSetChanged()
                viewBinding.rvOwner.scrollToPosition(messages.size - 1)
                viewBinding.tvRightHint.visibility = View.GONE
                otherAdapter.notifyDataSetChanged()
                viewBinding.rvOther.scrollToPosition(messages.size - 1)


            })
        }

        override fun onInterpretTransData(msg: NQInterpretTransMsg) {
            super<MessageCallBack>.onInterpretTransData(msg)
        }

        override fun onBuffer(buffer: ByteBuffer) {
            super<MessageCallBack>.onBuffer(buffer)
        }

        /**
         * Called when the connection is ended from the socket side; it resets the UI to idle,
         * marks the session as not recording, stops the recorder and closes the socket on the UI
         * thread.
         */
        override fun Out() {
            runOnUiThread(Runnable {
                timeoutJob?.cancel()
                stopRecordAnim()
                viewBinding.tvLeftHint.visibility = View.VISIBLE
                viewBinding.tvRightHint.visibility = View.VISIBLE
                viewBinding.tvLeftHint.text =
                    LanguageUtil.findLanguageById(leftLangCode, languageList!!).idleHint()
                viewBinding.tvRightHint.text =
                    LanguageUtil.findLanguageById(rightLangCode, languageList!!).idleHint()

                recording = false
                mAudioRecorder.stop()
                NQWebSocketClient.instance.closeConnection()
                ToastHelper.showLong(StringIds.connectionClosed)
            })
        }

        /**
         * Starts the 60-second countdown in stopInterpret on the UI thread, so the session ends
         * after it unless it was already stopped.
         */
        override fun onInsufficientBalance() {
            ToastHelper.showLong(StringIds.insufficientBalance)
            runOnUiThread(Runnable {
                stopInterpret()
            })
        }

    }

    /**
     * Empties the shared list for the next session and leaves both hints visible with their idle
     * text.
     */
    private fun resetMessages() {
        messages.clear()
        ownerAdapter.notifyDataSetChanged()
        otherAdapter.notifyDataSetChanged()

        viewBinding.tvLeftHint.text =
            LanguageUtil.findLanguageById(leftLangCode, languageList!!).recordingHint()
        viewBinding.tvRightHint.text =
            LanguageUtil.findLanguageById(rightLangCode, languageList!!).recordingHint()
        viewBinding.tvLeftHint.visibility = View.VISIBLE
        viewBinding.tvRightHint.visibility = View.VISIBLE
        viewBinding.tvLeftHint.text =
            LanguageUtil.findLanguageById(leftLangCode, languageList!!).idleHint()
        viewBinding.tvRightHint.text =
            LanguageUtil.findLanguageById(rightLangCode, languageList!!).idleHint()
        // With sessionId back at 0, the next session adopts the meeting id of its first message.
        sessionId = 0
    }

    private fun disposeTimeout() {
        timeoutDisposable?.dispose()
    }

    // Shows the timeout dialog after one minute while recording
    private fun startTimeoutJob() {
        // Cancelling first also means that a call made while not recording just clears any pending
        // timeout.
        timeoutJob?.cancel()
        if (!recording) return
        timeoutJob = scope.launch {
            delay(60_000L)
            showTimeOutDialog()
        }
    }

    /**
     * Runs after the recorder stops. The PCM path is read before the writer is closed, the counter
     * is advanced so the next session writes a new file, and the user is then asked for a name.
     */
    private fun startNewRecord() {
        runOnUiThread {
            ttsUrl = pcmRecorder?.filePath
            pcmRecorder?.close()
            resetMessages()
            val currentId = SPUtils.getInstance().getLong("interpret_pos", 0)
            // After this step the saved session's files are default<currentId>.pcm and .wav, which
            // is why the save code subtracts 1.
            SPUtils.getInstance().put("interpret_pos", currentId + 1)

            showRenameDialog()
        }
    }

    /**
     * The cancel button discards the session name and the pending partial without saving a
     * DeviceEvent; the confirm button saves everything.
     */
    private fun showRenameDialog() {
        val renameDialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.dialogRename, this)
            .build()

        val rename = renameDialog.findView(ViewIds.cancel) as TextView
        val ok = renameDialog.findView(ViewIds.confirm) as TextView
        val tv = renameDialog.findView(ViewIds.nameInput) as SearchCustomView
        rename.setOnClickListener { v ->
            renameDialog.dismiss()
            timeoutJob?.cancel()
            pendingMsg = null
        }
        // The default name is "record_" followed by the current time in yyyy-MM-dd_HHmmss format.
        tv.text.text = "record_" + TimeUtils.millis2String(
            System.currentTimeMillis(), "yyyy-MM-dd_HHmmss"
        )
        tv.text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                lastInputLength = count
            }

            // If the GB2312 encoding of the name exceeds maxNameBytes, the characters just
            // inserted before the cursor are removed; for example, pasting 3 characters that end
            // at cursor 20 deletes positions 17 to 20. The delete raises this watcher again, and
            // it stops once the name fits.
            override fun afterTextChanged(s: Editable?) {
                val inputText = s.toString()
                val inputBytes = inputText.toByteArray(Charset.forName("gb2312"))
                val inputByteCount = inputBytes.size
                // 判断输入的字节数是否超过最大字节数
                if (inputByteCount > maxNameBytes) {
                    val cursorPosition = tv.text.selectionStart
                    s?.delete(cursorPosition - lastInputLength, cursorPosition)
                    ToastHelper.show(StringIds.nameTooLong)
                }
            }
        })
        // An empty name keeps the dialog open; otherwise the dialog closes and the unfinished
        // sentence is saved first, then the WAV file and the DeviceEvent.
        ok.setOnClickListener { v ->
            timeoutJob?.cancel()
            val title = tv.text.text.toString()
            if (TextUtils.isEmpty(title)) {
                ToastHelper.show(StringIds.nameEmpty)
                return@setOnClickListener
            }
            renameDialog.dismiss()
            pendingMsg?.let {
                val interpretHis = DeviceConfig()
                interpretHis.description = macAddress
                interpretHis.updatedAt = it.meetingId
                interpretHis.retryCount = it.fromLan!!.toInt()
                interpretHis.flags = it.toLan!!.toInt()
                interpretHis.name = it.text
                interpretHis.label = it.transText
                interpretHis.expiresAt = System.currentTimeMillis() - startTime
                interpretHis.save()
                pendingMsg = null
            }
            displayName = title
            val currentId = SPUtils.getInstance().getLong("interpret_pos")

            MediaService.getInstance().pcmToWav(ttsUrl, "$path/default${currentId - 1}.wav")

            val deviceEvent = DeviceEvent()
            deviceEvent.startTime = meetingId
            deviceEvent.lastSync = recordEndTime - startTime
            deviceEvent.macAddress = macAddress
            deviceEvent.priority = SPUtils.getInstance().getInt(
                "left_lang_dialogue_interpret",
                AppConfig.defaultLeftLang()
            )
            deviceEvent.level = SPUtils.getInstance().getInt(
                "right_lang_dialogue_interpret",
                AppConfig.defaultRightLang()
            )
            deviceEvent.endTime = startTime
            deviceEvent.note = "$path/default${currentId - 1}.wav"
            deviceEvent.title = displayName
            deviceEvent.save()
            ToastHelper.show(StringIds.saveSuccess)
        }
        renameDialog.show(getSupportFragmentManager(), "renameDialog")
    }


    /**
     * Closes the socket as soon as the minute of silence ends, and offers a reconnect only when a
     * connection URL was stored by toggleRecording.
     */
    private fun showTimeOutDialog() {
        NQWebSocketClient.instance.closeConnection()

        if (TextUtils.isEmpty(SPUtils.getInstance().getString("interpret_timeout_url", ""))) {
            return
        }

        val timeOutDialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.dialogTip, this)
            .build()

        val title = timeOutDialog.findView(ViewIds.title) as TextView
        val cancel = timeOutDialog.findView(ViewIds.cancel) as TextView
        val ok = timeOutDialog.findView(ViewIds.confirm) as TextView
        val subTitle = timeOutDialog.findView(ViewIds.content) as TextView
        cancel.setTextColor(resources.getColor(ColorIds.cancelText, null))
        title.setText(StringIds.timeoutTitle)
        ok.setText(StringIds.timeoutContinue)
        cancel.setText(StringIds.timeoutStop)
        subTitle.setText(StringIds.timeoutContent)
        // The stop button goes through requestPermission into toggleRecording, which ends the
        // session while recording is still true.
        cancel.setOnClickListener { v ->
            timeOutDialog.dismiss()
            requestPermission()
        }
        // Continue is ignored while the stopInterpret countdown is running; otherwise it
        // reconnects to the stored URL, with the same languages and MAC address, and arms the idle
        // timeout again.
        ok.setOnClickListener { v ->
            timeOutDialog.dismiss()
            val disposable = timeoutDisposable
            if (disposable != null && !disposable.isDisposed) {
                return@setOnClickListener
            }
            GlobalScope.launch {
                NQWebSocketClient.instance.connectService(
                    SPUtils.getInstance().getString("interpret_timeout_url", ""),
                    NQWebSocketClient.SocketEnum.INTERPRET
                )
            }
            startTimeoutJob()
        }
        timeOutDialog.show(getSupportFragmentManager(), "timeOutDialog")
    }

    /**
     * Offers the value-added service screen; navigating there requires a connected pen.
     */
    fun showRechargeDialog() {
        if (rechargeShowing) return
        val rechargeDialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.dialogTip, this)
            .setCancelOnTouchOutside(true)
            .setCancelable(false)
            .build()

        val title = rechargeDialog.findView(ViewIds.cancel) as TextView
        val ok = rechargeDialog.findView(ViewIds.confirm) as TextView
        val tv3 = rechargeDialog.findView(ViewIds.content) as TextView
        ok.setText(StringIds.rechargeConfirm)
        tv3.setText(StringIds.rechargeContent)
        title.setOnClickListener { v ->
            rechargeShowing = false
            rechargeDialog.dismiss()
        }
        ok.setOnClickListener { v ->
            rechargeShowing = false
            rechargeDialog.dismiss()
            if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
                ToastHelper.show(StringIds.penNotConnected)
                return@setOnClickListener
            }
            navigateTo(ValueAddedServiceActivity::class.java, null)
        }
        rechargeShowing = true
        rechargeDialog.show(getSupportFragmentManager(), "addServicesTip")
    }

    override fun onBackPressed() {
        if (recording) {
            stopRequested = true
            toggleRecording()
        } else {
            super.onBackPressed()
        }

    }

    override fun finish() {
        super.finish()
    }

    /**
     * The socket callback is cleared before the connection is closed, so no more messages reach
     * this activity; pending headset runnables and the MediaService completion listener are
     * removed as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        NQWebSocketClient.instance.setCallBack(null)
        NQWebSocketClient.instance.closeConnection()
        mAudioRecorder.release()
        pcmRecorder?.close()
        disposeTimeout()
        timeoutJob?.cancel()
        if (!SPUtils.getInstance().getBoolean("interpret_trans_fun", true)) {
            unregisterReceiver(headsetReceiver)
        }
        viewBinding.ivHeadset.removeCallbacks(hideTipRunnable)
        viewBinding.ivHeadset.removeCallbacks(checkHeadsetRunnable)
        MediaService.getInstance().setOnCompletionListener(null)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The headset state is checked again on every resume when the headset feature is active;
     * otherwise the headset icon is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (!SPUtils.getInstance().getBoolean("interpret_trans_fun", true)) {
            checkHeadset()
        } else {
            viewBinding.ivHeadset.visibility = View.GONE
        }

    }

    /**
     * Starts or stops a session based on the current recording flag, and flips the flag only at
     * the end, so the early returns for a missing pen or an uninitialized application leave it
     * unchanged.
     */
    private fun toggleRecording() {
        setPermissionGranted(true)
        // Stopping cancels the idle timeout, restores the idle UI, stops the recorder and closes
        // the socket, then posts event 424 half a second later.
        if (recording) {
            timeoutJob?.cancel()
            stopRecordAnim()
            viewBinding.ivRecord.visibility = View.VISIBLE
            viewBinding.tvLeftHint.text =
                LanguageUtil.findLanguageById(leftLangCode, languageList!!).idleHint()
            viewBinding.tvRightHint.text =
                LanguageUtil.findLanguageById(rightLangCode, languageList!!).idleHint()

            mAudioRecorder.stop()
            NQWebSocketClient.instance.closeConnection()

            viewBinding.tvLeftHint.postDelayed({
                EventBus.getDefault().post(EventBusCarrier(424))
            }, 500)
        } else {
            if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
                ToastHelper.show(StringIds.connectPenFirst)
                return
            }
            // Starting requires an initialized application instance; otherwise the recharge dialog
            // is shown.
            if (!BaseApplication.getInstance()!!.isInitialized) {
                showRechargeDialog()
                return
            }
            startRecordAnim()
            viewBinding.tvLeftHint.text =
                LanguageUtil.findLanguageById(leftLangCode, languageList!!).recordingHint()
            viewBinding.tvRightHint.text =
                LanguageUtil.findLanguageById(rightLangCode, languageList!!).recordingHint()
            viewBinding.tvLeftHint.visibility = View.VISIBLE
            viewBinding.tvRightHint.visibility = View.VISIBLE
            pendingMsg = null
            disposeTimeout()
            // pendingMsg and the countdown subscription from an earlier session are cleared before
            // the new session's start time is taken.
            startTime = System.currentTimeMillis()

            // The recorder is started before meetingId and sessionId are zeroed, so both ids are 0
            // before any message of this session can be processed.
            mAudioRecorder.start()
            meetingId = 0L
            sessionId = 0L

            // The PCM file is named from the current "interpret_pos" value, for example
            // default4.pcm at position 4.
            val currentId = SPUtils.getInstance().getLong("interpret_pos", 0)
            pcmRecorder = PcmFileWriter(
                path,
                "default${currentId}.pcm"
            )

            val connectUrl = "wss://speech.example/websocket/asr?pkgName=" + packageName + "&mac=" + macAddress + "&from=" + SPUtils.getInstance()
                .getInt(
                    "left_lang_dialogue_interpret",
                    AppConfig.defaultLeftLang()
                ) +
                    "&to=" + SPUtils.getInstance().getInt(
                "right_lang_dialogue_interpret",
                AppConfig.defaultRightLang()
            )
            AppLogger.getInstance().logInfo(connectUrl)
            // The URL is stored so that the timeout dialog can reconnect with the same parameters.
            SPUtils.getInstance().put("interpret_timeout_url", connectUrl)

            // The connection is opened in a GlobalScope coroutine, off the UI thread.
            GlobalScope.launch {
                NQWebSocketClient.instance.connectService(
                    connectUrl,
                    NQWebSocketClient.SocketEnum.INTERPRET
                )
            }

        }
        // After a start the flag becomes true, so startTimeoutJob arms the one-minute timeout;
        // after a stop it becomes false, and the call only cancels.
        recording = !recording
        startTimeoutJob()
    }

    // Ends the session once a 60-second countdown has completed
    private fun stopInterpret() {
        // Any earlier countdown and the idle timeout are cancelled first, and the socket's
        // reconnect handling is ended through finishReconnect.
        timeoutDisposable?.dispose()
        timeoutJob?.cancel()
        NQWebSocketClient.instance.finishReconnect()
        // intervalRange emits 60 values, one per second starting immediately, so onComplete runs
        // about 59 seconds later; the start value is only a counter that nobody reads.
        Observable.intervalRange(
            System.currentTimeMillis(),
            60,
            0,
            1,
            TimeUnit.SECONDS
        )
            .map(Function<Long, Long> { aLong -> aLong })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    timeoutDisposable = d
                }

                // Each tick cancels the idle timeout again, so the timeout dialog cannot appear
                // during the countdown.
                override fun onNext(it: Long) {
                    timeoutJob?.cancel()
                }

                override fun onError(e: Throwable) {
                }

                // This stops the session only if recording is still true when the countdown ends.
                override fun onComplete() {
                    if (recording) toggleRecording()
                }

            })
    }


    /**
     * A wired headset plug or unplug is only logged; Bluetooth ACL and headset connection changes
     * run checkHeadset again, and the other registered actions are not handled.
     */
    private val headsetReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_HEADSET_PLUG -> {
                    if (intent.hasExtra("state")) {
                        if (intent.getIntExtra("state", 0) == 0) {
                            AppLogger.getInstance().logText("耳机未连接")
                        } else if (intent.getIntExtra("state", 0) == 1) {
                            AppLogger.getInstance().logText("耳机连接")
                        }
                    }
                }

                BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED, BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    checkHeadset()
                }
            }
        }
    }


    /**
     * Hides the "headset connected" tip; it is posted 10 s after the tip appears and removed in
     * onDestroy.
     */
    private val hideTipRunnable = Runnable {
        runOnUiThread { viewBinding.headsetTipView.visibility = View.GONE }
    }

    /**
     * Re-runs the headset check; posted every 2 s while a profile is still connecting.
     */
    private val checkHeadsetRunnable = Runnable { checkHeadset() }

    /**
     * Reads the A2DP and HEADSET profile states from the default Bluetooth adapter, which is
     * fetched on first use and then kept, and updates headsetConnected and the headset icon.
     */
    private fun checkHeadset() {
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        }
        val a2dpConnectionState =
            bluetoothAdapter!!.getProfileConnectionState(BluetoothProfile.A2DP)
        val headsetConnectionState =
            bluetoothAdapter!!.getProfileConnectionState(BluetoothProfile.HEADSET)

        AppLogger.getInstance().logText("耳机连接2 a2dp=$a2dpConnectionState------headset$headsetConnectionState")

        // A connected A2DP or HEADSET profile counts as a headset. While either is still
        // connecting, the check repeats every 2 s until it settles. On disconnect the queued
        // translations are dropped, so nothing plays later.
        if (a2dpConnectionState == BluetoothProfile.STATE_CONNECTED || headsetConnectionState == BluetoothProfile.STATE_CONNECTED) {
            headsetConnected = true
            // Any pending re-check is dropped once the state is settled, so polling stops.
            viewBinding.ivHeadset.removeCallbacks(checkHeadsetRunnable)
            runOnUiThread(Runnable { showHeadsetConnected() })
        } else if (a2dpConnectionState == BluetoothProfile.STATE_CONNECTING || headsetConnectionState == BluetoothProfile.STATE_CONNECTING) {
            viewBinding.ivHeadset.postDelayed(checkHeadsetRunnable, 2000)
        } else {
            AppLogger.getInstance().logText("耳机未连接2")
            viewBinding.ivHeadset.removeCallbacks(checkHeadsetRunnable)
            headsetConnected = false
            pendingPlayQueue.clear()
            runOnUiThread(Runnable { showHeadsetDisconnected() })

        }
    }

    /**
     * Bottom sheet in which the user picks which of the two languages is spoken through the
     * headset; the choice is stored in "interpret_tts_lang_code".
     */
    private fun showHeadsetTip() {
        val headsetTip = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.dialogHeadset, this)
            .setShowAtBottom(true)
            .setCancelable(true)
            .build()
        val left = headsetTip.findView(ViewIds.firstLanguage) as TextView
        val right = headsetTip.findView(ViewIds.secondLanguage) as TextView
        val leftLayout = headsetTip.findView(ViewIds.firstLanguageLayout) as QMUIRoundRelativeLayout
        val rightLayout = headsetTip.findView(ViewIds.secondLanguageLayout) as QMUIRoundRelativeLayout
        left.text =
            LanguageUtil.findLanguageById(leftLangCode, languageList!!).displayName()
        right.text =
            LanguageUtil.findLanguageById(rightLangCode, languageList!!).displayName()
        val rbLeft = headsetTip.findView(ViewIds.firstLanguageRadio) as RadioButton
        val rbRight = headsetTip.findView(ViewIds.secondLanguageRadio) as RadioButton


        // A stored code that matches neither side is reset to the left language, so exactly one
        // radio button starts out checked.
        if (SPUtils.getInstance().getInt("interpret_tts_lang_code") == leftLangCode) {
            rbLeft.isChecked = true
            rbRight.isChecked = false
        } else if (SPUtils.getInstance().getInt("interpret_tts_lang_code") == rightLangCode) {
            rbLeft.isChecked = false
            rbRight.isChecked = true
        } else {
            SPUtils.getInstance().put("interpret_tts_lang_code", leftLangCode)
            rbLeft.isChecked = true
            rbRight.isChecked = false
        }

        // The two listeners mirror each other. Tapping the unchecked right button stores the right
        // code and unchecks the left button, whose callback with false stores the right code
        // again; the final value is the right code.
        rbLeft.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                SPUtils.getInstance().put("interpret_tts_lang_code", leftLangCode)
            } else {
                SPUtils.getInstance().put("interpret_tts_lang_code", rightLangCode)
            }
            rbRight.isChecked = !isChecked
        })

        rbRight.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                SPUtils.getInstance().put("interpret_tts_lang_code", rightLangCode)
            } else {
                SPUtils.getInstance().put("interpret_tts_lang_code", leftLangCode)
            }
            rbLeft.isChecked = !isChecked
        })

        // A tap on either row is forwarded to its radio button, so the row works like the button.
        leftLayout.setOnClickListener { v ->
            rbLeft.performClick()
        }

        rightLayout.setOnClickListener { v ->
            rbRight.performClick()
        }


        headsetTip.show(getSupportFragmentManager(), "headsetTip")
    }

    /**
     * Shows the connected icon and the tip, then hides the tip after 10 seconds.
     */
    private fun showHeadsetConnected() {
        viewBinding.ivHeadset.setImageResource(DrawableIds.headsetConnected)
        viewBinding.headsetTipView.visibility = View.VISIBLE
        viewBinding.ivHeadset.postDelayed(hideTipRunnable, 10000)
    }

    private fun showHeadsetDisconnected() {
        viewBinding.ivHeadset.setImageResource(DrawableIds.headsetDisconnected)
    }

    /**
     * Loads both language codes, using AppConfig defaults when none are saved, updates the names
     * and idle hints, and keeps the playback language valid.
     */
    private fun refreshLanguages() {
        leftLangCode = SPUtils.getInstance().getInt(
            "left_lang_dialogue_interpret",
            AppConfig.defaultLeftLang()
        )
        rightLangCode = SPUtils.getInstance().getInt(
            "right_lang_dialogue_interpret",
            AppConfig.defaultRightLang()
        )
        viewBinding.tvLeftLang.text =
            LanguageUtil.findLanguageById(leftLangCode, languageList!!).displayName()
        viewBinding.tvRightLang.text =
            LanguageUtil.findLanguageById(rightLangCode, languageList!!).displayName()
        viewBinding.tvLeftHint.text =
            LanguageUtil.findLanguageById(leftLangCode, languageList!!).idleHint()
        viewBinding.tvRightHint.text =
            LanguageUtil.findLanguageById(rightLangCode, languageList!!).idleHint()


        // If the stored playback code matches neither side, for example code 3 with left 1 and
        // right 2, it becomes the left code (1).
        if (!(SPUtils.getInstance()
                .getInt("interpret_tts_lang_code") == leftLangCode || SPUtils.getInstance()
                .getInt("interpret_tts_lang_code") == rightLangCode)
        ) {
            SPUtils.getInstance().put("interpret_tts_lang_code", leftLangCode)
        }
    }

    /**
     * Concurrent queue, because translations are added by the message callback and taken by the
     * MediaService completion listener, which can run on different threads.
     */
    private val pendingPlayQueue = ConcurrentLinkedQueue<NQInterpretMsg>()
    private fun playTts(msg: NQInterpretMsg) {
        // Messages without a translation are skipped. Otherwise the request carries the target
        // language, the "status_man" voice setting (default 0), the MAC address, the package name
        // and the URI-encoded translation.
        if (!TextUtils.isEmpty(msg.transText)) {
            MediaService.getInstance().play(
                Entity.TTS_URL + "?language=" + msg.toLan!!.toInt() + "&sex=" + SPUtils.getInstance()
                    .getInt("status_man", 0) + "&mac=" + macAddress + "&pkgName=" + packageName + "&content=" + Uri.encode(msg.transText!!)
            )
        }
    }

    /**
     * Asks for RECORD_AUDIO with rationale and settings handling from the base class; the session
     * is toggled only when the permission is granted.
     */
    override fun requestPermission() {
        PermissionX.init(this)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .onExplainRequestReason(getRationaleRequester())
            .onForwardToSettings(getDeniedSettingsRequester())
            .request { allGranted, _, _ ->
                if (allGranted) {
                    toggleRecording()
                }
            }
    }

    fun isRecording(): Boolean {
        return recording
    }


    /**
     * The record icon must currently hold an AnimationDrawable, otherwise the cast throws.
     */
    private fun startRecordAnim() {
        val animationDrawable = viewBinding.ivRecord.drawable as AnimationDrawable
        animationDrawable.start()
    }

    /**
     * After stopping the frame animation, the icon is replaced by the static image for dark or
     * light mode.
     */
    private fun stopRecordAnim() {
        val animationDrawable = viewBinding.ivRecord.drawable as AnimationDrawable
        animationDrawable.stop()
        if (ActivityHelper.isDarkMode(this)) {
            viewBinding.ivRecord.setImageResource(DrawableIds.recordDark)
        } else {
            viewBinding.ivRecord.setImageResource(DrawableIds.recordLight)

        }
    }

}
