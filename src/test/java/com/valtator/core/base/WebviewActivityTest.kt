package com.valtator.core.base

import android.app.Application
import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A link opens the web page screen with its address and title, as the agreement links do; the page runs in a process of its own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebviewActivityTest {

    private fun open(url: String): WebviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebviewActivity::class.java)
            .putExtra("webview_title", "User agreement")
            .putExtra("webview_url", url)
        return Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsThePageUnderItsTitleAndBackCloses() {
        val url = "https://resource.policy-site.example/agreement-en.html"
        val page = open(url)
        assertEquals("User agreement", page.viewBinding.z.text.toString())
        val webView = page.viewBinding.w.getChildAt(0) as WebView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertFalse(page.isFinishing)
        page.viewBinding.x.performClick()
        assertTrue(page.isFinishing)

        // the back key, with no page history, closes it too
        val other = open(url)
        other.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(other.isFinishing)

        // its close kills its own process, which the manifest sets apart from the app's
        assertNotEquals(page.packageName, page.packageManager.getActivityInfo(page.componentName, 0).processName)
    }

    @Test
    fun anAddressThatIsNotHttpClosesAtOnce() {
        val page = open("file:///sdcard/agreement.html")
        assertTrue(page.isFinishing)
        assertEquals(0, page.viewBinding.w.childCount)
    }
}
