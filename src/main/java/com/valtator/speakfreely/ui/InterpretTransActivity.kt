/*
 * Runs a live interpretation screen. Microphone audio from AudioRecorder is streamed chunk by
 * chunk to NQWebSocketClient and also written to a PCM file, while the socket callback fills a
 * RecyclerView list with source and translated text and stores each finished sentence. Starting
 * goes through the RECORD_AUDIO permission, a pen address check and a debugMode check. Stopping
 * comes back through onRecordStopped, which opens a rename dialog once a meeting id has arrived;
 * that dialog converts the PCM file to WAV and saves a DeviceEvent summary. Shared flags such as
 * isRecording, clearOnStop, pendingFinish and meetingId decide which stop path runs. A 60 second
 * watch, restarted by each message, can pause recording behind a continue-or-end dialog, and an
 * insufficient-balance notice ends the session after a countdown.
 */
package com.valtator.speakfreely.ui

import org.greenrobot.eventbus.EventBus

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.permissionx.guolindev.PermissionX
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.view.PremissionBaseActivity
import com.valtator.speakfreely.ui.view.SearchCustomView
import com.valtator.speakfreely.util.LanguageUtil
import com.valtator.speakfreely.util.MediaService
import com.valtator.speakfreely.websocket.NQWebSocketClient
import com.valtator.speakfreely.websocket.bean.MessageCallBack
import com.valtator.speakfreely.websocket.bean.NQInterpretTransMsg
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import app.viewmodel.base.ActivityBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.AppLogger
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.resource.StringIds
import app.resource.ViewIds
import recorder.AudioRecorder
import app.api.AppConfig
import app.databinding.ImageLayoutBinding
import app.database.videocall.DeviceConfig
import app.database.videocall.DeviceEvent
import app.resource.ColorIds
import app.dialog.CustomDialogFragment
import app.adapter.InterpretTransAdapter
import app.tips.ToastHelper
import app.audio.ActivityHelper
import app.audio.DurationFormat
import app.audio.PcmFileWriter

/**
 * Acts as the AudioRecorder listener itself, so the recorder created in initView calls onAudioData
 * and onRecordStopped below.
 */
class InterpretTransActivity : PremissionBaseActivity<ActivityBinding, ImageLayoutBinding>(), AudioRecorder.RecorderListener {

    private val coroutineScope: CoroutineScope = MainScope()
    
    /**
     * Upper bound on the session name's size in GB2312 bytes, not characters. GB2312 takes one
     * byte per ASCII letter and two per Chinese character, so 30 bytes allow 30 Latin letters or
     * 15 Chinese characters.
     */
    private val maxNameBytes = 30
    
    /**
     * Number of characters inserted by the latest edit, recorded in onTextChanged so that
     * afterTextChanged can remove exactly that insertion when the byte limit is exceeded.
     */
    private var lastInputLength = -1

        private lateinit var adapter: InterpretTransAdapter
    
    /**
     * Set true at the end of startRecording and false only in resetRecordingState; the click and
     * back handlers read it to choose between stopping and starting or leaving.
     */
    @Volatile
    var isRecording: Boolean = false
        private set

        /**
         * Marks a stop requested by back or iconA. onRecordStopped then takes its save path, the
         * rename dialog's cancel finishes the activity 200 ms later while this is set, and confirm
         * clears it so the screen stays open.
         */
        private var pendingFinish: Boolean = false

        /**
         * Wall-clock start of the current recording segment, set each time the duration timer
         * starts; elapsed time and each saved sentence's expiresAt are measured from it.
         */
        private var startTime: Long = 0L

        /**
         * Total recorded time across segments. Each stop that has a meeting id adds now minus
         * startTime, so a 40 s segment, a timeout, then 20 s more gives 60000. Reset to 0 in
         * startRecording and saved as the record's lastSync.
         */
        private var elapsedMs: Long = 0L

