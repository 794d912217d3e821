/*
 * Drives a translation screen tied to a Bluetooth pen managed by PenOperation. Text typed into
 * setRoot, or pasted into it from the clipboard on resume, is sent to
 * NQSpeechUtils.getTransSpeekFreely with the left and right language ids stored in SPUtils.
 * TransCallback hands the JSON reply to handleTranslation, which copies the result to the
 * clipboard, keeps it in repeatText and repeatLang, and may request a TTS URL that TtsCallback
 * plays through MediaService. The finished text is posted as EventBus event 109, which
 * onEventMessage routes back to showRepeatText to fill the floating window fetched by
 * ensureFloatView. The autoTranslate flag, the switch preferences and the cached floatView are
 * shared across these paths, and ConnectionListener keeps the connect, battery and panel views in
 * step with the device.
 */
package app.device2

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import app.api.AppConfig
import app.audio.ActivityHelper
import app.audio.AppUtils
import app.audio.FloatWindow
import app.ble.ConnectionCallback
import app.databinding.SettingsBaseBinding
import org.greenrobot.eventbus.EventBus
import com.lzf.easyfloat.EasyFloat
import app.listener.ClickListener
import app.log.AppLogger
import app.viewmodel.base.ActivityBinding
import com.permissionx.guolindev.PermissionX as PermissionManager
import com.valtator.speakfreely.R
import app.tips.ToastHelper
import app.ui.base.ViewBindingFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.ErrorType
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.InterpretActivity
import com.valtator.speakfreely.ui.InterpretTransActivity
import com.valtator.speakfreely.ui.LanguageActivity
import com.valtator.speakfreely.ui.MainActivity
import com.valtator.speakfreely.ui.PhotoActivity
import com.valtator.speakfreely.ui.bean.LangType
import com.valtator.speakfreely.ui.bean.NQTransBean
import com.valtator.speakfreely.ui.bean.RepeatBean
import com.valtator.speakfreely.ui.view.VoicePopview
import com.valtator.speakfreely.util.LanguageUtil
import com.valtator.speakfreely.util.MediaService
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import nq.com.ahlibrary.utils.NQSpeechUtils

/**
 * 语音翻译页。持有浮窗引用，处理翻译结果与设备回调。
 */
class TranslateFragment : ViewBindingFragment<ActivityBinding, SettingsBaseBinding>() {

    /**
     * Set by checkClipboard just before it writes clipboard text into setRoot. It is cleared by
     * the manual translate button, by TransCallback.onFailed, and on every exit of the reply
     * handling in handleTranslation, notifyTtsDone and notifyTransDone.
     */
    private var autoTranslate = false
    /**
     * Written only by ensureFloatView and onFloatSwitchChanged; every other use reads it through
     * ?.
     */
    private var floatView: View? = null
    /**
     * Built once in initView. updateLanguageLabels and updatePanelHints look ids up in it, so they
     * must not run before initView, or the lateinit access throws.
     */
    private lateinit var languages: ArrayList<LanguageUtil.LanguageItem>
    private var voicePopview: VoicePopview? = null

    /**
     * Last translated text and its language id, filled by handleTranslation or by event 120.
     * playText speaks them and does nothing while repeatText is empty. repeatLang must parse as an
     * Int once repeatText is set, because playText calls toInt on it.
     */
    private var repeatText = ""
    private var repeatLang = ""

