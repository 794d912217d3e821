/*
 * Shows the connected pen's identity, authorization state, service balances and sleep setting, and
 * routes taps to detail screens, most of which require a live connection. A connect callback or an
 * EventBus event triggers authorizeDevice. Its AuthClient response is copied into SPUtils keys and
 * the labels, and then uploadDeviceInfo asks the view model for assets. Those assets come back
 * through assetsObserver into updateAssets, which fills the balance rows and posts hideTask to
 * close the loading dialog. State is shared through the PenOperation and AuthManager singletons,
 * SPUtils keys and the BaseApplication initialized/debugMode flags. Whatever initView registers,
 * onDestroy removes.
 */
package app.device2

import org.greenrobot.eventbus.EventBus

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtator.speakfreely.R
import app.adapter.ServiceCodeAdapter
import nq.com.ahlibrary.utils.AuthClient
import app.ble.ConnectionCallback
import app.listener.ClickListener
import app.databinding.FragmentDeviceBinding
import app.dialog.CustomDialogFragment
import app.loading.LoadingManager
import app.log.AppLogger
import app.tips.ToastHelper
import app.ui.base.ViewBindingFragment
import app.audio.AppUtils
import app.viewmodel.WalletViewModel
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.valtator.core.base.WebviewActivity
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.ErrorType
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.AboutActivity
import com.valtator.speakfreely.ui.AllConsumptionDetailsActivity
import com.valtator.speakfreely.ui.BaseServiceActivity
import com.valtator.speakfreely.ui.RechargeDetailActivity
import com.valtator.speakfreely.ui.UserCodeActivity
import com.valtator.speakfreely.ui.ValueAddedServiceActivity
import com.valtator.speakfreely.ui.ValueAddedServiceSummaryActivity
import com.valtator.speakfreely.ui.bean.DetailType
import com.valtator.speakfreely.ui.bean.DeviceAuthInfo
import com.valtator.speakfreely.ui.bean.UserAssetsBean
import com.valtator.speakfreely.ui.bean.UserAssetsBean2
import com.valtator.speakfreely.ui.view.SleepTimePopview
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Locale
import nq.com.ahlibrary.utils.AhUtil
import nq.com.ahlibrary.utils.AuthManager
import org.json.JSONArray
import com.valtator.speakfreely.R as CommonR

/**
 * Gets binding and viewModel from ViewBindingFragment. Every use below dereferences them with !!,
 * so each path assumes the fragment's view and view model exist when it runs.
 */
class DeviceFragment : ViewBindingFragment<WalletViewModel, FragmentDeviceBinding>() {

    /**
     * Keeps the services dialog from being stacked. onServicesClick sets it to true just before
     * showing the dialog, and only closeServicesDialog, run from a click on the dialog's title,
     * sets it back to false.
     */
    private var qqDialogShown = false
    /**
     * Assigned in initView. Until then, any access such as onInviteClick throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clipboardManager: ClipboardManager

    /**
     * Receives pen events from the PenOperation singleton from the time initView adds it until
     * onDestroy removes it. Each override calls the default implementation first.
     */
    private val penListener = object : ConnectionCallback {
        override fun onAuthChanged(bOpen: Boolean) {
            super.onAuthChanged(bOpen)
            // Event 658 sends sleep_time_temp to the pen through sendSetting. Only a true result
            // here commits that same value, default 10, to sleep_time and updates the label. A
            // false result leaves the saved sleep_time unchanged and only shows a toast.
            if (bOpen) {
                val sleepTimeTemp = SPUtils.getInstance().getInt("sleep_time_temp", 10)
                SPUtils.getInstance().put("sleep_time", sleepTimeTemp)
                ToastHelper.show(R.string.modify_success)
                showSleepTime(sleepTimeTemp)
            } else {
                ToastHelper.show(R.string.modify_failed)
            }
        }

        override fun onError(
            errorType: ErrorType,
            errorCode: Int,
            message: String
        ) {
            super.onError(errorType, errorCode, message)
            // Only this error code resets the screen to the disconnected layout. Every other error
            // goes to the default handler and nothing more.
            if (errorCode == 0xd3) {
                showDisconnectedState()
            }
        }

        override fun onSleepTimeChanged(sleepTime: Int) {
            super.onSleepTimeChanged(sleepTime)
            // A value reported by the device is saved and shown directly, without going through
            // sleep_time_temp.
            SPUtils.getInstance().put("sleep_time", sleepTime)
            showSleepTime(sleepTime)
        }

        override fun onConnectStateChanged(connectState: ConnectState) {
            super.onConnectStateChanged(connectState)
            when (connectState) {
                ConnectState.CONNECTED -> {
                    // last_mac is written only for a non-empty address, so an earlier value is
                    // never replaced by a blank one.
                    if (!TextUtils.isEmpty(PenOperation.getInstance().bleAddress)) {
                        SPUtils.getInstance().put(
                            "last_mac",
                            PenOperation.getInstance().bleAddress
                        )
                    }
                    if (!TextUtils.isEmpty(PenOperation.getInstance().bleAddress)) {
                        // Addresses starting with "03" get a time sync here
                        // instead of authorizeDevice(). So the authorization screen state is not
                        // refreshed on connect for them.
                        if (PenOperation.getInstance().bleAddress!!.startsWith("03")) {
                            PenOperation.getInstance().sendTimeSync()
                        } else {
                            authorizeDevice()
                        }
                    }
                }

                ConnectState.DISCONNECTED -> {
                    // Besides resetting the labels, both flags that updateAssets derives from the
                    // asset data are cleared. They stay false until a new asset update sets them
                    // again.
                    showDisconnectedState()
                    BaseApplication.getInstance()!!.initialized = false
                    BaseApplication.getInstance()!!.debugMode = false
                }

                else -> Unit
            }
        }

        // Both are pass-throughs kept only to satisfy the interface. Device type and power are not
        // shown here.
        override fun onDeviceTypeChanged(deviceType: Int) = super.onDeviceTypeChanged(deviceType)
        override fun onPowerChanged(power: Int) = super.onPowerChanged(power)
    }

