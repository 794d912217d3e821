package com.valtator.speakfreely.ui

import app.adapter.MessageAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.videocall.DeviceStatus
import app.database.videocall.LanguageEntry
import com.valtator.speakfreely.R as BaseR
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.valtator.core.rtmrtc.bean.CommandType
import com.valtator.core.rtmrtc.bean.NQRtmMessage
import com.valtator.nqcore.base.BaseActivity
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.AttributeType
import com.valtator.speakfreely.ui.bean.BtnType
import com.valtator.speakfreely.ui.bean.CallType
import com.valtator.speakfreely.ui.bean.ChannelInfoBean
import com.valtator.speakfreely.ui.bean.HeadsetBean
import com.valtator.speakfreely.ui.bean.HeadsetType
import com.valtator.speakfreely.ui.bean.WaitingStatus
import com.valtator.speakfreely.ui.view.HeadsetPopview
import com.valtator.speakfreely.util.LanguageUtil
import com.valtator.speakfreely.websocket.NQWebSocketClient
import com.valtator.speakfreely.websocket.bean.MessageCallBack
import com.valtator.speakfreely.websocket.bean.NQMsg
import com.google.gson.Gson
import app.api.AppConfig
import app.databinding.MainBaseBinding
import app.dialog.CustomDialogFragment
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmMessage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.AppLogger
import com.valtator.speakfreely.R
import app.rtc.CallHub
import app.rtc.RtcManager
import app.rtc.RtmManager
import app.tips.ToastHelper
import app.audio.DurationFormat
import app.viewmodel.ChannelInfoViewModel

/**
 * Owner and visitor share this screen: isOwner, read from the launching intent, decides whether
 * settings come from channelInfoBean and shared preferences or from values already stored on
 * CallHub.
 */
class CallActivity : BaseActivity<ChannelInfoViewModel, MainBaseBinding>() {
    /**
     * Duration ticker from startTimer; it is disposed and replaced on each restart, so a repeated
     * STARTTIME attribute never leaves two tickers updating the label.
     */
    private var mStuTimerDisposable: Disposable? = null
    /**
     * Waiting-dots ticker; hideWaiting disposes it when an invitation is accepted and again in
     * onDestroy.
     */
    private var mWaitingDisposable: Disposable? = null
    /**
     * True while a quality tip is visible and its hide is already scheduled; showTip reads it so
     * that hides do not stack.
     */
    private var tipShowing = false
    /**
     * Ten-second hang-up countdown of the timeout dialog, kept in a field so the dialog's cancel
     * button and onDestroy can stop it.
     */
    private var timeOutTimer: CountDownTimer? = null
    /**
     * Set in initView only when isOwner is true; every read sits in an owner branch, because a
     * visitor never initialises it.
     */
    private lateinit var channelInfoBean: ChannelInfoBean
    /**
     * Low-balance countdown from startBalanceCountdown, disposed in onDestroy through
     * disposeCallTimer.
     */
    private var callTimerDisposable: Disposable? = null
    /**
     * Becomes true on this device's own RTC join; until then STARTTIME attributes are ignored, so
     * the duration timer cannot start before media has joined here.
     */
    private var isCallStarted = false
    /**
     * Last STARTTIME value read from the channel attributes, in epoch milliseconds; 0 means none
     * and starts no timer.
     */
    private var startTime = 0L
    /**
     * Local microphone state: applied to RTC on each toggle and again in startRtc, and also
     * checked in onAudioData, so muted audio is not sent for recognition.
     */
    private var micMuted = false

    /**
     * Language list built in initChannelData; every findLanguageById call dereferences it with !!,
     * so those calls need initChannelData to have run first.
     */
    private var lang: ArrayList<LanguageUtil.LanguageItem>? = null
    /**
     * Owner-side copy of the peer's language id, filled only when the OTHERSIDELANG attribute is
     * read back; it stays 0 before that and is used by startRtc and the DeviceStatus record.
     */
    private var otherSideLang: Int = 0
    private lateinit var msgAdapter: MessageAdapter
    /**
     * Backing list handed to msgAdapter in initView; rows are appended or changed in place on the
     * UI thread, each time followed by notifyDataSetChanged.
     */
    private val messages = ArrayList<NQMsg>()
    private var hasJE = false


    /**
     * Stays 0 until this device's own RTC join stores a DeviceStatus; sentence rows are saved only
     * while it is not 0.
     */
    private var recordId: Long = 0
    /**
     * RTC id of the remote user, stored when another user joins; setupVideo binds the remote
     * surface to it.
     */
    private var uid = 0

    private lateinit var clipboard: ClipboardManager

    /**
     * Defaults to true and is replaced from the "isOwner" intent extra in initView.
     */
    private var isOwner: Boolean = true

    /**
     * RTM while only the signalling channel is in use; startRtc switches it to RTC, after which
     * hangUp no longer leaves the RTM channel itself.
     */
    private var btnType = BtnType.RTM

    /**
     * Flipped before every muteAllRemoteAudio call in onSpeakerToggle, so it always holds the flag
     * just sent; remote audio starts unmuted.
     */
    private var speakerEnabled: Boolean = false

    /**
     * Cursor of the waiting-dots animation; ZERO is only the starting state, after which the
     * ticker cycles ONE, TWO, THREE.
     */
    private var waitingStatus: WaitingStatus = WaitingStatus.ZERO

    // delay before the inactivity dialog is shown
    private val timeOutDelay = 300000L


    override fun getLayoutId(): Int {
        return R.layout.activity_call
    }

    // counts 60 seconds after the balance ran out, then leaves the call
    private fun startBalanceCountdown() {
        // Drops any earlier balance countdown so two of them never race to exit the call.
        callTimerDisposable?.dispose()
        // intervalRange emits 60 values one second apart starting at time 0, then completes, so
        // onComplete fires right after the sixtieth tick, about 59 seconds after subscribing. The
        // emitted values are never read.
        Observable.intervalRange(System.currentTimeMillis(), 60L, 0L, 1L, TimeUnit.SECONDS)
            .map { it }
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    this@CallActivity.callTimerDisposable = d
                }

                override fun onError(e: Throwable) {}
                // Completion, not any single tick, ends the call; disposing the subscription
                // beforehand, as onDestroy does, prevents the exit.
                override fun onComplete() {
                    this@CallActivity.exitCall()
                }

