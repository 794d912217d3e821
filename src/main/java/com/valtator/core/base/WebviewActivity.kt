/*
 * Shows one http or https page, named by the intent extras webview_url and webview_title, in a
 * WebView built from the application context. initData checks the URL's scheme, creates the
 * WebView and wires its settings, client, chrome client and download listener through initWebView.
 * It then shows the loading indicator and loads the page; the indicator is dismissed when progress
 * reaches 100 or a load error arrives. loadFailed, set by the WebViewClient and read by
 * goBackOrFinish, decides whether Back walks history or closes the screen. onDestroy tears the
 * WebView down and then kills the process.
 */
package com.valtator.core.base

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import app.loading.LoadingManager

import com.valtator.nqcore.base.BaseActivity

import app.viewmodel.base.ActivityBinding

import app.resource.LayoutIds

import app.databinding.ActivityWebviewBinding

class WebviewActivity : BaseActivity<ActivityBinding, ActivityWebviewBinding>() {

    /**
     * Null until initData creates it and again after onDestroy; the many !! uses assume initData
     * got past its scheme check.
     */
    private var webView: WebView? = null

    /**
     * True from a load error until the next page starts; while it is true, Back closes the screen
     * instead of returning through history.
     */
    private var loadFailed = false

    private val fileChooserRequestCode = 4388

    private val cameraRequestCode = 4389