    /**
     * Held in a field so that onDestroy can remove this exact instance. It is registered with
     * observeForever, which does not detach on its own when the lifecycle ends.
     */
    private val assetsObserver = Observer<UserAssetsBean2> { bean -> updateAssets(bean) }

    /**
     * One shared Runnable. Every delayed post of it, all on deviceNameText, can then be cancelled
     * by the single removeCallbacks call in onDestroy.
     */
    private val hideTask = Runnable { hideLoading() }

    /**
     * Pen callbacks may arrive off the main thread, so the label update is moved onto the UI
     * thread. The isAdded check runs first because requireActivity throws once the fragment is
     * detached.
     */
    private fun showSleepTime(time: Int) {
        if (!isAdded) return
        requireActivity().runOnUiThread { updateSleepText(time) }
    }

    /**
     * The value is taken as minutes. 0 picks the always-on text, 60 or more is shown as whole
     * hours using integer division (90 becomes 1), and anything else is shown as minutes (30 stays
     * 30).
     */
    private fun updateSleepText(time: Int) {
        when {
            time == 0 -> binding!!.sleepTimeText.setText(R.string.module_controll_sleep_always)
            time >= 60 -> binding!!.sleepTimeText.text =
                String.format(
                    BaseApplication.getInstance()!!
                        .getString(R.string.module_controll_sleep_hour), time / 60
                )

            else -> {
                binding!!.sleepTimeText.text = String.format(
                    BaseApplication.getInstance()!!
                        .getString(R.string.module_controll_sleep_minute), time
                )
            }
        }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_device

    /**
     * Undoes initView's registrations: the pen listener, the forever observer, and any pending
     * hideTask. It then dismisses any loading dialog still open so none outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        PenOperation.getInstance().removeListener(penListener)
        binding!!.deviceNameText.removeCallbacks(hideTask)
        viewModel!!.getUserAssets2().removeObserver(assetsObserver)
        LoadingManager.dismissAll()
    }

    override fun initView() {
        // Enables delivery to onEventMessage, which drives re-authorization, asset reloads and the
        // sleep-time send.
        setEventBusEnabled(true)
        // This must be paired with removeListener() in onDestroy. Otherwise the listener
        // outlives the fragment and keeps touching its binding.
        PenOperation.getInstance().addListener(penListener)
        clipboardManager =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        viewModel!!.getUserAssets().observe(this@DeviceFragment) { _: UserAssetsBean? -> }
        // observeForever keeps delivering while the fragment exists, even when it is stopped. That
        // is why updateAssets re-checks the connection state itself.
        viewModel!!.getUserAssets2().observeForever(assetsObserver)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Sets the first visible state: an already connected pen is authorized straight away,
        // otherwise the placeholder layout is shown.
        if (PenOperation.getInstance().connectState == ConnectState.CONNECTED) {
            authorizeDevice()
        } else {
            showDisconnectedState()
        }
        binding!!.aboutLayout.setOnClickListener { v: View? -> this.onAboutClick(v) }
        binding!!.inviteLayout.setOnClickListener { v: View? -> this.onInviteClick(v) }
        // Read once here and captured by the two web-page handlers. A language change later on
        // only takes effect when initData runs again.
        val locale =
            resources.configuration.locales[0]
        binding!!.usageGuideLayout.setOnClickListener { v: View? -> this.onUsageGuideClick(locale, v) }
        // ClickListener's onSingleClick is used here instead of a plain lambda. Like the screens
        // below, this one opens only while PenOperation reports CONNECTED, and a toast replaces
        // navigation otherwise.
        binding!!.consumptionDetailsLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
                    ToastHelper.show(R.string.device_disconnect)
                    return
                }
                val intent = Intent(context, AllConsumptionDetailsActivity::class.java)
                // Tells the consumption screen which detail variant to load, using DetailType.V2's
                // code.
                intent.putExtra("type", DetailType.V2.code)
                startActivity(intent)
            }
        })
        binding!!.rechargeDetailLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
                    ToastHelper.show(R.string.device_disconnect)
                    return
                }
                startActivityWithExtras(RechargeDetailActivity::class.java)
            }
        })
        // Tapping the status text opens the same base-service screen as baseServiceLayout, which
        // goes through onServiceClick.
        binding!!.serviceStatusText.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
                    ToastHelper.show(R.string.device_disconnect)
                    return
                }
                startActivityWithExtras(BaseServiceActivity::class.java, null)
            }
        })
        binding!!.valueAddedEntry.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
                    ToastHelper.show(R.string.device_disconnect)
                    return
                }
                startActivityWithExtras(ValueAddedServiceActivity::class.java, null)
            }
        })
        binding!!.summaryLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
                    ToastHelper.show(R.string.device_disconnect)
                    return
                }
                startActivityWithExtras(ValueAddedServiceSummaryActivity::class.java, null)
            }
        })
        // summaryMore and summaryLayout lead to the same summary screen behind the same connection
        // check.
        binding!!.summaryMore.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
                    ToastHelper.show(R.string.device_disconnect)
                    return
                }
                startActivityWithExtras(ValueAddedServiceSummaryActivity::class.java, null)
            }
        })
        binding!!.baseServiceLayout.setOnClickListener { v: View? -> this.onServiceClick(v) }
        binding!!.valueAddedLayout.setOnClickListener { v: View? -> this.onValueAddedClick(v) }
        binding!!.sleepTimeLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                // requireContext throws when the fragment is detached, so the popup is built only
                // while it is attached. This is the one setting row here with no connection check.
                if (isAdded) {
                    SleepTimePopview(requireContext()).showPopupWindow()
                }
            }
        })
        binding!!.teachingVideoLayout.setOnClickListener { v: View? -> this.onTeachingVideoClick(locale, v) }
        binding!!.customerServiceLayout.setOnClickListener { v: View? -> this.onServicesClick(v) }
        binding!!.userCodeLayout.setOnClickListener { v: View? -> this.onUserCodeClick(v) }
    }

    private fun onAboutClick(ignored: View?) {
        startActivityWithExtras(AboutActivity::class.java)
    }

    /**
     * The invite link is copied to the clipboard first, then offered to a share chooser as plain
     * text. The user keeps a copy even if the chooser is dismissed.
     */
    private fun onInviteClick(ignored: View?) {
        val clipData = ClipData.newPlainText(null, "https://fe.vendor.example/invite/app")
        clipboardManager.setPrimaryClip(clipData)
        ToastHelper.show(R.string.copy_success)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("text/plain")
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://fe.vendor.example/invite/app")
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
    }

    private fun onUsageGuideClick(locale: Locale, ignored: View?) {
        // A guide address saved from the authorization response (guideUrl stored as app_use_tip)
        // always wins. Only when it is empty is a built-in page picked by locale.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("app_use_tip"))) {
            val title = getString(R.string.usage_guide)
            val intent = Intent(requireActivity(), WebviewActivity::class.java)
            val path: String
            if (locale.language == "zh") {
                // The whole language tag is matched exactly: zh-TW, zh-HK and zh-MO share one
                // page, and every other zh tag gets the default Chinese page.
                path = when (locale.toLanguageTag()) {
                    "zh-TW" -> "https://resource.vendor.example/usage-guide-tw.html"
                    "zh-HK" -> "https://resource.vendor.example/usage-guide-tw.html"
                    "zh-MO" -> "https://resource.vendor.example/usage-guide-tw.html"
                    else -> "https://resource.vendor.example/usage-guide-zh.html"
                }
            } else if (locale.language == "ja") {
                path = "https://resource.vendor.example/usage-guide-ja.html"
            } else {
                path = "https://resource.vendor.example/usage-guide-en.html"
            }
            intent.putExtra("webview_title", title)
            intent.putExtra("webview_url", path)
            startActivity(intent)
        } else {
            val title = getString(R.string.usage_guide)
            val usageTipIntent = Intent(context, WebviewActivity::class.java)
            usageTipIntent.putExtra("webview_title", title)
            usageTipIntent.putExtra("webview_url", SPUtils.getInstance().getString("app_use_tip"))
            startActivity(usageTipIntent)
        }
    }

