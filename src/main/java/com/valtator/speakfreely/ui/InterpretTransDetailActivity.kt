/*
 * Shows one recorded interpretation session: it loads the session record and its time-stamped
 * entries from QueryRepository using the mac and meetingId extras, plays the record's audio file
 * through the shared MediaService, and keeps a seek bar, an elapsed-time label and a highlighted
 * list row in step with playback through a 100 ms Rx timer. Whether audio is playing is kept as a
 * Boolean in backImage's tag. The completion listener, the stopped listener and the play button
 * all read or write that tag. initData reads interpretModel, adapter and messageViewModel, so it
 * needs initView to have run first. Three tabs sit in a ViewPager2, and a share dialog copies or
 * exports the entries, the translation text or the audio file.
 */
package com.valtator.speakfreely.ui

import app.adapter.TranslationIndexAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.audio.ActivityHelper
import app.audio.DurationFormat
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.valtator.nqcore.base.BaseActivity
import com.valtator.nqcore.bean.EventBusCarrier
import app.database.videocall.DeviceConfig
import app.database.videocall.DeviceEvent
import com.valtator.speakfreely.ui.view.NQSeekBar
import com.valtator.speakfreely.util.MediaService
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.resource.ColorIds
import app.databinding.HomeBaseBinding
import app.db.QueryRepository
import app.device2.DetailListFragment
import app.device2.MarkdownPreviewFragment
import app.device2.SummaryFragment
import app.device2.VipRechargeFragment
import app.dialog.CustomDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import app.log.AppLogger
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.resource.StringIds
import app.resource.ViewIds
import app.tips.ToastHelper
import app.viewmodel.DeviceNotice
import app.viewmodel.DeviceViewModel
import app.viewmodel.NoticeViewModel

class InterpretTransDetailActivity : BaseActivity<DeviceViewModel, HomeBaseBinding>() {

    /**
     * Session record set in initView. Its note is the audio file path that is played and shared,
     * and its lastSync is read as milliseconds for the total-time label and the seek bar range.
     */
    lateinit var interpretModel: DeviceEvent
    /**
     * Read from the extras with -1 when absent; also used to look up the translation record each
     * time a share action runs.
     */
    var meetingId: Long = 0

    private lateinit var adapter: TranslationIndexAdapter
    private lateinit var messageViewModel: NoticeViewModel

    // 播放进度定时器
    private var progressDisposable: Disposable? = null
    /**
     * title names the exported .txt file, and mac with its colons removed names the folder that
     * holds it.
     */
    var title = ""
    var mac = ""

    val pageSize = 100
    var pageIndex = 1 // 默认第一页
    /**
     * Entries loaded in initView. Each expiresAt is compared with the playback position to pick
     * the highlighted row, and each name and label is written out by the copy and share actions.
     */
    private var detailList = ArrayList<DeviceConfig>()
    var isInterpret = true

    override fun getLayoutId(): Int {
        return LayoutIds.activityInterpretTransDetail
    }

