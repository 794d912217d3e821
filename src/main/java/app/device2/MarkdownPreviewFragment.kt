/*
 * Shows Markdown in a WebView page loaded from assets and lets the user export and share the
 * rendered result as an image. Markdown arrives in two ways: a message from the activity-scoped
 * view model, whose record is looked up in the repository, or event 665, which carries the text
 * directly. Both paths escape the text and call the page's setMarkdown after a short delay. For
 * export, event 664 stores a directory and runs the page's exportPng. A data: URL that reaches the
 * download listener is then decoded into that directory and offered through a share chooser.
 */
package app.device2

import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.databinding.PreviewBinding
import app.db.QueryRepository
import app.database.videocall.DeviceEvent
import app.loading.LoadingManager
import app.log.AppLogger
import app.resource.LayoutIds
import app.resource.StringIds2
import app.tips.ToastHelper
import app.ui.base.ViewBindingFragment
import app.viewmodel.ChatViewModel
import app.viewmodel.NoticeViewModel
import com.blankj.utilcode.util.FileUtils
import com.valtator.nqcore.bean.EventBusCarrier
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class MarkdownPreviewFragment: ViewBindingFragment<ChatViewModel,PreviewBinding>(){
    var currentItem:DeviceEvent?=null
    var content=""
    /**
     * Event 664 sets this before the export script runs, and saveDataUrlToFile reads it when the
     * data URL arrives.
     */
    var exportDir=""
    /**
     * Activity-scoped, so other fragments of the same activity share it; initData observes it, so
     * it relies on initView having assigned it.
     */
    lateinit var messageViewModel:NoticeViewModel
    private val TAG="MarkdownPreviewFragment"

    class PageLoadClient:WebViewClient(){
        override fun onPageFinished(view:WebView?,url:String?){
            super.onPageFinished(view,url)
        }
    }

    override fun getLayoutId():Int{
        return LayoutIds.markdownPreview
    }

    override fun initView(){
        setEventBusEnabled(true)
        messageViewModel=ViewModelProvider(requireActivity())[NoticeViewModel::class.java]
        // The asset page receives the fitMap, exportPng and setMarkdown calls made below, which
        // need JavaScript enabled.
        binding.webView.loadUrl("file:///android_asset/map.html")
        binding.webView.settings.apply {
            javaScriptEnabled=true
            builtInZoomControls=true
            displayZoomControls=false
            useWideViewPort=true
            loadWithOverviewMode=true
            cacheMode=WebSettings.LOAD_NO_CACHE
        }
        binding.fitButton.setOnClickListener {
            binding.webView.evaluateJavascript("javascript:fitMap();") { s ->
                AppLogger.instance.log(TAG,"onReceiveValue: $s")
            }
        }
        binding.webView.webViewClient=PageLoadClient()
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            AppLogger.instance.info(url!!)
            // Only data: URLs are decoded and shared; any other download just ends the loading
            // state.
            if(url.startsWith("data:")){
                saveDataUrlToFile(url).also {
                    // An empty path means saving failed; saveDataUrlToFile has already shown a
                    // toast and dismissed the loader.
                    if(it.isEmpty()) return@also
                    AppLogger.instance.info(it)

                    val shareIntent=Intent(Intent.ACTION_SEND)
                    shareIntent.type="image/*"
                    shareIntent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            requireContext(),
                            "${requireContext().packageName}.fileprovider", File(it)
                        )
                    )
                    // Lets the chosen app read the content URI without file access of its own.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    requireActivity().startActivity(Intent.createChooser(shareIntent,"Share picture"))
                    LoadingManager.instance.dismissAll()
                }

            }else{
                LoadingManager.instance.dismissAll()
            }
        }
    }

    override fun initData(savedInstanceState:Bundle?){
        messageViewModel.messageLive.observe(viewLifecycleOwner,){
            // The observer may fire while the fragment is detached, and requireActivity would then
            // throw.
            if(!isAdded) return@observe
            requireActivity().runOnUiThread {
                // Both lookups use the message's time as the id; if no event matches, the !!
                // throws.
                currentItem=QueryRepository.instance.findByMacAndId(it!!.mac,it.time)!!
                val log=QueryRepository.instance.findRecordById(it.time)
                // A missing record or an empty body shows the placeholder instead of the WebView.
                if(log?.body.isNullOrEmpty()){
                    binding.webView.isInvisible=true
                    binding.placeholderView.isVisible=true
                }else{
                    binding.webView.isVisible=true
                    binding.placeholderView.isVisible=false
                    binding.webView.postDelayed({
                        // Escaped so that, for example, a"b on two lines becomes a\"b\n… and stays
                        // inside the double-quoted argument.
                        val text=escapeJsString(log!!.body)
                        Log.e("test", log!!.body)

                        val message="javascript:window.setMarkdown(\"$text\");"
                        binding.webView.evaluateJavascript(message) {

                        }
                    },500)

                }
            }
        }
    }

    private fun saveDataUrlToFile(uri:String):String{

        // For data:image/png;base64,… this takes the text between the first '/' and the first ';',
        // giving png, so the file is named like <millis>.png.
        val mimeType=uri.substring(uri.indexOf("/")+1,uri.indexOf(";"))
        val fileName="${System.currentTimeMillis()}.$mimeType"
        val file=File(exportDir,fileName)
        try{
            // Replaces any existing file with the same name.
            FileUtils.createFileByDeleteOldFile(file)
            // 从 Data URL 中提取图片数据
            val base64Data=uri.substring(uri.indexOf(",")+1)
            val decodedBytes=Base64.decode(base64Data,Base64.DEFAULT)
            // 写入文件
            val outputStream=FileOutputStream(file)

            // use closes the stream even if the write fails.
            outputStream.use { it.write(decodedBytes) }
            // 通知媒体扫描器，以使新图片立即在相册中可见
            MediaScannerConnection.scanFile(requireContext(),
                arrayOf(file.toString()),null
            ) { path,uri->

                Log.i("ExternalStorage","Scanned "+path+":")
                Log.i("ExternalStorage","-> uri="+uri)
            }
        }catch(e:IOException){
            Log.w("ExternalStorage","Error writing "+file,e)
            Toast.makeText(requireContext(),"save error",Toast.LENGTH_LONG).show()
            LoadingManager.instance.dismissAll()
            // An empty string tells the download listener that nothing was saved.
            return ""
        }
        return file.toString()
    }

    // Escapes text for use inside a double-quoted JavaScript string literal
    private fun escapeJsString(jsString:String):String{
        // Backslashes are doubled first, so the backslashes added by the later replacements are
        // not doubled again: \ becomes \\, and " becomes \".
        return jsString.replace("\\","\\\\").replace("'","\\'").replace("\"","\\\"").replace("\n","\\n").replace("\r","\\r")
    }

    override fun onEventMessage(carrier:EventBusCarrier?){
        super.onEventMessage(carrier)
        // A null carrier or event type matches no branch.
        when(carrier?.eventType){

            // show the markdown carried by the event
            665->{
                // Unlike the view-model path, this skips the repository and the empty check and
                // always shows the WebView.
                requireActivity().runOnUiThread {
                    binding.placeholderView.isVisible=false
                    binding.webView.isVisible=true
                    binding.webView.postDelayed({
                        // The cast throws if eventObj is not a String.
                        val text=escapeJsString(carrier.eventObj as String)
                        Log.e("test", carrier.eventObj as String)

                        val message="javascript:window.setMarkdown(\"$text\");"
                        binding.webView.evaluateJavascript(message) {

                        }
                    },300)

                }

            }

            // export the rendered page as an image into the given directory
            664->{
                requireActivity().runOnUiThread {
                    // The loader stays up until the download listener or a save error dismisses
                    // it.
                    LoadingManager.instance.show(requireContext())
                    // Stored before exportPng runs, so the directory is already set when the
                    // page's data URL arrives.
                    exportDir=carrier.eventObj as String
                    binding.webView.evaluateJavascript("javascript:exportPng();") { s ->
                        AppLogger.instance.log(TAG,"onReceiveValue: $s")

                    }
                }
            }

            // A failed summary request (4005 with 2003000001) shows the tip and hides the
            // placeholder; the WebView is left as it is.
            4005->{
                // This return leaves onEventMessage entirely, not just this branch.
                if(carrier.eventObj!=2003000001) return
                ToastHelper.instance.show(StringIds2.deviceMarkdownTip)
                requireActivity().runOnUiThread {
                    binding.placeholderView.isVisible=false
                }
            }
        }
    }
}