    private fun onServiceClick(ignored: View?) {
        if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
            ToastHelper.show(R.string.device_disconnect)
            return
        }
        startActivityWithExtras(BaseServiceActivity::class.java, null)
    }

    private fun onValueAddedClick(ignored: View?) {
        if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
            ToastHelper.show(R.string.device_disconnect)
            return
        }
        startActivityWithExtras(ValueAddedServiceActivity::class.java, null)
    }

    private fun onTeachingVideoClick(locale: Locale, ignored: View?) {
        // Same selection as onUsageGuideClick, applied to the teaching-video address that
        // authorization saves from videoUrl into app_teaching_video.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("app_teaching_video"))) {
            val title = getString(R.string.teaching_video)
            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra("webview_title", title)
            val path: String
            if (locale.language == "zh") {
                path = when (locale.toLanguageTag()) {
                    "zh-TW" -> "https://resource.vendor.example/teaching-videos-tw.html"
                    "zh-HK" -> "https://resource.vendor.example/teaching-videos-tw.html"
                    "zh-MO" -> "https://resource.vendor.example/teaching-videos-tw.html"
                    else -> "https://resource.vendor.example/teaching-videos-zh.html"
                }
            } else if (locale.language == "ja") {
                path = "https://resource.vendor.example/teaching-videos-ja.html"
            } else {
                path = "https://resource.vendor.example/teaching-videos-en.html"
            }
            intent.putExtra("webview_url", path)
            startActivity(intent)
        } else {
            val title = getString(R.string.teaching_video)
            val videoIntent = Intent(context, WebviewActivity::class.java)
            videoIntent.putExtra("webview_title", title)
            videoIntent.putExtra(
                "webview_url",
                SPUtils.getInstance().getString("app_teaching_video")
            )
            startActivity(videoIntent)
        }
    }

    private fun onServicesClick(ignored: View?) {
        // Returns at once while a services dialog is already open, so repeated taps do not stack
        // dialogs.
        if (qqDialogShown) {
            return
        }
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("app_services"))) {
            // With no stored service list, only a disconnected pen produces feedback. A connected
            // pen with an empty list does nothing.
            if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
                ToastHelper.show(R.string.device_disconnect)
            }
        } else {
            // The stored value must be a JSON array of strings, for example ["a","b"], which gives
            // a two-item list. If the text is not a JSON array, the JSONArray constructor throws
            // JSONException, and nothing here catches it.
            val array = JSONArray(SPUtils.getInstance().getString("app_services"))
            val serviceCodes = Array(array.length()) { array.getString(it)!! }
            val codesList = serviceCodes.toList()
            val dialog = CustomDialogFragment.Builder().setLayout(
                R.layout.dialog_qq_links,
                requireContext()
            )
                .setCancelable2(false).setFullScreen(true).setCentered(true).build()
            val title = dialog.findView(R.id.title_ll) as TextView
            val assistantLinksRv = dialog.findView(R.id.qq_links_list) as RecyclerView
            val assistantAdapter = ServiceCodeAdapter()
            assistantLinksRv.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            assistantLinksRv.adapter = assistantAdapter
            // A mutable copy is handed over, so the adapter's list is separate from codesList.
            assistantAdapter.submitList(codesList.toMutableList())
            title.setOnClickListener { v: View? -> this.closeServicesDialog(dialog, v) }
            // Set before show() so that a second tap arriving while the dialog is being added is
            // already rejected.
            qqDialogShown = true
            dialog.show(childFragmentManager, "showQQ")
        }
    }

    private fun closeServicesDialog(dialog: CustomDialogFragment, ignored: View?) {
        // The flag is cleared before dismissing, so the next tap can open a fresh dialog.
        qqDialogShown = false
        dialog.dismiss()
    }

    private fun onUserCodeClick(ignored: View?) {
        startActivityWithExtras(UserCodeActivity::class.java, null)
    }

    private fun updateAssets(bean: UserAssetsBean2?) {
        // Assets are applied only while connected with a known address. An early return skips the
        // hideTask post below, so any open loading dialog is left to other paths such as
        // showDisconnectedState to close.
        if (PenOperation.getInstance().connectState != ConnectState.CONNECTED ||
            TextUtils.isEmpty(PenOperation.getInstance().bleAddress)
        ) {
            return
        }
        // Type 0 shows traffic and sets the initialized flag from comparing the traffic with
        // "00:00:00". Type 1 shows remaining days and sets the flag to true. A null or other type
        // leaves this block's text and the flag untouched.
        val deviceType = bean?.device?.type
        if (deviceType == 0) {
            binding!!.deviceTrafficText.text = String.format(
                BaseApplication.getInstance()!!
                    .getString(R.string.profile_device), bean?.device?.traffic
            )
            binding!!.deviceTrafficText.setTextColor(
                resources.getColor(
                    CommonR.color.blue_proficient,
                    null
                )
            )
            // Traffic is compared as a string, for example "01:20:00" gives true and "00:00:00"
            // gives false. A null traffic is not equal to "00:00:00", so it also gives true.
            BaseApplication.getInstance()!!
                .initialized = !bean?.device?.traffic.equals("00:00:00")
        } else if (deviceType == 1) {
            val locale =
                resources.configuration.locales[0]
            binding!!.deviceRemainingDaysText.visibility = View.VISIBLE
            if (locale.language == "zh") {
                binding!!.deviceTrafficText.text =
                    BaseApplication.getInstance()!!.getString(R.string.profile_pull)
            } else {
                binding!!.deviceTrafficText.text = ""
            }
            binding!!.deviceRemainingDaysText.text = String.format(
                BaseApplication.getInstance()!!
                    .getString(R.string.profile_device_time), bean?.device?.remainingDays
            )
            BaseApplication.getInstance()!!.initialized = true
        }
        val transcriptionType = bean?.transcription?.type
        // Applies the device block's rules to the transcription part, writing debugMode instead of
        // initialized. Type 0 with "00:00:00" gives false, and type 1 always gives true.
        if (transcriptionType == 0) {
            binding!!.transcriptionTrafficText.text = String.format(
                BaseApplication.getInstance()!!
                    .getString(R.string.profile_device), bean?.transcription
                    ?.traffic
            )
            binding!!.transcriptionTrafficText.setTextColor(
                resources.getColor(
                    CommonR.color.blue_proficient,
                    null
                )
            )
            BaseApplication.getInstance()!!
                .debugMode = (!bean?.transcription?.traffic.equals("00:00:00")
                )
        } else if (transcriptionType == 1) {
            val locale =
                resources.configuration.locales[0]
            binding!!.transcriptionRemainingDaysText.visibility = View.VISIBLE
            if (locale.language == "zh") {
                binding!!.transcriptionTrafficText.text =
                    BaseApplication.getInstance()!!.getString(R.string.profile_pull)
            } else {
                binding!!.transcriptionTrafficText.text = ""
            }
            binding!!.transcriptionRemainingDaysText.text = String.format(
                BaseApplication.getInstance()!!
                    .getString(R.string.profile_device_time), bean
                    ?.transcription
                    ?.remainingDays
            )
            BaseApplication.getInstance()!!.debugMode = true
        }
        AppLogger.getInstance()
            .logFlag(BaseApplication.getInstance()!!.initialized)
        // Event 304 is posted only when the flag ends up true. This includes a true value left
        // over from an earlier call when this bean's device type was neither 0 nor 1.
        if (BaseApplication.getInstance()!!.initialized) {
            EventBus.getDefault().post(EventBusCarrier(304))
        }
        // Closes the loading dialog 200 ms after the rows are filled. This is the normal end of
        // the authorizeDevice, uploadDeviceInfo, updateAssets chain.
        binding!!.deviceNameText.postDelayed(hideTask, 200L)
    }

    /**
     * May run after the fragment is detached, because the delayed post can outlive it. The isAdded
     * check skips the dismiss in that case.
     */
    private fun hideLoading() {
        if (isAdded) {
            LoadingManager.dismissAll()
        }
    }

    /**
     * Starts an asset load only with a known pen address and a non-empty header map from
     * AuthManager. The result comes back through getUserAssets2 into assetsObserver and then
     * updateAssets, not through a return value.
     */
    private fun uploadDeviceInfo() {
        if (!TextUtils.isEmpty(PenOperation.getInstance().bleAddress)) {
            val updateEntityHead: Map<*, *> =
                AuthManager.getInstance().head
            if (updateEntityHead.isNotEmpty()) {
                viewModel?.loadUserAssets2(
                    PenOperation.getInstance().bleAddress!!,
                    BaseApplication.getInstance()!!.packageName
                )
            }
        }
    }

    override fun onEventMessage(eventBusCarrier: EventBusCarrier?) {
        super.onEventMessage(eventBusCarrier)
        // Event codes are matched as plain numbers. Any code not listed is ignored after the base
        // class has handled it.
        when (eventBusCarrier?.eventType) {
            // Unlike 424, this code does not check the connection here. uploadDeviceInfo's own
            // address and header checks are the only guard.
            131 -> uploadDeviceInfo()

            4003, 501 -> {
                if (PenOperation.getInstance().connectState == ConnectState.CONNECTED &&
                    !TextUtils.isEmpty(PenOperation.getInstance().bleAddress)
                ) {
                    authorizeDevice()
                }
            }

            502 -> {
                if (PenOperation.getInstance().connectState == ConnectState.CONNECTED &&
                    !TextUtils.isEmpty(PenOperation.getInstance().bleAddress)
                ) {
                    // Same re-authorization as 4003 and 501, but with true, so no loading dialog
                    // is shown.
                    authorizeDevice(true)
                }
            }

            424 -> {
                if (PenOperation.getInstance().connectState == ConnectState.CONNECTED &&
                    !TextUtils.isEmpty(PenOperation.getInstance().bleAddress)
                ) {
                    uploadDeviceInfo()
                }
            }

            658 -> {
                // The pending sleep time is sent only while connected. It is committed to
                // sleep_time later, when onAuthChanged reports success.
                if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
                    ToastHelper.show(R.string.module_control_affected)
                    return
                }
                PenOperation.getInstance()
                    .sendSetting(SPUtils.getInstance().getInt("sleep_time_temp", 10))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.getInstance().info("onResume")
        // Reloads assets whenever the fragment resumes, but only once AuthManager reports an
        // authorized state. An unauthorized pen is left to authorizeDevice.
        if (PenOperation.getInstance().connectState == ConnectState.CONNECTED &&
            AuthManager.getInstance().isbAuthStatus()
        ) {
            uploadDeviceInfo()
        }
    }

    // when no is true the loading dialog is not shown
    private fun authorizeDevice(no: Boolean = false) {
        // Works only while CONNECTED. A non-empty address starts a network authorization, and an
        // empty address drops the connection instead.
        if (PenOperation.getInstance().connectState == ConnectState.CONNECTED) {
            if (!TextUtils.isEmpty(PenOperation.getInstance().bleAddress)) {
                AppLogger.getInstance().debug("initConnect")
                if (isAdded) {
                    if (!no) LoadingManager.show(requireContext())
                    // The label shows the prepare text until a later step replaces it: showLogo,
                    // through showDeviceName, once a logo URL is stored, or showDisconnectedState.
                    binding!!.deviceNameText.setText(R.string.prepare)
                    binding!!.deviceNumberText.text =
                        String.format(
                            BaseApplication.getInstance()!!
                                .getString(R.string.profile_device_number), PenOperation.getInstance().bleAddress
                        )
                }
                // A new AuthClient is built on every call, with a client id made of "android"
                // followed by the pen address.
                val authorizationTool = AuthClient(
                    requireContext()
                )
                authorizationTool.setClientId("android" + PenOperation.getInstance().bleAddress)
                // Reset to true before each request. Only a response carrying tenantId 156 turns
                // it back to false.
                SPUtils.getInstance().put("interpret_trans_fun", true)
                authorizationTool.requestAuth(
                    PenOperation.getInstance().bleAddress,
                    requireContext().getPackageName(),
                    object : AhUtil.AhGetListener {
                        override fun onFailure(p0: String?) {
                            AppLogger.getInstance().info("p0:$p0")
                            // Tries again 1.5 s after every failure by calling authorizeDevice
                            // again. Each new failure schedules another attempt.
                            binding!!.deviceNameText.postDelayed({ this@DeviceFragment.authorizeDevice() }, 1500L)
                        }

                        override fun onResponse(p0: String?) {
                            AppLogger.getInstance().verbose(p0)
                            try {
                                // Only JsonSyntaxException from this parse is caught, and it shows
                                // the auth_status toast. A null or empty body makes Gson return
                                // null, which the null check below passes over.
                                val authInfo = Gson().fromJson(p0, DeviceAuthInfo::class.java)
                                if (authInfo?.data != null) {
                                    // Response fields become SPUtils keys read elsewhere: services
                                    // for onServicesClick, logoName for showDeviceName, guideUrl
                                    // and videoUrl for the two web pages, profileUrl for showLogo.
                                    SPUtils.getInstance()
                                        .put(
                                            "valtator_expire_time",
                                            authInfo.data!!.expire_time
                                        )
                                    SPUtils.getInstance().put("valtator_expire_flag", authInfo.data?.isExpire!!)
                                    SPUtils.getInstance().put("app_services", authInfo.data!!.services)
                                    SPUtils.getInstance().put("app_logo", authInfo.data!!.logoUrl)
                                    SPUtils.getInstance().put("app_logo_name", authInfo.data!!.logoName)
                                    SPUtils.getInstance().put("app_use_tip", authInfo.data!!.guideUrl)
                                    SPUtils.getInstance().put("app_teaching_video", authInfo.data!!.videoUrl)
                                    SPUtils.getInstance().put("app_logo_url", authInfo.data!!.profileUrl)
                                    // Must run before the UI block at 618, which reads the free
                                    // flag back from PenOperation to choose the label texts.
                                    PenOperation.getInstance().setFree(authInfo.data!!.isFree)
                                    // For a pen that has not expired, this first writes the expiry
                                    // time into authStatusText. The later UI block runs after it
                                    // and replaces the text with charge_free when the pen is free.
                                    if (!authInfo.data?.isExpire!!) {
                                        if (isAdded) {
                                            requireActivity().runOnUiThread {
                                                val expireTime = authInfo.data?.expire_time
                                                binding!!.authStatusText.text =
                                                    AppUtils.convertTimeZone(expireTime!!)
                                            }
                                        }
                                    }
                                    if (authInfo.data!!.tenantId == 156L) {
                                        SPUtils.getInstance().put("interpret_trans_fun", false)
                                    }
                                    PenOperation.getInstance().setServices(authInfo.data!!.services)
                                }
                                // The decision below uses AuthManager's status, not a field of
                                // this response. An unauthorized result disconnects the pen, posts
                                // event 105 and closes the loading dialog.
                                if (!AuthManager.getInstance().isbAuthStatus()) {
                                    PenOperation.getInstance().disconnect()
                                    EventBus.getDefault().post(EventBusCarrier(105))
                                    binding!!.deviceNameText.postDelayed(hideTask, 200L)
                                } else {
                                    if (isAdded) {
                                        requireActivity().runOnUiThread {
                                            binding!!.activatedOnText.text = String.format(
                                                BaseApplication.getInstance()!!
                                                    .getString(R.string.profile_activated_on),
                                                AppUtils.convertTimeZone(AuthManager.getInstance().activeTime)
                                            )
                                            if (PenOperation.getInstance().isFree()) {
                                                binding!!.serviceStatusText.text = ""
                                                binding!!.authStatusText.text =
                                                    this@DeviceFragment.getString(R.string.charge_free)
                                                binding!!.authStatusText
                                                    .setTextColor(requireContext().getColor(CommonR.color.auth_status_active))
                                            } else {
                                                binding!!.serviceStatusText.text =
                                                    this@DeviceFragment.getString(R.string.profile_free)
                                                binding!!.authStatusText
                                                    .setTextColor(requireContext().getColor(CommonR.color.auth_status_active))
                                            }
                                            // Event 430 is posted from the UI thread, and only for
                                            // an expired authorization.
                                            if (authInfo.data?.isExpire!!) {
                                                EventBus.getDefault().post(EventBusCarrier(430))
                                            }
                                        }
                                    }
                                    // Both times are parsed with TimeUtils' default pattern, and
                                    // the difference is compared in milliseconds.
                                    val expireTime =
                                        TimeUtils.string2Millis(
                                            AppUtils.convertTimeZone(authInfo.data?.expire_time!!)
                                        )
                                    val timeNow =
                                        TimeUtils.string2Millis(
                                            AppUtils.currentTime()
                                        )

                                    AppLogger.getInstance()
                                        .debug("time" + (expireTime - timeNow))
                                    AppLogger.getInstance().debug(
                                        TimeUtils.getFitTimeSpan(
                                            expireTime,
                                            timeNow, 1
                                        )
                                    )

                                    // TimeConstants.DAY is one day in milliseconds, so the limit
                                    // is 1,296,000,000 ms. With 10 days left (864,000,000 ms),
                                    // event 431 is posted, but only for a paid pen that has not
                                    // expired.
                                    if (expireTime - timeNow < 15 * TimeConstants.DAY) {
                                        if (!authInfo.data?.isFree!! && !authInfo.data?.isExpire!!) {
                                            EventBus.getDefault().post(EventBusCarrier(431))
                                        }
                                    }
                                    if (isAdded) {
                                        requireActivity().runOnUiThread {
                                            // A stored logo URL switches to the centred logo
                                            // layout through showLogo. Without one, the logo view
                                            // stays hidden.
                                            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("app_logo_url"))) {
                                                showLogo(SPUtils.getInstance().getString("app_logo_url"))
                                            } else {
                                                binding!!.logoImage.visibility = View.GONE
                                            }
                                        }
                                    }
                                    // After a successful authorization: event 305 is posted, the
                                    // time is saved under is_auth_offline, and the asset load that
                                    // ends in updateAssets starts.
                                    EventBus.getDefault().post(EventBusCarrier(305))
                                    SPUtils.getInstance()
                                        .put("is_auth_offline", System.currentTimeMillis())
                                    uploadDeviceInfo()
                                    // Runs on whatever activity is on top, not necessarily this
                                    // fragment's. If there is no top activity, the sleep-row setup
                                    // is skipped.
                                    ActivityUtils.getTopActivity()?.runOnUiThread {
                                        if (!TextUtils.isEmpty(PenOperation.getInstance().bleAddress)) {
                                            // The address prefix decides the sleep row. "02:22"
                                            // shows it and sends C0 and E0, other "02" addresses
                                            // and "03" addresses hide it, and all other addresses
                                            // show it and send both commands.
                                            if (PenOperation.getInstance().bleAddress!!.startsWith("02")) {
                                                if (PenOperation.getInstance().bleAddress!!.startsWith("02:22")
                                                ) {
                                                    binding!!.sleepTimeLayout.visibility = View.VISIBLE
                                                    binding!!.sleepTimeDivider.visibility = View.VISIBLE
                                                    PenOperation.getInstance().sendCommandC0()
                                                    PenOperation.getInstance().sendCommandE0()
                                                } else {
                                                    binding!!.sleepTimeLayout.visibility = View.GONE
                                                    binding!!.sleepTimeDivider.visibility = View.GONE
                                                }
                                            } else if (PenOperation.getInstance().bleAddress!!.startsWith("03")
                                            ) {
                                                binding!!.sleepTimeLayout.visibility = View.GONE
                                                binding!!.sleepTimeDivider.visibility = View.GONE
                                            } else {
                                                binding!!.sleepTimeLayout.visibility = View.VISIBLE
                                                binding!!.sleepTimeDivider.visibility = View.VISIBLE
                                                PenOperation.getInstance().sendCommandC0()
                                                PenOperation.getInstance().sendCommandE0()
                                            }
                                        }
                                    }
                                }
                            } catch (e: JsonSyntaxException) {
                                ToastHelper.show(R.string.auth_status)
                            }
                        }

                        override fun onShowMate(p0: String?) = Unit
                    })
            } else {
                // Connected but with no address: the link is dropped, and event 100 is posted only
                // while PenOperation reports a binding.
                PenOperation.getInstance().disconnect()
                if (PenOperation.getInstance().isBound()) {
                    EventBus.getDefault().post(EventBusCarrier(100))
                }
            }
        }
    }

    /**
     * Puts every label back to its placeholder, hides the logo, both remaining-days rows and the
     * sleep row, and closes loading after 200 ms. It is called from initData, a disconnect
     * callback and error 0xd3.
     */
    private fun showDisconnectedState() {
        binding!!.logoImage.visibility = View.GONE
        // Has to run before the next line. resetConstraints ends by calling showDeviceName, which
        // would otherwise leave the logo name in place of the disconnect text.
        resetConstraints()
        binding!!.deviceNameText.setText(R.string.device_disconnect)
        binding!!.deviceNumberText.text =
            String.format(
                BaseApplication.getInstance()!!.getString(R.string.profile_device_number),
                BaseApplication.getInstance()!!.getString(R.string.disconnect)
            )
        binding!!.activatedOnText.text =
            String.format(
                BaseApplication.getInstance()!!.getString(R.string.profile_activated_on),
                BaseApplication.getInstance()!!.getString(R.string.disconnect)
            )
        binding!!.authStatusText.setTextColor(
            resources.getColor(
                CommonR.color.blue_disabled,
                null
            )
        )
        binding!!.authStatusText.text =
            BaseApplication.getInstance()!!.getString(R.string.status_not_authorized)
        binding!!.serviceStatusText.text =
            BaseApplication.getInstance()!!.getString(R.string.update_device_status)
        binding!!.deviceTrafficText.text =
            BaseApplication.getInstance()!!.getString(R.string.nodevice)
        binding!!.deviceTrafficText.setTextColor(
            resources.getColor(
                CommonR.color.blue_disabled,
                null
            )
        )
        binding!!.deviceRemainingDaysText.visibility = View.GONE

        binding!!.transcriptionTrafficText.text =
            BaseApplication.getInstance()!!.getString(R.string.none)
        binding!!.transcriptionTrafficText.setTextColor(
            resources.getColor(
                CommonR.color.blue_disabled,
                null
            )
        )
        binding!!.transcriptionRemainingDaysText.visibility = View.GONE
        binding!!.sleepTimeLayout.visibility = View.GONE
        binding!!.sleepTimeDivider.visibility = View.GONE
        binding!!.deviceNameText.postDelayed(hideTask, 200L)
    }

    private fun showLogo(resourceUrl: String?) {
        // 设置 ImageView 可见
        binding!!.logoImage.visibility = View.VISIBLE
        // 使用 Glide 加载网络图片
        Glide.with(requireContext())
            .load(resourceUrl)
            .placeholder(R.drawable.logo_placeholder)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding!!.logoImage)
        // Constraint sides 6 and 7 are ConstraintSet START and END, and 0 is PARENT_ID. The name,
        // number and activation lines are tied to both parent sides, and the three guidelines move
        // to 50% so the text centres under the logo.
        val cs: ConstraintSet =
            ConstraintSet()
        cs.clone(binding!!.deviceInfoLayout)
        cs.connect(binding!!.deviceNameText.id, 6, 0, 6)
        cs.connect(binding!!.deviceNameText.id, 7, 0, 7)
        cs.connect(binding!!.deviceNumberText.id, 6, 0, 6)
        cs.connect(binding!!.deviceNumberText.id, 7, 0, 7)
        cs.connect(binding!!.activatedOnText.id, 6, 0, 6)
        cs.connect(binding!!.activatedOnText.id, 7, 0, 7)
        cs.setGuidelinePercent(R.id.guideline_start, 0.5f)
        cs.setGuidelinePercent(R.id.guideline_middle, 0.5f)
        cs.setGuidelinePercent(R.id.guideline_end, 0.5f)
        cs.applyTo(binding!!.deviceInfoLayout)

        // Replaces the prepare text set in authorizeDevice with the stored logo name, or with the
        // generic device name when none is stored.
        showDeviceName()
    }

    private fun showDeviceName() {
        // app_logo_name is filled from logoName in the authorization response. An empty value
        // falls back to the device string.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("app_logo_name"))) {
            binding!!.deviceNameText.text = resources.getString(R.string.device)
        } else {
            binding!!.deviceNameText.text = SPUtils.getInstance().getString("app_logo_name")
        }
    }

    /**
     * Moves the three guidelines back to 0%. The parent START and END links added by showLogo are
     * not changed here.
     */
    private fun resetConstraints() {
        val cs: ConstraintSet =
            ConstraintSet()
        cs.clone(binding!!.deviceInfoLayout)
        cs.setGuidelinePercent(R.id.guideline_start, 0f)
        cs.setGuidelinePercent(R.id.guideline_middle, 0f)
        cs.setGuidelinePercent(R.id.guideline_end, 0f)
        cs.applyTo(binding!!.deviceInfoLayout)

        showDeviceName()
    }
}