    /**
     * Disposes any running timer first so only one subscription ticks; the new Disposable is
     * captured in onSubscribe so that stopProgressTimer can cancel it. Ticks are delivered on the
     * main thread because onNext touches views.
     */
    private fun startProgressTimer() {
        progressDisposable?.dispose()
        Observable.interval(100, TimeUnit.MILLISECONDS)
            .map { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    progressDisposable = d
                }

                override fun onNext(t: Long) {
                    val currentMs = MediaService.instance.getCurrentPosition()
                    // The seek bar works in whole seconds: 12,345 ms gives 12, and progress is
                    // only written when it differs, so repeated ticks within the same second leave
                    // the bar alone.
                    val currentSec = currentMs / 1000
                    viewBinding.subtitleText.text = DurationFormat.format(currentMs)
                    if (currentSec.toInt() != viewBinding.progressBar.progress) {
                        viewBinding.progressBar.progress = currentSec.toInt()
                    }

                    // 找到当前播放位置对应的最后一条记录
                    val currentDataIndex = detailList.lastOrNull { item ->
                        item.expiresAt <= currentMs
                    }?.let { detailList.indexOf(it) } ?: -1

                    adapter.setSelectedPosition(currentDataIndex)
                    // Rebinds every row on each tick so the previous highlight is cleared and the
                    // new one drawn.
                    adapter.notifyDataSetChanged()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    private fun stopProgressTimer() {
        progressDisposable?.dispose()
        progressDisposable = null
    }

    /**
     * The timer is stopped before release so no tick asks the released player for its position.
     * The listeners are cleared so the shared MediaService keeps no callbacks into this destroyed
     * activity.
     */
    override fun onDestroy() {
        // 移除所有监听器和清理媒体服务
        stopProgressTimer()
        MediaService.instance.release()
        MediaService.instance.mediaPlayer.setOnPreparedListener(null)
        MediaService.instance.setOnStoppedListener(null)
        MediaService.instance.setOnCompletionListener(null)
        super.onDestroy()
    }

    /**
     * Requires extras to be present and findByMacAndId to return a record; either missing value
     * throws here. listByMacAndId's result is cast to ArrayList.
     */
    override fun initView() {
        this.title = intent.extras!!.getString("title", "")
        this.mac = intent.extras!!.getString("mac", "")
        this.meetingId = intent.extras!!.getLong("meetingId", -1)
        this.isInterpret = intent.extras!!.getBoolean("isInterpret", true)
        this.interpretModel = QueryRepository.getInstance().findByMacAndId(mac, meetingId)!!
        this.detailList.clear()
        this.detailList = QueryRepository.getInstance().listByMacAndId(
            mac,
            meetingId
        ) as ArrayList<DeviceConfig>

        viewModel?.messageLive!!.observe(this) { }
        // On completion, playback and the timer restart only if the tag says audio was playing.
        // The tag is set to false just below, before any click can happen.
        MediaService.instance.setOnCompletionListener {
            if (viewBinding.backImage.tag as Boolean) {
                startProgressTimer()
                MediaService.instance.start()
            }
        }
        viewBinding.backImage.tag = false
        viewBinding.backImage.setImageResource(DrawableIds.icPlay)
        // Loads the file but does not start it; playback begins only from the play button.
        MediaService.instance.load(interpretModel.note)
        // The view updates are wrapped in runOnUiThread. They reset the button to play, fill the
        // bar to its max and show 0 as elapsed time.
        MediaService.instance.setOnStoppedListener {
            runOnUiThread {
                stopProgressTimer()
                viewBinding.backImage.tag = false
                viewBinding.backImage.setImageResource(DrawableIds.icPlay)
                viewBinding.progressBar.setProgress(viewBinding.progressBar.max, false)
                viewBinding.subtitleText.text = DurationFormat.format(0)
            }
        }

        // Created here because startProgressTimer calls setSelectedPosition on it.
        adapter = TranslationIndexAdapter()
        adapter.submitList(detailList)

        messageViewModel = ViewModelProvider(this)[NoticeViewModel::class.java]
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.topInclude.backButton.setOnClickListener { finish() }

        viewBinding.topInclude.hiddenAction.visibility = View.GONE
        viewBinding.topInclude.shareButton.visibility = View.VISIBLE

        if (ActivityHelper.isRtl(this@InterpretTransDetailActivity)) {
            viewBinding.topInclude.shareButton.setImageResource(DrawableIds.icShareRtl)
        } else {
            viewBinding.topInclude.shareButton.setImageResource(DrawableIds.icShare)
        }

        // Total length label, formatted from the same millisecond value whose seconds set
        // progressBar.max below.
        viewBinding.hintText.text = DurationFormat.format(interpretModel.lastSync)

        // 播放暂停按钮
        viewBinding.backImage.setOnClickListener {
            // The tag holds the state before this click. Playing pauses and stops the timer,
            // otherwise it starts both, and then the tag is flipped.
            val isPlaying = viewBinding.backImage.tag as Boolean
            if (isPlaying) {
                MediaService.instance.pause()
                viewBinding.backImage.setImageResource(DrawableIds.icPlay)
                stopProgressTimer()
            } else {
                MediaService.instance.start()
                viewBinding.backImage.setImageResource(DrawableIds.icPause)
                startProgressTimer()
            }

            viewBinding.backImage.tag = isPlaying.not()
        }

        // 进度条-监听事件
        viewBinding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags update the thumb label: progress 42 shows the text for 42,000 ms.
            // Programmatic updates from the timer are ignored.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val toPosition = ((seekBar as NQSeekBar).progress * 1000).toLong()

                    seekBar.setText(DurationFormat.format(toPosition))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                (seekBar as NQSeekBar).setShow(true)
                // Stops the timer while dragging so its ticks do not move the thumb under the
                // finger.
                stopProgressTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                (seekBar as NQSeekBar).setShow(false)
                // Converts seconds back to milliseconds (42 → 42,000), logs and seeks, then
                // restarts the timer. The timer restarts even if playback was paused.
                val toPosition = seekBar.progress * 1000

                AppLogger.getLogger().logSeek(toPosition)
                MediaService.instance.seekTo(toPosition)
                startProgressTimer()
            }
        })

        // top
        viewBinding.topInclude.shareButton.setOnClickListener {
            showShareDialog()
        }