        /**
         * Duration shown in the footer, raised by 1000 per timer tick. It is not reset when
         * recording resumes after a timeout, so the display keeps counting from where it paused.
         */
        private var timerMs: Long = 0L

        /**
         * Subscription of the one-second footer timer; replaced in startDurationTimer and cleared
         * in stopDurationTimer.
         */
        private var timerDisposable: Disposable? = null

        /**
         * Language code read from preferences, refreshed by updateLanguageLabel and stored as the
         * saved record's priority.
         */
        private var langCode: Int = 0

        private var langList: ArrayList<LanguageUtil.LanguageItem>? = null

        /**
         * Most recent message that was not a SentenceEnd, so a sentence still in progress. The
         * rename dialog's confirm saves it as a DeviceConfig, which keeps the last partial
         * sentence.
         */
        private var pendingMsg: NQInterpretTransMsg? = null

        /**
         * Job of the 60 second inactivity watch; at most one runs because startTimeoutWatch
         * cancels the previous one before launching.
         */
        private var reconnectJob: Job? = null

    /**
     * Pen Bluetooth address captured in startRecording. It names the recording folder, goes into
     * the socket URL and is stored on every saved row.
     */
    private var macAddress:String = ""

        /**
         * Folder for the PCM and WAV files, assigned in startRecording; the rename dialog reads
         * it, and that dialog is only reached after a recording has started.
         */
        private lateinit var recordPath: String

        private var pcmWriter: PcmFileWriter? = null

        /**
         * Path of the PCM file just closed, copied from pcmWriter in postRecordingStart and handed
         * with the WAV path to pcmToWav on confirm.
         */
        private var recordDir: String? = null

        private var newSentence: Boolean = false

        /**
         * True from startRecording until the first audio chunk arrives, so the duration timer and
         * startTime begin with real audio rather than at the tap.
         */
        private var firstChunkPending: Boolean = false

        private var firstAudioTime = 0L

        private var lastAudioTime = 0L

        private var idleTicks = 0

    /**
     * Chooses what a stop means. True for a user, Out or countdown stop: the save dialog opens and
     * resetRecordingState clears the list. False for a timeout stop: the list is kept and the
     * session waits for the timeout dialog.
     */
    private var clearOnStop: Boolean = false
    /**
     * Receives server events from NQWebSocketClient from registration in initView until onDestroy
     * unregisters it; only the list update and finishSession are moved to the UI thread here.
     */
    private val messageCallBack = object : MessageCallBack {
        override fun Out() {
            // Treated like a user stop: the recorder's stop callback opens the save dialog if a
            // meeting id exists.
            clearOnStop = true
            audioRecorder.stop()
            ToastHelper.showAsync(StringIds.serviceOut)
        }

        override fun onInsufficientBalance() {
            ToastHelper.showAsync(StringIds.insufficientBalance)
            runOnUiThread {
                finishSession()
            }
        }

        override fun onInterpretTransData(nqInterpretTransMsg: NQInterpretTransMsg) {
            super.onInterpretTransData(nqInterpretTransMsg)
            AppLogger.getInstance().log(nqInterpretTransMsg)
            // The first message of a session fixes the meeting id, and later messages are
            // rewritten to it, so all sentences of one recording share an id even if the server
            // sends another. lastMeetingId is cleared in startRecording and resetRecordingState.
            if (lastMeetingId == 0L){
                lastMeetingId = nqInterpretTransMsg.meetingId
            }else{
                nqInterpretTransMsg.meetingId = lastMeetingId
            }
            meetingId = nqInterpretTransMsg.meetingId
            // Any message restarts the inactivity watch, so the timeout dialog only appears after
            // 60 s with no server message.
            startTimeoutWatch()
            val sentenceEnd = nqInterpretTransMsg.name == "SentenceEnd"
            // A finished sentence is persisted right away with the time since startTime; an
            // unfinished one is only held in pendingMsg.
            if (sentenceEnd) {
                val translationMeeting = DeviceConfig().let {
                    it.description =  macAddress
                    it.updatedAt = nqInterpretTransMsg.meetingId
                    it.name = nqInterpretTransMsg.text
                    it.label = nqInterpretTransMsg.transText
                    it.expiresAt = (System.currentTimeMillis()-startTime)
                    it
                }
                translationMeeting.save()
                pendingMsg = null
            } else {
                pendingMsg = nqInterpretTransMsg
            }

            runOnUiThread {
            // Updates in place: the last entry still named SentenceChange is overwritten with the
            // new message's fields; otherwise the message is appended. With [A(SentenceEnd)],
            // B(SentenceChange) is appended, B'(SentenceChange) overwrites B, and B''(SentenceEnd)
            // overwrites and renames it, so the next message C is appended.
            if (messages.isNotEmpty()) {
                newSentence = false
                val pending = messages.lastOrNull { it.name == "SentenceChange" }
                if (pending == null) {
                    messages.add(nqInterpretTransMsg)
                } else {
                    pending.name = nqInterpretTransMsg.name
                    pending.text = nqInterpretTransMsg.text
                    pending.transText = nqInterpretTransMsg.transText
                    pending.meetingId = nqInterpretTransMsg.meetingId
                }
            } else {
                messages.add(nqInterpretTransMsg)
            }
                // The whole list is redrawn and scrolled to its newest entry after every message.
                adapter.notifyDataSetChanged()
                viewBinding.listView.scrollToPosition(messages.size - 1)
            }
        }
    }

