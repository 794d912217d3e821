/*
 * Sets up the offline translator for the code built from 36, 9 and true with the zh_en model path,
 * and expects failure with OfflineNMT.ERROR_UNAUTHORIZED.
 */
package speech.offline

import android.app.Application
import com.youdao.zhiyun.sdk.nmt.OfflineNMT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The offline translator asks the vendor's licence server, which refuses: OfflineNMT reports it as unauthorised. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineSpeechConfigTest {

    @Test
    fun theTranslatorsRefusedLicenceReachesItsCallerAsUnauthorised() {
        val context = RuntimeEnvironment.getApplication()
        var result: Pair<Boolean, OfflineNMT.OfflineNMTError?>? = null
        OfflineSpeechConfig.initNmtWithCallback(context, OfflineSpeechConfig.getTranslationCode(36, 9, true), "zh_en/nmt_model") { success, error -> result = success to error }
        // The result is read straight after the call, so the callback must have run before
        // initNmtWithCallback returned; otherwise the !! throws.
        assertFalse(result!!.first)
        assertEquals(OfflineNMT.ERROR_UNAUTHORIZED, result!!.second!!.code)
    }
}