        setupPlayer()
        setupHeader()

        // Integer division drops the remainder: 125,600 ms gives a max of 125 seconds.
        viewBinding.progressBar.max = (interpretModel.lastSync / 1000).toInt()

        // VP
        val vp = viewBinding.pager

        vp.adapter = TabPagerAdapter(supportFragmentManager, lifecycle)
        TabLayoutMediator(
            viewBinding.tabLayout,
            vp,
            true,
            true
        ) { tab, position ->

            tab.view.setOnLongClickListener {
                true
            }
            tab.view.tooltipText = null

            when (position) {
                0 -> {
                    tab.setText(StringIds.tabDetail)
                }

                1 -> {
                    tab.setText(StringIds.tabSummary)
                }

                2 -> {
                    tab.setText(StringIds.tabPreview)
                }
            }
        }.attach()

        viewBinding.tabLayout.addOnTabSelectedListener(TabColorListener())

        // Keeps all three pages alive, and swiping is off, so pages change only through the tabs.
        vp.offscreenPageLimit = 3
        vp.isUserInputEnabled = false

        // Runs 50 ms later. It paints the first tab's selected background, since TabColorListener
        // only reacts to later selection changes, and posts a DeviceNotice carrying mac, title and
        // meetingId through NoticeViewModel.
        viewBinding.tabLayout.postDelayed({
            viewBinding.tabLayout.getTabAt(0)?.view?.setBackgroundResource(DrawableIds.tabSelectedBg)
            this@InterpretTransDetailActivity.messageViewModel.postNotice(
                DeviceNotice(mac, title, meetingId)
            )
        }, 50)

