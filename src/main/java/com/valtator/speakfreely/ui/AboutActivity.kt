/*
 * Shows the about screen: the app's version, links to the user agreement and privacy policy opened
 * in WebviewActivity, and a manual update check. Tapping check update asks the Play Core
 * AppUpdateManager for update info. AppUpdateHandler then either starts a flexible update flow,
 * whose result returns to onActivityResult under requestCode, or shows a no-update toast.
 * Separately, initView observes notifyBadge and builds an UpdateUtil for each non-null value, and
 * onDestroy releases it. The agreement and policy pages are picked from the device locale, read
 * once in initData.
 */
package com.valtator.speakfreely.ui

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.databinding.AboutActivityBinding
import app.resource.LayoutIds
import app.resource.StringIds2
import app.viewmodel.NotifyViewModel
import com.blankj.utilcode.util.ToastUtils
import com.valtator.core.base.WebviewActivity
import com.valtator.nqcore.base.BaseActivity
import com.valtator.speakfreely.util.UpdateUtil
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import app.log.AppLogger
import java.util.Locale

class AboutActivity : BaseActivity<NotifyViewModel, AboutActivityBinding>() {
    /**
     * Replaced by the notifyBadge observer in initView; onDestroy releases whichever instance was
     * built last, and it stays null if no non-null value ever arrives.
     */
    private var updateUtil: UpdateUtil? = null

    /**
     * Request code passed to the in-app update flow and matched again in onActivityResult.
     */
    val requestCode = 1

    override fun getLayoutId(): Int
        = LayoutIds.activity_about

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK for the update request, such as a declined or failed
        // flexible update, leads to navigateTo with this activity's own class; results for other
        // request codes are ignored.
        if (requestCode == this.requestCode && resultCode != Activity.RESULT_OK) {
            navigateTo(AboutActivity::class.java)
        }
    }

    override fun onDestroy() {
        // Skipped when no helper was ever built.
        updateUtil?.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    fun checkForUpdate() {
        // Only a success listener is attached, so when fetching update info fails nothing is shown
        // to the user.
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // The handler keeps both the manager and the activity, so the update flow can be started
        // against this activity with its requestCode.
        val handler = AppUpdateHandler(appUpdateManager, this)
        appUpdateInfoTask.addOnSuccessListener(handler::handleUpdateInfo)
    }

    private class AppUpdateHandler(
        private val appUpdateManager: AppUpdateManager,
        private val activity: AboutActivity
    ) {
        /**
         * An update counts only when UPDATE_AVAILABLE is reported and the flexible type is
         * allowed; an available update that allows only the immediate type falls to the else
         * branch and shows the same no-update toast.
         */
        fun handleUpdateInfo(appUpdateInfo: AppUpdateInfo) {
            val isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            if (isUpdateAvailable && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    // The result of this flow comes back through AboutActivity.onActivityResult
                    // under requestCode.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        activity,
                        activity.requestCode
                    )
                } catch (e: IntentSender.SendIntentException) {
                    // A failure to launch the flow is only printed; no toast is shown.
                    e.printStackTrace()
                }
            } else {
                ToastUtils.showShort(StringIds2.tips_no_update)
                AppLogger.getInstance().i("无需更新")
            }
        }
    }

    override fun initView() {
        // Each non-null notifyBadge value replaces updateUtil with a new UpdateUtil passed false
        // and runs its check; null values are ignored.
        viewModel!!.notifyBadge.observe(this) { t ->
            if (t == null) {
                return@observe
            }
            updateUtil = UpdateUtil(self, t, false).also {
                it.checkUpdate()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        viewBinding.customTop.backButton.setOnClickListener {
            finish()
        }
        viewBinding.customTop.titleText.setText(StringIds2.activity_about)
        try {
            // Looks up this app's own package with flags 0; any exception leaves versionText at
            // its layout value.
            val packInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = packInfo.versionName
            if (!TextUtils.isEmpty(versionName)) {
                // With versionName 1.2.0 the text is the formatted about_app_bb_version string
                // followed by " release"; an empty or null name skips the assignment.
                viewBinding.versionText.text =
                    String.format(getString(StringIds2.about_app_bb_version), versionName) + " release"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewBinding.checkUpdate.setOnClickListener {
            checkForUpdate()
        }

        // Read once here from the first configured locale; both link handlers below use this
        // captured value to choose a page.
        val locale: Locale = resources.configuration.locales.get(0)
        // 用户隐私协议
        viewBinding.userAgreement.setOnClickListener {
            val title: String = getString(StringIds2.user_privacy_agreement)
            val intent = Intent(self, WebviewActivity::class.java)
            var url = "https://resource.vendor.example/agreement-en.html"
            // Language zh picks by full tag: zh-HK, zh-MO and zh-TW get the tw page, and any other
            // zh tag, including zh-Hant-TW with its script subtag, gets the zh page. ja gets its
            // own page, and every other language keeps the English default.
            when (locale.language) {
                "zh" -> {
                    url = when (locale.toLanguageTag()) {
                        "zh-HK", "zh-MO"
                            -> "https://resource.vendor.example/agreement-tw.html"

                        "zh-TW"-> "https://resource.vendor.example/agreement-tw.html"
                        else -> "https://resource.vendor.example/agreement-zh.html"
                    }
                }

                "ja" -> {
                    url = "https://resource.vendor.example/agreement-ja.html"
                }
            }
            // WebviewActivity receives the title and page address under the webview_title and
            // webview_url extra keys.
            intent.putExtra("webview_title", title)
            intent.putExtra("webview_url", url)
            startActivity(intent)
        }

        // 隐私政策
        viewBinding.privacyPolicy.setOnClickListener {
            val title: String = getString(StringIds2.privacy_policy)
            val intent = Intent(self, WebviewActivity::class.java)
            intent.putExtra("webview_title", title)
            var url = "https://resource.vendor.example/privacy-policy-en.html"
            // Same locale rule as the user agreement link, mapped to the privacy policy pages.
            when(locale.language) {
                "zh" -> {
                    url = when (locale.toLanguageTag()) {
                        "zh-HK", "zh-MO"
                        -> "https://resource.vendor.example/privacy-policy-tw.html"

                        "zh-TW"-> "https://resource.vendor.example/privacy-policy-tw.html"
                        else -> "https://resource.vendor.example/privacy-policy-zh.html"
                    }
                }
                "ja" -> {
                    url = "https://resource.vendor.example/privacy-policy-ja.html"
                }
            }
            intent.putExtra("webview_url", url)
            startActivity(intent)
        }

        // 备案号
        viewBinding.recordNumber.setVisibility(View.GONE)
        viewBinding.recordNumber.setOnClickListener {
            val uri = Uri.parse("https://beian.miit.gov.cn")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The view intent is started only when some installed app can resolve it, so a tap
            // does nothing on a device with no matching app.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }
}
