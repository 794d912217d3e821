/*
 * Runs as a foreground service that links a paired Bluetooth pen or ring to speech recognition,
 * translation and speech playback. Bluetooth broadcasts and EventBus events filter and connect
 * devices through PenOperation, and its connection callback switches the views of the floating
 * window tagged main_float. A key press opens a streaming recognition session and starts the
 * AudioRecorder, whose buffers go to OfflineASR or NQRecongzerUtils depending on offlineMode; a
 * release or a 60 second timeout stops both. Recognised text is translated or used as is, then
 * copied to the clipboard, saved, posted on EventBus, shown in the float and, if enabled, turned
 * into speech for MediaService. It also fetches an RTM token and logs in through CallHub.
 */
package com.valtator.speakfreely.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.config.ConfigReader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.valtator.core.bean.ApiBaseBean
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.ErrorType
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.CallActivity
import com.valtator.speakfreely.ui.CalledActivity
import com.valtator.speakfreely.ui.InterpretActivity
import com.valtator.speakfreely.ui.InterpretTransActivity
import com.valtator.speakfreely.ui.MainActivity
import com.valtator.speakfreely.ui.bean.NQTransBean
import com.valtator.speakfreely.ui.bean.RepeatBean
import com.valtator.speakfreely.util.LanguageUtil
import com.valtator.speakfreely.util.MediaService
import com.google.gson.Gson
import com.youdao.asr.command.OfflineASR
import app.network.RxTransformers
import app.network.RetrofitClient
import app.rtc.CallHub
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.reactivex.rxjava3.core.Observable
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.AppLogger
import app.resource.MipmapIds
import app.resource.StringIds
import app.resource.ViewIds
import com.lzf.easyfloat.EasyFloat
import recorder.AudioRecorder
import nq.com.ahlibrary.utils.NQRecongzerUtils
import nq.com.ahlibrary.utils.NQSpeechUtils
import app.ble.ConnectionCallback
import org.greenrobot.eventbus.ThreadMode
import app.api.ApiService
import app.api.AppConfig
import com.lzf.easyfloat.interfaces.FloatCallbacks
import app.util.ToastMessages
import app.network.ResultCallback as ApiObserver
import app.tips.ToastHelper
import app.audio.FloatWindow

/**
 * Receives recorder callbacks as its AudioRecorder.RecorderListener, so every recorded buffer
 * passes through onAudioData.
 */
class SpeakService : Service(), AudioRecorder.RecorderListener {

    /**
     * The three lateinit Bluetooth and recorder fields are set in onCreate; touching them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var manager: BluetoothManager
    private lateinit var mBluetoothAdapter: BluetoothAdapter
    private lateinit var mAudioRecorder: AudioRecorder
    /**
     * Assigned by startNotification, which startForegroundNotification calls before
     * startForeground reads it.
     */
    private lateinit var notification: Notification
    private lateinit var notificationManager: NotificationManager
    /**
     * Built once per service; it holds only a weak reference back to this service.
     */
    private val binder: IBinder = SpeakBinder(this)
    /**
     * Replaced on each onDeviceInfo call and cancelled in onDestroy.
     */
    private var timer: Timer? = null
    /**
     * Holds the 60 second auto-stop coroutine of the current key press, so a key release can
     * cancel it.
     */
    private var job: Job? = null
    private var foregroundPaused: Boolean = false



    /**
     * Volatile so a write from the main-thread event handler is visible to whichever thread
     * delivers onAudioData.
     */
    @Volatile private var offlineMode: Boolean = false

    /**
     * Rebuilt by event 100 from bonded devices that pass the pen or ring filter, and posted as a
     * whole with event 500.
     */
    private val pendingDevices = mutableSetOf<BluetoothDevice>()
    /**
     * Allows one automatic rescan after error 211. It is cleared when that rescan fires or when a
     * broadcast starts a connect, and set back to true when the pen reports CONNECTED.
     */
    @Volatile private var retryEnabled: Boolean = true

    /**
     * One instance serves both speech paths, handleTransResult and speakResult.
     */
    private val ttsCallback = TtsCallback()
    /**
     * Translation results are moved to the UI thread because handleTransResult touches the
     * clipboard, toasts and float views.
     */
    private val transCallback = object : NQSpeechUtils.ITransCallback {
        override fun onSuccess(resultData: String?) {
            ThreadUtils.runOnUiThread { handleTransResult(resultData, this@SpeakService) }
        }

        override fun onFailed(id: String?, errorCode: Int, errorMsg: String?) {
            Log.e("onFailed", "$errorCode-----$errorMsg")
            ThreadUtils.runOnUiThread { ToastHelper.showTopShort(StringIds.translateFailed) }
        }

    }

