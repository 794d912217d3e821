/*
 * Lists downloadable offline language packs. Each item's language field is split into two language
 * ids, which are shown by their OCR display names. The size comes from the download URL, and a
 * started download swaps the download icon for a circular progress view. Tapping either view posts
 * an EventBus event carrying the download URL for a subscriber to handle.
 */
package app.adapter

import org.greenrobot.eventbus.EventBus

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.audio.FileSizeUtil
import app.listener.ClickListener
import app.resource.LayoutIds
import app.resource.ViewIds
import app.ui.ItemViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.OfflineCodeBean
import com.valtator.speakfreely.ui.view.CircleDownLoadProgress
import com.valtator.speakfreely.util.LanguageUtil

class OfflineCodeAdapter : BaseQuickAdapter<OfflineCodeBean, ItemViewHolder>() {
    public override fun onBindViewHolder(helper: ItemViewHolder, position: Int, item: OfflineCodeBean?) {
        // An item with an empty language string is skipped, leaving the row as it was last bound.
        if (item == null || item.language.isEmpty()) {
            return
        }

        val title1 = helper.getView<TextView>(ViewIds.tvFromLanguage)
        val title2 = helper.getView<TextView>(ViewIds.tvToLanguage)
        val cutter = helper.getView<View>(ViewIds.divider)
        val size = helper.getView<TextView>(ViewIds.tvSize)
        val downloadIcon = helper.getView<ImageView>(ViewIds.ivDownload)
        val progressBar = helper.getView<CircleDownLoadProgress>(ViewIds.downloadProgress)
        // "from-to" language ids
        val languages = Regex("-").split(item.language, 0)
        val langUtil = LanguageUtil.Companion
        // Index 0 is the from id and index 1 is the to id. For example, "3-7" gives 3 and 7.
        val lang1 = langUtil.findLanguageById(languages[0].toInt(), langUtil.buildLanguageList(context, LanguageUtil.Type.OCR, false))
        val lang2 = langUtil.findLanguageById(languages[1].toInt(), langUtil.buildLanguageList(context, LanguageUtil.Type.OCR, false))
        title1.text = lang1.displayName
        title2.text = lang2.displayName
        if (position == items.size - 1) {
            cutter.visibility = View.GONE
        } else {
            cutter.visibility = View.VISIBLE
        }
        val fileSize = FileSizeUtil.getFileSize(item.downloadUrl)
        // Divides the FileSizeUtil value by 1024 twice before appending MB. The string is stored
        // on the item so it outlives this bind.
        item.size = (fileSize / 1024 / 1024).toString() + "MB"
        size.text = item.size
        // The progress view shows only while a started download is below 100. At 100, or before a
        // download starts, the icon returns and the label keeps the MB size.
        if (item.isStart) {
            if (item.progress < 100) {
                downloadIcon.visibility = View.INVISIBLE
                progressBar.visibility = View.VISIBLE
                progressBar.currentProcess = item.progress.toFloat()
                progressBar.postInvalidate()
                size.text = item.progress.toString() + "%"
            } else {
                downloadIcon.visibility = View.VISIBLE
                progressBar.visibility = View.INVISIBLE
            }
        } else {
            downloadIcon.visibility = View.VISIBLE
            progressBar.visibility = View.INVISIBLE
        }
        // New listeners are made on every bind, and each holds this item, so a click reads the
        // item's progress at click time.
        downloadIcon.setOnClickListener(StartDownloadListener(item))
        progressBar.setOnClickListener(CancelDownloadListener(item))
    }

    public override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.itemOfflineCode, parent)
    }

    /**
     * Both listeners send the URL only while progress is below 100, so a finished pack ignores
     * taps. They differ only in the event code.
     */
    class StartDownloadListener(val Instance: OfflineCodeBean) : ClickListener() {
        override fun onViewClick(v: View) {
            if (Instance.progress < 100) EventBus.getDefault().post(EventBusCarrier(653, Instance.downloadUrl))
        }
    }

    class CancelDownloadListener(val Instance: OfflineCodeBean) : ClickListener() {
        override fun onViewClick(v: View) {
            if (Instance.progress < 100) EventBus.getDefault().post(EventBusCarrier(654, Instance.downloadUrl))
        }
    }
}