        // With no indicator, the selected tab is shown only by the background that
        // TabColorListener sets.
        viewBinding.tabLayout.setSelectedTabIndicatorHeight(0)
    }

    /**
     * Three pages by position: detail list, summary and markdown preview. Any other position falls
     * through to VipRechargeFragment.
     */
    class TabPagerAdapter(manger: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manger, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            try {
                when (position) {
                    0 -> return DetailListFragment()
                    1 -> return SummaryFragment()
                    2 -> return MarkdownPreviewFragment()
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }
            return VipRechargeFragment()
        }

        override fun getItemCount(): Int {
            return 3
        }
    }

    /**
     * tab 选中监听
     **/
    class TabColorListener : TabLayout.OnTabSelectedListener {
        /**
         * Unselected tabs get a colour resource and selected tabs a drawable; reselecting changes
         * nothing.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.view?.setBackgroundResource(ColorIds.tabReselectedBg)
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.view?.setBackgroundResource(DrawableIds.tabSelectedBg)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    private fun setupHeader() {

    }

    private fun setupPlayer() {

    }

    /**
     * Builds a full-screen, cancelable dialog from the share layout, wires each button, then shows
     * it. Each action dismisses the dialog only when it succeeds.
     */
    private fun showShareDialog() {
        val fragment = CustomDialogFragment.Builder()
            .setFullScreen(true)
            .setCancelable2(true)
            .setLayout(LayoutIds.dialogShare, this)
            .build()
        val itemShareBtnCopy =
            fragment.findViewById(ViewIds.shareCopyText) as TextView
        // 复制文本
        itemShareBtnCopy.setOnClickListener {
            val clipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Each entry becomes name, newline, label and a blank line. Entries A/a and B/b give
            // "A\na\n\nB\nb\n\n". The text also goes to the clipboard and is stored under the
            // interpret_copy preference.
            var ret = ""
            this.detailList.forEach {
                ret += "${it.name}\n${it.label}\n\n"
            }
            val clip = ClipData.newPlainText(null, ret)
            clipboardManager.setPrimaryClip(clip)
            SPUtils.getInstance().put("interpret_copy", ret)
            Toast.makeText(
                ActivityUtils.getTopActivity(),
                StringIds.copySuccess,
                Toast.LENGTH_LONG
            ).show()

            fragment.dismiss()
        }

        val itemShareBtnCopyCn =
            fragment.findViewById(ViewIds.shareCopyTranslation) as TextView
        // 复制译文
        itemShareBtnCopyCn.setOnClickListener {
            // The translation is read fresh through findRecordById, not from interpretModel. A
            // null record or empty body shows a toast and leaves the dialog open.
            val interpretModel = QueryRepository.getInstance().findRecordById(meetingId)

            if (interpretModel == null || interpretModel.body.isNullOrEmpty()) {
                ToastHelper.showToast(StringIds.noTranslation)
            } else {
                val clipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, interpretModel.body!!)
                clipboardManager.setPrimaryClip(clip)
                SPUtils.getInstance().put("interpret_copy", interpretModel.body)
                Toast.makeText(
                    ActivityUtils.getTopActivity(),
                    StringIds.copySuccess,
                    Toast.LENGTH_LONG
                ).show()

                fragment.dismiss()
            }
        }

        val threeBtn = fragment.findViewById(ViewIds.shareAudio) as TextView
        val fiveBtn = fragment.findViewById(ViewIds.shareTextFile) as TextView
        // 分享音频文件
        threeBtn.setOnClickListener {
            // Shares the session's audio file through the FileProvider authority packageName +
            // ".fileprovider" with an audio/wav type, via a chooser.
            val path = interpretModel.note
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "audio/wav" // 设置MIME类型为音频文件
                // 将文件添加到Intent.EXTRA_STREAM中
                putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        this@InterpretTransDetailActivity,
                        packageName + ".fileprovider",
                        File(path)
                    )
                )
            }

            this@InterpretTransDetailActivity.startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(StringIds.shareTo)
                )
            )
            fragment.dismiss()
        }

        // 分享文本文件
        fiveBtn.setOnClickListener {
            // Builds the same name/label text as the copy action and writes it to a .txt file
            // before sharing it.
            val audioDetailResList = this.detailList
            var content = ""
            for (step in 0 until audioDetailResList.size) {
                val dataItem = audioDetailResList[step]
                content += (dataItem.name + "\n" + dataItem.label + "\n\n")
            }

            // With mac "AA:BB:CC" and title "Meeting" the path ends in /AABBCC/temp/Meeting.txt
            // under the app's external files folder. createFileByDeleteOldFile replaces any
            // earlier file there.
            val path =
                this.getExternalFilesDir(null)?.absolutePath + "/" + this.mac.replace(
                    Regex(":"),
                    ""
                ) + "/temp/" + title + ".txt"

            FileUtils.createFileByDeleteOldFile(path)
            FileIOUtils.writeFileFromString(path, content)

            // 创建一个用于分享文本的Intent
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain" // 设置MIME类型为文本文件

                // 将文件添加到Intent.EXTRA_STREAM中
                putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        this@InterpretTransDetailActivity,
                        packageName + ".fileprovider",
                        File(path)
                    )
                )
            }

            this@InterpretTransDetailActivity.startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(StringIds.shareTo)
                )
            )

            fragment.dismiss()
        }

        val fourBtn = fragment.findViewById(ViewIds.shareTranslationFile) as TextView
        // 分享译文文件
        fourBtn.setOnClickListener {
            val interpretModel2 = QueryRepository.getInstance().findRecordById(meetingId)

            if (interpretModel2 == null || interpretModel2.body.isNullOrEmpty()) {
                ToastHelper.showToast(StringIds.noTranslation)
            } else {
                val content = interpretModel2.body!!

                // Same path as the entries text file, so exporting the translation overwrites that
                // file and the reverse.
                val path =
                    this.getExternalFilesDir(null)?.absolutePath + "/" + this.mac.replace(
                        Regex(":"),
                        ""
                    ) + "/temp/" + title + ".txt"

                FileUtils.createFileByDeleteOldFile(path)
                FileIOUtils.writeFileFromString(path, content)

                // 创建一个用于分享文本的Intent
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain" // 设置MIME类型为文本文件

                    // 将文件添加到Intent.EXTRA_STREAM中
                    putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            this@InterpretTransDetailActivity,
                            packageName + ".fileprovider",
                            File(path)
                        )
                    )
                }

                this@InterpretTransDetailActivity.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        getString(StringIds.shareTo)
                    )
                )

                fragment.dismiss()
            }
        }

        val fiveBtnCopy = fragment.findViewById(ViewIds.shareTempDir) as TextView
        // 发送临时目录事件
        fiveBtnCopy.setOnClickListener {

            // Only with a non-empty translation does this close the dialog and post an
            // EventBusCarrier with code 664 and the folder path ending in /temp/. Otherwise it
            // shows the no-translation toast.
            val interpretModel2 = QueryRepository.getInstance().findRecordById(meetingId)
            if (interpretModel2 == null || interpretModel2.body.isNullOrEmpty()) {
                ToastHelper.showToast(StringIds.noTranslation)
            } else {
                fragment.dismiss()
                val tempPath =
                    this.getExternalFilesDir(null)?.absolutePath + "/" + this.mac.replace(
                        Regex(":"),
                        ""
                    ) + "/temp/"

                EventBus.getDefault().post(EventBusCarrier(664, tempPath))
            }
        }

        fragment.show(supportFragmentManager, "shareDialog")
    }
}