    /**
     * Receives level updates, errors and final text from the streaming session opened in
     * startRecording; final text goes on to processTrans.
     */
    private val asrCallback = object : NQRecongzerUtils.INQASRCallback {
        override fun onLevel(level: Double) {
            AppLogger.getInstance().debug(level)
        }

        override fun onFailed(errorCode: Int, errorMsg: String?) {
            Log.e("onFailed", "$errorCode-----$errorMsg")

            // Each listed code gets either a toast, an EventBus event or both. Any code not listed
            // falls to the generic recognise-failed toast, the same one -30003 and 10000005 get.
            when(errorCode) {
                -30001 -> {
                    ToastUtils.showLong(StringIds.networkUnavailable)
                }
                90010 -> {
                    ToastUtils.showShort(ToastMessages.networkError)
                    // This code shows a toast and also posts event 4003.
                    EventBus.getDefault().post(EventBusCarrier(4003))
                }
                90011 -> {
                    EventBus.getDefault().post(EventBusCarrier(430))
                }
                10000009 -> {
                    EventBus.getDefault().post(EventBusCarrier(130))
                }
                -20099 -> {
                    ToastUtils.showShort(StringIds.networkUnavailable)
                }
                -30003, 10000005 -> {
                    ToastHelper.showTopShort(StringIds.recognizeFailed)
                }
                10000004 -> {
                    ToastHelper.showTopShort(StringIds.appName)
                }
                else -> {
                    ToastHelper.showTopShort(StringIds.recognizeFailed)
                }
            }
        }

        override fun onSuccess(text: String?, language: String?) {

            AppLogger.getInstance().info("$text-----$language")
            // A result with empty text or empty language is dropped, so nothing is translated,
            // copied or shown.
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(language)) {
                return
            }
            processTrans(text!!, language!!)
        }

    }

    /**
     * Recomputed by processTrans on every result; it is true when the recognised language id
     * equals the stored left language.
     */
    var sameLanguage = true

    /**
     * Clients receive SpeakBinder and reach the service through getService.
     */
    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    /**
     * EventBus registration comes before the optional post of event 121, so this service's own
     * onEvent receives that event and shows the float.
     */
    override fun onCreate() {
        super.onCreate()
        AppLogger.getInstance().info("intentFilter")
        manager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        mBluetoothAdapter = manager.adapter
        mAudioRecorder = AudioRecorder(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(bluetoothReceiver, intentFilter)
        PenOperation.getInstance().addListener(connectListener)
        EventBus.getDefault().register(this)
        // The switch_float preference defaults to false, so the float is only shown here when it
        // was switched on.
        if (SPUtils.getInstance().getBoolean("switch_float", false)) {
            EventBus.getDefault().post(EventBusCarrier(121))
        }
    }

    /**
     * Every start request rebuilds the notification and re-enters the foreground, then returns the
     * default start mode from Service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Undoes onCreate's receiver, pen listener and EventBus registrations, stops the recorder and
     * cancels the hourly timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(bluetoothReceiver)
        PenOperation.getInstance().removeListener(connectListener)
        EventBus.getDefault().unregister(this)
        mAudioRecorder.stop()
        timer?.cancel()
    }

    /**
     * Delivered on the main thread; a null carrier is ignored, and event types not listed below do
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBusCarrier: EventBusCarrier?) {
        eventBusCarrier?.run {
            when (eventType) {
                121 -> {
                    registerFloatCallbacks()
                }

                // Scans bonded devices for a pen or ring. It needs the network and a ready
                // adapter, otherwise it shows a toast or returns with no scan.
                100 -> {
                    if (!BaseApplication.instance!!.netConnected) {
                        ToastUtils.showLong(StringIds.networkUnavailable)
                        return
                    }
                    if (!isBluetoothReady()) return
                    val bondedDevices = mBluetoothAdapter.bondedDevices
                    pendingDevices.clear()
                    for (device in bondedDevices) {
                        val address = device.address
                        // An address qualifies only by its last two characters. For example, an
                        // address ending in 12 or BE passes, while one ending in 1E fails and can
                        // then only be admitted by the ring name rule below.
                        val penAddress = address.endsWith("12") || address.endsWith("03") ||
                                address.endsWith("04") || address.endsWith("05") ||
                                address.endsWith("06") || address.endsWith("02") ||
                                address.endsWith("BE")
                        // Even with a matching address, the name must match one of these fixed
                        // patterns; a missing name fails.
                        val penName = penAddress && !TextUtils.isEmpty(device.name) &&
                                (device.name.endsWith("Speak Freely") || device.name == "Yunteng" ||
                                        device.name.contains("Aicard", ignoreCase = true) ||
                                        device.name.endsWith("Ai-") ||
                                        device.name.contains("Moss talk", ignoreCase = true))
                        // A device that fails the pen test is kept only if its name contains RING
                        // in any letter case, for example a name containing Smart Ring; a nameless
                        // device is skipped.
                        if (!penName) {
                            //其他设备按名称判断
                            val ringName = !TextUtils.isEmpty(device.name) &&
                                    device.name.contains("Smart Ring", ignoreCase = true)
                            if (!ringName && (TextUtils.isEmpty(device.name) ||
                                        !device.name.contains("RING", ignoreCase = true))
                            ) continue
                        }
                        pendingDevices.add(device)
                    }
                    // An empty result posts nothing, so no connect is attempted.
                    if (pendingDevices.isNotEmpty()) {
                        EventBus.getDefault().post(EventBusCarrier(500, pendingDevices))
                    }
                }

                // Tries bonded candidates one by one: the first now, the rest only if the pen is
                // still not connected 1 s later. For example, with candidates A, B and C, A
                // connects at once, B is tried after 1 s, and C after another 1 s.
                500 -> {
                    // The cast assumes the poster sent a Set of BluetoothDevice. The set from
                    // event 100 keeps insertion order, so first follows the bonded list order.
                    val devices = eventObj as Set<BluetoothDevice>
                    AppLogger.getInstance().info("next")
                    connectDevice(devices.first())
                    val remaining = devices - devices.first()
                    if (remaining.isNotEmpty()) {
                        // The chain runs on ConfigReader's shared handler; a CONNECTED state
                        // clears that handler's callbacks and ends the chain.
                        ConfigReader.getHandler().postDelayed({
                            if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
                                EventBus.getDefault().post(EventBusCarrier(500, remaining))
                            }
                        }, 1000L)
                    }
                }

                660 -> {
                    foregroundPaused = false
                }

                // Logs in again only when CallHub has both a non-empty account and a non-zero uid.
                4001 -> {
                    if (!TextUtils.isEmpty(CallHub.getInstance().getAccount()) && CallHub.getInstance().getUid() != 0) {
                        val account = CallHub.getInstance().getAccount()
                        login(account, packageName, CallHub.getInstance().getUid())
                    }
                }

                // Event 4004 is passed on as event 432.
                4004 -> {
                    EventBus.getDefault().post(EventBusCarrier(432))
                }

                // The flag is set between stop and start, so every buffer of the restarted
                // recorder goes to OfflineASR.
                655 -> {
                    mAudioRecorder.stop()
                    offlineMode = true
                    mAudioRecorder.start()
                }

                // Clears the flag before stopping the recorder, so a later plain start feeds the
                // online recognizer.
                656 -> {
                    offlineMode = false
                    mAudioRecorder.stop()
                }

                // Events 110 and 111 only start or stop the recorder; they open or close no
                // recognition session.
                110 -> mAudioRecorder.start()
                111 -> mAudioRecorder.stop()
            }
        }
    }

    override fun onRecordStarted() {
    }

    /**
     * Checks the volatile flag on each buffer, so a mode switch takes effect on the next buffer.
     */
    override fun onAudioData(buffer: ByteArray?) {
        if (offlineMode) {
            OfflineASR.push(buffer)
        } else {
            NQRecongzerUtils.getInstance(this).writeByte(buffer)
        }
    }


    /**
     * 处理在线翻译结果
     */
    private fun handleTransResult(txtTrans: String?, service: SpeakService) {
        // Parses the translation JSON with Gson; only code 20000000 counts as success.
        AppLogger.getInstance().verbose(txtTrans)
        val beaResponse: NQTransBean = Gson().fromJson(txtTrans, NQTransBean::class.java)
        if (beaResponse.code == 20000000) {
            //获取剪切板服务
            val clipboardManager =
                service.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The text that is copied, saved and shown is the translation, possibly with the
            // original text appended.
            var formatTrans = beaResponse.data
            //switch_show关闭时追加content
            if (!SPUtils.getInstance().getBoolean("switch_show", false)) {
                // With switch_show off, which is the default, the original is appended in
                // brackets. For example, data "Bonjour" and content "Hello" give
                // "Bonjour\n(Hello)".
                formatTrans = formatTrans + "\n" + "(" + beaResponse.content + ")"
            }
            //往剪切板放数据
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, formatTrans))
            //保存一份翻译结果
            SPUtils.getInstance().put("last_clipboardAuto", formatTrans)
            // Event 109 carries the formatted text, while event 120 carries the plain translation
            // with its language id.
            EventBus.getDefault().post(EventBusCarrier(109, formatTrans))
            EventBus.getDefault().post(
                EventBusCarrier(
                    120,
                    RepeatBean(beaResponse.data, beaResponse.language.toString())
                )
            )
            // Sends the F0 command to the pen after each delivered result.
            PenOperation.getInstance().sendCommandF0()
            //更新悬浮窗
            showText(formatTrans)

            // The switch_tts preference defaults to true; when it is off, processing ends after
            // the text is shown.
            if (!SPUtils.getInstance().getBoolean("switch_tts", true)) {
                return
            }

            // Looks up the result's language id in the single-language list to find out whether
            // speech is offered for it.
            val readLangById = LanguageUtil.findLanguageById(
                beaResponse.language,
                LanguageUtil.buildLanguageList(
                    service.applicationContext,
                    LanguageUtil.Type.SINGLE,
                    false
                )
            )
            // A language whose isVideoEnabled is false gets a toast naming it, and no speech
            // request is sent.
            if (!readLangById.isVideoEnabled) {
                val formatted = service.getString(StringIds.ttsLanguageUnsupported)
                val tips = String.format(formatted, readLangById.displayName)
                ToastHelper.showTopMessage(tips)
                return
            }
            // The speech request needs the pen's address, so a disconnected pen or a missing
            // address stops here with a toast.
            if (PenOperation.getInstance().connectState != ConnectState.CONNECTED ||
                TextUtils.isEmpty(PenOperation.getInstance().bleAddress)
            ) {
                ToastHelper.showTopShort(StringIds.penNotConnected)
                return
            }
            // Only percent signs are escaped, for example "50% off" becomes "50%25 off". The audio
            // URL comes back through ttsCallback, which plays it.
            NQSpeechUtils.getTTSUrlSpeekFreely(
                if (beaResponse.data.contains("%")) beaResponse.data.replace(
                    "%",
                    "%25"
                ) else beaResponse.data,
                beaResponse.language.toString(),
                SPUtils.getInstance().getInt("status_man", 0),
                PenOperation.getInstance().bleAddress,
                service.packageName, service.ttsCallback
            )
        } else {
            ToastHelper.showTopShort(StringIds.translateFailed)
            return
        }
    }

    /**
     * Start foreground notification and service
     */
    fun startForegroundNotification() {
        // startNotification must run first because it assigns notification; both calls use
        // notification id 1.
        startNotification()
        AppLogger.getInstance().info("test")
        startForeground(1, notification)
    }

    /**
     * 创建并显示通知
     */
    fun startNotification() {
        // Builds a silent channel with minimum importance and an ongoing notification that opens
        // MainActivity in a new task through an immutable PendingIntent. Calling
        // createNotificationChannel again with the same id is allowed.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationIntent = Intent(this@SpeakService, MainActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            this@SpeakService, 0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        //添加channel
        val CHANNEL_ID = "com.valtator.speakfreely.channel"
        val CHANNEL_NAME = "channel_name"
        val importance = NotificationManager.IMPORTANCE_MIN
        val name_string = getString(StringIds.appName)
        val builder =
            NotificationCompat.Builder(this@SpeakService, CHANNEL_ID)
                .setContentTitle(name_string)
                .setContentText(name_string)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        MipmapIds.appIcon
                    )
                )
                .setSmallIcon(MipmapIds.appIcon)
                .setWhen(System.currentTimeMillis())
                .setTicker(getString(StringIds.appName))
                .setOngoing(true)
                .setContentIntent(pendingIntent)
        //设置channel属性
        val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        //关闭提示音
        channel.setSound(null, null)
        notificationManager.createNotificationChannel(channel)

        notification = builder.build()
        // The same id 1 is used by startForeground, so that call takes over this notification.
        notificationManager.notify(1, notification)
    }

    /**
     * 蓝牙广播
     */
    private val bluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Every Bluetooth action is ignored, with a toast, while the application reports no
        // network connection.
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            AppLogger.getInstance().info("registerBtConnect action : $action")
            if (!BaseApplication.instance!!.netConnected) {
                ToastUtils.showLong(StringIds.networkUnavailable)
                return
            }
            // When the adapter turns off, the pen connection is torn down. The RTM session is
            // logged out unless a call screen is on top.
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val blueState = intent?.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.ERROR
                )
                if (blueState != null && blueState == BluetoothAdapter.STATE_ON) {
                    AppLogger.getInstance().warn("STATE_ON")
                } else if (blueState != null && blueState == BluetoothAdapter.STATE_OFF) {
                    PenOperation.getInstance().handleBluetoothDisabled()
                    if (ActivityUtils.getTopActivity() is CallActivity || ActivityUtils.getTopActivity() is CalledActivity) {
                        AppLogger.getInstance().warn("top is " + ActivityUtils.getTopActivity())
                        return
                    }
                    CallHub.getInstance().getRtmManager()
                        .logout()
                    AppLogger.getInstance().warn("STATE_OFF")
                }
            } else if (action == BluetoothDevice.ACTION_ACL_CONNECTED) {
                // On API 33 and up, the typed getParcelableExtra is used; older versions use the
                // generic form. The !! throws if the device extra is missing.
                val device = if (Build.VERSION.SDK_INT >= 33) {
                    intent!!.getParcelableExtra(
                        BluetoothDevice.EXTRA_DEVICE,
                        BluetoothDevice::class.java
                    )!!
                } else {
                    intent!!.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)!!
                }
                // A link raised by the system takes priority: auto-rescan is turned off, and
                // connectDevice runs in broadcast mode.
                retryEnabled = false
                connectDevice(device, true)
            } else if (action == BluetoothDevice.ACTION_ACL_DISCONNECTED) {
                val device = if (Build.VERSION.SDK_INT >= 33) {
                    intent!!.getParcelableExtra(
                        BluetoothDevice.EXTRA_DEVICE,
                        BluetoothDevice::class.java
                    )!!
                } else {
                    intent!!.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)!!
                }
                AppLogger.getInstance().warn("device 断开" + device)
                // Only the device PenOperation is bound to triggers teardown; other devices are
                // just logged.
                if (PenOperation.getInstance().bluetoothDevice?.address != null
                    && device.address == PenOperation.getInstance().bluetoothDevice?.address
                ) {
                    PenOperation.getInstance().handleBluetoothDisabled()
                    AppLogger.getInstance().warn("disconnect")
                }
            } else if (action == BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED) {
                val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0)
                if (state != null && state == BluetoothAdapter.STATE_DISCONNECTED) {
                    val device = if (Build.VERSION.SDK_INT >= 33) {
                        intent!!.getParcelableExtra(
                            BluetoothDevice.EXTRA_DEVICE,
                            BluetoothDevice::class.java
                        )!!
                    } else {
                        intent!!.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)!!
                    }
                    if (PenOperation.getInstance().bluetoothDevice?.address != null
                        && device.address == PenOperation.getInstance().bluetoothDevice?.address
                    ) {
                        PenOperation.getInstance().handleBluetoothDisabled()
                    }
                    AppLogger.getInstance().warn("DISCONNECTED device.address=$device")
                } else if (state != null && state == BluetoothAdapter.STATE_CONNECTED) {
                    val device = if (Build.VERSION.SDK_INT >= 33) {
                        intent!!.getParcelableExtra(
                            BluetoothDevice.EXTRA_DEVICE,
                            BluetoothDevice::class.java
                        )!!
                    } else {
                        intent!!.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)!!
                    }
                    if (PenOperation.getInstance()
                            .connectState != ConnectState.CONNECTED
                    ) {
                        retryEnabled = false
                        connectDevice(device, true)
                    }
                }
            }else if (action == BluetoothDevice.ACTION_BOND_STATE_CHANGED) {
                // The default of -1 never equals BOND_NONE, so a missing extra never triggers the
                // logout below.
                val state = intent!!.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)
                val device = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(
                        BluetoothDevice.EXTRA_DEVICE,
                        BluetoothDevice::class.java
                    )!!
                } else {
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)!!
                }
                AppLogger.getInstance().debug(state)
                // The match uses PenOperation's deviceAddress. Unpairing that device logs out of
                // RTM unless a call screen is on top.
                if (device.address == PenOperation.getInstance().deviceAddress) {
                    AppLogger.getInstance().info(device.address)
                    if (state == BluetoothDevice.BOND_NONE) {
                        if (ActivityUtils.getTopActivity() is CallActivity || ActivityUtils.getTopActivity() is CalledActivity) {
                            AppLogger.getInstance().warn("top is " + ActivityUtils.getTopActivity())
                            return
                        }
                        CallHub.getInstance().getRtmManager().logout()
                    }
                }
            }
        }
    }

    /**
     * 设备连接状态监听
     */
    private val connectListener: ConnectionCallback = object : ConnectionCallback {
        // CONNECTED re-enables auto-rescan, clears every pending callback on the shared handler,
        // including the event 500 chain, and shows the idle float. Every other state shows the
        // disconnected float.
        override fun onConnectStateChanged(state: ConnectState) {
            super.onConnectStateChanged(state)
            AppLogger.getInstance().info(state.name)
            when (state) {
                ConnectState.CONNECTED -> {
                    retryEnabled = true
                    ConfigReader.getHandler().removeCallbacksAndMessages(null)
                    showIdleFloat()
                }

                ConnectState.DISCONNECTED -> {
                    showLayoutFloat()
                }

                else -> {
                    showLayoutFloat()
                }
            }
        }

        // The value 0 means release and 1 means press; any other value is ignored.
        override fun onKeyStateChanged(isPressed: Int) {
            super.onKeyStateChanged(isPressed)
            when (isPressed) {
                0 -> {
                    // Release cancels the 60 s stop, ends recording and restores the idle float.
                    if (job != null && job!!.isActive) {
                        job!!.cancel()
                    }
                    stopRecording()
                    showTextFloat()
                }

                1 -> {
                    // A press is ignored while an interpret screen is recording or a call screen
                    // is on top, so no session and no timeout start.
                    val topActivity = ActivityUtils.getTopActivity()
                    if ((topActivity is InterpretActivity && topActivity.isRecording()) ||
                        (topActivity is InterpretTransActivity && topActivity.isRecording) ||
                        topActivity is CalledActivity || topActivity is CallActivity
                    ) return
                    //60秒后自动结束录音
                    job = CoroutineScope(SupervisorJob()).launch {
                        // If no release comes within 60 000 ms, this stops the session and posts
                        // event 210. It runs off the main thread; stopRecording's lock keeps it
                        // from overlapping a concurrent start.
                        delay(60000)
                        stopRecording()
                        EventBus.getDefault().post(EventBusCarrier(210))
                    }
                    // The timeout is launched before the session starts, so a release right after
                    // the press can still cancel it.
                    startRecording()
                    showImageFloat()
                }
            }
        }

        // Error 211 triggers one rescan (event 100) when the pen service is bound. Clearing
        // retryEnabled stops repeated 211 errors from looping until the next CONNECTED.
        override fun onError(errorType: ErrorType, error: Int, message: String) {
            super.onError(errorType, error, message)
            AppLogger.getInstance().info("errorType=$errorType error=$error message=$message retryFlag=$retryEnabled")
            if (error == 211 && PenOperation.getInstance().isServiceConnected && retryEnabled) {
                retryEnabled = false
                EventBus.getDefault().post(EventBusCarrier(100))
            }
        }

        // Each device info report restarts an hourly timer: E0 is first sent 3 600 000 ms, or one
        // hour, later and then every hour.
        override fun onDeviceInfo(value: Int) {
            super.onDeviceInfo(value)
            timer?.cancel()
            timer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    PenOperation.getInstance().sendCommandE0()
                }
            }
            timer?.schedule(task, 3600_000, 3600_000)
        }
    }

    /**
     * 识别结果：开启翻译时请求翻译，否则直接输出
     */
    fun processTrans(text: String, language: String) {
        // The defaults come from AppConfig values when no language was stored.
        val sharedPreferences = SPUtils.getInstance()
        //原文语言
        val lang1 = sharedPreferences.getInt("left_lang", AppConfig.maxTitleLength)
        //译文语言
        val lang2 = sharedPreferences.getInt("right_lang", AppConfig.titlePreviewLength)

        // The recognised language decides the direction. For example, with left 1 and right 2,
        // language "1" translates 1 to 2, while "2", or any other id, translates 2 to 1.
        sameLanguage = language == lang1.toString()
        // The switch_trans preference defaults to true; when it is off, the recognised text is
        // output directly on the UI thread.
        if (SPUtils.getInstance().getBoolean("switch_trans", true)) {
            // Translation also needs the pen's address, so without a connected pen the text is
            // dropped after a toast.
            if (PenOperation.getInstance().connectState != ConnectState.CONNECTED ||
                TextUtils.isEmpty(PenOperation.getInstance().bleAddress)
            ) {
                ToastUtils.showLong(StringIds.penNotConnected)
                return
            }
            NQSpeechUtils.getTransSpeekFreely(
                text,
                if (sameLanguage) lang1.toString() else lang2.toString(),
                if (sameLanguage) lang2.toString() else lang1.toString(),
                PenOperation.getInstance().bleAddress,
                this.packageName,
                "taskId",
                transCallback
            )
        } else {
            ThreadUtils.runOnUiThread { speakResult(this, text, language) }

        }
    }


    /**
     * 直接输出识别结果
     */
    private fun speakResult(service: SpeakService, p0: String, p1: String) {
        //获取剪切板服务
        val clipboardManager =
            service.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        //往剪切板放数据
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, p0))
        //保存一份结果
        SPUtils.getInstance().put("last_clipboardAuto", p0)
        // Follows handleTransResult's output path with the raw recognised text and nothing
        // appended, but posts event 120 before event 109.
        EventBus.getDefault().post(
            EventBusCarrier(
                120,
                RepeatBean(p0, p1)
            )
        )
        EventBus.getDefault().post(EventBusCarrier(109, p0))
        PenOperation.getInstance().sendCommandF0()
        //更新悬浮窗
        showText(p0)

        if (!SPUtils.getInstance().getBoolean("switch_tts", true)) {
            return
        }

        // p1 must be a decimal id; any other text throws NumberFormatException here.
        val readLangById = LanguageUtil.findLanguageById(
            Integer.parseInt(p1),
            LanguageUtil.buildLanguageList(
                service.applicationContext,
                LanguageUtil.Type.SINGLE,
                false
            )
        )
        // Speech requires both a supported language and a connected pen with an address; each
        // failure ends with a toast.
        if (readLangById.isVideoEnabled) {
            if (PenOperation.getInstance().connectState != ConnectState.CONNECTED ||
                TextUtils.isEmpty(PenOperation.getInstance().bleAddress)
            ) {
                ToastHelper.showTopShort(StringIds.penNotConnected)
                return
            }
        } else {
            val formatted = service.getString(StringIds.ttsLanguageUnsupported)
            val tips = String.format(formatted, readLangById.displayName)
            ToastHelper.showTopMessage(tips)
            return
        }

        // Percent signs are escaped the same way as in the translation path.
        NQSpeechUtils.getTTSUrlSpeekFreely(
            if (p0.contains("%")) p0.replace(
                "%",
                "%25"
            ) else p0,
            p1,
            SPUtils.getInstance().getInt("status_man", 0),
            PenOperation.getInstance().bleAddress,
            service.packageName,
            service.ttsCallback
        )

    }

    /**
     * 注册悬浮窗
     */
    fun registerFloatCallbacks() {
        // Shows the float. Both a failed creation and a dismissal post event 123.
        FloatWindow.with(application)
            .registerCallback(FloatViewRegistrar::registerCallbacks)
            .show()
    }

    /**
     * 蓝牙断开时的悬浮窗
     */
    fun showLayoutFloat() {
        // All float helpers fetch the view tagged main_float; when it is absent, each lookup
        // yields null and nothing changes. This one shows the disconnected group and hides the
        // idle and text views.
        val view = EasyFloat.getFloatView("main_float")
        val imagGnd = view?.findViewById<LinearLayout>(ViewIds.floatDisconnected)
        val leftAudio = view?.findViewById<View>(ViewIds.floatIdle)
        val textView = view?.findViewById<TextView>(ViewIds.floatText)
        imagGnd?.visibility = View.VISIBLE
        leftAudio?.visibility = View.GONE
        if (textView != null) {
            textView.visibility = View.GONE
        }
    }

    /**
     * 连接成功时的悬浮窗
     */
    fun showIdleFloat() {
        // Shows the idle view and hides the disconnected group and the text.
        val view = EasyFloat.getFloatView("main_float")
        val imagGnd = view?.findViewById<LinearLayout>(ViewIds.floatDisconnected)
        val leftAudio = view?.findViewById<View>(ViewIds.floatIdle)
        val textView = view?.findViewById<TextView>(ViewIds.floatText)
        imagGnd?.visibility = View.GONE
        leftAudio?.visibility = View.VISIBLE
        textView?.visibility = View.GONE
    }

    /**
     * 录音中的悬浮窗
     */
    fun showImageFloat() {
        // Shows the recording image over the idle view and hides the text; the disconnected group
        // is left as it is.
        val view = EasyFloat.getFloatView("main_float")
        val leftAudio = view?.findViewById<View>(ViewIds.floatIdle)
        val imaRading = view?.findViewById<ImageView>(ViewIds.floatRecording)
        val textView = view?.findViewById<TextView>(ViewIds.floatText)
        imaRading?.visibility = View.VISIBLE
        leftAudio?.visibility = View.GONE
        if (textView != null) {
            textView.visibility = View.GONE
        }
    }

    /**
     * 录音结束时的悬浮窗
     */
    fun showTextFloat() {
        // Hides the recording image and shows the idle view; any text stays as it was.
        val view = EasyFloat.getFloatView("main_float")
        val imageView = view?.findViewById<ImageView>(ViewIds.floatRecording)
        val leftAudio = view?.findViewById<View>(ViewIds.floatIdle)
        imageView?.visibility = View.GONE
        leftAudio?.visibility = View.VISIBLE
    }

    /**
     * 悬浮窗显示文本
     */
    fun showText(txtTrans: String) {
        // Sets the text, and hides the idle view unless the text is empty. For example, "" leaves
        // the idle view visible.
        val view = EasyFloat.getFloatView("main_float")
        val textView = view?.findViewById<TextView>(ViewIds.floatText)
        val leftAudio = view?.findViewById<View>(ViewIds.floatIdle)
        textView?.visibility = View.VISIBLE
        textView?.text = txtTrans
        if (TextUtils.isEmpty(textView?.text.toString())) {
            leftAudio?.visibility = View.VISIBLE
        } else {
            leftAudio?.visibility = View.GONE
        }
    }

    /**
     * 开始录音
     */
    @Synchronized
    fun startRecording() {
        // Stops media playback and any running recorder first, so audio from an earlier session
        // does not reach the new one. The address !! throws if no pen address is set.
        MediaService.getInstance().stop()
        mAudioRecorder.stop()
        val sharedPreferences = SPUtils.getInstance()
        val lang1 = sharedPreferences.getInt("left_lang", AppConfig.maxTitleLength)
        val lang2 = SPUtils.getInstance().getInt("right_lang", AppConfig.titlePreviewLength)
        // Mode "1" asks for translation and "2" for recognition only, following switch_trans.
        NQRecongzerUtils.getInstance(applicationContext).startRecordByStream(
            applicationContext, lang1, lang2,
            PenOperation.getInstance().bleAddress!!,
            if (SPUtils.getInstance().getBoolean("switch_trans", true)) "1" else "2",
            applicationContext.packageName,
            false,
            "taskId",
            asrCallback
        )
        // The recorder starts after the stream session is opened, so its first buffers have a
        // session to go to.
        mAudioRecorder.start()
    }

    /**
     * 结束录音
     */
    @Synchronized
    fun stopRecording() {
        // Closes the recognizer session before stopping the recorder; synchronized with
        // startRecording.
        NQRecongzerUtils.getInstance(applicationContext).stopRecord()
        mAudioRecorder.stop()
    }


    /**
     * 检查蓝牙是否可用
     *
     * @return               true or false
     */
    fun isBluetoothReady(): Boolean {
        //已授权
        var hasPermission = true
        //Android 12及之后的版本需要添加获取BLUETOOTH_CONNECT权限的逻辑
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //未授权
            hasPermission = false
        }
        // Returns false when BLUETOOTH_CONNECT is missing on Android 12 or later; below that, no
        // permission is checked here.
        if (!hasPermission) {
            return false
        }
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        // A disabled adapter also counts as not ready.
        if (!bluetoothAdapter.isEnabled) {
            return false
        }
        return true
    }

    /**
     * Applies the same address and name filter as event 100 and silently skips devices that fail
     * it. The lock covers only the filter and the launch, not the delayed coroutine.
     */
    @SuppressLint("MissingPermission")
    @Synchronized
    fun connectDevice(device: BluetoothDevice, fromBroadcast: Boolean = false) {
        if (!isBluetoothReady()) return
        AppLogger.getInstance().debug(device)
        val address = device.address
        val penAddress = address.endsWith("12") || address.endsWith("02") ||
                address.endsWith("03") || address.endsWith("04") ||
                address.endsWith("05") || address.endsWith("06") ||
                address.endsWith("BE")
        val penName = penAddress && !TextUtils.isEmpty(device.name) &&
                (device.name.endsWith("Speak Freely") || device.name == "Yunteng" ||
                        device.name.contains("Aicard", ignoreCase = true) ||
                        device.name.endsWith("Ai-") ||
                        device.name.contains("Moss talk", ignoreCase = true))
        if (!penName) {
            //其他设备按名称判断
            val ringName = !TextUtils.isEmpty(device.name) &&
                    device.name.contains("Smart Ring", ignoreCase = true)
            if (!ringName && (TextUtils.isEmpty(device.name) ||
                        !device.name.contains("RING", ignoreCase = true))
            ) return
        }
        // A connect from a system broadcast takes over. A different pen that is already connected
        // is dropped first, then the broadcast device is connected 2 s later.
        if (fromBroadcast) {
            // Runs on the main scope so the 2 s wait does not block the caller. Without a
            // differently addressed connected pen, it connects at once.
            MainScope().launch {
            if (PenOperation.getInstance().connectState == ConnectState.CONNECTED &&
                PenOperation.getInstance().bleAddress != device.address
            ) {
                PenOperation.getInstance().handleBluetoothDisabled()
                delay(2000)
            }
            PenOperation.getInstance().connect(device, true)
            AppLogger.getInstance().warn("Try CONNECT device.address=" + device.address)
            }
        } else {
            // A scan-driven connect never replaces a pen that is already connected.
            if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
                PenOperation.getInstance().connect(device, true)
                AppLogger.getInstance().warn("Try CONNECT device.address=" + device.address)
            }
        }
    }

    /**
     * Requests an RTM token for the account, package and uid. Errors pass through the error-resume
     * and retry transformers before reaching LoginRequestCallback.
     */
    fun login(account: String, appPackageName: String, uid: Int) {
        val observable: Observable<ApiBaseBean<String>> = RetrofitClient.getInstance()!!
            .create(ApiService::class.java)
            .getRtmToken(
                account, appPackageName, uid.toString()
            )
        observable
            .compose(RxTransformers.errorResumeTransformer())
            .compose(RxTransformers.retryTransformer())
            .subscribe(LoginRequestCallback())
    }

    /**
     * The weak reference keeps a client holding this binder from keeping the service alive;
     * getService returns null once it is gone or if none was given.
     */
    class SpeakBinder(service: SpeakService?) : Binder() {
        private var serviceRef: WeakReference<SpeakService>? = null

        init {
            if (service != null) {
                serviceRef = WeakReference(service)
            }
        }

        fun getService(): SpeakService? {
            return serviceRef?.get()
        }
    }



    /**
     * Plays the returned audio URL through MediaService; a null result is ignored, and a failure
     * shows a toast.
     */
    private class TtsCallback : NQSpeechUtils.INQTTSCallback {
        override fun onFailed(errorCode: Int) {
            ToastHelper.showTopShort(StringIds.ttsFailed)
        }

        override fun onSuccess(result: String?) {
            result?.let {
                AppLogger.getInstance().info(it)
                MediaService.getInstance().play(it)
            }
        }
    }

    /**
     * The string result is passed as the first argument of the RTM login, with CallHub's uid as
     * the second.
     */
    private class LoginRequestCallback : ApiObserver() {
        override fun onSuccess(result: Any) {
            val account = result as String
            CallHub.getInstance().getRtmManager()
                .login(
                    account,
                    CallHub.getInstance().getUid().toString(),
                    LoginResultCallback(account)
                )
        }

        private class LoginResultCallback(private val account: String) :
            ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
                CallHub.getInstance().getRtmManager().setLoggedIn(true)
                CallHub.getInstance().getRtmManager().setLoggingIn(false)
                AppLogger.getInstance().warn("login success！" + CallHub.getInstance().getUid())
            }

            /**
             * Error code 8 forces a logout first. The flag is cleared, and one more login is tried
             * with no callback, so its outcome is not handled here.
             */
            override fun onFailure(errorInfo: ErrorInfo?) {
                AppLogger.getInstance().warn("login failed！p0=$errorInfo")
                if (errorInfo != null && errorInfo.errorCode == 8) {
                    CallHub.getInstance().getRtmManager().logout()
                }
                CallHub.getInstance().getRtmManager().setLoggingIn(false)
                CallHub.getInstance().getRtmManager().login(
                    account,
                    CallHub.getInstance().getUid().toString(),
                    null
                )
            }
        }
    }

    /**
     * Hooks float creation and dismissal to the two callback objects below.
     */
    private object FloatViewRegistrar {
        fun registerCallbacks(floatInfo: FloatCallbacks.Builder) {
            floatInfo.createResult(FloatCreateCallback::onFloatCreated)
            floatInfo.dismiss(FloatRetryCallback::sendRetryEvent)
        }
    }

    private object FloatCreateCallback {
        /**
         * A failed creation posts event 123; success is only logged.
         */
        fun onFloatCreated(isCreated: Boolean, floatTag: String?, view: View?) {
            if (isCreated) {
                AppLogger.getInstance().warn("创建成功！")
            } else {
                EventBus.getDefault().post(EventBusCarrier(123))
            }
        }
    }

    private object FloatRetryCallback {
        /**
         * A float dismissal posts the same event 123 as a failed creation.
         */
        fun sendRetryEvent() {
            EventBus.getDefault().post(EventBusCarrier(123))
        }
    }

}