    override fun getLayoutId(): Int = R.layout.fragment_translate
    /**
     * Subscribes to EventBus, loads the language list and registers connectCallback with
     * PenOperation. onDestroy removes that listener again, so the registration is paired.
     */
    override fun initView() {
        setEventBusEnabled(true)
        languages = LanguageUtil.Companion.buildLanguageList(requireContext(), LanguageUtil.Type.SINGLE)

        PenOperation.instance.addListener(connectCallback)
        binding.setRoot.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only text written while autoTranslate is true is sent; typing with the flag false
            // sends nothing here.
            override fun afterTextChanged(ss: Editable?) {
                // autoTranslate 由剪贴板回填时触发
                if (autoTranslate) {
                    // With no connected device the flag is dropped at once, so later keystrokes do
                    // not retry the request.
                    if (PenOperation.instance.connectState != ConnectState.CONNECTED || TextUtils.isEmpty(PenOperation.instance.bleAddress)) {
                        autoTranslate = false
                        ToastHelper.showTopShort(R.string.no_device)
                        return
                    }
                    // Language ids are stored as Ints and sent as decimal strings. The defaults
                    // are AppConfig.maxTitleLength for the left side and
                    // AppConfig.titlePreviewLength for the right.
                    val language = SPUtils.getInstance().getInt("left_lang", AppConfig.maxTitleLength).toString()
                    val targetLanguage = SPUtils.getInstance().getInt("right_lang", AppConfig.titlePreviewLength).toString()
                    // The left language goes second and the right third, the same order the
                    // translate button uses; the reply arrives in transCallback.
                    NQSpeechUtils.getTransSpeekFreely(
                        binding.setRoot.text.toString(),
                        language,
                        targetLanguage,
                        PenOperation.instance.bleAddress,
                        requireContext().packageName,
                        "taskId",
                        transCallback
                    )
                }
            }
        })
    }

    /**
     * Each switch is set from its stored preference before it gets its listener, so restoring the
     * saved state does not run the change handlers or write back to SPUtils.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding.connectLayout.setOnClickListener { openBluetoothSettings() }
        binding.transSwitch.isChecked = SPUtils.getInstance().getBoolean("switch_trans", true)
        binding.transSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onTransSwitchChanged(buttonView, isChecked) }
        binding.transSwitchBar.setOnClickListener { toggleTransSwitch() }
        binding.ttsSwitch.isChecked = SPUtils.getInstance().getBoolean("switch_tts", true)
        updateTtsSwitchIcon(binding.ttsSwitch.isChecked)
        binding.ttsSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onTtsSwitchChanged(buttonView, isChecked) }
        binding.ttsSwitchBar.setOnClickListener { toggleTtsSwitch() }
        binding.showSwitch.isChecked = SPUtils.getInstance().getBoolean("switch_show", false)
        binding.showSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onShowSwitchChanged(buttonView, isChecked) }
        binding.showSwitchBar.setOnClickListener { toggleShowSwitch() }
        binding.floatSwitch.isChecked = SPUtils.getInstance().getBoolean("switch_float", false)
        // onFloatSwitchChanged takes a non-null CompoundButton because it reads isPressed to tell
        // user touches from programmatic changes.
        binding.floatSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onFloatSwitchChanged(buttonView, isChecked)
        }
        binding.floatSwitchBar.setOnClickListener { toggleFloatSwitch() }
        updateLanguageLabels()
        binding.leftLangLayout.setOnClickListener { openLeftLanguage() }
        binding.rightLangLayout.setOnClickListener { openRightLanguage() }
        binding.swapLangBt.setOnClickListener { swapLanguages() }
        binding.translateBt.setOnClickListener(
            object : ClickListener() {
                // Checks run in order: empty input, pen connection, then network. The first
                // failure shows its message and stops. BaseApplication.instance is asserted
                // non-null.
                override fun onSingleClick(view: View?) {
                    if (TextUtils.isEmpty(binding.setRoot.text.toString())) {
                        ToastHelper.showTopShort(R.string.inpout_trans)
                        return
                    }
                    if (PenOperation.instance.connectState != ConnectState.CONNECTED) {
                        ToastHelper.showTopShort(R.string.bluetooth_no_connect)
                        return
                    }
                    if (!BaseApplication.instance!!.netConnected) {
                        PenOperation.instance.handleBluetoothDisabled()
                        ToastUtils.showLong(R.string.net_no_conn)
                        return
                    }
                    // Clearing the flag means later edits to setRoot send nothing until
                    // checkClipboard raises it again.
                    autoTranslate = false
                    // The names targetLanguage and language are swapped compared with
                    // afterTextChanged, but the values passed are the same: the left id second and
                    // the right id third.
                    val targetLanguage = SPUtils.getInstance().getInt("left_lang", AppConfig.maxTitleLength).toString()
                    val language = SPUtils.getInstance().getInt("right_lang", AppConfig.titlePreviewLength).toString()
                    NQSpeechUtils.getTransSpeekFreely(
                        binding.setRoot.text.toString(),
                        targetLanguage,
                        language,
                        PenOperation.instance.bleAddress,
                        requireContext().packageName,
                        "taskId",
                        transCallback
                    )
                }
            }
        )
        binding.ttsIcon.setOnClickListener { playText() }
        // The connect prompt is hidden only when the service is bound and the pen is connected;
        // ConnectionListener changes it afterwards.
        if (PenOperation.instance.isServiceConnected && PenOperation.instance.connectState == ConnectState.CONNECTED) {
            binding.connectLayout.visibility = View.GONE
        } else {
            binding.connectLayout.visibility = View.VISIBLE
        }
        binding.autoClearIv.setOnClickListener { clearInput() }
        binding.statusUpBT.setOnClickListener { showVoicePopup(it) }
        // interBt reuses statusUpBT's listener, so both open the voice popup.
        binding.interBt.setOnClickListener { triggerVoiceClick(it) }
        binding.cameraBt.setOnClickListener { requestCameraPhoto(it) }
        binding.photoBt.setOnClickListener { requestGalleryPhoto(it) }
        updateSpeakButton()
        binding.exchangeBt.setOnClickListener { openInterpretTrans() }
        binding.exchangeSpBt.setOnClickListener { openInterpret() }
        loadAppLogo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener added in initView, so the PenOperation singleton no longer
        // calls into this fragment after it is destroyed.
        PenOperation.instance.removeListener(connectCallback)
    }

    /**
     * True until the first checkClipboard run, which only records the current clipboard instead of
     * translating it.
     */
    private var firstResume = true
    override fun onResume() {
        super.onResume()
        AppLogger.getInstance().i("onResume")
        // The input gets focus first and the clipboard is read 200 ms later. On Android 10 and
        // later, only the app with input focus can read the clipboard.
        binding.setRoot.postDelayed({ focusInputAtEnd() }, 100)
        binding.setRoot.postDelayed({ checkClipboard() }, 300)
    }

    /**
     * Events 305, 101 and 102 check isAdded before calling requireActivity, which throws
     * IllegalStateException when the fragment is detached.
     */
    override fun onEventMessage(event: EventBusCarrier?) {
        super.onEventMessage(event)
        when (event?.eventType) {
            // Setting isChecked here is not persisted by onFloatSwitchChanged, which ignores
            // changes that are not pressed, so the preference is written directly.
            123 -> {
                binding.floatSwitch.isChecked = false
                SPUtils.getInstance().put("switch_float", false)
            }

            // Event 120 replaces the text and language that playText speaks, without touching the
            // input box.
            120 -> {
                val repeatBean = event!!.eventObj as RepeatBean
                repeatText = repeatBean.text
                repeatLang = repeatBean.lang
            }

            452 -> {
                requireActivity().runOnUiThread { refreshTitle() }
            }

            210 -> {
                binding.floatLayout.visibility = View.GONE
                binding.navLayout.visibility = View.GONE
            }
            // Event 109 carries the translated string posted by notifyTtsDone or notifyTransDone
            // and shows it in the floating window.
            109 -> {
                requireActivity().runOnUiThread { showRepeatText(event!!) }
            }

            104 -> {
                requireActivity().runOnUiThread { refreshLanguageViews() }
            }

            305 -> {
                if (isAdded) {
                    requireActivity().runOnUiThread { onRefreshRequested() }
                }
            }

            101 -> {
                if (isAdded) {
                    requireActivity().runOnUiThread { syncTtsSwitch() }
                }
            }

            102 -> {
                if (isAdded) {
                    requireActivity().runOnUiThread { syncTransSwitch() }
                }
            }

            // Setting isChecked runs onShowSwitchChanged, which writes the value back to
            // switch_show and updates the float button text. Turning it on while transSwitch is
            // off is reverted there.
            103 -> {
                binding.showSwitch.isChecked = SPUtils.getInstance().getBoolean("switch_show", false)
            }

        }
    }

    /**
     * Setting isChecked also runs onTtsSwitchChanged with the stored value.
     */
    private fun syncTtsSwitch() {
        binding.ttsSwitch.isChecked = SPUtils.getInstance().getBoolean("switch_tts", true)
        updateTtsSwitchIcon(SPUtils.getInstance().getBoolean("switch_tts", true))
    }

    private fun syncTransSwitch() {
        binding.transSwitch.isChecked = SPUtils.getInstance().getBoolean("switch_trans", true)
    }

    private fun refreshLanguageViews() {
        updateLanguageLabels()
    }

    /**
     * Clears setRoot first. The sender of event 109 has already cleared autoTranslate, so this
     * empty text is not sent.
     */
    private fun showRepeatText(event: EventBusCarrier) {
        binding.setRoot.setText("")
        ensureFloatView()
        floatView?.findViewById<TextView>(R.id.float_transl)?.apply {
            visibility = View.VISIBLE
        }
        // The result view is shown and the point indicator hidden even when the string is empty;
        // only the text update is skipped then.
        floatView?.findViewById<View>(R.id.float_transl_point)?.visibility = View.GONE
        // eventObj must be a String for event 109; any other type throws ClassCastException.
        val data = event.eventObj as String
        if (!TextUtils.isEmpty(data)) {
            floatView?.findViewById<TextView>(R.id.float_transl)?.text = data
        }
    }

    private fun triggerVoiceClick(view: View?) {
        binding.statusUpBT.callOnClick()
    }

    /**
     * Opens LanguageActivity for the right side; openLeftLanguage differs only in isLeft.
     */
    private fun openRightLanguage() {
        val bundle = Bundle()
        bundle.putString("type", LangType.OneTouch.filed)
        bundle.putBoolean("isLeft", false)
        startActivityWithExtras(LanguageActivity::class.java, bundle)
    }

    private fun refreshTitle() {
        updateSpeakButton()
    }

    /**
     * Property initializers run during construction, so these callbacks exist before initView or
     * initData uses them, even though they are declared further down.
     */
    private val transCallback = TransCallback()
    private val ttsCallback = TtsCallback()
    private val connectCallback = ConnectionListener()

    private fun openLeftLanguage() {
        val bundle = Bundle()
        bundle.putString("type", LangType.OneTouch.filed)
        bundle.putBoolean("isLeft", true)
        startActivityWithExtras(LanguageActivity::class.java, bundle)
    }


    /**
     * Each handler that touches the views checks isAdded first.
     */
    private inner class ConnectionListener : ConnectionCallback {
        override fun onError(errorType: ErrorType, status: Int, msg: String) {
            super.onError(errorType, status, msg)
            if (!isAdded) return
            // Status 211 is the only error that resets the screen to its idle layout; other errors
            // only reach the super implementation.
            if (status == 211) {
                resetIdleState()
            }
        }

        /**
         * CONNECTED and DISCONNECTED update views here without switching threads; other states are
         * ignored.
         */
        override fun onConnectStateChanged(connectState: ConnectState) {
            super.onConnectStateChanged(connectState)
            when (connectState) {
                ConnectState.CONNECTED -> {
                    if (!isAdded) return
                    binding.connectLayout.visibility = View.GONE
                    ToastHelper.showTopShort(R.string.pen_conn_s)
                }

                ConnectState.DISCONNECTED -> {
                    if (!isAdded) return
                    resetIdleState()
                }

                else -> {}
            }
        }

        override fun onHiddenChanged(isHidden: Boolean) {
            super.onHiddenChanged(isHidden)
        }

        /**
         * Battery updates move onto the UI thread before updateConnectIcon touches the views.
         */
        override fun onPowerChanged(power: Int) {
            super.onPowerChanged(power)
            if (isAdded) {
                requireActivity().runOnUiThread { updateConnectIcon(power) }
            }
        }

        override fun onGenderChanged(gender: Int) {
            super.onGenderChanged(gender)
        }

        /**
         * Operation 0 hides both panels and 1 shows the hint panel; other codes are ignored. The
         * work runs on whatever activity ActivityUtils reports on top, and nothing happens if
         * there is none.
         */
        override fun onOperation(operation: Int) {
            super.onOperation(operation)
            if (!isAdded) return
            when (operation) {
                0 -> {
                    val activity = ActivityUtils.getTopActivity()
                    activity?.runOnUiThread { hidePanels() }
                }

                1 -> {
                    val activity = ActivityUtils.getTopActivity()
                    activity?.runOnUiThread { updatePanelHints() }
                }

            }
        }
    }

    /**
     * Puts the caret after the last character, e.g. index 5 for a five-letter input.
     */
    private fun focusInputAtEnd() {
        binding.setRoot.requestFocus()
        binding.setRoot.setSelection(binding.setRoot.text.length)
    }

    /**
     * Both branches filter the clipboard the same way: text starting with http or the qr_result
     * prefix, and text equal to a non-empty interpret_copy value, is never used.
     */
    private fun checkClipboard() {
        if (!isAdded) return
        KeyboardUtils.hideSoftInput(requireActivity())
        val interpretCopy = SPUtils.getInstance().getString("interpret_copy", "")
        // On the first run the clipboard is only stored in last_clipboardAuto, so text copied
        // before the screen opened is not translated on a later resume unless it changes. The pen
        // connection is not checked on this branch.
        if (firstResume) {
            firstResume = false
            val clipboard = AppUtils.readClipboardText(requireContext())
            if (!TextUtils.isEmpty(clipboard)) {
                if (clipboard!!.startsWith("http") || clipboard.startsWith("https")
                    || clipboard.startsWith(getString(R.string.qr_result)) ||
                    !TextUtils.isEmpty(interpretCopy) && clipboard == interpretCopy) {
                    return
                }
                SPUtils.getInstance().put("last_clipboardAuto", clipboard)
            }
        } else {
            // Later runs translate only with a connected pen, and refuse text over 5000 characters
            // with a toast.
            if (PenOperation.instance.connectState != ConnectState.CONNECTED) return
            val clipboard = AppUtils.readClipboardText(requireContext())
            if (!TextUtils.isEmpty(clipboard)) {
                if (clipboard!!.length > 5000) {
                    ToastUtils.showLong(R.string.too_many_words)
                    return
                }
                if (clipboard.startsWith("http") || clipboard.startsWith("https")
                    || clipboard.startsWith(getString(R.string.qr_result))
                    || !TextUtils.isEmpty(interpretCopy) && clipboard == interpretCopy) {
                    return
                }
                // The clipboard is pasted only when no last value exists or it differs from last.
                // handleTranslation stores its own output in last_clipboardAuto, so a result it
                // copied to the clipboard is not translated again.
                val last = SPUtils.getInstance().getString("last_clipboardAuto")
                if (TextUtils.isEmpty(last)) {
                    // Clearing before raising the flag lets the empty setText pass
                    // afterTextChanged without a request, so only the clipboard text is sent.
                    binding.setRoot.setText("")
                    autoTranslate = true
                    binding.setRoot.setText(clipboard)
                } else if (clipboard != last) {
                    binding.setRoot.setText("")
                    autoTranslate = true
                    binding.setRoot.setText(clipboard)
                }
            }
        }
    }

    /**
     * Idle means the connect prompt is shown and the float, nav and battery views are hidden.
     */
    private fun resetIdleState() {
        showIdleLayout()
    }

    private fun showIdleLayout() {
        binding.connectLayout.visibility = View.VISIBLE
        binding.floatLayout.visibility = View.GONE
        binding.navLayout.visibility = View.GONE
        binding.batteryRoot.visibility = View.GONE
        binding.batteryRoot.visibility = View.GONE
    }

    /**
     * Labels come from the stored ids. The swap icon shows as enabled only when both languages are
     * interpretable and the fragment is attached.
     */
    private fun updateLanguageLabels() {
        val left = SPUtils.getInstance().getInt("left_lang", AppConfig.maxTitleLength)
        val right = SPUtils.getInstance().getInt("right_lang", AppConfig.titlePreviewLength)
        binding.leftLangTv.text = LanguageUtil.Companion.findLanguageById(left, languages).displayName
        binding.rightLangTv.text = LanguageUtil.Companion.findLanguageById(right, languages).displayName
        if (LanguageUtil.Companion.findLanguageById(left, languages).isInterpretable &&
            LanguageUtil.Companion.findLanguageById(right, languages).isInterpretable && isAdded
        ) {
            binding.swapLangIv.setImageResource(R.drawable.ic_swap_enable)
        } else {
            binding.swapLangIv.setImageResource(R.drawable.ic_swap_disable)
        }
    }

    /**
     * A non-empty app_logo value is loaded with Glide into statusUpIv; an empty or missing one
     * falls back to the text logo.
     */
    private fun loadAppLogo() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("app_logo"))) {
            binding.logoTv.visibility = View.VISIBLE
            binding.statusUpIv.visibility = View.GONE
        } else {
            binding.logoTv.visibility = View.GONE
            binding.statusUpIv.visibility = View.VISIBLE
            Glide.with(requireContext()).load(SPUtils.getInstance().getString("app_logo")).into(binding.statusUpIv)
        }
    }

    /**
     * Assumes the host activity is MainActivity; the cast throws ClassCastException otherwise.
     * System Bluetooth settings open only when needOpenBluetooth returns true after
     * requestBluetooth.
     */
    private fun openBluetoothSettings() {
        (activity as MainActivity).requestBluetooth()
        if ((activity as MainActivity).needOpenBluetooth()) {
            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        }
    }

    /**
     * Flipping isChecked runs onTransSwitchChanged, which persists the value.
     */
    private fun toggleTransSwitch() {
        binding.transSwitch.isChecked = !binding.transSwitch.isChecked
    }

    fun openInterpretTrans() {
        startActivityWithExtras(InterpretTransActivity::class.java)
    }

    fun openInterpret() {
        startActivityWithExtras(InterpretActivity::class.java)
    }

    /**
     * Mirrors the state into the floating window's checkboxes. Turning translation off also
     * unchecks the TTS and show switches, whose listeners then store false for them.
     */
    private fun onTransSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        SPUtils.getInstance().put("switch_trans", isChecked)
        ensureFloatView()
        floatView?.findViewById<CheckBox>(R.id.float_star_check)?.isChecked = isChecked
        if (!isChecked) {
            floatView?.findViewById<CheckBox>(R.id.float_check)?.isChecked = isChecked
        }
        if (!isChecked) {
            binding.ttsSwitch.isChecked = false
            binding.showSwitch.isChecked = false
        }
    }

    private fun toggleTtsSwitch() {
        binding.ttsSwitch.isChecked = !binding.ttsSwitch.isChecked
    }

    private fun toggleShowSwitch() {
        binding.showSwitch.isChecked = !binding.showSwitch.isChecked
    }

    /**
     * Reads the stored value rather than the checkbox and writes it itself, because
     * onFloatSwitchChanged ignores this programmatic change. Turning the window on posts event
     * 121; turning it off calls FloatWindow.hide.
     */
    private fun toggleFloatSwitch() {
        val isFloat = SPUtils.getInstance().getBoolean("switch_float", false)
        binding.floatSwitch.isChecked = !isFloat
        SPUtils.getInstance().put("switch_float", !isFloat)
        if (!isFloat) {
            EventBus.getDefault().post(EventBusCarrier(121))
        } else {
            FloatWindow.hide()
        }
    }

    /**
     * Caches the view from EasyFloat on first use. It stays null if none is returned, so
     * callers use ?.
     */
    private fun ensureFloatView() {
        fun showFloat() {
            if (floatView == null) {
                floatView = EasyFloat.getFloatView("main_float")
            }
        }

        showFloat()
    }

    /**
     * Turning TTS on needs translation on. A rejected change resets the switch, which runs this
     * handler again with false, storing false and showing the off icon.
     */
    private fun onTtsSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked && !binding.transSwitch.isChecked) {
            ToastHelper.showTopShort(R.string.please_open_trans)
            binding.ttsSwitch.isChecked = false
            return
        }
        SPUtils.getInstance().put("switch_tts", isChecked)
        ensureFloatView()
        floatView?.findViewById<CheckBox>(R.id.float_check)?.isChecked = isChecked
        updateTtsSwitchIcon(isChecked)
    }

    private fun updateTtsSwitchIcon(isChecked: Boolean) {
        if (isChecked) {
            binding.ttsIcon.setImageResource(R.drawable.ic_tts_on)
        } else {
            binding.ttsIcon.setImageResource(R.drawable.ic_tts_off)
        }
    }

    /**
     * Same guard as the TTS switch. When the switch is on, the float button reads show; otherwise
     * it reads translate.
     */
    private fun onShowSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked && !binding.transSwitch.isChecked) {
            ToastHelper.showTopShort(R.string.please_open_trans)
            binding.showSwitch.isChecked = false
            return
        }
        SPUtils.getInstance().put("switch_show", isChecked)
        ensureFloatView()
        floatView?.findViewById<QMUIRoundButton>(R.id.float_original)?.text = getString(if (isChecked) R.string.show else R.string.translate)
    }

    /**
     * isPressed is true only for a user touch, so changes made by toggleFloatSwitch or event 123
     * return here without side effects.
     */
    private fun onFloatSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isPressed) return
        SPUtils.getInstance().put("switch_float", isChecked)
        if (isChecked) {
            EventBus.getDefault().post(EventBusCarrier(121))
        } else {
            FloatWindow.hide()
            // Dropping the reference makes ensureFloatView fetch the view again from EasyFloat
            // after the window is hidden.
            floatView = null
        }
    }

    /**
     * Exchanges the stored ids, e.g. left 3 and right 7 become left 7 and right 3, then refreshes
     * the labels and swap icon.
     */
    private fun swapLanguages() {
        val left = SPUtils.getInstance().getInt("left_lang", AppConfig.maxTitleLength)
        val right = SPUtils.getInstance().getInt("right_lang", AppConfig.titlePreviewLength)
        SPUtils.getInstance().put("left_lang", right)
        SPUtils.getInstance().put("right_lang", left)
        updateLanguageLabels()
    }

    /**
     * Replays the last result. It needs the TTS switch on, a non-empty repeatText and a connected
     * pen. A language whose isVideoEnabled is false gets a toast naming it instead.
     */
    private fun playText() {
        if (!SPUtils.getInstance().getBoolean("switch_tts", true) || TextUtils.isEmpty(repeatText)) return
        if (PenOperation.instance.connectState != ConnectState.CONNECTED) return
        // The lookup uses a freshly built list with the extra false argument, not the cached
        // languages list.
        val langItem = LanguageUtil.Companion.findLanguageById(repeatLang.toInt(), LanguageUtil.Companion.buildLanguageList(requireContext(), LanguageUtil.Type.SINGLE, false))
        if (!langItem.isVideoEnabled) {
            val toast = String.format(getString(R.string.not_support_video), langItem.displayName)
            ToastHelper.showTopMessage(toast)
            return
        }

        if (PenOperation.instance.connectState != ConnectState.CONNECTED || TextUtils.isEmpty(PenOperation.instance.bleAddress)) {
            ToastHelper.showTopShort(R.string.no_device)
            return
        }

        // Every % becomes %25, the percent-encoded form of %, so 50% is sent as 50%25. status_man
        // is passed along; updateSpeakButton reads the same value.
        NQSpeechUtils.getTTSUrlSpeekFreely(
            if (repeatText.contains("%")) repeatText.replace("%", "%25") else repeatText,
            repeatLang,
            SPUtils.getInstance().getInt("status_man", 0),
            PenOperation.instance.bleAddress,
            requireContext().packageName,
            ttsCallback
        )
    }

    /**
     * Emptying repeatText stops playText from replaying, and MediaService stops any current
     * playback.
     */
    private fun clearInput() {
        binding.setRoot.setText("")
        repeatText = ""
        MediaService.getInstance().stop()
    }

    /**
     * A status_man value of 0 shows click_speak_by; any other value shows speak.
     */
    fun updateSpeakButton() {
        if (SPUtils.getInstance().getInt("status_man", 0) == 0) {
            binding.statusUpBT.setText(R.string.click_speak_by)
        } else {
            binding.statusUpBT.setText(R.string.speak)
        }
    }

    /**
     * Acts only while a pen with a non-empty address is connected. The address prefix decides the
     * result: 02:22 shows the battery level, other 02 addresses leave the battery view as it is,
     * 03 hides it, and anything else shows it.
     */
    private fun updateConnectIcon(level: Int) {
        if (PenOperation.instance.connectState == ConnectState.CONNECTED && !TextUtils.isEmpty(PenOperation.instance.bleAddress)) {
            if (PenOperation.instance.bleAddress!!.startsWith("02")) {
                if (PenOperation.instance.bleAddress!!.startsWith("02:22")) {
                    binding.batteryRoot.visibility = View.VISIBLE
                    binding.batteryIv.setImageResource(AppUtils.getSlotResource(level, ActivityHelper.getMode(requireActivity())))
                }
            } else if (PenOperation.instance.bleAddress!!.startsWith("03")) {
                binding.batteryRoot.visibility = View.GONE
            } else {
                binding.batteryRoot.visibility = View.VISIBLE
                binding.batteryIv.setImageResource(AppUtils.getSlotResource(level, ActivityHelper.getMode(requireActivity())))
            }
        }
    }

    private fun onRefreshRequested() {
        loadAppLogo()
    }

    /**
     * Clears the input, then acts only when the floating-window switch is off. If both languages
     * are interpretable it shows floatLayout; otherwise it shows navLayout with the left language
     * named in support_langs.
     */
    private fun updatePanelHints() {
        binding.setRoot.setText("")
        if (!SPUtils.getInstance().getBoolean("switch_float", false)) {
            val left = SPUtils.getInstance().getInt("left_lang", AppConfig.maxTitleLength)
            val right = SPUtils.getInstance().getInt("right_lang", AppConfig.titlePreviewLength)
            if (LanguageUtil.Companion.findLanguageById(left, languages).isInterpretable &&
                LanguageUtil.Companion.findLanguageById(right, languages).isInterpretable
            ) {
                binding.floatLayout.visibility = View.VISIBLE
            } else {
                binding.navLayout.visibility = View.VISIBLE
                val supports = String.format(getString(R.string.support_langs), LanguageUtil.Companion.findLanguageById(left, languages).displayName)
                binding.languageLabelTv.text = supports
            }
        }
    }

    private fun hidePanels() {
        binding.floatLayout.visibility = View.GONE
        binding.navLayout.visibility = View.GONE
    }

    /**
     * A new popup is created on each click and replaces the previous reference.
     */
    private fun showVoicePopup(view: View?) {
        voicePopview = VoicePopview(requireContext())
        voicePopview!!.showPopupWindow(binding.statusUpBT)
    }


    /**
     * A null URL is ignored; any failure shows connect_server_fail.
     */
    private inner class TtsCallback : NQSpeechUtils.INQTTSCallback {
        override fun onSuccess(texUrl: String?) {
            if (texUrl != null) {
                MediaService.getInstance().play(texUrl)
            }
        }

        override fun onFailed(errorCode: Int) {
            ToastHelper.showTopShort(R.string.connect_server_fail)
        }
    }

    private inner class TransCallback : NQSpeechUtils.ITransCallback {
        /**
         * Drops the reply if the fragment is detached; otherwise parses it on the UI thread.
         */
        override fun onSuccess(transResult: String) {
            if (!isAdded) return
            requireActivity().runOnUiThread { handleTranslation(transResult) }
        }

        /**
         * Clears autoTranslate on any failure. Status 90011 is also forwarded as event 430.
         */
        override fun onFailed(res: String?, status: Int, msg: String?) {
            autoTranslate = false
            if (status == 90011) {
                EventBus.getDefault().post(EventBusCarrier(430))
            }
        }
    }

    /**
     * Parses the reply with Gson. Any code other than 20000000 shows network_error and ends the
     * auto flow.
     */
    private fun handleTranslation(transResult: String) {
        AppLogger.getInstance().json(transResult)
        val data = Gson().fromJson(transResult, NQTransBean::class.java)
        if (data.code == 20000000) {
            val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // With switch_show on, only the translation is copied. Otherwise the content follows
            // on a new line in brackets, e.g. data B and content A give B, a line break, then (A).
            val toPasteString = if (SPUtils.getInstance().getBoolean("switch_show", false)) data.data else "${data.data}\n(${data.content})"
            repeatText = data.data
            repeatLang = data.language.toString()
            cm.setPrimaryClip(ClipData.newPlainText(null, toPasteString))
            // Storing the copied string as last_clipboardAuto makes the next checkClipboard treat
            // it as already seen.
            SPUtils.getInstance().put("last_clipboardAuto", toPasteString)
            // When TTS is off, the result is posted without speech.
            if (!SPUtils.getInstance().getBoolean("switch_tts", true)) {
                requireActivity().runOnUiThread { notifyTtsDone(toPasteString) }
                return
            }

            // For a language without voice support, a toast is shown and the result is posted
            // without speech.
            val langItem = LanguageUtil.Companion.findLanguageById(data.language, LanguageUtil.Companion.buildLanguageList(requireContext(), LanguageUtil.Type.SINGLE, false))
            if (!langItem.isVideoEnabled) {
                val toast = String.format(getString(R.string.not_support_video), langItem.displayName)
                ToastHelper.showTopMessage(toast)
                requireActivity().runOnUiThread { notifyTransDone(toPasteString) }
                return
            }

            // Without a connected pen, the method returns without posting event 109 or calling
            // sendCommandF0.
            if (PenOperation.instance.connectState != ConnectState.CONNECTED || TextUtils.isEmpty(PenOperation.instance.bleAddress)) {
                autoTranslate = false
                ToastHelper.showTopShort(R.string.no_device)
                return
            }

            NQSpeechUtils.getTTSUrlSpeekFreely(
                if (data.data.contains("%")) data.data.replace("%", "%25") else data.data,
                data.language.toString(),
                SPUtils.getInstance().getInt("status_man", 0),
                PenOperation.instance.bleAddress,
                requireContext().packageName,
                ttsCallback
            )
            // Event 109 is posted right after the TTS request is sent, not after the audio plays.
            requireActivity().runOnUiThread { notifyTransDone(toPasteString) }
        } else {
            ToastHelper.showTopShort(R.string.network_error)
            autoTranslate = false
        }
    }

    /**
     * Clears the flag before posting 109, so the empty setText in showRepeatText sends no request,
     * then calls sendCommandF0 on the pen.
     */
    private fun notifyTtsDone(copyString: String) {
        autoTranslate = false
        EventBus.getDefault().post(EventBusCarrier(109, copyString))
        PenOperation.instance.sendCommandF0()
    }

    /**
     * Same steps as notifyTtsDone; used when a TTS request was sent or skipped because the
     * language lacks voice support.
     */
    private fun notifyTransDone(copyString: String) {
        autoTranslate = false
        EventBus.getDefault().post(EventBusCarrier(109, copyString))
        PenOperation.instance.sendCommandF0()
    }

    /**
     * Needs a connected pen and the camera permission. PhotoActivity opens with isPhoto false only
     * when every requested permission is granted.
     */
    private fun requestCameraPhoto(view: View?) {
        if (PenOperation.instance.connectState != ConnectState.CONNECTED) {
            ToastHelper.showTopShort(R.string.bluetooth_no_connect)
            return
        }
        PermissionManager.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason((requireActivity() as MainActivity).rationaleHandler)
            .onForwardToSettings((requireActivity() as MainActivity).deniedHandler)
            .request { ok, granted, deniedForever ->
                if (ok) {
                    val bundle = Bundle()
                    bundle.putBoolean("isPhoto", false)
                    startActivityWithExtras(PhotoActivity::class.java, bundle)
                }
            }
    }

    /**
     * Same flow as requestCameraPhoto, also asking for CAMERA, but opens PhotoActivity with
     * isPhoto true.
     */
    private fun requestGalleryPhoto(view: View?) {
        if (PenOperation.instance.connectState != ConnectState.CONNECTED) {
            ToastHelper.showTopShort(R.string.bluetooth_no_connect)
            return
        }
        PermissionManager.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason((requireActivity() as MainActivity).rationaleHandler)
            .onForwardToSettings((requireActivity() as MainActivity).deniedHandler)
            .request { ok, granted, deniedForever ->
                if (ok) {
                    val bundle = Bundle()
                    bundle.putBoolean("isPhoto", true)
                    startActivityWithExtras(PhotoActivity::class.java, bundle)
                }
            }
    }
}
