/*
 * Shows one recorded session: it loads a DeviceEvent and its DeviceConfig entries by the mac and
 * meetingId passed in the intent, plays the event's audio through the shared MediaService, and
 * lists the entries. Playing state lives in the play button's Boolean tag, which the click
 * handler, the prepared listener and the completion listener all read or reset. While playing, a
 * 100 ms RxJava ticker reads the player position to move the seek bar, update the time label and
 * highlight the current entry, and `subscription` holds that ticker. initData relies on
 * interpretModel and title set in initView, so initView must run first. The share icon offers the
 * entries as a text file or as copied and shared plain text.
 */
package com.valtator.speakfreely.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.viewmodel.DeviceViewModel

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.valtator.nqcore.base.BaseActivity
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.view.NQSeekBar
import com.valtator.speakfreely.util.LanguageUtil
import com.valtator.speakfreely.util.MediaService
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import app.audio.ActivityHelper
import app.audio.DurationFormat
import app.adapter.TranslationIndexAdapter
import app.database.videocall.DeviceConfig
import app.database.videocall.DeviceEvent
import app.databinding.VideoCallDetailBinding
import app.db.QueryRepository
import app.dialog.CustomDialogFragment
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.resource.StringIds2
import app.resource.ViewIds

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import app.log.AppLogger

/**
 * All times in this class are milliseconds except the seek bar, which counts whole seconds;
 * DurationFormat.formatPlaySeconds is passed millisecond values everywhere here.
 */
