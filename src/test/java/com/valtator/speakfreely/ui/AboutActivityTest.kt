/*
 * Opens AboutActivity on the bare BaseApplication and taps each entry. It checks the version
 * label, the update check's toast, and the web pages the two links start.
 */
package com.valtator.speakfreely.ui

import app.device2.TestPen
import app.resource.StringIds2
import com.valtator.core.base.WebviewActivity
import com.valtator.nqcore.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The version, the update check (Play, the host here, has no update) and the two pages, each entry tapped where it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AboutActivityTest {
    @Test
    fun showsVersionChecksForUpdateAndOpensAgreementAndPrivacy() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // Only the end of the label is fixed, so any text before the version name passes.
        assertTrue(about.viewBinding.versionText.text.toString().endsWith("1.0 release"))

        TestStart.tap(about.viewBinding.checkUpdate)
        ShadowLooper.idleMainLooper()
        // When there is no update no activity starts, and the only outcome is a toast.
        assertNull(shadowOf(about).nextStartedActivity)
        assertEquals(about.getString(StringIds2.tips_no_update), TestPen.toast())

        TestStart.tap(about.viewBinding.userAgreement)
        val agreement = shadowOf(about).nextStartedActivity
        // Both links open the same WebviewActivity and differ only in the webview_url extra.
        assertEquals(WebviewActivity::class.java.name, agreement.component?.className)
        assertEquals("https://resource.vendor.example/agreement-en.html", agreement.getStringExtra("webview_url"))
        TestStart.tap(about.viewBinding.privacyPolicy)
        assertEquals("https://resource.vendor.example/privacy-policy-en.html", shadowOf(about).nextStartedActivity.getStringExtra("webview_url"))
    }
}
