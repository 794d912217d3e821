/*
 * Shows a stored interpretation record and lets the user share its transcript. initView reads the
 * title, mac and history id from the launching intent and loads the matching DeviceStatus record
 * and its LanguageEntry list from QueryRepository. It then hands that list to a
 * TitleSubtitleAdapter in a vertical RecyclerView. initData fills the title bar, hides the panels
 * this screen does not use and shows the two language names. The same details list feeds both
 * share paths: a text file sent through a FileProvider URI, or clipboard text sent as EXTRA_TEXT.
 */
package com.valtator.speakfreely.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.valtator.nqcore.base.BaseActivity
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.util.LanguageUtil
import com.valtator.speakfreely.util.MediaService
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import app.dialog.CustomDialogFragment
import app.databinding.VideoCallDetailBinding
import app.database.videocall.DeviceStatus
import app.database.videocall.LanguageEntry
import app.db.QueryRepository
import app.adapter.TitleSubtitleAdapter
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.resource.StringIds
import app.resource.ViewIds
import app.audio.ActivityHelper
import app.viewmodel.base.ActivityBinding

class VideoCallDetailActivity : BaseActivity<ActivityBinding, VideoCallDetailBinding>() {
    /**
     * Record for this mac and history id; its priority and position pick the two language names
     * shown by bindVideoCallInfo.
     */
    lateinit var videoCallModel: DeviceStatus
    lateinit var adapter: TitleSubtitleAdapter
    /**
     * Replaced in initView by the "hisId" extra, which reads as -1 when the extra is absent.
     */
    private var historyId : Long = 0
    /**
     * Entries of this record as returned by listByTimestamp; the adapter shows them, and both
     * share methods build their text from them in this order.
     */
    private var details = ArrayList<LanguageEntry>()
    private var title : String = ""
    private var mac : String = ""

    private var disposable: Disposable? = null

    override fun getLayoutId(): Int = LayoutIds.activityVideoCallDetail

    /**
     * Stops playback on the object returned by MediaService.getInstance and drops its completion
     * listener, because that object is not tied to this activity's lifetime.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaService.getInstance().stop()
        disposeSubscription()
        MediaService.getInstance().setOnCompletionListener(null)
    }

    /**
     * Precondition: the intent must carry extras, and QueryRepository must hold a record for that
     * mac and id; otherwise the !! operators throw and the screen fails to open.
     */
    override fun initView() {
        title = intent.extras!!.getString("title","")
        mac = intent.extras!!.getString("mac","")
        historyId = intent.extras!!.getLong("hisId",-1L)
        videoCallModel = QueryRepository.instance.findStatusByMacAndId(mac,historyId)!!
        details.clear()
        // The result is cast to ArrayList to match the field type; submitList below receives this
        // same list object.
        details = QueryRepository.instance.listByTimestamp(historyId) as ArrayList<LanguageEntry>
        adapter = TitleSubtitleAdapter()
        adapter.submitList(details)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        viewBinding.recyclerView.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.titleBar.ivBack.setOnClickListener { view: View -> onBackClick(view) }
        viewBinding.titleBar.tvTitle.text = title
        // The right icon is the share button, and its drawable follows dark or light mode.
        viewBinding.titleBar.ivRight.visibility = View.VISIBLE
        if (ActivityHelper.isDarkMode(this)) {
            viewBinding.titleBar.ivRight.setImageResource(DrawableIds.icShareDark)
        } else {
            viewBinding.titleBar.ivRight.setImageResource(DrawableIds.icShareLight)
        }
        // Hides the bottom, control, status and action panels, which this screen does not use.
        viewBinding.bottomPanel.visibility = View.GONE
        viewBinding.controlPanel.visibility = View.GONE
        viewBinding.statusPanel.visibility = View.GONE
        viewBinding.bottomPanel.visibility = View.GONE
        viewBinding.actionPanel.visibility = View.GONE
        viewBinding.titleBar.ivRight.setOnClickListener { v: View -> onShareButtonClick(v) }

        bindVideoCallInfo()
        setupOptionalViews()
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onShareButtonClick(view: View?) {
        showShareDialog()
    }

    private fun showShareDialog() {
        // Sharing only opens while the pen reports CONNECTED; in any other state a tap on the
        // share icon does nothing.
        if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) return
        val dialog = CustomDialogFragment.Builder()
            .setFullScreen(true)
            .setCancelable(true)
            .setLayout(LayoutIds.dialogShare, this)
            .build()
        val vBg = dialog.findViewById(ViewIds.clShareBackground) as ConstraintLayout
        val tvFile = dialog.findViewById(ViewIds.tvShareFile) as TextView
        val tvText = dialog.findViewById(ViewIds.tvShareText) as TextView
        val btnCancel = dialog.findViewById(ViewIds.btnShareCancel) as QMUIRoundButton
        // Each dialog action first dismisses the dialog; the file and text actions then build the
        // transcript from details.
        tvFile.setOnClickListener { v: View -> shareInterpretAsFile(dialog, v) }
        tvText.setOnClickListener { v: View -> copyAndShareInterpret(dialog, v) }
        vBg.setOnClickListener { v: View -> onShareDialogBackgroundClick(dialog, v) }
        btnCancel.setOnClickListener { v: View -> onShareDialogCancelClick(dialog, v) }
        dialog.show(supportFragmentManager, "shareDialog")
    }

