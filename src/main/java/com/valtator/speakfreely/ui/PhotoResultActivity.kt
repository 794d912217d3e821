/*
 * Shows a source text and its translation handed over by the launching intent, lets the user copy
 * either one to the clipboard, and can request a fresh translation of the source text. initView
 * reads the "text" and "transText" extras and observes textLive. initData then fills both text
 * views and wires the buttons, so it relies on initView having run first. A translate tap builds
 * an ImageTransReqBean whose single text sits under key "1", and the textLive observer reads the
 * reply from that same key. Destroying the screen posts an EventBusCarrier of type 451 to any
 * EventBus subscribers.
 */
package com.valtator.speakfreely.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.api.AppConfig
import app.databinding.EditFormBaseBinding
import app.resource.LayoutIds
import app.resource.StringIds2
import app.tips.ToastHelper
import app.viewmodel.TranslateViewModel
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.SPUtils
import com.valtator.nqcore.base.BaseActivity
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.bean.request.ImageTransReqBean

class PhotoResultActivity : BaseActivity<TranslateViewModel, EditFormBaseBinding>() {

    /**
     * Filled from the intent extras in initView and shown by initData, so both stay empty until
     * initView has run.
     */
    private var sourceText: String = ""
    private var translatedText: String = ""
    /**
     * Set in initView; both copy handlers need it, so they must not run before initView.
     */
    private lateinit var clipboard: ClipboardManager

    override fun getLayoutId(): Int
        = LayoutIds.edit_form_base

    /**
     * Filled from the pen's BLE address on each translate tap and sent as req.mac.
     */
    private var mac: String = ""

    override fun onDestroy() {
        // The event goes out before super.onDestroy, while the activity is still alive.
        EventBus.getDefault().post(
            EventBusCarrier(
                451
            )
        )
        super.onDestroy()
    }

    override fun initView() {
        // The launching intent must carry both "text" and "transText"; a missing bundle or key
        // throws because of the non-null assertions.
        sourceText = intent.extras!!.getString("text")!!
        translatedText = intent.extras!!.getString("transText")!!
        clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        viewModel!!.textLive.observe(this) {
            // Takes the trans of the first item under key "1", the key requestTranslation uses; a
            // null or empty trans clears the view instead of keeping the old translation.
            viewBinding.translationText.setText(
                if (TextUtils.isEmpty(it?.get("1")?.get(0)?.trans)) "" else it?.get("1")
                    ?.get(0)?.trans)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.includedTop.backButton.setOnClickListener {
            onBackClicked(it)
        }
        viewBinding.includedTop.titleText.setText(StringIds2.photo_result_title)
        viewBinding.originalText.setText(sourceText)
        viewBinding.translationText.setText(translatedText)
        viewBinding.copyOriginalButton.setOnClickListener {
            copyOriginal(it)
        }
        viewBinding.copyTranslationButton.setOnClickListener {
            copyTranslation(it)
        }
        viewBinding.ignoreButton.setOnClickListener {
            onIgnoreClicked(it)
        }
        viewBinding.translateButton.setOnClickListener {
            onTranslateClicked(it)
        }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    fun copyOriginal(view: View) {
        ToastHelper.show(StringIds2.copy_success)
        val clipboardText = viewBinding.originalText.text.toString()
        val clipData: ClipData = ClipData.newPlainText(null, clipboardText)
        clipboard.setPrimaryClip(clipData)
        // Besides the clipboard, the same text is saved in SPUtils under "last_clipboardAuto";
        // copyTranslation writes the same key, so the last copy wins.
        SPUtils.getInstance().put("last_clipboardAuto", viewBinding.originalText.text.toString())
    }

    fun copyTranslation(view: View) {
        ToastHelper.show(StringIds2.copy_success)
        val clipboardText = viewBinding.translationText.text.toString()
        val clipData: ClipData = ClipData.newPlainText(null, clipboardText)
        clipboard.setPrimaryClip(clipData)
        SPUtils.getInstance().put("last_clipboardAuto", viewBinding.translationText.text.toString())
    }

    fun onIgnoreClicked(view: View) {

    }

    fun onTranslateClicked(view: View) {
        // The pen must be connected because its BLE address goes into the request as mac.
        if (PenOperation.instance.connectState != ConnectState.CONNECTED) {
            ToastHelper.showError(StringIds2.translate_pen_not_connected)
            return
        }
        mac = PenOperation.instance.bleAddress!!
        // An empty source text shows an error and sends nothing.
        if (TextUtils.isEmpty(viewBinding.originalText.text.toString())) {
            ToastHelper.showError(StringIds2.empty_original_text)
            return
        }
        // The left language defaults to -1, meaning no source language; the right language
        // defaults to AppConfig.maxTagLength, as in PhotoActivity.
        requestTranslation(
            SPUtils.getInstance().getInt("left_lang_dialogue_ocr", -1),
            SPUtils.getInstance().getInt("right_lang_dialogue_ocr", AppConfig.maxTagLength))
    }

    fun requestTranslation(from: Int, to: Int) {
        run {
            val req = ImageTransReqBean()
            val contentsReq: HashMap<String, ArrayList<ImageTransReqBean.Data>> =
                HashMap<String, ArrayList<ImageTransReqBean.Data>>()
            // A from of -1 leaves req.from unset, so the request names no source language; to is
            // always sent.
            if (from != -1)
                req.from = from.toString()
            req.to = to.toString()
            req.pkgName = packageName
            val datas: ArrayList<ImageTransReqBean.Data> =
                ArrayList<ImageTransReqBean.Data>()
            val data = ImageTransReqBean.Data()
            data.text = viewBinding.originalText.text.toString()
            datas.add(data)
            // Key "1" must match the key the textLive observer reads.
            contentsReq["1"] = datas
            req.contents = contentsReq
            req.mac = mac
            // The reply comes back through the textLive observer set up in initView.
            viewModel!!.translateText(req)
        }
    }

}
