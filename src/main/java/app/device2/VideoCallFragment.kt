/*
 * Drives outgoing and incoming video or voice calls for a connected pen device, keeping shared
 * call state in the CallHub singleton (token, mode, clientRole, channelName, extraInfo). Login is
 * a chain: loginRtm asks the view model for channel info, the channelInfoLive observer requests a
 * token, and the tokenLive observer logs into RTM. An outgoing call passes several gates in
 * onCallClick, then calls loadStatus, whose statusLive result reaches shareChannel to share the
 * channel and open CallActivity. An incoming invitation asks for camera permission, reads the
 * channel attributes and, after an optional delay, opens CalledActivity.
 */
package app.device2

import org.greenrobot.eventbus.EventBus

import android.Manifest
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.api.AppConfig
import app.audio.ActivityHelper
import app.ble.ConnectionCallback
import app.databinding.RadioOptionsBaseBinding
import app.log.AppLogger
import com.valtator.speakfreely.R
import app.rtc.CallHub
import app.rtc.RtmManager
import app.tips.ToastHelper
import app.ui.base.ViewBindingFragment
import app.viewmodel.ChannelInfoViewModel
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.CallActivity
import com.valtator.speakfreely.ui.CallLanguageActivity
import com.valtator.speakfreely.ui.CalledActivity
import com.valtator.speakfreely.ui.JoinRoomActivity
import com.valtator.speakfreely.ui.VideoCallHisActivity
import com.valtator.speakfreely.ui.bean.AttributeType
import com.valtator.speakfreely.ui.bean.CallType
import com.valtator.speakfreely.ui.bean.ChannelInfoBean
import com.valtator.speakfreely.util.LanguageUtil
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannelAttribute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nq.com.ahlibrary.utils.AuthManager

class VideoCallFragment : ViewBindingFragment<ChannelInfoViewModel, RadioOptionsBaseBinding>() {
    /**
     * Copied from channelRtmNum of the latest channel info. While it is still 0, shareChannel
     * reloads channel info instead of sharing.
     */
    var inviteMode = 0
    /**
     * Set only by the channelInfoLive observer. queryChannelAttributes asserts its channelRtmName
     * is non-null, so it must be loaded before an invitation is handled.
     */
    var channelInfo: ChannelInfoBean? = null
    private var languageList = arrayListOf<LanguageUtil.LanguageItem>()
    /**
     * Holds the delayed-navigation job from queryChannelAttributes, so a cancelled invitation or
     * onDestroy can stop it before CalledActivity opens.
     */
    private var scope: Job? = null
    /**
     * Assigned in initView and used by shareChannel to copy the invite text.
     */
    private lateinit var clipboard: ClipboardManager

    /**
     * Starts the login chain only when the pen is connected, has a BLE address, RTM is not logged
     * in and the auth header is non-empty. Otherwise it does nothing. The result comes back
     * asynchronously through channelInfoLive and then tokenLive.
     */
    private fun loginRtm() {
        if (PenOperation.getInstance().connectState == ConnectState.CONNECTED &&
            !TextUtils.isEmpty(PenOperation.getInstance().bleAddress) && !CallHub.getInstance().rtmManager.isLoggedIn
        ) {
            if (AuthManager.getInstance().getHead().isNotEmpty()) {
                viewModel.loadChannelInfo(
                    PenOperation.getInstance().bleAddress!!,
                    requireActivity().packageName
                )
            }
        }
    }

    /**
     * Reacts only to CONNECTED. Any other state leaves the login and call state untouched.
     */
    private val penListener = object : ConnectionCallback {
        override fun onConnectStateChanged(connectState: ConnectState) {
            super.onConnectStateChanged(connectState)
            if (connectState == ConnectState.CONNECTED) {
                if (!TextUtils.isEmpty(PenOperation.getInstance().bleAddress)) {
                    // The token must be set before loginRtm, because the channelInfoLive observer
                    // passes CallHub's token to loadToken.
                    CallHub.getInstance().token = PenOperation.getInstance().bleAddress!!
                    loginRtm()
                }
            }
        }
    }



