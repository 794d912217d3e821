/*
 * Makes the user accept the user agreement and privacy policy before the app goes on. initData
 * checks the "isAgree" preference. When it is set, the code initializes CallHub's managers, starts
 * rtmManager and posts a delayed jump to MainActivity; otherwise it shows a dialog whose text
 * holds two clickable links to localized pages opened in WebviewActivity. Agreeing stores the
 * flag, runs the same CallHub start-up and navigates at once, while disagreeing just finishes.
 * Both paths call initManagers before rtmManager.start.
 */
package com.valtator.speakfreely.ui

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.valtator.core.base.WebviewActivity
import com.valtator.nqcore.base.BaseActivity
import app.viewmodel.base.ActivityBinding
import app.databinding.ImageBaseBinding
import app.dialog.CustomDialogFragment
import app.resource.ColorIds
import app.resource.LayoutIds
import app.resource.StringIds
import app.resource.ViewIds
import app.rtc.CallHub

class WelcomeActivity : BaseActivity<ActivityBinding, ImageBaseBinding>() {
    override fun getLayoutId(): Int {
        return LayoutIds.activityWelcome
    }

    /**
     * Stored as a field because removeCallbacks in onDestroy matches by instance; a new lambda
     * there would not cancel the posted one.
     */
    private val navigateRunnable = Runnable { navigateToMainDelayed() }

    override fun initView() {}
    override fun initData(savedInstanceState: Bundle?) {
        if (SPUtils.getInstance().getBoolean("isAgree", false)) {
            CallHub.lazyInstance.initManagers(applicationContext)
            CallHub.lazyInstance.rtmManager.start()
            // Runs navigateToMainDelayed 1200 ms later on the icon view's message queue.
            viewBinding!!.iconImage.postDelayed(navigateRunnable, 1200)
        } else {
            showAgreementDialog()
        }
    }

    private fun navigateToMainDelayed() {
        navigateTo(MainActivity::class.java)
        finish()
    }

    /**
     * Removes the pending navigation first, so leaving during the delay does not open MainActivity
     * after this screen is gone.
     */
    override fun onDestroy() {
        viewBinding?.iconImage?.removeCallbacks(navigateRunnable)
        super.onDestroy()
    }

    private fun showAgreementDialog() {
        val configuration = resources.configuration
        // Primary locale, read once when the dialog is built; both link handlers use this captured
        // value.
        val locale = configuration.locales[0]
        // Not cancelable, so the dialog only closes through the agree or disagree control.
        val agreementDialog = CustomDialogFragment.Builder()
            .setLayout(LayoutIds.dialogAgreement, self)
            .setCancelable(false)
            .setFullScreen(true)
            .setCentered(true)
            .build()
        val btnAgree = agreementDialog.findViewById(ViewIds.btnAgree) as Button
        val btnDisagree = agreementDialog.findViewById(ViewIds.tvDisagree) as TextView
        val tvAgreement = agreementDialog.findViewById(ViewIds.tvAgreement) as TextView
        btnAgree.setOnClickListener { v: View -> onAgreeClick(agreementDialog, v) }
        btnDisagree.setOnClickListener { v: View ->
            onDisagreeClick(
                agreementDialog,
                v
            )
        }

        // 构建整体文本
        val builder = SpannableStringBuilder(getString(StringIds.agreementPrefix))

        // 创建可点击的《用户协议》
        val userAgreementStr = getString(StringIds.userAgreement)
        val userAgreement = SpannableString(userAgreementStr)
        // The span covers the whole link string; updateDrawState paints it in colorLink with no
        // underline.
        userAgreement.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(self, ColorIds.colorLink)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val title = getString(StringIds.userAgreement)
                val intent = Intent(self, WebviewActivity::class.java)
                //验证是否是多语言
                var webUrl: String? = ""
                // Traditional Chinese (Hant script, or HK, TW or MO region) gets the -tw page. Any other zh gets -zh, ja gets
                // -ja, and every other language gets -en.
                if (locale.language == "zh") {
                    // For example, zh-Hant picks tw, zh-HK with no script picks tw, zh-Hans-HK
                    // picks zh, and zh-CN picks zh.
                    when {
                        locale.script == "Hant" || (locale.script != "Hans" && locale.country in setOf("HK", "TW", "MO")) -> {
                            webUrl =
                                "https://resource.policy-site.example/agreement-tw.html"
                        }

                        else -> {
                            webUrl =
                                "https://resource.policy-site.example/agreement-zh.html"
                        }
                    }
                } else if (locale.language == "ja") {
                    webUrl = "https://resource.policy-site.example/agreement-ja.html"
                } else {
                    webUrl = "https://resource.policy-site.example/agreement-en.html"
                }
                intent.putExtra("webview_title", title)
                intent.putExtra("webview_url", webUrl)
                startActivity(intent)
            }
        }, 0, userAgreementStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(userAgreement)

        // 添加两个链接之间的文字
        builder.append(
            SpannableStringBuilder(
                getString(
                    StringIds.agreementConjunction
                )
            )
        )

        // 创建可点击的《隐私政策》
        val privacyPolicyStr = getString(StringIds.privacyPolicy)
        val privacyPolicy = SpannableString(privacyPolicyStr)
        privacyPolicy.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(self, ColorIds.colorLink)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val title = getString(StringIds.privacyPolicy)
                val intent = Intent(self, WebviewActivity::class.java)
                //验证是否是多语言
                var webUrl: String? = ""
                // Same locale choice as the user-agreement link, pointing at the privacy-policy
                // pages; for example, ja-JP opens the ja page and fr-FR the en page.
                if (locale.language == "zh") {
                    when {
                        locale.script == "Hant" || (locale.script != "Hans" && locale.country in setOf("HK", "TW", "MO")) -> {
                            webUrl =
                                "https://resource.policy-site.example/privacy-policy-tw.html"
                        }

                        else -> {
                            webUrl =
                                "https://resource.policy-site.example/privacy-policy-zh.html"
                        }
                    }
                } else if (locale.language == "ja") {
                    webUrl = "https://resource.policy-site.example/privacy-policy-ja.html"
                } else {
                    webUrl = "https://resource.policy-site.example/privacy-policy-en.html"
                }
                intent.putExtra("webview_title", title)
                intent.putExtra("webview_url", webUrl)
                startActivity(intent)
            }
        }, 0, privacyPolicyStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(privacyPolicy)
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links are drawn but
        // do not respond.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Final text: agreementPrefix, the user-agreement link, agreementConjunction, then the
        // privacy-policy link.
        tvAgreement.text = builder
        agreementDialog.show(supportFragmentManager, "agree")
    }

    /**
     * Saves consent before starting CallHub, so later launches take the delayed-navigation path in
     * initData.
     */
    private fun onAgreeClick(agreementDialog: CustomDialogFragment, v: View) {
        agreementDialog.dismiss()
        SPUtils.getInstance().put("isAgree", true)
        CallHub.lazyInstance.initManagers(applicationContext)
        CallHub.lazyInstance.rtmManager.start()
        navigateTo(MainActivity::class.java)
        finish()
    }

    /**
     * Leaves "isAgree" unset, so the next launch shows the dialog again.
     */
    private fun onDisagreeClick(agreementDialog: CustomDialogFragment, v: View) {
        agreementDialog.dismiss()
        finish()
    }
}