class InterpretDetailActivity :
    BaseActivity<DeviceViewModel, VideoCallDetailBinding>() {

    override fun getLayoutId() = LayoutIds.activityInterpretDetail

    /**
     * Uses note as the media source, lastSync as the total length in ms, and priority and level as
     * the source and target language keys.
     */
    private lateinit var interpretModel: DeviceEvent
    private lateinit var adapter: TranslationIndexAdapter
    /**
     * Non-null only while the progress ticker runs; set in onSubscribe and cleared by
     * stopProgressUpdates.
     */
    private var subscription: Disposable? = null
    private var title = ""
    private var mac = ""
    /**
     * Stays -1 when the intent has no meetingId extra.
     */
    private var meetingId = 0L
    private var progressMax = 100
    private var defaultSpeed = 1
    /**
     * The order of this list matters: the ticker highlights the last entry, in list order, whose
     * expiresAt has been reached.
     */
    private var detailList: ArrayList<DeviceConfig> = ArrayList()
    /**
     * True shows a source and target language pair; false shows a single language label.
     */
    private var showInterpret: Boolean = true

    /**
     * The ticker is disposed before the player is released, so no further tick queries
     * MediaService afterwards; the listeners are then cleared so the shared singleton drops its
     * lambdas that reference this activity.
     */
    override fun onDestroy() {
        stopProgressUpdates()
        MediaService.getInstance().release()
        MediaService.getInstance().mediaPlayer.setOnPreparedListener(null)
        MediaService.getInstance().setOnCompletionListener(null)
        MediaService.getInstance().setOnPreparedListener(null)
        super.onDestroy()
    }

    override fun initView() {
        // Throws if the activity was started without extras.
        title = intent.extras!!.getString("title", "")
        mac = intent.extras!!.getString("mac", "")
        meetingId = intent.extras!!.getLong("meetingId", -1)
        showInterpret = intent.extras!!.getBoolean("isInterpret", true)
        // Throws a NullPointerException when no event matches this mac and meetingId.
        interpretModel = QueryRepository.instance.findByMacAndId(mac, meetingId)!!
        detailList.clear()
        detailList =
            QueryRepository.instance.listByMacAndId(mac, meetingId) as ArrayList<DeviceConfig>

        val viewModel = viewModel
        val messageLive = viewModel?.messageLive
        messageLive!!.observe(this) { }
        // 播放前准备 preparedListener
        MediaService.getInstance().setOnPreparedListener {
            if (binding.ivPlay.getTag() as Boolean) {
                startProgressUpdates()
                MediaService.getInstance().start()
            }
        }
        binding.ivPlay.setTag(false)
        binding.ivPlay.setImageResource(DrawableIds.play)
        // Audio is loaded only while the pen reports CONNECTED; otherwise nothing is loaded here.
        val connectState = PenOperation.instance.connectState
        if (connectState === ConnectState.CONNECTED) {
            MediaService.getInstance().load(interpretModel.note)
        }
        // Updates the views on the UI thread. It resets to the paused state, fills the seek bar to
        // its max without animation, and shows 0 as the current time.
        MediaService.getInstance().setOnCompletionListener {
            runOnUiThread {
                stopProgressUpdates()
                binding.ivPlay.setTag(false)
                binding.ivPlay.setImageResource(DrawableIds.play)
                binding.seekBar.setProgress(binding.seekBar.max,
                    false)
                binding.tvCurrentTime.text =
                    DurationFormat.formatPlaySeconds(0L)
            }
        }
        adapter = TranslationIndexAdapter()
        adapter.submitList(detailList)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

    }

    /**
     * Reads title and interpretModel, which initView has already filled.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }
        binding.titleBar.tvTitle.text = title
        binding.titleBar.ivRight.visibility = View.VISIBLE
        if (ActivityHelper.check(this)) {
            binding.titleBar.ivRight.setImageResource(DrawableIds.shareAlt)
        } else {
            binding.titleBar.ivRight.setImageResource(DrawableIds.share)
        }
        // lastSync is in ms, so 125400 shows as the 2:05 total, given that formatPlaySeconds
        // formats minutes and seconds.
        binding.tvTotalTime.text =
            DurationFormat.formatPlaySeconds(interpretModel.lastSync)

        // Tag true means playing. The ticker runs only while playing, and the tag is flipped after
        // the player call.
        binding.ivPlay.setOnClickListener {
            val tag = binding.ivPlay.tag as Boolean
            if (tag) {
                MediaService.getInstance().pause()
                binding.ivPlay.setImageResource(DrawableIds.play)
                stopProgressUpdates()
            } else {
                MediaService.getInstance().start()
                binding.ivPlay.setImageResource(DrawableIds.pause)
                startProgressUpdates()

            }
            binding.ivPlay.setTag(!tag)
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Only drags show the bubble text; progress is seconds, so 75 becomes 75000 ms for
                // formatting.
                if (fromUser) {
                    (seekBar as NQSeekBar).setText(
                        DurationFormat.formatPlaySeconds(
                            (seekBar.progress * 1000).toLong())
                    )
                }
            }

            // Stops the ticker during a drag so its ticks don't pull the thumb back to the playing
            // position.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                (seekBar as NQSeekBar).setShow(true)
                stopProgressUpdates()
            }

            // Seeks in ms, then restarts the ticker even if playback is paused; the ticker then
            // keeps re-reading the unchanged position.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                (seekBar as NQSeekBar).setShow(false)
                val progress = seekBar.progress * 1000
                AppLogger.instance.recordSeek(progress)
                MediaService.getInstance().seekTo(progress)
                startProgressUpdates()

            }
        })
        // Sharing is only offered while the pen is CONNECTED.
        binding.titleBar.ivRight.setOnClickListener {
            if (PenOperation.instance.connectState != ConnectState.CONNECTED) {
                return@setOnClickListener
            }
            val diglog = CustomDialogFragment.Builder()
                .setFullScreen(true)
                .setCancelable2(true)
                .setLayout(LayoutIds.dialogShare, this)
                .build()
            // tv_duplicate is bound to the file share view and tv_delete to the copy view.
            val root = diglog.findViewById(ViewIds.shareRoot) as ConstraintLayout
            val tv_duplicate = diglog.findViewById(ViewIds.shareFile) as TextView
            val tv_delete = diglog.findViewById(ViewIds.shareCopy) as TextView
            val cancel = diglog.findViewById(ViewIds.shareCancel) as QMUIRoundButton
            // Each entry adds its name line, its label line and a blank line, so entries A/x and
            // B/y give "A\nx\n\nB\ny\n\n".
            tv_duplicate.setOnClickListener {
                var result = ""
                for (item in detailList) {
                    result += item.name + "\n"
                    result += item.label + "\n" + "\n"
                }
                // The file goes under the app's external files dir as <mac without
                // colons>/temp/<title>.txt, so mac AA:BB:CC gives folder AABBCC.
                val mediaDir =
                    getExternalFilesDir(null)?.absolutePath
                val file = mediaDir + "/" + mac.replace(":".toRegex(),
                    "") + "/temp/" + title + ".txt"
                // Recreates the file so each share writes fresh content instead of appending to an
                // older export.
                FileUtils.createFileByDeleteOldFile(file)
                FileIOUtils.writeFileFromString(file, result)

                val shareIntent =
                    Intent("android.intent.action.SEND")
                shareIntent.type = "text/plain"
                // 由文件得到uri
                val imageUri: Uri =
                    FileProvider.getUriForFile(this,
                                               packageName + ".fileprovider",
                                               File(file))
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                // This later assignment replaces the "text/plain" type set above.
                shareIntent.type = "*/*"
                startActivity(Intent.createChooser(shareIntent,
                    getString(StringIds2.share)))

            }
            // Dismisses the dialog, puts the same text on the clipboard, keeps it in SPUtils under
            // "interpret_copy", and then also opens a chooser sharing it as EXTRA_TEXT.
            tv_delete.setOnClickListener {
                diglog.dismiss()
                val clipboard =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                var result = ""
                for (item in detailList) {
                    result += item.name + "\n"
                    result += item.label + "\n" + "\n"
                }
                val clip = ClipData.newPlainText(null, result)
                clipboard.setPrimaryClip(clip)
                SPUtils.getInstance().put("interpret_copy", result)
                Toast.makeText(ActivityUtils.getTopActivity(),
                    StringIds2.copySuccess,
                    Toast.LENGTH_LONG).show()
                val shareIntent =
                    Intent("android.intent.action.SEND")
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, result)
                startActivity(Intent.createChooser(shareIntent,
                    getString(StringIds2.share)))

            }
            // Tapping the dialog's background or the cancel button closes it.
            root.setOnClickListener { diglog.dismiss() }
            cancel.setOnClickListener { diglog.dismiss() }
            diglog.show(supportFragmentManager, "shareDialog")
        }

        // updateTimeLabels fills the language labels.
        updateTimeLabels()
        initPlaybackViews()
        // The max is in whole seconds, truncated: 125400 ms gives 125.
        binding.seekBar.max = (interpretModel.lastSync / 1000).toInt()
        binding.ivLanguageArrow.visibility = if (showInterpret) View.VISIBLE else View.GONE
        binding.tvTargetLanguage.visibility = if (showInterpret) View.VISIBLE else View.GONE
        binding.tvSourceLanguage.visibility = if (showInterpret) View.VISIBLE else View.GONE
        binding.tvLanguage.visibility = if (showInterpret) View.GONE else View.VISIBLE
    }

    private fun initPlaybackViews() {
    }

    /**
     * In interpret mode priority names the source language and level the target; the
     * single-language view shows priority only. The list must be non-null, or s!! throws.
     */
    private fun updateTimeLabels() {
        val s = LanguageUtil.getLanguageList(this, LanguageUtil.Type.SINGLE)
        if (showInterpret) {
            binding.tvSourceLanguage.text =
                LanguageUtil.findLanguage(interpretModel.priority, s!!).name
            binding.tvTargetLanguage.text =
                LanguageUtil.findLanguage(interpretModel.level, s).name
        } else {
            binding.tvLanguage.text =
                LanguageUtil.findLanguage(interpretModel.priority, s!!).name
        }
    }

    /**
     * Disposing first keeps only one ticker alive. Ticks are emitted on io and handled on the main
     * thread, so onNext can touch views.
     */
    private fun startProgressUpdates() {
        subscription?.dispose()
        Observable.interval(100, TimeUnit.MILLISECONDS)
            .map { s -> s }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    subscription = d
                }

                // The emitted value is the interval's tick count; the position is read from
                // MediaService instead.
                override fun onNext(currentTime: Long) {
                    val duration = MediaService.getInstance().getCurrentPosition()
                    val elapsedSeconds = duration / 1000

                    // 更新显示
                    binding.tvCurrentTime.text = DurationFormat.formatPlaySeconds(duration)

                    // 避免冗余更新
                    if (elapsedSeconds.toInt() != binding.seekBar.progress) {
                        binding.seekBar.progress = elapsedSeconds.toInt()
                    }
                    // 高亮最后一条已开始播放的条目
                    val list = detailList
                    // With expiresAt 0, 4000 and 9000 at position 5200, the match is the second
                    // entry and index is 1. If no entry has started, item is null and index
                    // becomes -1.
                    val item = list.findLast { it.expiresAt <= duration }
                    var index = detailList.indexOf(item)
                    adapter.setSelectedPosition(index)
                    // Rebinds the whole list on every tick, ten times a second, to move the
                    // highlight.
                    adapter.notifyDataSetChanged()
                    binding.recyclerView.scrollToPosition(index)
                }

                // Ticker errors are dropped; playback UI simply stops updating.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Can be called when nothing is running, since both steps accept a null subscription; nulling
     * it stops the next start from disposing the same handle again.
     */
    private fun stopProgressUpdates() {
        subscription?.dispose()
        subscription = null
    }
}