    private var placeholderText: String = ""

    private var messages = ArrayList<NQInterpretTransMsg>()

    private var meetingId = 0L
    private var lastMeetingId = 0L

    private var timeoutDisposable: Disposable? = null

    private var vipTipShown: Boolean = false

    private lateinit var audioRecorder: AudioRecorder

    /**
     * Sets up the recorder, registers the socket callback and binds the messages list, which stays
     * the adapter's backing list for the life of the screen.
     */
    override fun initView() {
        setEventBusEnabled(true)
        setKeepScreenOn(true)
        langList = LanguageUtil.getLanguages(
            this,
            LanguageUtil.Type.SINGLE
        )
        audioRecorder = AudioRecorder(this)
        // 注册WebSocket回调
        NQWebSocketClient.instance.setCallBack(messageCallBack)

        adapter = InterpretTransAdapter()
        messages.clear()
        // submitList receives this same ArrayList; later code mutates it and calls
        // notifyDataSetChanged rather than submitting new lists.
        adapter.submitList(messages)
        val linearLayoutManager = LinearLayoutManager(this, 1, false)
        viewBinding.listView.layoutManager =
            linearLayoutManager
        viewBinding.listView.adapter = adapter

    }

    /**
     * Wires the four controls. iconA and iconC act as stop buttons while recording, and taps on
     * the language title are ignored then, so the language cannot change mid-session.
     */
    override fun initData(bundle: Bundle?) {
        viewBinding.iconA.setOnClickListener {
            if (isRecording) {
                // Stopping is asynchronous; any finish happens later, from onRecordStopped and the
                // rename dialog.
                pendingFinish = true
                clearOnStop = true
                audioRecorder.stop()
            } else {
                finish()
            }
        }
        updateLanguageLabel()
        viewBinding.titleText.setOnClickListener {
            if (isRecording) {
                return@setOnClickListener
            }
            navigateTo(InterpretTransLangActivity::class.java)
        }
        viewBinding.iconC.setOnClickListener {
            if (isRecording) {
                clearOnStop = true
                audioRecorder.stop()
            } else {
                // Starting fresh discards any partial sentence left from a previous session before
                // the permission request.
                pendingMsg = null
                requestPermission()
            }
        }
        viewBinding.iconB.setOnClickListener {
            val bundle = Bundle()
            // Opens the history screen with isInterpret set to false.
            bundle.putBoolean("isInterpret", false)
            navigateTo(InterpretHisActivity::class.java, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activityInterpretTrans
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Unregisters the callback before closing the socket, so no late message touches this
     * activity's views. It then closes the PCM file, releases the recorder and stops the footer
     * timer, the balance countdown and the inactivity watch.
     */
    override fun onDestroy() {
        super.onDestroy()
        NQWebSocketClient.instance.setCallBack(null)
        NQWebSocketClient.instance.closeConnection()
        pcmWriter?.close()
        audioRecorder.release()
        disposeTimeout()
        stopDurationTimer()
        reconnectJob?.cancel()
    }

    /**
     * While recording, back behaves like iconA: it requests a stop and lets the save flow decide
     * whether the activity finishes.
     */
    override fun onBackPressed() {
        if (isRecording) {
            pendingFinish = true
            clearOnStop = true
            audioRecorder.stop()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each chunk is sent to the socket and appended to the PCM file; the bs!! dereference throws
     * if the recorder passes null.
     */
    override fun onAudioData(bs: ByteArray?) {
        // The first chunk of a session starts the footer timer and sets startTime.
        if (firstChunkPending) {
            firstChunkPending = false
            startDurationTimer()
        }
        NQWebSocketClient.instance.sendData(bs!!)
        if (firstAudioTime == 0L) {
            firstAudioTime = System.currentTimeMillis()
        }
        idleTicks = 0
        pcmWriter?.write(bs)
        lastAudioTime = System.currentTimeMillis()
    }
    /**
     * Runs after audioRecorder.stop() and picks one of three paths: a pending finish, a session
     * with no server message, or a normal stop that opens the save dialog only when clearOnStop is
     * set.
     */
    override fun onRecordStopped() {
        // Back/iconA path. The UI is reset, and if a meeting id arrived, the elapsed time is added
        // and the save dialog opened. With no meeting id, the flag is just cleared and the screen
        // stays.
        if (pendingFinish) {
            runOnUiThread {
                stopDurationTimer()
                resetRecordingState()
                viewBinding.footerText.setText(DurationFormat.format(0))
                if (meetingId != 0L) {
                    elapsedMs += (System.currentTimeMillis() - startTime)
                    postRecordingStart()
                } else {
                    pendingFinish = false
                }
            }
            return
        }
        // No server message ever arrived, so nothing is saved: the PCM file is closed and the
        // counter in preferences is left unchanged.
        if (meetingId == 0L) {
            pcmWriter?.close()
            runOnUiThread {
                stopDurationTimer()
                resetRecordingState()
                viewBinding.footerText.setText(DurationFormat.format(0))
                pendingFinish = false
            }
            return
        }
        // Normal stop: the segment length is added even on a timeout stop, so a later continue
        // starts a new segment and elapsedMs keeps the sum.
        elapsedMs += (System.currentTimeMillis() - startTime)
        stopDurationTimer()
        // With clearOnStop false (a timeout stop), the session stays open awaiting the timeout
        // dialog's choice.
        if (clearOnStop) {
            postRecordingStart()
        }
    }


    /**
     * Asks for a name for the finished recording: cancel drops it, and confirm converts the PCM
     * file and stores the summary rows. It is opened only from postRecordingStart, after the file
     * counter has been advanced.
     */
    private fun showRenameDialog() {
        val renameDialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.dialogRename, this)
            .build()
        val tvCancel = renameDialog.findViewById(ViewIds.cancel) as TextView
        val tvConfirm = renameDialog.findViewById(ViewIds.confirm) as TextView
        val searchView = renameDialog.findViewById(ViewIds.searchView) as SearchCustomView
        tvCancel.setOnClickListener {
            renameDialog.dismiss()
            clearOnStop = true
            resetRecordingState()
            if (pendingFinish) {
                viewBinding.footerText.postDelayed({ finish() }, 200)
            }
            pendingMsg = null
        }
        // Pre-fills a name made of record_ and the current time in yyyy-MM-dd_HHmmss form.
        searchView.text.setText("record_${TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd_HHmmss")}")
        searchView.text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                lastInputLength = count
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                val byte = text.toByteArray(Charset.forName("gb2312"))

                // Drop the just-typed characters when the name exceeds the byte limit
                if (byte.size > maxNameBytes){
                    // The deletion range ends at the cursor and spans lastInputLength characters:
                    // pasting 5 characters that leave the cursor at 20 removes indices 15 to 20.
                    // The deletion fires the watcher again, where onTextChanged records a count of
                    // 0.
                    val index = searchView.text.selectionStart
                    s?.delete(index - lastInputLength,index)
                    ToastHelper.show(StringIds.nameTooLong)
                }

            }
        })
        tvConfirm.setOnClickListener {
            val defaultName = searchView.text.text.toString()
            // An empty name keeps the dialog open with a toast.
            if (TextUtils.isEmpty(defaultName)){
                ToastHelper.show(StringIds.nameEmpty)
                return@setOnClickListener
            }
            clearOnStop = true
            // Clearing pendingFinish means a confirmed save keeps the screen open even when the
            // stop came from back or iconA.
            pendingFinish = false
            resetRecordingState()
            // postRecordingStart has already advanced the counter, so recordsCount-1 is the index
            // this session's PCM file was created with. A counter of 3 at start gives
            // defaultTrans3.pcm; the counter then becomes 4, and the WAV is defaultTrans3.wav.
            val recordsCount = SPUtils.getInstance().getLong("interpret_trans_pos")
            MediaService.getInstance().pcmToWav(recordDir,"$recordPath/defaultTrans${recordsCount-1}.wav")
            // The in-progress sentence, if any, is saved like a finished one so the last words are
            // kept.
            val translationMeeting = pendingMsg?.let { nqInterpretTransMsg ->
                DeviceConfig().let {
                    it.description =  macAddress
                    it.updatedAt = nqInterpretTransMsg.meetingId
                    it.name = nqInterpretTransMsg.text
                    it.label = nqInterpretTransMsg.transText
                    it.expiresAt = (System.currentTimeMillis()-startTime)
                    it
                }
            }
            translationMeeting?.save()
            pendingMsg = null
            // One summary row per recording stores the meeting id, total elapsedMs, pen address,
            // language code, start time, WAV path and chosen name; the sentence rows carry the
            // same meeting id in updatedAt.
            val waterSound = DeviceEvent().let {
                it.startTime = meetingId
                it.lastSync = elapsedMs
                it.macAddress = macAddress
                it.priority = langCode
                it.endTime = startTime
                it.note = "$recordPath/defaultTrans${recordsCount-1}.wav"
                it.title = defaultName
                it
            }
            waterSound.save()
            ToastHelper.show(StringIds.saveSuccess)
            renameDialog.dismiss()
        }
        renameDialog.show(supportFragmentManager,"renameDialog")
    }