    /**
     * Set only while page content is shown full screen; a non-null callback makes a second
     * onShowCustomView request end the first one instead of stacking.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    private fun goBackOrFinish() {
        if (webView!!.canGoBack() && !loadFailed) {
            webView!!.goBack()
        } else {
            finish()
        }
    }

    private fun initWebChromeClient() {
        webView!!.webChromeClient = object : WebChromeClient() {

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // Geolocation is granted only to https origins, ignoring case, and the false stops
                // the answer from being retained, so each prompt is decided again.
                callback.invoke(origin, origin.startsWith("https://", ignoreCase = true), false)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                // The WebView is told the full-screen view is gone before the callback is dropped.
                if (customViewCallback != null) {
                    customViewCallback!!.onCustomViewHidden()
                }
                customViewCallback = null
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // Reverses onShowCustomView: the custom view is removed from the layout it was
                // added to, and the WebView's grandparent, hidden there, is shown again.
                if (customView != null && customView!!.parent != null) {
                    val decorView = customView!!.parent as ViewGroup
                    decorView.removeView(customView)
                    if (webView!!.parent.parent != null) {
                        val view = webView!!.parent.parent as ViewGroup
                        view.visibility = View.VISIBLE
                    }
                }
                customView = null
                // Orientation is forced to portrait rather than restored to any earlier value.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                // Page alerts become a modal dialog; returning true tells the WebView the app
                // answers the JsResult, which happens only through OK because the dialog cannot be
                // cancelled.
                val builder = AlertDialog.Builder(this@WebviewActivity)
                builder.setTitle("Alert")
                builder.setMessage(message)
                builder.setPositiveButton(android.R.string.ok) { _, _ ->
                    result.confirm()
                }
                builder.setCancelable(false)
                builder.create()
                builder.show()
                return true
            }

            override fun onJsConfirm(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                // OK maps to confirm and Cancel to cancel; since the dialog cannot be dismissed,
                // one of them always answers the page.
                val builder = AlertDialog.Builder(this@WebviewActivity)
                builder.setTitle("confirm")
                builder.setMessage(message)
                builder.setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
                builder.setNegativeButton(android.R.string.cancel) { _, _ -> result.cancel() }
                builder.setCancelable(false)
                builder.create()
                builder.show()
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Only full progress ends the loading indicator shown in initData; onReceivedError
                // is the other path that ends it.
                if (newProgress == 100) {
                    LoadingManager.dismissAll()
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (TextUtils.isEmpty(title)) return
                if (title.startsWith("http")) return
            }

            override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                // A second request while one view is active only ends the first view's callback
                // and shows nothing new.
                if (customViewCallback != null) {
                    customViewCallback!!.onCustomViewHidden()
                    customViewCallback = null
                    return
                }
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                // Full screen hides the WebView's grandparent and adds the page's view to the
                // layout above it, sized by -1 (MATCH_PARENT) in both directions; onHideCustomView
                // undoes this.
                val decorView = webView!!.parent.parent as ViewGroup
                decorView.visibility = View.GONE
                val frameLayout = decorView.parent as ViewGroup
                frameLayout.addView(view, ViewGroup.LayoutParams(-1, -1))
                customView = view
                customViewCallback = callback
            }
        }
    }

    @SuppressLint("AddJavascriptInterface")
    private fun initWebView() {

        configureWebSettings()

        initWebViewClient()

        initWebChromeClient()

        // Downloads are handed to whatever app handles an ACTION_VIEW of the URL; when no such app
        // exists, the exception is only logged.
        webView!!.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val uri = Uri.parse(url)
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        // Makes this activity reachable from page scripts under the name badao.
        webView!!.addJavascriptInterface(this, "badao")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebSettings() {

        val settings = webView!!.settings
        settings.javaScriptEnabled = true
        settings.allowFileAccess = false
        settings.builtInZoomControls = true
        settings.databaseEnabled = true
        // Web database files go to an app-private directory named database.
        settings.setDatabasePath(this.applicationContext.getDir("database", Context.MODE_PRIVATE).path)
        webView!!.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        settings.domStorageEnabled = true
        settings.setGeolocationEnabled(true)
        settings.cacheMode = WebSettings.LOAD_NORMAL
        settings.loadsImagesAutomatically = true
        // Compatibility mode lets an https page load some http content, as the WebView decides.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // 是否继续支持文字缩放，默认为true, 建议设置为false, 以规范页面
        settings.setSupportZoom(true)
        // 设置排版
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // 自动适配屏幕
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
    }

    private fun initWebViewClient() {
        webView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Restores automatic image loading if it was turned off after configureWebSettings
                // enabled it.
                if (!webView!!.settings.loadsImagesAutomatically) {
                    webView!!.settings.loadsImagesAutomatically = true
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each new page start clears the error flag, so Back navigates history again.
                loadFailed = false
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                loadFailed = true
                LoadingManager.dismissAll()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    // Non-web schemes are swallowed: returning true stops the WebView from loading
                    // them, and nothing else opens them. http and https fall through to the
                    // default handling, which loads them in this WebView.
                    if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                        return true
                    }
                   return super.shouldOverrideUrlLoading(view, url)
                } catch (e: ActivityNotFoundException) {
                    return true
                }
            }

        }
    }

    override fun getLayoutId(): Int {
        // Besides naming the layout, this enables hardware acceleration and sets the WebView data
        // directory suffix, which must be set before the process creates its first WebView.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        setDataDirectorySuffixForProcess()
        return LayoutIds.activityWebview
    }

    private fun setDataDirectorySuffixForProcess() {
        // In a process whose name differs from the package name, WebView data gets its own
        // directory suffix, because processes cannot share one; Application.getProcessName
        // requires API 28.
        val currentProcessName = Application.getProcessName()
        if (packageName != currentProcessName) {
            WebView.setDataDirectorySuffix(currentProcessName)
        }
    }

    override fun initView() {
    }

    override fun onDestroy() {
        try {
            // The WebView is detached and blanked before it is destroyed, then the current process
            // is killed; the finally block keeps super.onDestroy reached if a teardown step
            // throws.
            viewBinding.w.removeView(webView)
            webView!!.loadUrl("about:blank")
            webView?.destroy()
            webView = null
            android.os.Process.killProcess(android.os.Process.myPid())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is always consumed here, either walking WebView history or closing the screen.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both extras are required; if either is missing, !! throws a NullPointerException.
        val url = intent?.getStringExtra("webview_url")!!
        val title = intent?.getStringExtra("webview_title")!!

        viewBinding!!.z.text = title
        viewBinding!!.z.isSelected = true
        viewBinding!!.x.setOnClickListener { finish() }

        val scheme = Uri.parse(url).scheme
        // Only http and https are accepted, ignoring case. For example, a file: URL, or a URL with
        // no scheme (scheme is null), closes the screen at once.
        if (!("http".equals(scheme, ignoreCase = true) || "https".equals(scheme, ignoreCase = true))) {
            finish()
            return
        }

        // The WebView is created only after the scheme check, so a rejected URL never builds one.
        webView = WebView(applicationContext)
        initWebView()
        // The indicator is shown before the load starts, so progress 100 or an error can dismiss
        // it.
        LoadingManager.show(this)
        viewBinding.w.addView(webView)
        webView!!.loadUrl(url)
    }
    companion object
}