                override fun onNext(t: Long) {}
            })
    }

    /**
     * Starts the animated waiting label that stays up until the invitation is accepted; initView
     * calls it as its last step.
     */
    fun startTimerWaiting() {
        mWaitingDisposable?.dispose()
        binding.tvWaiting.visibility = View.VISIBLE
        // The count is Long.MAX_VALUE minus the current time so that start plus count stays inside
        // the Long range, which intervalRange requires; in practice the ticker runs until
        // hideWaiting disposes it.
        Observable.intervalRange(
            System.currentTimeMillis(),
            Long.MAX_VALUE - System.currentTimeMillis(),
            0L,
            1L,
            TimeUnit.SECONDS
        )
            .map { it }
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mWaitingDisposable = d
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                    hideWaiting()
                }

                // Each second the dots advance: ZERO shows one dot, then ONE two, TWO three and
                // THREE one again, giving ".", "..", "...", ".", ".." and so on; the ticked value
                // itself is ignored.
                override fun onNext(t: Long) {
                    runOnUiThread {
                        when (waitingStatus) {
                            WaitingStatus.ZERO -> {
                                binding.tvWaiting.text = getString(R.string.call_waiting) + "."
                                waitingStatus = WaitingStatus.ONE
                            }

                            WaitingStatus.ONE -> {
                                binding.tvWaiting.text = getString(R.string.call_waiting) + ".."
                                waitingStatus = WaitingStatus.TWO
                            }

                            WaitingStatus.TWO -> {
                                binding.tvWaiting.text = getString(R.string.call_waiting) + "..."
                                waitingStatus = WaitingStatus.THREE
                            }

                            WaitingStatus.THREE -> {
                                binding.tvWaiting.text = getString(R.string.call_waiting) + "."
                                waitingStatus = WaitingStatus.ONE
                            }

                            else -> {}
                        }
                    }
                }
            })
    }

    // shows the call duration, counting up every second
    private fun startTimer(beginTime: Long) {
        // Restarting disposes the previous ticker, so only the newest start time drives the label.
        mStuTimerDisposable?.dispose()
        // Ticks every second from time 0 for Int.MAX_VALUE emissions; the emitted value is unused
        // because each tick recomputes from the wall clock.
        Observable.intervalRange(0L, Int.MAX_VALUE.toLong(), 0L, 1L, TimeUnit.SECONDS)
            .map { it }
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mStuTimerDisposable = d
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    disposeStuTimer()
                }

                // Example: a beginTime 65 000 ms before now passes 65000 to DurationFormat;
                // because both sides read the same STARTTIME attribute, their labels match no
                // matter when each joined.
                override fun onNext(t: Long) {
                    runOnUiThread {
                        // Each tick shows the ms elapsed since the shared start time.
                        binding.layoutBottom.tvDuration.text = DurationFormat.format(System.currentTimeMillis() - beginTime)
                    }
                }
            })
    }

    /**
     * Called when the duration ticker completes and from onDestroy; disposing a subscription that
     * is already disposed has no effect.
     */
    private fun disposeStuTimer() {
        AppLogger.getInstance().debug("mStuTimerDisposable is closed")
        mStuTimerDisposable?.dispose()
    }

    fun disposeCallTimer() {
        callTimerDisposable?.dispose()
    }


    /**
     * hang up call
     */
    fun hangUp() {
        // Before startRtc the call is still RTM-only, so the RTM channel is left first; exitCall
        // runs whether leaving succeeds or fails, so hanging up never stalls on a failed leave.
        if (btnType == BtnType.RTM) {
            CallHub.getLazyInstance().rtmManager.leaveChannel(object : ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    exitCall()
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                    AppLogger.getInstance().logObject(errorInfo)
                    exitCall()
                }
            })

        } else {
            exitCall()
        }
    }

    /**
     * Logs out of RTM and finishes the activity on success or failure alike. It is wrapped in
     * runOnUiThread because RTM, RTC and timer callbacks reach it; the actual cleanup happens in
     * onDestroy.
     */
    private fun exitCall() {
        runOnUiThread {
            CallHub.getLazyInstance().rtmManager.logout(object : ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    finish()
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                    finish()
                }
            })
        }
    }


    /**
     * Outgoing message template reused for every recognized sentence: startRtc sets its command,
     * uid and an empty list, and messageCallBack swaps in the single TransData entry before each
     * send.
     */
    val rtmMessage = NQRtmMessage()
    val rtmData: NQRtmMessage.Data = NQRtmMessage.Data()
    val gson: Gson = Gson()
    /**
     * Single TransData instance overwritten on every onData call; the list holds only it, so each
     * channel message carries exactly one sentence update.
     */
    val transData = NQRtmMessage.Data.TransData()

    /**
     * Receives websocket results for this device's own speech; it is registered in startRtc and
     * cleared in onDestroy.
     */
    private val messageCallBack = object : MessageCallBack {

        override fun onData(msg: NQMsg) {
            super.onData(msg)
            // A finished sentence restarts the inactivity countdown and, once the DeviceStatus
            // record exists, stores the sentence and its translation under recordId, with
            // isSelected true marking this side's speech.
            if (msg.getName() == "SentenceEnd") {
                startTimeoutCoroutine()
                if (recordId != 0L) {
                    val messageRecord = LanguageEntry()
                    messageRecord.updateTime = recordId
                    messageRecord.isSelected = true
                    messageRecord.name = msg.getText()
                    messageRecord.code = msg.getTransText()
                    messageRecord.save()
                }
            }
            // The message id is the send time in milliseconds; the transData fields filled next
            // are then serialized and sent to the peer as a channel message.
            rtmMessage.messageldId = System.currentTimeMillis()

            transData.tansId = msg.getTansId()
            transData.contentString = msg.getText()
            transData.transString = msg.getTransText()
            transData.name = msg.getName()
            transData.status = msg.getStatus()

            // lists is null until startRtc sets it, and this callback is registered only in
            // startRtc, so the ?. calls here find the list.
            rtmData.lists?.clear()

            rtmData.lists?.add(transData)

            CallHub.getLazyInstance().rtmManager.sendChannelMessage(gson.toJson(rtmMessage))

            // Marks the row as this device's own text before it enters the list, so the merge
            // below and the adapter can tell the two sides apart.
            msg.setType(NQMsg.Type.OWNERTEXT.code)
            // List changes happen on the UI thread because messages backs the adapter.
            runOnUiThread {
            if (messages.size == 0) {
                messages.add(msg)

            } else {
                hasJE = false
                // Finds the newest own row still named SentenceChange, that is, a sentence in
                // progress. Partial results overwrite that row in place; once an update renames it
                // to SentenceEnd it no longer matches, so the next update appends a new row.
                // Example: "hel" and then "hello", both SentenceChange, share one row; "hello." as
                // SentenceEnd finalizes it, and the next partial adds a fresh row.
                val first = messages.lastOrNull { e ->
                    e.getType() == NQMsg.Type.OWNERTEXT.code &&
                            e.getName() == "SentenceChange"
                }
                if (first == null) messages.add(msg)
                else {
                    first.setName(msg.getName())
                    first.setText(msg.getText())
                    // An empty translation keeps the one already shown, so a partial result
                    // without a translation does not blank the row.
                    if (!TextUtils.isEmpty(msg.getTransText())) {
                        first.setTransText(msg.getTransText())
                    }
                    first.setTansId(msg.getTansId())
                    first.setStatus(msg.getStatus())
                    first.setName(msg.getName())
                }
            }
            AppLogger.getInstance().logObject(messages)
            scrollMessages()
            }

        }

        // When the balance runs out the websocket is closed, which stops recognition, and the call
        // ends when the 60-tick countdown completes.
        override fun onInsufficientBalance() {
            ToastHelper.showShort(R.string.nq_call_duration_insufficient)
            startBalanceCountdown()
            NQWebSocketClient.getInstance().closeConnection()
        }

    }

    /**
     * RTC engine callbacks covering network quality, joins, leaves, captured audio and audio
     * routes; initView installs them through setListener and onDestroy removes them.
     */
    private val headsetCallBack: RtcManager.RtcListener = object : RtcManager.RtcListener {
        // A first argument of 0 is treated like this device's own uid. A second or third argument
        // of 5 or more shows a tip: the own-quality tip for 0 or the own uid, the peer tip
        // otherwise. Example: (0, 5, 1) and (ownUid, 1, 6) show rtc_quality_bad, (otherUid, 6, 0)
        // shows rtc_content_other_quality_bad, and values below 5 show nothing.
        override fun onNetworkQuality(i: Int, i2: Int, i3: Int) {
            super.onNetworkQuality(i, i2, i3)
            if (i == 0 && (i2 >= 5 || i3 >= 5)) {
                showTip(R.string.rtc_quality_bad)
                return
            }
            if (i2 >= 5 || i3 >= 5) {
                if (i == CallHub.getLazyInstance().uid) {
                    showTip(R.string.rtc_quality_bad)
                } else {
                    showTip(R.string.rtc_content_other_quality_bad)
                }
            }
        }

        // Only the peer leaving ends the call; the 200 ms delay lets the toast appear before
        // exitCall logs out and finishes.
        override fun onUserOffline(i: Int, i2: Int) {
            super.onUserOffline(i, i2)
            if (i != CallHub.getLazyInstance().uid) {
                //通话已结束
                ToastHelper.showShort(R.string.end_this_time_call)
                binding.flVideoLarge.postDelayed(
                    {
                        this@CallActivity.exitCall()
                    },
                    200
                )
            }
        }

        override fun onUserJoined(str: String, i: Int, i2: Int) {
            super.onUserJoined(str, i, i2)
            // This device's own join marks the start of the call and creates its DeviceStatus.
            if (i == CallHub.getLazyInstance().uid) {
                // This must be set before getChannelAttributes below, so that the STARTTIME
                // attribute in the reply starts the duration timer.
                isCallStarted = true
                // The owner takes its languages from preferences and its attribute-filled
                // otherSideLang; a visitor uses the values stored on CallHub.
                val ownerLang = if (isOwner) SPUtils.getInstance()
                    .getInt("call_owner_lang", AppConfig.defaultOwnerLang()) else CallHub.getLazyInstance().ownerLang
                val otherLang = if (isOwner) otherSideLang else CallHub.getLazyInstance().otherSideLang
                // A per-install counter in preferences that starts at 1 and is incremented after
                // each save; the first call stores macAddress "call_1" and leaves 2 for the next
                // one.
                val callPos = SPUtils.getInstance().getLong("video_call_pos", 1L)
                val callRecord = DeviceStatus()
                callRecord.modifiedAt = System.currentTimeMillis()
                callRecord.isActive = isOwner
                if (isOwner) {
                    callRecord.deviceName = channelInfoBean.channelRtcName
                } else {
                    callRecord.deviceName = CallHub.getLazyInstance().channelName
                }
                callRecord.macAddress = "call_$callPos"
                callRecord.pageCount = CallHub.getLazyInstance().uid
                callRecord.priority = ownerLang
                callRecord.position = otherLang
                callRecord.serial = CallHub.getLazyInstance().deviceMac
                // recordId equals modifiedAt, the key that sentence LanguageEntry rows store in
                // updateTime to point back at this record.
                recordId = callRecord.modifiedAt
                callRecord.save()
                SPUtils.getInstance().put("video_call_pos", callPos + 1L)
                if (isOwner) {
                    CallHub.getLazyInstance().rtmManager.getChannelAttributes(channelInfoBean.channelRtmName)
                } else {
                    CallHub.getLazyInstance().rtmManager.getChannelAttributes(CallHub.getLazyInstance().rtmChannelName)
                }

                //通话已开始
                ToastHelper.showCenter(R.string.call_start)
            } else {
                // Another user joined: its uid is remembered, its video is shown large, and copy
                // and share are hidden because the room is no longer waiting for someone.
                uid = i
                setupVideo()
                runOnUiThread {
                    binding.tvCopy.visibility = View.GONE
                    binding.tvShare.visibility = View.GONE
                }
            }
        }

        // Captured local audio goes to the websocket for recognition only while the microphone is
        // not muted.
        override fun onAudioData(bArr: ByteArray) {
            if (!micMuted) {
                NQWebSocketClient.getInstance().sendData(bArr)
            }
        }

        override fun onAudioRouteChanged(i: Int) {
            super.onAudioRouteChanged(i)
            AppLogger.getInstance().info("currentInt=$i")
            // While MUTE is chosen, route changes are ignored, so remote audio stays muted and
            // headsetType is kept.
            if (headsetType == HeadsetType.MUTE) return

            // Route values 1 and 3 select SPEAKER with speakerphone on and playback volume 66; 0
            // and 2 select WIRED; 5 and 10 select BLE. Any other value leaves headsetType
            // unchanged but still refreshes the selection flags.
            when (i) {
                1, 3 -> {
                    headsetType = HeadsetType.SPEAKER
                    audioManager.isSpeakerphoneOn = true
                    CallHub.getLazyInstance().rtcManager.setPlaybackVolume(66)

                }

                0, 2 -> {
                    headsetType = HeadsetType.WIRED
                    audioManager.isSpeakerphoneOn = false


                }

                5, 10 -> {
                    headsetType = HeadsetType.BLE
                    audioManager.isSpeakerphoneOn = false

                }

            }
            // Selection flags follow headsetType; the popup receives a new ArrayList copy, so
            // later additions to or removals from headsetList do not change the list it holds.
            headsetList.forEach { h ->
                h.isSelect = h.type == headsetType
            }
            if (headsetPopview != null && headsetPopview!!.isShowing) {
                headsetPopview!!.setHeadsets(ArrayList(headsetList))
            }
        }
    }


    /**
     * Output choices for the popup: BLE entries go first, wired entries are appended, and
     * updateHeadsetList adds the SPEAKER and MUTE entries once each at the end.
     */
    private var headsetList: ArrayDeque<HeadsetBean> = ArrayDeque()

    /**
     * RTM channel callbacks, added in initView and removed in onDestroy. Attribute replies fill
     * the languages, the RTC channel name and the start time; channel messages carry the peer's
     * sentences.
     */
    private val rtmChannelListener: RtmManager.ChannelListener = object : RtmManager.ChannelListener {
        override fun onAttributesUpdated2(list: List<RtmChannelAttribute>?) {
            if (list != null) {
                if (list.size > 0) {

                    for (item in list) {

                        // Attribute values must be decimal text, since toInt and toLong are
                        // applied to them. The owner applies the peer language to the label and
                        // its own field on the UI thread, so otherSideLang changes slightly later;
                        // a visitor stores it on CallHub.
                        if (item.key == AttributeType.OTHERSIDELANG.filed) {
                            if (isOwner) {
                                runOnUiThread {

                                    binding.layoutTop.tvOtherSideLang.text =
                                        LanguageUtil.findLanguageById(item.value.toInt(), lang!!).displayName


                                    otherSideLang = item.value.toInt()
                                }
                            } else {
                                CallHub.getLazyInstance().otherSideLang = item.value.toInt()
                            }

                        } else if (item.key == AttributeType.RTCNAME.filed) {
                            // Sets the RTC channel name that startRtc joins; on the owner side
                            // initChannelData has already set the same value.
                            CallHub.getLazyInstance().channelName = item.value
                        }

                        // STARTTIME is honoured only after this device's own RTC join; earlier
                        // replies skip it, and onUserJoined requests the attributes again once the
                        // join has happened.
                        if (isCallStarted) {
                            if (item.key == AttributeType.STARTTIME.filed) {
                                startTime = item.value.toLong()
                                AppLogger.getInstance().info("startTime=${TimeUtils.millis2String(startTime)}")

                                if (startTime != 0L) {
                                    startTimer(startTime)
                                }
                            }
                        }
                    }

                }
            }
        }

        // Handles the peer's sentence updates, which the peer's messageCallBack sends as JSON;
        // messages with any other command are ignored.
        override fun onMessageReceived2(member: RtmChannelMember?, message: RtmMessage?) {
            val text = message?.text

            // Gson returns null for a null text, and the check below skips that case.
            val nqRtmMessage = Gson().fromJson(text, NQRtmMessage::class.java)

            if (nqRtmMessage != null) {

                if (nqRtmMessage.command == CommandType.AfterConnection.getCode()) {
                    // Only the first list entry is read, which matches the single entry each
                    // sender puts in the list.
                    val data0 = nqRtmMessage.data?.lists?.get(0)
                    val m = data0?.let {
                        NQMsg(
                            it.name,
                            it.contentString,
                            it.transString,
                            it.tansId,
                            it.status,
                            NQMsg.Type.OTHERSIDETEXT.code
                        )
                    }
                    if (m != null) {

                        // A finished peer sentence also restarts the inactivity countdown and is
                        // saved with isSelected false, marking the other side's speech.
                        if (m.getName() == "SentenceEnd") {
                            startTimeoutCoroutine()
                            if (recordId != 0L) {
                                val messageRecord = LanguageEntry()
                                messageRecord.updateTime = recordId
                                messageRecord.isSelected = false
                                messageRecord.name = m.getText()
                                messageRecord.code = m.getTransText()
                                messageRecord.save()
                            }
                        }
                        runOnUiThread {
                        if (messages.size == 0) {
                            messages.add(m)

                        } else {
                            hasJE = false

                            // Same in-progress merge as for own text, but limited to OTHERSIDETEXT
                            // rows, so each side can have one sentence in progress at the same
                            // time.
                            val first = messages.lastOrNull { e ->
                                e.getType() == NQMsg.Type.OTHERSIDETEXT.code &&
                                        e.getName() == "SentenceChange"
                            }

                            if (first == null) {
                                messages.add(m)
                            } else {
                                first.setName(m.getName())
                                first.setText(m.getText())
                                if (!TextUtils.isEmpty(m.getTransText())) {
                                    first.setTransText(m.getTransText())
                                }
                                first.setTansId(m.getTansId())
                                first.setStatus(m.getStatus())
                                first.setName(m.getName())
                            }
                        }
                        AppLogger.getInstance().logObject(messages)
                        scrollMessages()
                        }
                    }

                }
            }


        }

        // userId!!.toInt() requires RTM user ids to be numeric RTC uids. When someone else joins,
        // both sides refresh the attributes, and the owner also sends that member an invitation.
        override fun onMemberJoined(member: RtmChannelMember?) {
            val userId = member?.userId

            if (userId!!.toInt() != CallHub.getLazyInstance().uid) {
                runOnUiThread(Runnable {
                    if (isOwner) {
                        CallHub.getLazyInstance().rtmManager.getChannelAttributes(channelInfoBean.channelRtmName)
                        CallHub.getLazyInstance().rtmManager.sendInvitation(member?.userId!!)

                    } else {
                        CallHub.getLazyInstance().rtmManager.getChannelAttributes(CallHub.getLazyInstance().rtmChannelName)
                    }
                })
            }
        }
    }

    /**
     * Invitation outcomes from RtmManager: a canceled or failed invitation ends the call, and an
     * accepted one starts media.
     */
    private val rtmMemberListener = object : RtmManager.InvitationListener {
        override fun onInvitationCanceled() {

            ToastHelper.showLong(R.string.cancel_this_time_call)
            exitCall()

        }

        override fun onInvitationFailed() {
            super.onInvitationFailed()
            runOnUiThread(Runnable {
                ToastHelper.showCenter(R.string.end_this_time_call)
                exitCall()
            })
        }

        // Acceptance stops the waiting animation and adds a tip row taken from the language stored
        // under call_owner_lang on either side; the row is named SentenceEnd, so later partial
        // results never overwrite it.
        override fun onInvitationAccepted() {
            super.onInvitationAccepted()
            hideWaiting()
            runOnUiThread {
                val currentLang = LanguageUtil.findLanguageById(
                    SPUtils.getInstance().getInt("call_owner_lang", AppConfig.defaultOwnerLang()),
                    lang!!
                )

                messages.add(NQMsg("SentenceEnd", currentLang.videoTip, "", 0L, 0, NQMsg.Type.OWNERTEXT.code))
                msgAdapter.notifyDataSetChanged()

                // The owner publishes STARTTIME before joining RTC and joins only after the write
                // succeeds; a failed write is logged and RTC is not started. A visitor joins at
                // once and learns the start time from the attribute.
                if (isOwner) {
                    CallHub.getLazyInstance().rtmManager.updateChannelAttribute(
                        AttributeType.STARTTIME.filed,
                        System.currentTimeMillis().toString(),
                        object : ResultCallback<Void?> {
                            override fun onSuccess(responseInfo: Void?) {
                                startRtc()
                            }

                            override fun onFailure(errorInfo: ErrorInfo?) {
                                AppLogger.getInstance().logObject(errorInfo)
                            }
                        })
                } else {
                    startRtc()
                }
            }

        }
    }

    // restarts the inactivity countdown that ends in the timeout dialog
    private fun startTimeoutCoroutine() {
        // Cancelling the previous job means only the latest restart counts: each finished sentence
        // from either side, startRtc and the dialog's cancel button push the dialog back by a full
        // timeOutDelay of 300000 ms.
        job?.cancel()
        // Each restart creates a new scope; the delay runs off the main thread and only the dialog
        // is shown on Main. onDestroy cancels the job.
        job = CoroutineScope(SupervisorJob()).launch {
            delay(timeOutDelay)
            withContext(Dispatchers.Main) {
                showTimeOutDialog()
            }
        }
    }


    /**
     * Shows a quality tip for about 1.2 s. The text updates on every call, but only the first call
     * of a burst schedules the hide, so repeated warnings do not extend the display; a tip that
     * comes after the hide schedules a new one.
     */
    private fun showTip(i: Int) {
        runOnUiThread {
            binding.layoutBottom.tvTip.visibility = View.VISIBLE
            binding.layoutBottom.tvTip.setText(i)
            if (!tipShowing) {
                tipShowing = true
                binding.layoutBottom.tvTip.postDelayed({ hideTip() }, 1200)
            }
        }
    }

    private fun hideTip() {
        binding.layoutBottom.tvTip.visibility = View.INVISIBLE
        tipShowing = false
    }

    /**
     * Moves the call from signalling to media. The order matters: btnType changes first for
     * hangUp, RTC joins the channel name set by initChannelData or the RTCNAME attribute, the mute
     * state chosen while waiting is reapplied, and the websocket callback and outgoing template
     * are set before the connection task starts, so the first result already has a list to fill.
     */
    fun startRtc() {
        runOnUiThread {
            btnType = BtnType.RTC
            val callHub = CallHub.getLazyInstance()
            callHub.rtcManager.joinChannel(callHub.channelName, callHub.uid)
            callHub.rtcManager.muteMicrophone(micMuted)
            val fromLang = if (isOwner) SPUtils.getInstance()
                .getInt("call_owner_lang", AppConfig.defaultOwnerLang()) else callHub.ownerLang
            val toLang = if (isOwner) otherSideLang else callHub.otherSideLang
            NQWebSocketClient.getInstance().setCallBack(messageCallBack)
            rtmMessage.command = CommandType.AfterConnection.getCode()
            rtmData.lists = ArrayList()
            rtmData.uid = callHub.uid
            rtmMessage.data = rtmData
            // callType is "video" only when the client role equals CallType.VIDEO.type, otherwise
            // "voice".
            val callType = if (callHub.clientRole == CallType.VIDEO.type) "video" else "voice"
            startTimeoutCoroutine()
            try {
                // The connection runs on GlobalScope with the chosen language pair, so it is not
                // bound to the activity's lifecycle; onDestroy closes the websocket connection
                // separately.
                GlobalScope.launch {
                    connectWebSocketTask(this@CallActivity, fromLang, toLang, callType)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /////////////////////////////////Button Listener/////////////////////////////

    private fun hideWaiting() {
        // Disposes the dots ticker and hides the label on the UI thread, because invitation
        // callbacks and onDestroy both call it.
        mWaitingDisposable?.dispose()
        runOnUiThread { hideWaitingText() }
    }

    private fun hideWaitingText() {
        binding.tvWaiting.visibility = View.GONE
    }

    /**
     * Any open output popup is dismissed first. Example: an unselected icon reads false, the icon
     * becomes selected, speakerEnabled becomes true and remote audio is muted; a second tap
     * reverses all three.
     */
    private fun onSpeakerToggle(view: View?) {
        if (headsetPopview != null && headsetPopview!!.isShowing) {
            headsetPopview!!.dismiss()
        }
        // The selected icon means remote audio is muted, the same as the MUTE choice in
        // onEventMessage.
        speakerEnabled = binding.layoutBottom.ivSpeaker.isSelected
        binding.layoutBottom.ivSpeaker.setSelected(!speakerEnabled)
        speakerEnabled = !speakerEnabled

        CallHub.getLazyInstance()
            .rtcManager.muteAllRemoteAudio(speakerEnabled)
    }

    /**
     * Flips local microphone muting; the same flag also gates onAudioData, so muting also stops
     * feeding the websocket.
     */
    private fun onMuteToggle(view: View?) {
        binding.layoutBottom.ivMute.setSelected(!micMuted)
        micMuted = !micMuted
        CallHub.getLazyInstance()
            .rtcManager.muteMicrophone(micMuted)
    }


    private fun onRecordClick(view: View?) {
        CallHub.getLazyInstance().rtcManager.switchCamera()
    }

    /**
     * The tag of flVideoSmall, set to true in initData, records whether the remote video is in the
     * large container; a tap swaps the two surfaces and flips the tag. The cast requires the tag
     * to have been set.
     */
    private fun onPanelToggle(view: View) {
        val isLargeRemote = binding.flVideoSmall.tag as Boolean
        if (isLargeRemote) {
            setupVideo(false)
        } else {
            setupVideo()
        }
        binding.flVideoSmall.tag = !isLargeRemote
    }

    /**
     * The tag of viewTouch, true from initData, records whether the top and bottom bars are
     * visible; each tap hides or shows both bars and flips the tag.
     */
    private fun onTopBarToggle(view: View) {
        val shown = binding.viewTouch.tag as Boolean
        if (shown) {
            binding.layoutTop.llTop.visibility = View.GONE
            binding.layoutBottom.llOperate.visibility = View.GONE
        } else {
            binding.layoutTop.llTop.visibility = View.VISIBLE
            binding.layoutBottom.llOperate.visibility = View.VISIBLE
        }
        binding.viewTouch.tag = !shown
    }

    /**
     * Copies CallHub.extraInfo as plain text with no label and confirms with a short toast shown
     * on the top activity.
     */
    private fun onCopyClick(view: View?) {
        // Copy and share both hand out the room number.
        val token: String = CallHub.getLazyInstance().extraInfo
        val clipData = ClipData.newPlainText(null, token)
        clipboard.setPrimaryClip(clipData)
        Toast.makeText(
            ActivityUtils.getTopActivity(),
            R.string.copy_success,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Sends the same extraInfo text through the system share chooser.
     */
    private fun onShareClick(view: View?) {
        //创建分享的Intent
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, CallHub.getLazyInstance().extraInfo)
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    /**
     * Rows can change in place, not only at the end, so the whole list is redrawn. Every caller
     * has just added a row or updated an existing one, so the last index is never negative.
     */
    private fun scrollMessages() {
        msgAdapter.notifyDataSetChanged()
        binding.rvMessages.scrollToPosition(messages.size - 1)
    }

    /**
     * This must run after isOwner and channelInfoBean are set. It builds lang first, because every
     * label lookup dereferences it.
     */
    fun initChannelData() {
        lang = LanguageUtil.buildLanguageList(this, LanguageUtil.Type.VIDEO)
        // The owner joins the RTM channel, sets the shared RTC channel name, and publishes eight
        // attributes describing the call to the visitor: device MAC, both uids, app id, RTC name,
        // both languages and the call type.
        if (isOwner) {
            CallHub.getLazyInstance().rtmManager.joinChannel(channelInfoBean.channelRtmName)
            CallHub.getLazyInstance().channelName = channelInfoBean.channelRtcName
            val items: ArrayList<RtmChannelAttribute> = ArrayList<RtmChannelAttribute>()
            var item = RtmChannelAttribute()
            item.setKey(AttributeType.MAC.filed)
            item.setValue(CallHub.getLazyInstance().deviceMac)
            items.add(item)

            item = RtmChannelAttribute()
            item.setKey(AttributeType.OWNERUID.filed)
            item.setValue(CallHub.getLazyInstance().uid.toString())
            items.add(item)

            item = RtmChannelAttribute()
            item.setKey(AttributeType.VISITORUID.filed)
            item.setValue(channelInfoBean.tempUid.toString())
            items.add(item)

            item = RtmChannelAttribute()
            item.setKey(AttributeType.APPID.filed)
            item.setValue("YOUR_AGORA_APP_ID")
            items.add(item)

            item = RtmChannelAttribute()
            item.setKey(AttributeType.RTCNAME.filed)
            item.setValue(channelInfoBean.channelRtcName)
            items.add(item)
            item = RtmChannelAttribute()
            item.setKey(AttributeType.OWNERLANG.filed)
            item.setValue(
                SPUtils.getInstance().getInt("call_owner_lang", AppConfig.defaultOwnerLang()).toString()
            )
            items.add(item)
            item = RtmChannelAttribute()
            item.setKey(AttributeType.OTHERSIDELANG.filed)
            item
                .setValue(
                    SPUtils.getInstance().getInt("call_other_side_lang", AppConfig.defaultOtherSideLang()).toString()
                )
            items.add(item)
            item = RtmChannelAttribute()
            item.setKey(AttributeType.TYPE.filed)
            item.setValue(CallHub.getLazyInstance().clientRole)
            items.add(item)


            // On success the attributes are read back, which fills otherSideLang through
            // onAttributesUpdated2. On failure they are written once more without a callback, so
            // that path triggers no read-back.
            CallHub.getLazyInstance().rtmManager.updateAttributesWithCallback(
                items,
                object : ResultCallback<Void?> {
                    override fun onSuccess(responseInfo: Void?) {
                        AppLogger.getInstance().debug("attributes success")
                        CallHub.getLazyInstance().rtmManager.getChannelAttributes(
                            channelInfoBean.channelRtmName
                        )
                    }

                    override fun onFailure(errorInfo: ErrorInfo?) {
                        AppLogger.getInstance().logObject(errorInfo)
                        CallHub.getLazyInstance().rtmManager.updateAttributes(items)
                    }
                })


            // The owner's labels come straight from preferences, the same values just published.
            binding.layoutTop.tvOtherSideLang.text = LanguageUtil.findLanguageById(
                SPUtils.getInstance().getInt("call_other_side_lang", AppConfig.defaultOtherSideLang()),
                lang!!
            ).displayName
            binding.layoutTop.tvOwnerLang.text = LanguageUtil.findLanguageById(
                SPUtils.getInstance().getInt("call_owner_lang", AppConfig.defaultOwnerLang()),
                lang!!
            ).displayName
        } else {
            // A visitor shows the languages already stored on CallHub; onAttributesUpdated2 later
            // updates CallHub.otherSideLang but not this label.
            binding.layoutTop.tvOwnerLang.text =
                LanguageUtil.findLanguageById(CallHub.getLazyInstance().ownerLang, lang!!).displayName
            binding.layoutTop.tvOtherSideLang.text =
                LanguageUtil.findLanguageById(CallHub.getLazyInstance().otherSideLang, lang!!).displayName
        }
    }

    /**
     * The set-up order matters: system services come before the audio callback registration,
     * isOwner and channelInfoBean before initChannelData, and initChannelData before
     * submitChannel, which reads the channel name that initChannelData sets on the owner side.
     */
    override fun initView() {
        setKeepScreenOn(true)
        setEventBusEnabled(true)

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager


        // A null handler delivers the device callbacks on the main looper.
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, null)

        applyAudioState()

        CallHub.getLazyInstance().rtmManager.channelListeners.add(rtmChannelListener)
        CallHub.getLazyInstance().rtmManager.invitationListeners.add(rtmMemberListener)


        CallHub.getLazyInstance().rtcManager.setListener(headsetCallBack)


        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        // Registered here and unregistered in onDestroy.
        registerReceiver(headsetReceiver, intentFilter)

        // extras!! requires the launching intent to carry extras; when the isOwner extra is
        // absent, the device acts as owner.
        isOwner = intent.extras!!.getBoolean("isOwner", true)


        if (isOwner) {
            // SDK levels above 32 use the typed getParcelable overload and older ones use the
            // untyped one; in both cases the extra must be present because of !!.
            channelInfoBean = if (Build.VERSION.SDK_INT > 32) {
                val obtainParcelable = intent.extras!!.getParcelable(
                    "channelInfoBean", ChannelInfoBean::class.java
                )
                obtainParcelable!!
            } else {
                intent.extras!!.getParcelable<ChannelInfoBean>("channelInfoBean")!!
            }
        } else if (CallHub.getLazyInstance().peerUid != 0) {
            CallHub.getLazyInstance().rtmManager.sendInvitation(CallHub.getLazyInstance().peerUid.toString())
        }
        initChannelData()
        viewModel!!.submitLive.observe(this) { }

        viewModel!!.submitChannel(
            CallHub.getLazyInstance().deviceMac,
            getPackageName(),
            CallHub.getLazyInstance().uid.toString(),
            CallHub.getLazyInstance().channelName
        )


        // The RTC engine is prepared before any video view is attached.
        CallHub.getLazyInstance().rtcManager.prepare()
        // For video, the local preview fills the large container until a peer joins and setupVideo
        // rearranges the views; voice calls hide the camera switch and tint the large area
        // instead.
        if (CallHub.getLazyInstance().clientRole == CallType.VIDEO.type) {
            val surfaceViewA = SurfaceView(self)
            binding.flVideoLarge.addView(surfaceViewA)
            CallHub.getLazyInstance()
                .rtcManager
                .setupLocalVideo(surfaceViewA)

            binding.layoutTop.llTop.setBackgroundColor(resources.getColor(BaseR.color.video_top_bar, null))
            binding.layoutBottom.ivSwitchCamera.visibility = View.VISIBLE
        } else {
            binding.flVideoLarge
                .setBackgroundColor(resources.getColor(R.color.voice_call_background, null))
            binding.layoutBottom.ivSwitchCamera.visibility = View.GONE
        }


        msgAdapter = MessageAdapter()
        binding.rvMessages.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        binding.rvMessages.setAdapter(msgAdapter)
        // messages is handed to the adapter here, and every later change to it is followed by
        // notifyDataSetChanged.
        msgAdapter.submitList(messages)


        startTimerWaiting()
    }

    /**
     * Wires the buttons and seeds the view tags that onPanelToggle and onTopBarToggle cast to
     * Boolean; without those tags the first tap on either view would fail the cast.
     */
    override fun initData(savedInstanceState: Bundle?) {


        binding.layoutBottom.ivHangup.setOnClickListener { hangUp() }
        binding.layoutBottom.ivSpeaker.setOnClickListener {
            onSpeakerToggle(
                it
            )
        }
        binding.layoutBottom.ivMute.setOnClickListener { onMuteToggle(it) }
        binding.layoutBottom.ivSwitchCamera.setOnClickListener { onRecordClick(it) }

        binding.flVideoSmall.setTag(true)
        binding.flVideoSmall
            .setOnClickListener { onPanelToggle(it) }

        binding.viewTouch.setTag(true)
        binding.viewTouch
            .setOnClickListener { onTopBarToggle(it) }
        binding.tvCopy.setOnClickListener { onCopyClick(it) }
        binding.tvShare.setOnClickListener { onShareClick(it) }
    }

    /**
     * Does nothing for voice calls. The default of true puts the remote stream in the large
     * container and the local preview in the small one, and false swaps them. Each container is
     * cleared before its new SurfaceView is added, so repeated swaps never stack surfaces.
     */
    fun setupVideo(isLargeRemote: Boolean = true) {
        runOnUiThread {
            AppLogger.getInstance().info("mUid=$uid")
            val callHub = CallHub.getLazyInstance()

            if (callHub.clientRole == CallType.VIDEO.type) {
                if (isLargeRemote) {
                    // Remote video in the large container
                    val surfaceViewB = SurfaceView(self)
                    binding.flVideoLarge.removeAllViews()
                    callHub.rtcManager.setupRemoteVideo(surfaceViewB, uid)
                    binding.flVideoLarge.addView(surfaceViewB)

                    // Local video in the small container
                    val localSurfaceView = SurfaceView(self)
                    binding.flVideoSmall.removeAllViews()
                    binding.flVideoSmall.addView(localSurfaceView)
                    callHub.rtcManager
                        .setupLocalVideo(localSurfaceView)
                } else {

                    // Remote video in the small container
                    val surfaceViewB = SurfaceView(self)
                    // The small remote surface is drawn on top so it stays visible over the large
                    // local surface.
                    surfaceViewB.setZOrderOnTop(true)
                    binding.flVideoSmall.removeAllViews()
                    callHub.rtcManager
                        .setupRemoteVideo(surfaceViewB, uid)
                    binding.flVideoSmall.addView(surfaceViewB)


                    // Local video in the large container
                    val localSurfaceView = SurfaceView(self)
                    binding.flVideoLarge.removeAllViews()
                    binding.flVideoLarge.addView(localSurfaceView)
                    callHub.rtcManager
                        .setupLocalVideo(localSurfaceView)
                }
            }
        }
    }

    /**
     * Back acts like the hang-up button instead of just closing the screen.
     */
    override fun onBackPressed() {
        hangUp()
    }

    /**
     * Stops every ticker, releases the RTM channel and the RTC engine, detaches the listeners and
     * the websocket callback, and unregisters the receiver and audio callback, mirroring the
     * registrations made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideWaiting()
        disposeStuTimer()
        disposeCallTimer()

        val callHub = CallHub.getLazyInstance()
        callHub.rtmManager.releaseChannel()
        callHub.rtmManager.invitationListeners.remove(rtmMemberListener)
        callHub.rtmManager.channelListeners.remove(rtmChannelListener)
        callHub.rtcManager.setListener(null)
        callHub.rtcManager.release()
        NQWebSocketClient.getInstance().setCallBack(null)
        NQWebSocketClient.getInstance().closeConnection()

        job?.cancel()
        timeOutTimer?.cancel()
        unregisterReceiver(headsetReceiver)
        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback)
        if (headsetPopview != null && headsetPopview!!.isShowing) {
            headsetPopview!!.dismiss()
        }
    }

    /**
     * Lets other code open the timeout dialog for a given CallActivity, since showTimeOutDialog
     * itself is private.
     */
    companion object {
        fun showTimeOutDialogStatic(activity: CallActivity) = activity.showTimeOutDialog()
    }

    /**
     * Opens after timeOutDelay passes without a finished sentence. A 10-second CountDownTimer
     * updates the tv_confirm view, held in msg, every second; at 7000 ms left it shows 7.
     * Finishing or tapping msg hangs up, while the cancel button stops the countdown and restarts
     * the inactivity coroutine.
     */
    private fun showTimeOutDialog() {

        val dialog = CustomDialogFragment.Builder()
            .setLayout(R.layout.dialog_time_out, this)
            .setCancelable(true)
            .build()

        val title = dialog.findView(R.id.tv_title) as TextView
        val cancel = dialog.findView(R.id.tv_cancel) as TextView
        val msg = dialog.findView(R.id.tv_confirm) as TextView
        val submit = dialog.findView(R.id.tv_content) as TextView
        // Kept in the field so that cancel and onDestroy can stop it; it starts only after the
        // dialog is shown.
        timeOutTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                msg.text = String.format(getString(R.string.time_out_hang_up), millisUntilFinished / 1000)
            }

            override fun onFinish() {
                dialog.dismiss()
                exitCall()
            }
        }

        msg.setTextColor(resources.getColor(BaseR.color.dialog_highlight, null))


        title.setText(R.string.time_out_title)
        // The initial text already shows 10 before the first tick replaces it.
        msg.setText(String.format(getString(R.string.time_out_hang_up), 10))
        cancel.setText(R.string.cancel)
        submit.setText(R.string.i_know)

        cancel.setOnClickListener {
            timeOutTimer?.cancel()
            dialog.dismiss()
            startTimeoutCoroutine()
        }
        msg.setOnClickListener {
            timeOutTimer?.cancel()
            dialog.dismiss()
            exitCall()
        }

        dialog.show(supportFragmentManager, "timeOutDialog")
        timeOutTimer?.start()
    }


    /**
     * Events of type 663 carry the HeadsetType picked for output. Each choice sets headsetType
     * and, except for MUTE, unmutes remote audio and puts AudioManager in communication mode: BLE
     * starts Bluetooth SCO, WIRED and SPEAKER stop it, and SPEAKER also turns on the speakerphone
     * at playback volume 66. MUTE only mutes remote audio and selects the speaker icon, leaving
     * routing untouched.
     */
    override fun onEventMessage(eventBusCarrier: EventBusCarrier?) {
        super.onEventMessage(eventBusCarrier)
        when (eventBusCarrier?.eventType) {
            663 -> {
                runOnUiThread {
                    val obj = eventBusCarrier!!.eventObj as HeadsetType

                    if (obj == HeadsetType.BLE) {
                        headsetType = HeadsetType.BLE
                        CallHub.getLazyInstance().rtcManager.muteAllRemoteAudio(false)
                        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                        audioManager.isWiredHeadsetOn = false
                        audioManager.startBluetoothSco()
                        audioManager.isBluetoothScoOn = true

                        audioManager.isSpeakerphoneOn = false
                        binding.layoutBottom.ivSpeaker.isSelected = false
                    } else if (obj == HeadsetType.WIRED) {
                        headsetType = HeadsetType.WIRED
                        CallHub.getLazyInstance().rtcManager.muteAllRemoteAudio(false)

                        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                        audioManager.stopBluetoothSco()

                        audioManager.isWiredHeadsetOn = true
                        audioManager.isBluetoothScoOn = false
                        audioManager.isSpeakerphoneOn = false
                        binding.layoutBottom.ivSpeaker.isSelected = false
                    } else if (obj == HeadsetType.SPEAKER) {
                        headsetType = HeadsetType.SPEAKER
                        CallHub.getLazyInstance().rtcManager.muteAllRemoteAudio(false)

                        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                        audioManager.stopBluetoothSco()

                        audioManager.isBluetoothScoOn = false
                        audioManager.isSpeakerphoneOn = true
                        CallHub.getLazyInstance().rtcManager.setPlaybackVolume(66)

                        binding.layoutBottom.ivSpeaker.isSelected = false
                    } else if (obj == HeadsetType.MUTE) {
                        headsetType = HeadsetType.MUTE


                        CallHub.getLazyInstance().rtcManager.muteAllRemoteAudio(true)
                        binding.layoutBottom.ivSpeaker.isSelected = true

                    }

                    // Refreshes the selection flags and any open popup, the same way the route
                    // callback does.
                    headsetList.forEach { h ->
                        h.isSelect = h.type == headsetType
                    }
                    if (headsetPopview != null && headsetPopview!!.isShowing) {
                        headsetPopview!!.setHeadsets(ArrayList(headsetList))
                    }
                }
            }
        }



    }

    /**
     * Reacts to wired headset plugging and to Bluetooth ACL connections. Plug state 0 passes true
     * to applyAudioState and state 1 uses the default. Bluetooth events count only for devices
     * whose class is a wearable headset or a hands-free unit, and they need the EXTRA_DEVICE extra
     * because of !!.
     */
    private val headsetReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (Intent.ACTION_HEADSET_PLUG == action) {
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) {
                        intent.getStringExtra("portName")
                        applyAudioState(true)
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        intent.getStringExtra("portName")
                        applyAudioState()
                    }
                }
            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED != action) {
                if (BluetoothDevice.ACTION_ACL_CONNECTED == action) {
                    // 蓝牙耳机连接上
                    val device: BluetoothDevice =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                            BluetoothDevice.EXTRA_DEVICE,
                            BluetoothDevice::class.java
                        )!! else intent.getParcelableExtra(
                            BluetoothDevice.EXTRA_DEVICE
                        )!!

                    val bluetoothClass = device.bluetoothClass
                    if (bluetoothClass != null) {
                        val deviceClass = bluetoothClass.deviceClass
                        if (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE) {
                            applyAudioState()
                        }
                    }
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED == action) {
                    // 蓝牙耳机断开
                    val device: BluetoothDevice =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                            BluetoothDevice.EXTRA_DEVICE,
                            BluetoothDevice::class.java
                        )!! else intent.getParcelableExtra(
                            BluetoothDevice.EXTRA_DEVICE
                        )!!

                    val bluetoothClass = device.bluetoothClass
                    if (bluetoothClass != null) {
                        val deviceClass = bluetoothClass.deviceClass
                        if (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE) {
                            applyAudioState(true)
                        }
                    }
                }
            }

        }
    }

    /**
     * Device changes are handled 500 ms later on the main thread through a view post. Because &&
     * binds tighter than ||, isSink is checked only for wired headsets; built-in speaker and A2DP
     * devices pass on type alone.
     */
    private val audioDeviceCallback: AudioDeviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<AudioDeviceInfo>) {
            binding.flVideoLarge.postDelayed(
                {
                    for (info in addedDevices) {
                        if (info.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER || info.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || info.type == AudioDeviceInfo.TYPE_WIRED_HEADSET && info.isSink) {
                            updateHeadsetList(info)
                        }
                    }
                },
                500
            )
        }

        override fun onAudioDevicesRemoved(removedDevices: Array<AudioDeviceInfo>) {
            binding.flVideoLarge.postDelayed(
                {
                    for (info in removedDevices) {
                        if (info.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER || info.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || info.type == AudioDeviceInfo.TYPE_WIRED_HEADSET && info.isSink) {
                            updateHeadsetList(info, true)
                        }
                    }
                },
                500
            )
        }
    }

    private var playbackCallback: AudioManager.AudioPlaybackCallback = object : AudioManager.AudioPlaybackCallback() {}

    private fun applyAudioState(disconnected: Boolean = false) {
    }

    /**
     * Keeps at most one BLE and one WIRED entry: an added device replaces the earlier entry of its
     * type, with BLE placed at the front and WIRED appended at the end, and a removed device drops
     * entries whose port equals it. A SPEAKER entry is added once, and only from a built-in
     * speaker device; a MUTE entry is added when none exists, and nothing removes it.
     */
    private fun updateHeadsetList(info: AudioDeviceInfo, isRemoved: Boolean = false) {


        if (info.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
            if (!isRemoved) {
                val filter = headsetList.filter { h -> h.type == HeadsetType.BLE }
                if (filter.isNotEmpty()) headsetList.remove(filter[0])
                headsetList.addFirst(
                    HeadsetBean().apply {
                        port = info
                        type = HeadsetType.BLE
                        address = info.address
                        name = getString(R.string.bluetooth_headset)

                    })
            } else {
                headsetList.removeIf { h -> h.port == info }
            }

        } else if (info.type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
            if (!isRemoved) {
                val filter = headsetList.filter { h -> h.type == HeadsetType.WIRED }
                if (filter.isNotEmpty()) headsetList.remove(filter[0])
                headsetList.add(HeadsetBean().apply {
                    port = info
                    type = HeadsetType.WIRED
                    address = info.address
                    name = info.productName.toString()
                })
            } else {
                headsetList.removeIf { h -> h.port == info }
            }

        }
        // The second apply block sets port to the speaker device, replacing the null set by the
        // first.
        val filter1 = headsetList.filter { h -> h.type == HeadsetType.SPEAKER }
        if (filter1.isEmpty() && info.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
            headsetList.addLast(HeadsetBean().apply {
                port = null
                type = HeadsetType.SPEAKER
            }.apply {
                port = info
                name = getString(R.string.device_name)
            })
        }

        val filter2 = headsetList.filter { h -> h.type == HeadsetType.MUTE }
        if (filter2.isEmpty()) {
            headsetList.addLast(HeadsetBean().apply {
                port = null
                type = HeadsetType.MUTE
            }.apply {
                name = getString(R.string.no_sound)
            })
        }

        AppLogger.getInstance().logObject(headsetList.size)
        AppLogger.getInstance().info("name=${headsetType.name}")
        // Selection follows headsetType, which starts as SPEAKER, so the speaker entry stays
        // selected until a route change or an event changes it.
        headsetList.forEach { h ->

            h.isSelect = h.type == headsetType
        }
        if (headsetPopview != null && headsetPopview!!.isShowing) {
            headsetPopview!!.setHeadsets(ArrayList(headsetList))
        }

    }

    /**
     * Set in initView before the device callback is registered.
     */
    private lateinit var audioManager: AudioManager

    /**
     * Inactivity coroutine from startTimeoutCoroutine; only one is live at a time.
     */
    private var job: Job? = null


    /**
     * Output chooser popup; every use checks it for null and isShowing first.
     */
    private var headsetPopview: HeadsetPopview? = null

    /**
     * Starts as SPEAKER; the route callbacks and onEventMessage change it.
     */
    private var headsetType: HeadsetType = HeadsetType.SPEAKER

}