    override fun initView() {
        // Needed so onEventMessage receives events 204, 304 and 206.
        setEventBusEnabled(true)
        clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Registered here and removed in onDestroy.
        PenOperation.getInstance().addListener(penListener)
        // The value is asserted non-null. Its uid becomes CallHub's mode, which the tokenLive
        // observer then uses as the RTM user id.
        viewModel.channelInfoLive.observe(this, {
            channelInfo = it!!
            inviteMode = it.channelRtmNum
            CallHub.getInstance().mode = it.uid
            // No token fetch is needed once logged in. This observer never calls shareChannel, so
            // reloaded info only updates inviteMode.
            if (!CallHub.getInstance().rtmManager.isLoggedIn) {
                viewModel.loadToken(
                    CallHub.getInstance().token,
                    requireActivity().packageName, it.uid.toString()
                )
            }
        })
        viewModel.tokenLive.observe(this, {
            AppLogger.getInstance().log(it.toString())
            // Mode is turned into a string for the user id; for example, a uid of 1234 logs in as
            // "1234".
            CallHub.getInstance().rtmManager.login(it.toString(), "" + CallHub.getInstance().mode,
                object : ResultCallback<Any?> {
                    override fun onSuccess(o: Any?) {
                        CallHub.getInstance().rtmManager.setLoggedIn(true)
                        CallHub.getInstance().rtmManager.setLoggingIn(false)
                        AppLogger.getInstance().log("login success！" + CallHub.getInstance().mode)
                    }

                    // Error code 8 triggers a logout before the retry. The logging-in flag is then
                    // cleared and loginRtm runs again, which retries only while its own conditions
                    // still hold.
                    override fun onFailure(p0: ErrorInfo?) {
                        AppLogger.getInstance().log("login failed！p0=$p0")
                        if (p0 != null) {
                            if (p0.errorCode == 8) {
                                CallHub.getInstance().rtmManager.logout()
                            }
                        }
                        CallHub.getInstance().rtmManager.setLoggingIn(false)
                        loginRtm()
                    }
                })
        })
        // Event 206 can later remove this listener and add it again.
        CallHub.getInstance().rtmManager.invitationListeners.add(callStateListener)
        // Emits a channel ID after loadStatus, which is called from joinRtcChannel or the voice
        // branch of onCallClick.
        viewModel.statusLive.observe(this, {
            shareChannel(it!!)
        })
        // Video is the starting role. onCallClick and queryChannelAttributes overwrite it.
        CallHub.getInstance().clientRole = CallType.VIDEO.type
    }

