/*
 * Lists service-contact strings in serviceCodeItem rows, and tapping a row copies the value after
 * its first ":" to the clipboard. The copied value is also saved under last_clipboardAuto through
 * SPUtils before a success toast is shown.
 */
package app.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resource.LayoutIds
import app.resource.StringIds2
import app.resource.ViewIds
import app.tips.ToastHelper
import app.ui.ItemViewHolder
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.BaseQuickAdapter

class ServiceCodeAdapter: BaseQuickAdapter<String, ItemViewHolder>(){

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.serviceCodeItem, parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: String?) {
        item ?: return
        val tvService = holder.getView<TextView>(ViewIds.serviceText)
        tvService.text = item
        // The listener is replaced on every bind, so a recycled row copies its current item rather
        // than an earlier one.
        tvService.setOnClickListener {
            copyToClipboard(item, this, it)
        }
    }

    companion object {
        // Copies the part after ":" to the clipboard
        private fun copyToClipboard(serviceText: String, adapter: ServiceCodeAdapter, it: View?) {
            // Only index 1 is copied: "Email:abc" copies "abc", "Email: abc" keeps the leading
            // space, and any text after a second colon is dropped.
            val sp = serviceText.split(":")
            // Text without a colon shows an error toast and copies nothing.
            if (sp.size < 2) {
                ToastHelper.showMessage("service error！")
                return
            }
            val cipData = ClipData.newPlainText(null, sp[1])
            val c = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            c.setPrimaryClip(cipData)
            SPUtils.getInstance().put("last_clipboardAuto", sp[1])
            ToastHelper.showMessageRes(StringIds2.copySuccess)
        }

    }


}