    override fun onEventMessage(msg: EventBusCarrier?) {
        super.onEventMessage(msg)
        // Event type 600 refreshes the language label on the UI thread.
        if (msg?.eventType == 600){
            runOnUiThread {
                updateLanguageLabel()
            }
        }
    }

    /**
     * Asks for RECORD_AUDIO with PermissionX; recording starts only when it is granted, and a
     * denial returns silently.
     */
    override fun requestPermission() {
        PermissionX.init(this)
            .permissions(android.Manifest.permission.RECORD_AUDIO)
            .onExplainRequestReason(rationaleRequester)
            .onForwardToSettings(deniedSettingsRequester)
            .request { allGranted, _, _ ->
                if (!allGranted) {
                    return@request
                }
                startRecording()
            }
    }

    private fun startRecording() {
        if (TextUtils.isEmpty(PenOperation.getInstance().bleAddress)) {
            ToastHelper.show(StringIds.penAddressEmpty)
            return
        }

        // Recording continues only when the application's debugMode is true; otherwise the VIP tip
        // dialog is shown instead.
        if (!BaseApplication.getInstance()!!.debugMode) {
            showVipTipDialog()
            return
        }
        macAddress = PenOperation.getInstance().bleAddress!!
        val animationDrawable = viewBinding.iconC.drawable as AnimationDrawable
        animationDrawable.start()
        val filePath = getExternalFilesDir(null)?.absolutePath
        // The colons are stripped from the address for the folder name, so AA:BB:CC:DD:EE:FF
        // becomes AABBCCDDEEFF under the app's external files directory.
        recordPath = "${filePath}/${Regex(":").replace(macAddress, "")}"

        // The preference counter numbers the PCM file. It is advanced only in postRecordingStart,
        // so a session that ends without a meeting id reuses the same number next time.
        val recordsCount = SPUtils.getInstance().getLong("interpret_trans_pos",0L)
        pcmWriter = PcmFileWriter(recordPath,"defaultTrans$recordsCount.pcm")
        val interpretDialogueUrl = "wss://meeting-server.example/websocket/meeting?pkgName="+packageName+"&mac="+ macAddress+"&from="+ SPUtils.getInstance().getInt("lang_dialogue_interpret_trans", AppConfig.maxCodeLength)
        // The URL is kept in preferences so the timeout dialog can reconnect with the same
        // parameters.
        SPUtils.getInstance().put("interpret_timeout_url",interpretDialogueUrl)
        // The connection is opened in a background coroutine and is not awaited, so the recorder
        // starts without waiting for it.
        GlobalScope.launch {
            NQWebSocketClient.instance.connectService(
                interpretDialogueUrl,
                NQWebSocketClient.SocketEnum.INTERPRET_TRANS
            )
        }

        // Resets per-session state before the recorder starts producing chunks.
        meetingId = 0L
        lastMeetingId = 0L
        clearOnStop = false
        firstChunkPending = true
        elapsedMs = 0L
        audioRecorder.start()
        timerMs = 0L
        viewBinding.footerText.setVisibility(View.VISIBLE)
        viewBinding.footerText.setText(DurationFormat.format(timerMs))
        isRecording = true
        startTimeoutWatch()
    }