    /**
     * Handles the loadStatus result for an outgoing call. It requires a connected pen with a BLE
     * address and otherwise only shows a toast.
     */
    private fun shareChannel(channelID: String) {
        if (PenOperation.getInstance().connectState == ConnectState.CONNECTED &&
            !TextUtils.isEmpty(PenOperation.getInstance().bleAddress)
        ) {
            if (inviteMode != 0) {
                // For example, channel ID "abc" gives the copyPrefix string followed by "abc",
                // which is both copied to the clipboard and shared.
                val shareStr: String = resources.getString(R.string.copyPrefix) + channelID
                // The bare channel ID, without the prefix, is kept in CallHub for later screens.
                CallHub.getInstance().extraInfo = channelID
                val clipData = ClipData.newPlainText(null, shareStr)
                clipboard.setPrimaryClip(clipData)
                CallHub.getInstance().token = PenOperation.getInstance().bleAddress!!
                val bundle = Bundle()
                bundle.putParcelable("channelInfoBean", channelInfo)
                // CallActivity is started first, and the share chooser is launched after it, so
                // the chooser opens over the call screen.
                startActivityWithExtras(CallActivity::class.java, bundle)
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    shareStr
                )
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        getString(R.string.shareChooserTitle)
                    )
                )
                // The view is used only for its postDelayed. After 1000 ms the long toast is shown
                // on whatever activity is then on top.
                binding.otherLanguageText.postDelayed({
                    Toast.makeText(
                        ActivityUtils.getTopActivity(),
                        R.string.topToastMessage, Toast.LENGTH_LONG
                    ).show()
                }, 1000)
            } else {
                // Channel info is not loaded yet, so it is fetched again. The user must tap call
                // again, because the observer does not call shareChannel.
                viewModel.loadChannelInfo(
                    PenOperation.getInstance().bleAddress!!,
                    requireActivity().packageName
                )
            }
        } else {
            ToastHelper.showToast(R.string.penNotConnected)
        }
    }

    /**
     * Receives incoming invitations from the RTM manager.
     */
    private val callStateListener: RtmManager.InvitationListener =
        object : RtmManager.InvitationListener {
            override fun onRemoteInvitationReceived2() {
                super.onRemoteInvitationReceived2()
                // Before the application is initialized, every incoming invitation is refused at
                // once.
                if (!BaseApplication.getInstance()!!.isInitialized) {
                    CallHub.getInstance().rtmManager.refuseInvitation(null)
                    return
                }
                // The PermissionX request shows UI, so it is moved onto the UI thread.
                requireActivity().runOnUiThread {
                    requestCameraPermissionForQuery()
                }
            }

            override fun onRemoteInvitationCanceled2() {
                super.onRemoteInvitationCanceled2()
                // Stops a pending delayed jump to CalledActivity when the caller cancels during
                // the delay.
                scope?.cancel()
            }
        }

    override fun initData(savedInstanceState: Bundle?) {
        binding.titleBar.backButton.setVisibility(View.INVISIBLE)
        binding.titleBar.titleText.setText(R.string.headerTitle)
        // The history icon is picked to match the current theme.
        if (ActivityHelper.isDarkTheme(requireContext())) {
            binding.titleBar.rightIcon.setImageResource(R.drawable.icon_history_dark)
        } else {
            binding.titleBar.rightIcon.setImageResource(R.drawable.icon_history_light)
        }
        binding.titleBar.rightIcon.visibility = View.VISIBLE
        binding.titleBar.rightIcon.setOnClickListener { v: View -> onVideoHistoryClick(v) }
        binding.callButton.setOnClickListener { v: View -> onCallClick(v) }
        binding.joinRoomButton.setOnClickListener { v: View -> onJoinRoomClick(v) }
        binding.ownerLanguageText.setOnClickListener { v: View -> onOwnerLanguageClick(v) }
        binding.otherLanguageText.setOnClickListener { v: View -> onOtherLanguageClick(v) }
        binding.callTypeGroup.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            onCallTypeChanged(
                group,
                checkedId
            )
        }
        // Fills the two language labels from saved preferences.
        refreshLanguageLabels()
    }


    /**
     * Rebuilds the VIDEO language list and reads the saved ids, falling back to the AppConfig
     * defaults. It then shows the matching display names. It runs on start and on event 204.
     */
    private fun refreshLanguageLabels() {
        languageList =
            LanguageUtil.buildLanguageList(requireContext(), LanguageUtil.Type.VIDEO)
        val ownerLanguageId =
            SPUtils.getInstance().getInt(
                "call_owner_lang", AppConfig.defaultOwnerLang())
        val otherLanguageId =
            SPUtils.getInstance().getInt(
                "call_other_side_lang", AppConfig.defaultOtherSideLang())
        binding.ownerLanguageText.text = LanguageUtil.findLanguageById(
            ownerLanguageId, languageList
        ).displayName
        binding.otherLanguageText.text = LanguageUtil.findLanguageById(
            otherLanguageId, languageList
        ).displayName
    }

    /**
     * Only asks the view model for status. The channel ID arrives later through statusLive and is
     * handled by shareChannel.
     */
    private fun joinRtcChannel() {
        viewModel.loadStatus(
            CallHub.getInstance().token,
            requireActivity().packageName
        )
    }

    /**
     * 申请权限
     */
    private fun requestCameraPermission() {
        // Outgoing video path: when the permission is granted, it continues to joinRtcChannel. The
        // rationale dialog's confirm button also calls this method.
        PermissionX.init(requireActivity())
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason(permissionRationale)
            .onForwardToSettings(deniedRationale)
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                onCallPermissionResult(
                    allGranted,
                    grantedList,
                    deniedList
                )
            }
    }

    /**
     * Incoming path: the same permission request, but a grant leads to queryChannelAttributes
     * instead.
     */
    private fun requestCameraPermissionForQuery() {
        PermissionX.init(requireActivity())
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason(permissionRationale)
            .onForwardToSettings(deniedRationale)
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                onQueryPermissionResult(
                    allGranted,
                    grantedList,
                    deniedList
                )
            }
    }

    private fun onCallPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>,
    ) {
        // Only allGranted is checked. A denial ends the call attempt silently.
        if (allGranted) {
            joinRtcChannel()
        }
    }



    private fun onQueryPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>,
    ) {
        if (allGranted) {
            ThreadUtils.runOnUiThread(Runnable {                // 查询频道里的人
                queryChannelAttributes()
            })
        }
    }

    /**
     * Reads the attributes of this device's RTM channel to learn the caller's language and call
     * type before answering.
     */
    private fun queryChannelAttributes() {
        CallHub.getInstance().rtmManager.getChannelAttributesWithCallback(
            channelInfo?.channelRtmName!!,
            object : ResultCallback<List<RtmChannelAttribute?>?> {
                override fun onSuccess(rtmChannelAttributes: List<RtmChannelAttribute?>?) {
                    // A null or empty list does nothing, so the invitation is neither answered nor
                    // refused here.
                    if (rtmChannelAttributes != null && rtmChannelAttributes.isNotEmpty()) {
                        var codeType = -1
                        var length = false
                        // For example, attributes OTHERSIDELANG "3" and TYPE "video" give codeType
                        // 3 and clientRole "video". A non-numeric language value makes toInt
                        // throw.
                        for (lang in rtmChannelAttributes) {
                            if (lang!!.key == AttributeType.OTHERSIDELANG.filed) {
                                val codeTypeStr = lang.value
                                codeType = codeTypeStr.toInt()
                                length = true
                            }

                            if (lang.key == AttributeType.TYPE.filed) {
                                CallHub.getInstance().clientRole = lang.value.toString()
                            }
                        }
                        // rtc 引擎还在时延迟 2 秒再跳转
                        val delayTime: Long
                        // If an RTC engine still exists, navigation waits 2000 ms; otherwise it
                        // waits 0 ms.
                        delayTime = if (CallHub.getInstance().rtcManager.rtcEngine != null) {
                            2000
                        } else {
                            0
                        }
                        // CalledActivity opens only when the other-side language attribute was
                        // found.
                        if (length) {
                            // This scope has no dispatcher and no link to the fragment lifecycle,
                            // so the launch runs on the default dispatcher. The job is kept in
                            // scope so it can be cancelled, and the UI work is posted back to the
                            // UI thread.
                            scope = CoroutineScope(SupervisorJob()).launch {
                                delay(delayTime)
                                requireActivity().runOnUiThread {
                                    val bifCodeType = codeType
                                    val bundle = Bundle()
                                    bundle.putBoolean("isOwner", true)
                                    bundle.putInt("otherSideLang", bifCodeType)
                                    bundle.putParcelable("channelInfoBean", channelInfo)
                                    bundle.putString(
                                        "channelName",
                                        channelInfo?.channelRtmName
                                    )
                                    // CallHub receives the RTC channel name, while the bundle
                                    // carries the RTM channel name under "channelName".
                                    CallHub.getInstance().channelName = channelInfo?.channelRtcName!!
                                    AppLogger.getInstance()
                                        .logValue(CallHub.getInstance().clientRole)
                                    startActivityWithExtras(CalledActivity::class.java, bundle)
                                }
                            }
                        }
                    }
                }

                // If the attributes cannot be read, the invitation is refused.
                override fun onFailure(errorInfo: ErrorInfo?) {
                    AppLogger.getInstance().log("getChannelAttributes failed！errorInfo=$errorInfo")
                    CallHub.getInstance().rtmManager.refuseInvitation(null)
                }
            })
    }

    /**
     * Registered during construction, as the Activity Result API requires. The returned result is
     * ignored.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onSettingsResult(
            result
        )
    }

    private fun onSettingsResult(result: ActivityResult) {}

    /**
     * Used by both permission requests when the user should be told why the camera is needed.
     */
    private val permissionRationale = ExplainReasonCallback { scope: ExplainScope, deniedList: List<String> ->
        showPermissionRationale(
            scope,
            deniedList
        )
    }

    /**
     * Confirm always re-runs requestCameraPermission, which is the outgoing-call path. Cancel, and
     * cancelling the dialog, both do nothing.
     */
    private fun showPermissionRationale(scope: ExplainScope, deniedList: List<String>) {
        val builder = AlertDialog.Builder(requireContext())
            .setCancelable(true)
            .setTitle(R.string.rationaleTitle)
            .setMessage(R.string.rationaleMessage)
            .setOnCancelListener {}
            .setPositiveButton(getString(R.string.rationaleConfirm)) { _, _ -> requestCameraPermission() }
            .setNegativeButton(getString(R.string.rationaleCancel)) { _, _ -> }
        builder.show()
    }

    /**
     * Used when the permission was denied permanently and can only be granted in system settings.
     */
    private val deniedRationale = ForwardToSettingsCallback { scope: ForwardScope, deniedList: List<String> ->
        showSettingsRationale(
            scope,
            deniedList
        )
    }

    /**
     * Confirm opens this app's settings page. Cancel does nothing.
     */
    private fun showSettingsRationale(scope: ForwardScope, deniedList: List<String>) {
        val builder = AlertDialog.Builder(requireContext())
            .setCancelable(true)
            .setTitle(R.string.rationaleTitle)
            .setMessage(R.string.rationaleMessage)
            .setOnCancelListener {}
            .setPositiveButton(getString(R.string.rationaleConfirm)) { dialog, which -> openAppSettings() }
            .setNegativeButton(getString(R.string.rationaleCancel)) { dialog, which -> }
        builder.show()
    }

    /**
     * Opens the application details screen for this package through settingsLauncher.
     */
    private fun openAppSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireActivity().packageName, null)
        )
        settingsLauncher.launch(intent)
    }

    override fun getLayoutId(): Int {
        // The layout behind the RadioOptionsBaseBinding used by this fragment.
        return R.layout.fragment_video_call
    }

    /**
     * 看视频通话记录
     */
    private fun onVideoHistoryClick(v: View) {
        startActivityWithExtras(VideoCallHisActivity::class.java)
    }

    /**
     * 点击了发起视频通话
     */
    private fun onCallClick(v: View) {
        // Gates run in this order: pen connected, app initialized, RTM logged in, and a ratio that
        // is not negative. Each failed gate stops the call. A missing login only starts it, so the
        // user must tap again.
        if (PenOperation.getInstance().connectState !== ConnectState.CONNECTED) {
            ToastHelper.showToast(R.string.penNotConnected)
            return
        }
        if (!BaseApplication.getInstance()!!.isInitialized) {
            // Event 432 is posted for other subscribers to handle while the app is uninitialized.
            EventBus.getDefault().post(EventBusCarrier(432))
            return
        } else {
            AppLogger.getInstance().setEnabled(BaseApplication.getInstance()!!.isInitialized)
        }
        if (!CallHub.getInstance().rtmManager.isLoggedIn) {
            loginRtm()
            return
        }
        if (CallHub.getInstance().ratio < 0) {
            ToastHelper.showWarning(R.string.callNotAvailable)
            return
        }
        // Video needs camera permission first. Voice goes straight to loadStatus. Both reach
        // shareChannel through statusLive.
        if (binding.videoCallRadio.isChecked) {
            CallHub.getInstance().clientRole = CallType.VIDEO.type
            requestCameraPermission()
        } else {
            // 语音通话
            CallHub.getInstance().clientRole = CallType.VOICE.type
            viewModel.loadStatus(
                CallHub.getInstance().token,
                requireActivity().packageName
            )
        }
    }

    /**
     * 点击了已有房间加入
     */
    private fun onJoinRoomClick(v: View) {
        // JoinRoomActivity opens right away, even while a login started here is still in progress.
        if (PenOperation.getInstance().connectState === ConnectState.CONNECTED) {
            if (!CallHub.getInstance().rtmManager.isLoggedIn) {
                loginRtm()
            }
            startActivityWithExtras(JoinRoomActivity::class.java)
        } else {
            ToastHelper.showToast(R.string.penNotConnected)
        }
    }

    /**
     * 点击了本机的说话语种
     */
    private fun onOwnerLanguageClick(v: View) {
        val bundle = Bundle()
        // The isOwner flag tells CallLanguageActivity which side's language to edit.
        bundle.putBoolean("isOwner", true)
        startActivityWithExtras(CallLanguageActivity::class.java, bundle)
    }

    /**
     * 点击了对方的说话语种
     */
    private fun onOtherLanguageClick(v: View) {
        val bundle = Bundle()
        bundle.putBoolean("isOwner", false)
        startActivityWithExtras(CallLanguageActivity::class.java, bundle)
    }

    private fun onCallTypeChanged(group: RadioGroup, checkedId: Int) {}


    /**
     * Event 204 refreshes the labels on the UI thread, and event 304 retries login. Event 206
     * carries a Boolean: true stops incoming invitations reaching this fragment, and false adds
     * the listener back.
     */
    override fun onEventMessage(carrier: EventBusCarrier?) {
        super.onEventMessage(carrier)
        when (carrier?.eventType) {
            204 -> {
                requireActivity().runOnUiThread {
                    refreshLanguageLabels()
                }
            }
            304 -> {
                loginRtm()
            }
            206 -> {
                if (carrier!!.eventObj as Boolean) {
                    CallHub.getInstance().rtmManager.invitationListeners.remove(callStateListener)
                } else {
                    CallHub.getInstance().rtmManager.invitationListeners.add(callStateListener)
                }
            }
        }
    }

    /**
     * Undoes the registrations made in initView and cancels any pending navigation job.
     */
    override fun onDestroy() {
        super.onDestroy()
        PenOperation.getInstance().removeListener(penListener)
        CallHub.getInstance().rtmManager.invitationListeners.remove(callStateListener)
        scope?.cancel()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }
}