    protected fun setupOptionalViews() {
        // 本页面没有额外的控件需要初始化
    }

    private fun bindVideoCallInfo() {
        val languageList = LanguageUtil.buildLanguageList(this, LanguageUtil.Type.SINGLE)
        // The record's priority (the call's from language) and position (its to language) choose
        // the first and second language names from the single-language list.
        viewBinding.tvFirstLanguage.text = LanguageUtil.findLanguageById(videoCallModel.priority, languageList).name
        viewBinding.tvSecondLanguage.text = LanguageUtil.findLanguageById(videoCallModel.position, languageList).name
    }

    /**
     * Disposes any current subscription and nulls the field, so a second call does nothing.
     */
    private fun disposeSubscription() {
        disposable?.dispose()
        disposable = null
    }

    private fun shareInterpretAsFile(shareDialog: CustomDialogFragment, v: View) {
        shareDialog.dismiss()
        var text = ""
        // Each entry adds its name line, its code line and a blank line, and a selected entry has
        // both lines indented by a run of non-breaking spaces. For example, an unselected entry
        // (Hello, Hola) followed by a selected one (Hi, Salut) gives "Hello\nHola\n\n", then the
        // indented Hi and Salut lines and another blank line.
        for (tl in details) {
            val subTitle = if (tl.isSelected) "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0" else ""
            text = """${text}${subTitle}${tl.name}
"""
            text = """${text}${subTitle}${tl.code}
"""
            text = "$text\n"
        }
        // The path is the app's external files dir, then the mac without colons, then temp, then
        // the title plus .txt. For example, mac AA:BB:CC and title Call1 give
        // .../AABBCC/temp/Call1.txt, and createFileByDeleteOldFile replaces any earlier export of
        // that name.
        val filePath = "${getExternalFilesDir(null)?.absolutePath}/${mac.replace(":".toRegex(),"")}/temp/$title.txt"
        FileUtils.createFileByDeleteOldFile(filePath)
        FileIOUtils.writeFileFromString(filePath, text)
        val shareFileIntent = Intent(Intent.ACTION_SEND)
        shareFileIntent.setType("text/plain")
        // getUriForFile needs a FileProvider registered under the package name plus
        // ".fileprovider" whose paths include this file; otherwise it throws.
        val uri = FileProvider.getUriForFile(this, packageName.toString() + ".fileprovider", File(filePath))
        shareFileIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareFileIntent.type = "*/*"
        startActivity(Intent.createChooser(shareFileIntent, getString(StringIds.share)))
    }

    private fun copyAndShareInterpret(shareDialog: CustomDialogFragment, v: View) {
        shareDialog.dismiss()
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        var text = ""
        // Builds the same text, in the same layout, as shareInterpretAsFile.
        for (tl in details) {
            val subTitle = if (tl.isSelected) "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0" else ""
            text = """${text}${subTitle}${tl.name}
"""
            text = """${text}${subTitle}${tl.code}
"""
            text = "$text\n"
        }
        val primaryClip = ClipData.newPlainText(null, text)
        clipboardManager.setPrimaryClip(primaryClip)
        // Also keeps the copied text in SPUtils under "interpret_copy".
        SPUtils.getInstance().put("interpret_copy", text)
        // The toast uses the top activity as its context; the chooser then offers the same text as
        // EXTRA_TEXT.
        Toast.makeText(ActivityUtils.getTopActivity(), StringIds.copySuccess, Toast.LENGTH_LONG).show()
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("text/plain")
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(shareIntent, getString(StringIds.share)))
    }

    private fun onShareDialogBackgroundClick(shareDialog: CustomDialogFragment, v: View) {
        shareDialog.dismiss()
    }

    private fun onShareDialogCancelClick(shareDialog: CustomDialogFragment, v: View) {
        shareDialog.dismiss()
    }

}
