/*
 * Hosts the main screen: a bottom navigation bar of tab fragments, plus dialogs raised by app-wide
 * events. initData builds the tabs, sizing them for the screen, and then starts a Play in-app
 * update check. When no update is needed, that check posts event 657; onEventMessage turns this
 * into a notice request on the view model, unless the notice was dismissed for today, and the view
 * model's notifications LiveData then opens the localized notice dialog. initView and
 * requestPermission check or request the permissions for the device's SDK tier, and once every one
 * is held, startPenConnection sets up the pen and its service. Three boolean flags keep each
 * dialog family to a single instance.
 */
package com.valtator.speakfreely.ui

import android.bluetooth.BluetoothManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import app.databinding.AbstractMainNavBinding
import app.dialog.CustomDialogFragment
import app.audio.ActivityHelper
import app.audio.SpeakServiceBinder
import app.log.AppLogger
import org.greenrobot.eventbus.EventBus
import com.permissionx.guolindev.PermissionX as PermissionManager
import com.permissionx.guolindev.callback.ForwardToSettingsCallback as DeniedCallback
import com.permissionx.guolindev.callback.ExplainReasonCallback as RationaleCallback
import app.resource.AnimIds
import app.resource.ColorIds
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.resource.StringIds
import app.resource.ViewIds
import app.ui.StatusBarHelper
import app.tips.ToastHelper
import app.viewmodel.NotifyViewModel

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.bean.MainLayoutBean
import com.valtator.speakfreely.ui.bean.NotifyBean
import com.valtator.speakfreely.ui.bean.NotifyContent
import com.valtator.speakfreely.ui.bean.UpdateResult
import com.valtator.speakfreely.ui.view.PremissionBaseActivity
import com.valtator.speakfreely.util.UpdateUtil
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.gson.Gson
import com.next.easynavigation.view.EasyNavigationBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class MainActivity : PremissionBaseActivity<NotifyViewModel, AbstractMainNavBinding>() {
    /**
     * Created on each notifyBadge emission in initView and released in onDestroy; it stays null
     * until the first emission.
     */
    private var updateUtil: UpdateUtil? = null

    /**
     * Set just before the unauthorized dialog is shown and cleared only by its cancel button, so
     * repeated 105 events cannot stack copies of the dialog.
     */
    private var unauthorizedShowing = false
    /**
     * One flag shared by the recharge, transVipPreTip, transVipTip and videoVipTip dialogs, so at
     * most one of these four is on screen at a time.
     */
    private var rechargeShowing = false
    /**
     * Guards showNotifyDialog; it is cleared only when the "understand" button is clicked.
     */
    private var notifyShowing = false
    /**
     * Passed to startUpdateFlowForResult in checkAppUpdate and matched in onActivityResult to
     * recognize the update flow's result.
     */
    val requestCode = 1

    override fun getLayoutId(): Int {
        return LayoutIds.activityMain
    }

    override fun onActivityResult(reqeustCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqeustCode, resultCode, data)
        // Only the in-app update flow started with requestCode is handled; any result other than
        // RESULT_OK navigates to MainActivity again.
        if (reqeustCode == requestCode) {
            if (resultCode != RESULT_OK) {
                navigateTo(MainActivity::class.java)
            }
        }
    }


    override fun onBackPressed() {
        // Back closes every activity in the app, not just this screen.
        ActivityUtils.finishAllActivities()
    }

    override fun onDestroy() {
        updateUtil?.release()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Log.e("keyCode", "this is keyCode---$keyCode")
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Starts the pen link only if every permission for the running SDK tier is already granted;
     * otherwise it does nothing and waits for requestPermission. The three tiers match
     * requestPermission: API 33+ needs Bluetooth connect/scan, audio and notifications; API 31–32
     * drops notifications; older releases use fine and coarse location in place of the Bluetooth
     * permissions.
     */
    private fun checkPermissionsThenInit() {
        when {
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU -> {
                val hasBtConnect = checkSelfPermission(
                    android.Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
                val hasBtScan = checkSelfPermission(
                    android.Manifest.permission.BLUETOOTH_SCAN
                ) == PackageManager.PERMISSION_GRANTED
                val hasAudio = checkSelfPermission(
                    android.Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
                val hasNotify = checkSelfPermission(
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
                if (hasBtConnect && hasBtScan && hasAudio && hasNotify) {
                    startPenConnection()
                }
            }
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S -> {
                val hasBtConnect = checkSelfPermission(
                    android.Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
                val hasBtScan = checkSelfPermission(
                    android.Manifest.permission.BLUETOOTH_SCAN
                ) == PackageManager.PERMISSION_GRANTED
                val hasAudio = checkSelfPermission(
                    android.Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
                if (hasBtConnect && hasBtScan && hasAudio) {
                    startPenConnection()
                }
            }
            else -> {
                val hasFine = checkSelfPermission(
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                val hasCoarse = checkSelfPermission(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                val hasAudio = checkSelfPermission(
                    android.Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
                if (hasFine && hasCoarse && hasAudio) {
                    startPenConnection()
                }
            }
        }
    }

    /**
     * Asks for the same per-tier permission set that checkPermissionsThenInit checks, so both
     * paths agree on when the pen may start. Each tier routes rationale and permanently-denied
     * cases to rationaleRequester and deniedSettingsRequester, and sends the outcome to its own
     * result callback.
     */
    override fun requestPermission() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                PermissionManager.init(this)
                    .permissions(
                        android.Manifest.permission.BLUETOOTH_CONNECT,
                        android.Manifest.permission.BLUETOOTH_SCAN,
                        android.Manifest.permission.RECORD_AUDIO,
                        android.Manifest.permission.POST_NOTIFICATIONS
                    )
                    .onExplainRequestReason(rationaleRequester)
                    .onForwardToSettings(deniedSettingsRequester)
                    .request(::onAllPermissionsResult)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                PermissionManager.init(this)
                    .permissions(
                        android.Manifest.permission.BLUETOOTH_CONNECT,
                        android.Manifest.permission.BLUETOOTH_SCAN,
                        android.Manifest.permission.RECORD_AUDIO
                    )
                    .onExplainRequestReason(rationaleRequester)
                    .onForwardToSettings(deniedSettingsRequester)
                    .request(::onSdk31PermissionsResult)
            }
            else -> {
                PermissionManager.init(this)
                    .permissions(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.RECORD_AUDIO
                    )
                    .onExplainRequestReason(rationaleRequester)
                    .onForwardToSettings(deniedSettingsRequester)
                    .request(::onLegacyPermissionsResult)
            }
        }
    }

    private fun registerPenCallback() {
        // Starts the speak service through the SpeakServiceBinder singleton, with this activity as
        // the context.
        SpeakServiceBinder.instance.startService(this)
    }

    /**
     * Order matters here: PenOperation is initialized with this activity first, then the service
     * start runs on the UI thread (immediately if already there, otherwise posted), and only then
     * is the permission-granted state set to true.
     */
    private fun startPenConnection() {
        PenOperation.instance.init(this)
        runOnUiThread {
            registerPenCallback()
        }
        setPermissionGranted(true)
    }

    override fun initView() {
        // EventBus is enabled before anything else, so events posted later in startup (such as 657
        // from checkAppUpdate) reach onEventMessage.
        setEventBusEnabled(true)
        checkPermissionsThenInit()
        // Every non-null UpdateResult builds a fresh UpdateUtil bound to this activity and runs
        // its update check; null emissions are ignored.
        viewModel!!.notifyBadge.observe(this) { result: UpdateResult? ->
            if (result == null) return@observe
            updateUtil = UpdateUtil(getActivity(), result)
            updateUtil?.checkUpdate()
        }

        // Each non-null notice goes to showNotifyDialog, which itself drops it if a notice is
        // already open or its content is empty.
        viewModel!!.notifications.observe(this) { notification: NotifyBean? ->
            if (notification == null) return@observe
            showNotifyDialog(notification)
        }
    }

    private fun showNotifyDialog(bean: NotifyBean) {
        // Both guards return before the dialog is built, so a skipped notice leaves no state
        // behind.
        if (notifyShowing) return

        if (TextUtils.isEmpty(bean.content)) return

        val dialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.dialogNotify, this)
            .setFullScreen(true)
            .setCentered(true)
            .setCancelable(false)
            .build()
        // These casts assume dialogNotify contains views of exactly these types; a mismatch throws
        // ClassCastException.
        val btnUnderstand = dialog.findViewById(ViewIds.btnUnderstand) as QMUIRoundButton
        val notShowToday = dialog.findViewById(ViewIds.cbNotShowToday) as CheckBox
        val tvContent = dialog.findViewById(ViewIds.etNotifyContent) as EditText

        val gson = Gson()
        var textInfo: String? = "";
        try {
            // The notice content is expected to be JSON holding one field per language. Choose the
            // field for the primary locale's language; for example, "ko" reads textInfoBean.ko,
            // and "in" (the language code Java uses for Indonesian) reads textInfoBean.yn.
            val textInfoBean = gson.fromJson(bean.content, NotifyContent::class.java)
            AppLogger.instance.logObject(textInfoBean)
            val locale = resources.configuration.locales[0]
            textInfo = when (locale.language) {
                "ar" -> textInfoBean.ar
                "de" -> textInfoBean.de
                "en" -> textInfoBean.en
                "es" -> textInfoBean.es
                "fr" -> textInfoBean.fr
                "in" -> textInfoBean.yn
                "it" -> textInfoBean.it
                "ja" -> textInfoBean.ja
                "km" -> textInfoBean.km
                "ko" -> textInfoBean.ko
                "lo" -> textInfoBean.lo
                "ms" -> textInfoBean.ms
                "my" -> textInfoBean.my
                "nl" -> textInfoBean.nl
                "pt" -> textInfoBean.pt
                "ru" -> textInfoBean.ru
                "th" -> textInfoBean.th
                "tr" -> textInfoBean.tr
                "vi" -> textInfoBean.vi
                "zh" -> {
                    // Chinese is split by exact language tag. "zh-TW" picks tw, "zh-HK" picks hk,
                    // and any other tag, such as "zh-CN", picks zh.
                    if (locale.toLanguageTag() == "zh-TW") {
                        textInfoBean.tw
                    } else if (locale.toLanguageTag() == "zh-HK") {
                        textInfoBean.hk
                    } else {
                        textInfoBean.zh
                    }
                }

                "zh-TW" -> textInfoBean.tw
                "zh-HK" -> textInfoBean.hk

                else -> textInfoBean.en
            }
            // An empty localized field also falls back to English. For example, a "fr" device
            // whose fr field is empty shows the en text.
            if (TextUtils.isEmpty(textInfo)) {
                textInfo = textInfoBean.en
            }
        } catch (e: Exception) {
            e.printStackTrace()
            textInfo = bean.content

        }
        tvContent.setText(textInfo)

        btnUnderstand.setOnClickListener {
            notifyShowing = false
            // With the box checked, today's date is stored under notify_time in yyyy-MM-dd form.
            // The 657 branch of onEventMessage compares against this value, so no further notice
            // is requested until the date changes.
            if (notShowToday.isChecked) {

                SPUtils.getInstance().put(
                    "notify_time", TimeUtils.millis2String(
                        System.currentTimeMillis(), "yyyy-MM-dd"
                    )
                )
            }
            dialog.dismiss()

        }

        // The flag is set before show, so a second notice arriving while this one is displayed is
        // dropped at the top of the method.
        notifyShowing = true
        dialog.show(
            supportFragmentManager, "notifyDialog"
        )
    }

    /**
     * The mode picker opens only while the pen is connected; otherwise a warning toast appears and
     * no dialog is built.
     */
    private fun showSelectDialog() {
        if (PenOperation.instance.connectState != ConnectState.CONNECTED) {
            ToastHelper.showWarning(StringIds.connectPenFirst)
            return
        }

        val selectDialog = CustomDialogFragment.Builder().setFullScreen(true)
            .setCancelable(true).setLayout(
                LayoutIds.dialogSelectMode, this
            ).build()


        // The safe calls mean a missing view simply gets no listener. Each choice dismisses the
        // picker before opening its activity with the enter/exit animation.
        selectDialog.findViewById(ViewIds.tvInterpretTrans)?.setOnClickListener {
            selectDialog.dismiss()
            navigateTo(InterpretTransActivity::class.java)
            overridePendingTransition(AnimIds.enter, AnimIds.exit)

        }

        selectDialog.findViewById(ViewIds.tvInterpret)?.setOnClickListener {
            selectDialog.dismiss()

            navigateTo(InterpretActivity::class.java)
            overridePendingTransition(AnimIds.enter, AnimIds.exit)

        }

        selectDialog.show(
            supportFragmentManager, "select"
        )
    }

    override fun initData(savedInstanceState: Bundle?) {


        val titles = mutableListOf<String>()
        val unSelectIcons = mutableListOf<Int>()
        val selectIcons = mutableListOf<Int>()
        val fragmentList = mutableListOf<Fragment>()
        // Each MainLayoutBean entry appends to all four lists in the same order, so index i of
        // titles, icons and fragments describes tab i. title and fragment must be non-null, or the
        // !! throws.
        MainLayoutBean.getTitles().forEach { navBean ->
            titles.add(navBean.title!!)
            //未选中icon
            unSelectIcons.add(navBean.imgRes)
            //选中时icon
            selectIcons.add(navBean.selectImgRes)
            fragmentList.add(navBean.fragment!!.newInstance() as Fragment)
        }

        //设置底部导航栏的尺寸数据
        var iconSize: Float
        var textSize: Int
        var centerWidth: Float
        var centerHeight: Int
        var tabMarginBottom: Int
        // Large screens get bigger icons, text and center button, plus a larger bottom margin for
        // the center tab; all other screens use the smaller set.
        if (ActivityHelper.isLargeScreen(this)) {
            iconSize = 33.0f
            textSize = 16
            centerWidth = 70.0f
            centerHeight = 95
            tabMarginBottom = 75
        } else {
            iconSize = 20.0f
            textSize = 11
            centerWidth = 50.0f
            centerHeight = 70
            tabMarginBottom = 49
        }

        // Tab swiping is turned off. A click and a long click on the center tab both lead to
        // showSelectDialog.
        viewBinding.navigationBar.defaultSetting().lifecycle(lifecycle).titleItems(titles.toTypedArray())
            .normalIconItems(unSelectIcons.toIntArray()).selectIconItems(selectIcons.toIntArray())
            .fragmentList(fragmentList).fragmentManager(supportFragmentManager).iconScaleType(ImageView.ScaleType.CENTER_INSIDE)
            .tabTextTop(0).textSizeType(1).iconSize(iconSize).tabTextSize(textSize).mode(2)
            .centerImageRes(DrawableIds.centerTabIcon).centerTextStr(getString(StringIds.centerTabTitle))
            .setOnCenterTabClickListener(fun(view: View) {
                onSelectButtonClick(view)
            }).centerIconSize(centerWidth)  //设置中间按钮的宽度
            .centerLayoutRule(1)
            .centerAlignBottom(true)
            .centerTextTopMargin(2)
            .centerLayoutHeight(centerHeight)
            .centerNormalTextColor(resources.getColor(ColorIds.tabText, null))
            .centerLayoutBottomMargin(tabMarginBottom)
            .normalTextColor(resources.getColor(ColorIds.tabText, null))
            .selectTextColor(resources.getColor(ColorIds.primaryColor, null))
            .navigationBackground(resources.getColor(ColorIds.secondaryColor, null))
            .smoothScroll(false)
            .setOnCenterTabLongClickListener(fun(view: View): Boolean {
                return onSelectButtonLongClick(view)
            }).canScroll(false)
            .setOnTabClickListener(object : EasyNavigationBar.OnTabClickListener {
                // Reselecting the current tab triggers no extra work here.
                override fun onTabReSelectEvent(
                    view: View?, position: Int
                ): Boolean {
                    return false
                }

                override fun onTabSelectEvent(
                    view: View?, position: Int
                ): Boolean {
                    // Positions 0 and 3 use the light status bar colour, and positions 1 and 2 use
                    // secondaryColor; position 1 also hides the soft keyboard. Any other position
                    // leaves the status bar as it was.
                    when (position) {
                        0 -> StatusBarHelper.setColor(
                            getActivity(),
                            resources.getColor(ColorIds.statusBarLight, null),
                            0
                        )

                        1 -> {
                            StatusBarHelper.setColor(
                                getActivity(),
                                resources.getColor(ColorIds.secondaryColor, null),
                                0
                            )
                            //隐藏软键盘
                            KeyboardUtils.hideSoftInput(getActivity())
                        }

                        2 -> {
                            StatusBarHelper.setColor(
                                getActivity(),
                                resources.getColor(ColorIds.secondaryColor, null),
                                0
                            )
                        }

                        3 -> {
                            StatusBarHelper.setColor(
                                getActivity(),
                                resources.getColor(ColorIds.statusBarLight, null),
                                0
                            )
                        }
                    }
                    return false
                }
            }).build()
        // The status bar starts in primaryColor and keeps it until the first tab-select event
        // recolours it.
        StatusBarHelper.setColor(
            getActivity(), resources.getColor(ColorIds.primaryColor, null), 0
        )
        // The update check runs each time initData runs, after the navigation bar is built.
        checkAppUpdateAgain()

    }

    private fun onSelectButtonClick(view: View) {
        showSelectDialog()
    }

    private fun onSelectButtonLongClick(view: View): Boolean {
        showSelectDialog()
        // Returning true marks the long click as consumed after the picker is shown.
        return true
    }

    fun checkAppUpdate() {
        // The lookup is asynchronous and only a success listener is attached; if the info task
        // fails, neither branch runs, so event 657 is not posted and no notice is requested.
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            // 2: 有可用更新, 0: 立即更新类型
            if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(0)) {
                try {
                    // 请求立即更新
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        0,
                        this,
                        requestCode
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            } else {
                // When no update is offered, a short toast is shown and event 657 is posted, which
                // leads onEventMessage to request today's notice.
                ToastUtils.showShort(StringIds.noUpdateNeeded)
                EventBus.getDefault().post(EventBusCarrier(657))
                AppLogger.instance.logInfo("\u65e0\u9700\u66f4\u65b0")
            }
        }
    }


    fun checkAppUpdateAgain() {
        // Delegates directly to checkAppUpdate with no extra state.
        checkAppUpdate()
    }


    override fun onEventMessage(carrier: EventBusCarrier?) {
        super.onEventMessage(carrier)
        // A null carrier yields a null eventType, which matches no branch, so nothing happens.
        val eventType = carrier?.eventType
        if (eventType == 105) {
            // Dialog work is wrapped in runOnUiThread so it runs on the main thread whichever
            // thread delivers the event.
            runOnUiThread {
                showUnauthorizedDialogOnUi()
            }
        } else if (eventType == 130) {
            runOnUiThread {
                showRechargeDialog()
            }
        } else if (eventType == 430) {
            runOnUiThread {
                showTransVipTip()
            }
        } else if (eventType == 431) {
            // errorDialogEnabled works as a one-shot gate. It is cleared before the tip is queued,
            // so later 431 events show nothing until something sets it back to true.
            if (BaseApplication.instance!!.errorDialogEnabled) {
                BaseApplication.instance!!.errorDialogEnabled = false
                runOnUiThread {
                    showTransVipPreTip()
                }
            }
        } else if (eventType == 432) {
            runOnUiThread {
                showVideoVipTip()
            }
        } else if (eventType == 657) {
            // 今天还未勾选不再提示时才请求通知
            if (SPUtils.getInstance().getString("notify_time", "2024")
                != TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
            ) {
                // A missing notify_time returns the default, which never equals a yyyy-MM-dd date,
                // so a notice is requested when nothing has been stored yet.
                viewModel!!.requestNotify()
            }
        }
    }


    private fun showUnauthorizedDialogOnUi() {
        if (unauthorizedShowing) return
        val dialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.dialogUnauthorized, getActivity())
            .setCancelable(false).setCentered(true).setFullScreen(true).build()

        val cancel = dialog.findViewById(ViewIds.tvCancel) as TextView
        val content = dialog.findViewById(ViewIds.tvUnauthorizedContent) as TextView
        val copy = dialog.findViewById(ViewIds.ivCopy) as ImageView
        // The tip text is filled in with the last_mac value from SPUtils, and the copy button puts
        // that same value on the clipboard.
        val reference = String.format(
            getString(StringIds.unauthorizedTip), SPUtils.getInstance().getString("last_mac")
        )
        content.setText(
            reference
        )
        copy.setOnClickListener {
            val clipData = ClipData.newPlainText(
                null, SPUtils.getInstance().getString("last_mac")
            )
            val clipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(clipData)

            //仅在复制后更新
            SPUtils.getInstance()
                .put("last_clipboardAuto", SPUtils.getInstance().getString("last_mac"))

            ToastHelper.showSuccess(StringIds.copied)
        }
        cancel.setOnClickListener {
            unauthorizedShowing = false
            dialog.dismiss()
        }

        // The flag is cleared only by the cancel button, since the dialog cannot be cancelled any
        // other way.
        unauthorizedShowing = true
        dialog.show(supportFragmentManager, "unauthorized")
    }

    private fun showRechargeDialog() {
        if (rechargeShowing) return
        val dialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.dialogTip, this)
            .setFullScreen(true)
            .setCentered(true).setCancelable(false).build()


        val negative = dialog.findViewById(ViewIds.tvNegative) as TextView
        val positive = dialog.findViewById(ViewIds.tvPositive) as TextView
        val content = dialog.findViewById(ViewIds.tvTipContent) as TextView
        positive.setText(StringIds.recharge)
        content.setText(StringIds.rechargeTip)

        negative.setOnClickListener {
            rechargeShowing = false
            dialog.dismiss()
        }

        // The dialog closes first; the pen connection is checked afterwards, so a disconnected pen
        // ends with a warning toast instead of RechargeActivity.
        positive.setOnClickListener {
            rechargeShowing = false
            dialog.dismiss()
            if (PenOperation.instance.connectState != ConnectState.CONNECTED) {
                ToastHelper.showWarning(StringIds.penNotConnected)
                return@setOnClickListener
            }
            navigateTo(RechargeActivity::class.java, null)
        }

        rechargeShowing = true
        dialog.show(supportFragmentManager, "rechargeDialog")
    }

    private fun showTransVipPreTip() {
        // This method shares rechargeShowing with the recharge, trans and video tips, so it is
        // skipped whenever any of those is open.
        if (rechargeShowing) return
        val dialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.dialogTip, this)
            .setFullScreen(true)
            .setCentered(true).setCancelable(false).build()


        val negative = dialog.findViewById(ViewIds.tvNegative) as TextView
        val positive = dialog.findViewById(ViewIds.tvPositive) as TextView
        val content = dialog.findViewById(ViewIds.tvTipContent) as TextView
        positive.setText(StringIds.openService)
        content.setText(StringIds.transVipPreTip)

        negative.setOnClickListener {
            rechargeShowing = false
            dialog.dismiss()
        }

        positive.setOnClickListener {
            rechargeShowing = false
            dialog.dismiss()
            if (PenOperation.instance.connectState != ConnectState.CONNECTED) {
                ToastHelper.showWarning(StringIds.penNotConnected)
                return@setOnClickListener
            }
            navigateTo(BaseServiceActivity::class.java, null)

        }

        rechargeShowing = true
        dialog.show(supportFragmentManager, "transVipPreTip")
    }

    private fun showTransVipTip() {
        if (rechargeShowing) return
        val dialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.dialogTip, this)
            .setFullScreen(true)
            .setCentered(true).setCancelable(false).build()


        val negative = dialog.findViewById(ViewIds.tvNegative) as TextView
        val positive = dialog.findViewById(ViewIds.tvPositive) as TextView
        val content = dialog.findViewById(ViewIds.tvTipContent) as TextView
        // isFree decides both the message and the button label; for free users the positive button
        // only closes the dialog.
        if (PenOperation.instance.isFree) {
            content.setText(StringIds.transVipActiveTip)
            positive.setText(StringIds.gotIt)
        } else {
            content.setText(StringIds.transVipTip)
            positive.setText(StringIds.openService)
        }
        negative.setOnClickListener {
            rechargeShowing = false
            dialog.dismiss()
        }

        positive.setOnClickListener {
            rechargeShowing = false
            dialog.dismiss()
            // Only non-free users are sent to BaseServiceActivity, and only while the pen is
            // connected.
            if (!PenOperation.instance.isFree) {
                if (PenOperation.instance.connectState != ConnectState.CONNECTED) {
                    ToastHelper.showWarning(StringIds.penNotConnected)
                    return@setOnClickListener
                }
                navigateTo(BaseServiceActivity::class.java, null)
            }
        }

        rechargeShowing = true
        dialog.show(supportFragmentManager, "transVipTip")
    }

    private fun showVideoVipTip() {
        // Like the other tip dialogs, it closes before the connection check, and then opens
        // ValueAddedServiceActivity only when the pen is connected.
        if (rechargeShowing) return
        val dialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.dialogTip, this)
            .setFullScreen(true)
            .setCentered(true).setCancelable(false).build()


        val negative = dialog.findViewById(ViewIds.tvNegative) as TextView
        val positive = dialog.findViewById(ViewIds.tvPositive) as TextView
        val content = dialog.findViewById(ViewIds.tvTipContent) as TextView
        positive.setText(StringIds.recharge)
        content.setText(StringIds.videoVipTip)

        negative.setOnClickListener {
            rechargeShowing = false
            dialog.dismiss()
        }

        positive.setOnClickListener {
            rechargeShowing = false
            dialog.dismiss()
            if (PenOperation.instance.connectState != ConnectState.CONNECTED) {
                ToastHelper.showWarning(StringIds.penNotConnected)
                return@setOnClickListener
            }
            navigateTo(ValueAddedServiceActivity::class.java, null)

        }

        rechargeShowing = true
        dialog.show(supportFragmentManager, "videoVipTip")
    }

    /**
     * These expose the same rationale and settings callbacks that requestPermission passes to
     * PermissionManager.
     */
    val rationaleHandler: RationaleCallback
        get() = rationaleRequester

    val deniedHandler: DeniedCallback
        get() = deniedSettingsRequester

    /**
     * Asks for the pen's permissions (a grant starts the pen link); the fragments' "not connected"
     * banners call it.
     */
    fun requestBluetooth() {
        requestPermission()
    }

    /** True when Bluetooth is off (or absent), so the caller opens the Bluetooth settings. */
    fun needOpenBluetooth(): Boolean {
        val adapter = (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // A null adapter means the device has no Bluetooth, which also counts as needing to open
        // it.
        return adapter == null || !adapter.isEnabled
    }

    /**
     * The three result callbacks behave the same way: the pen link starts only when every
     * requested permission was granted. A partial grant leaves the pen idle until
     * requestPermission runs again.
     */
    private fun onAllPermissionsResult(all: Boolean, grant: List<String>, deny: List<String>) {
        if (all) {
            startPenConnection()
        }
    }

    private fun onSdk31PermissionsResult(all: Boolean, grant: List<String>, deny: List<String>) {
        if (all) {
            startPenConnection()
        }
    }

    private fun onLegacyPermissionsResult(all: Boolean, grant: List<String>, deny: List<String>) {
        if (all) {
            startPenConnection()
        }
    }

}