    /**
     * Restarts the footer timer. startTime is reset here, so every resumed segment is measured
     * from its own start while timerMs keeps its value.
     */
    private fun startDurationTimer() {
        startTime = System.currentTimeMillis()
        timerDisposable?.dispose()
        Observable.interval(1000, TimeUnit.MILLISECONDS)
            .map { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    // The disposable is stored on subscription, so stopDurationTimer can cancel
                    // the timer even before its first tick.
                    timerDisposable = d
                }

                override fun onNext(t: Any) {
                    timerMs += 1000
                    runOnUiThread {
                        viewBinding.footerText.setText(DurationFormat.format(timerMs))
                    }

                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Closes the current PCM file, resets the UI, advances the file counter and opens the rename
     * dialog, all on the UI thread; the counter is advanced before the dialog, so the dialog
     * subtracts one.
     */
    private fun postRecordingStart() {
        runOnUiThread {
            // The path is taken before close so the dialog can still convert that file.
            recordDir = pcmWriter?.filePath
            pcmWriter?.close()

            resetRecordingState()
            val recordsCount = SPUtils.getInstance().getLong("interpret_trans_pos",0L)
            SPUtils.getInstance().put("interpret_trans_pos",recordsCount+1)
            showRenameDialog()
            viewBinding.footerText.setText(DurationFormat.format(0))
        }
    }

    private fun stopDurationTimer() {
        timerDisposable?.dispose()
        // Nulling the field makes repeated calls do nothing further.
        timerDisposable = null
    }

    /**
     * Returns the screen to idle: mic icon, socket, meeting id pin, recording flag and inactivity
     * watch. It runs more than once per stop, from onRecordStopped, postRecordingStart and the
     * dialog buttons.
     */
    private fun resetRecordingState() {
        val animationDrawable =  viewBinding.iconC.drawable as AnimationDrawable
        animationDrawable.stop()
        // The idle icon follows the inverted-display setting from ActivityHelper.
        val inversion = ActivityHelper.isInverted(self)
        if (inversion){
            viewBinding.iconC.setImageResource(DrawableIds.iconMicInverted)
        }else{
            viewBinding.iconC.setImageResource(DrawableIds.iconMicNormal)
        }
        lastMeetingId = 0L
        NQWebSocketClient.instance.closeConnection()
        // Only a clearing stop empties the list and posts event 424 after 500 ms; a timeout stop
        // keeps the transcript.
        if (clearOnStop){
            messages.clear()
            adapter.notifyDataSetChanged()
            viewBinding.titleText.postDelayed({
                EventBus.getDefault().post(EventBusCarrier(424))
            },500)

        }
        isRecording = false
        reconnectJob?.cancel()
    }

    private fun showVipTipDialog() {
        // vipTipShown prevents a second dialog while one is open. Both buttons reset it on
        // dismiss, and recharge opens ValueAddedServiceSummaryActivity only when the pen is
        // connected.
        if (vipTipShown) {
            return
        }
        val dialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.dialogTip, this)
            .setCentered(true)
            .setCancelable(false)
            .build()
        val cancelButton = dialog.findViewById(ViewIds.tvCancel) as TextView
        val confirmButton = dialog.findViewById(ViewIds.tvConfirm) as TextView
        val contentTextView = dialog.findViewById(ViewIds.tvContent) as TextView
        confirmButton.setText(StringIds.recharge)
        contentTextView.setText(StringIds.vipTipContent)
        cancelButton.setOnClickListener {
            vipTipShown = false
            dialog.dismiss()
        }
        confirmButton.setOnClickListener {
            vipTipShown = false
            dialog.dismiss()
            if (PenOperation.getInstance().getConnectState() != ConnectState.CONNECTED) {
                ToastHelper.show(StringIds.penNotConnected)
                return@setOnClickListener
            }
            navigateTo(ValueAddedServiceSummaryActivity::class.java,null)
        }
        vipTipShown = true
        dialog.show(supportFragmentManager, "transVipTip")
    }

    private fun disposeTimeout() {
        timeoutDisposable?.dispose()
    }

    private fun showTimeoutDialog() {
        // Pauses the session by closing the socket and stopping the recorder with clearOnStop
        // false, so onRecordStopped only adds the elapsed time. Without a stored URL, no dialog is
        // shown.
        NQWebSocketClient.instance.closeConnection()
        clearOnStop = false
        audioRecorder.stop()
        if(TextUtils.isEmpty(SPUtils.getInstance().getString("interpret_timeout_url",""))){
            return
        }
        val timeOutDialog = CustomDialogFragment.Builder().setLayout(LayoutIds.dialogTip,this).build()
        val timeOutDialogText = timeOutDialog.findViewById(ViewIds.tvTitle) as TextView
        val cancelButton = timeOutDialog.findViewById(ViewIds.tvCancel) as TextView
        val confirmButton = timeOutDialog.findViewById(ViewIds.tvConfirm) as TextView
        val subText = timeOutDialog.findViewById(ViewIds.tvContent) as TextView
        cancelButton.setTextColor(resources.getColor(ColorIds.cancelText,null))
        timeOutDialogText.setText(StringIds.timeoutTitle)
        confirmButton.setText(StringIds.continueRecord)
        cancelButton.setText(StringIds.endRecord)
        subText.setText(StringIds.timeoutContent)
        cancelButton.setOnClickListener {
            timeOutDialog.dismiss()
            // Ending saves the session only if a meeting id arrived; otherwise the dialog just
            // closes.
            if (meetingId != 0L) postRecordingStart()
        }
        // Continuing reconnects with the stored URL and restarts the recorder and timer from a
        // background coroutine, skipped while a balance countdown runs; the watch is restarted
        // either way on the UI thread.
        confirmButton.setOnClickListener {
            timeOutDialog.dismiss()
            GlobalScope.launch {
                // Resume only when no balance countdown is running
                if (timeoutDisposable == null || timeoutDisposable!!.isDisposed){
                    NQWebSocketClient.instance.connectService(
                        SPUtils.getInstance().getString("interpret_timeout_url",""),
                        NQWebSocketClient.SocketEnum.INTERPRET_TRANS
                    )
                    audioRecorder.start()
                    startDurationTimer()
                }
            }
            startTimeoutWatch()
        }


        timeOutDialog.show(supportFragmentManager,"timeOutDialog")
    }

    /**
     * Runs on insufficient balance. It cancels any earlier countdown and the inactivity watch,
     * tells the client to stop reconnecting, then ends recording after the countdown.
     */
    private fun finishSession() {
        timeoutDisposable?.dispose()
        reconnectJob?.cancel()
        NQWebSocketClient.instance.finishReconnect()
        // Counts down 60 seconds, then stops the recording
        val working = Observable.intervalRange(System.currentTimeMillis(),60,0,1,TimeUnit.SECONDS)
        // intervalRange emits 60 values one second apart, the first immediately, so onComplete
        // runs about 59 s after the start; the start value is the current time, and the values
        // serve only as ticks.
        working.map { idx ->
            idx
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any>{
                override fun onSubscribe(d: Disposable) {
                    timeoutDisposable = d
                }

                override fun onNext(t: Any) {
                    // Each tick cancels the inactivity watch again, because incoming messages keep
                    // restarting it during the countdown.
                    reconnectJob?.cancel()
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                    // On completion the recording is stopped as a clearing stop, so
                    // onRecordStopped opens the save dialog when a meeting id exists.
                    runOnUiThread {
                        reconnectJob?.cancel()
                        resetMicIcon()
                        NQWebSocketClient.instance.closeConnection()
                        clearOnStop = true
                        audioRecorder.stop()
                        viewBinding.titleText.postDelayed({
                            EventBus.getDefault().post(EventBusCarrier(424))
                        }, 500)
                    }
                }
            })
    }

    /**
     * Same icon reset as in resetRecordingState, without touching the socket, list or flags.
     */
    private fun resetMicIcon() {
        val anim =  viewBinding.iconC.drawable as AnimationDrawable
        anim.stop()
        val inversion = ActivityHelper.isInverted(self)
        if (inversion){
            viewBinding.iconC.setImageResource(DrawableIds.iconMicInverted)
        }else{
            viewBinding.iconC.setImageResource(DrawableIds.iconMicNormal)
        }
    }

    // Shows the timeout dialog when nothing arrives for 60 seconds
    private fun startTimeoutWatch() {
        // Cancelling first keeps a single watch; the job runs in MainScope, so showTimeoutDialog
        // runs on the main thread.
        reconnectJob?.cancel()
        reconnectJob = coroutineScope.launch {
            delay(60_000)
            showTimeoutDialog()
        }
    }
    /**
     * Reads the language code, defaulting to AppConfig.maxCodeLength, and shows its display name;
     * it needs langList, which initView loads.
     */
    private fun updateLanguageLabel() {
        langCode = SPUtils.getInstance().getInt("lang_dialogue_interpret_trans", AppConfig.maxCodeLength)
        viewBinding.titleText.setText(LanguageUtil.findLanguageById(langCode, langList!!).displayName)
    }

    override fun finish() {
        super.finish()
    }

}
