package speech.offline

import android.app.Application
import com.youdao.asr.command.OfflineASR
import com.youdao.zhiyun.sdk.nmt.OfflineNMT
import com.youdao.zhiyun.sdk.tts.OfflineTTS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The offline engines (native stand-ins: standin.speech shadows) from a downloaded pack. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineSpeechConfigTest {

    @Test
    fun recognisesTranslatesAndSpeaksFromADownloadedPack() {
        val context = RuntimeEnvironment.getApplication()
        val pack = File(context.getExternalFilesDir(""), "en_zh").path + "/"
        assertFalse(OfflineSpeechConfig.initAsr(context, pack + "asr_model"))
        listOf("asr_model", "nmt_model", "tts_model").forEach { File(pack + it).mkdirs() }

        assertTrue(OfflineSpeechConfig.initAsr(context, pack + "asr_model"))
        OfflineASR.setLang(OfflineSpeechConfig.toAsrLanguage(9))
        assertTrue(OfflineASR.startASR())
        OfflineASR.push(ByteArray(16000))
        OfflineASR.push(ByteArray(16000))
        OfflineASR.endASR()
        val heard = OfflineASR.getASRResultList().joinToString(" ")
        assertEquals("[en] 32000 bytes of speech, 1.0 seconds", heard)

        var nmtReady = false
        val direction = OfflineSpeechConfig.getTranslationCode(36, 9, false)
        OfflineSpeechConfig.initNmtWithCallback(context, direction, pack + "nmt_model") { success, _ -> nmtReady = success }
        assertTrue(nmtReady)
        val translated = OfflineNMT.translate(heard)
        assertEquals("[e2c] $heard", translated)

        OfflineSpeechConfig.startTts(context, pack + "tts_model", OfflineSpeechConfig.toTtsLanguage(36))
        assertTrue(OfflineTTS.pushText(translated))
        val chunks = ArrayList<ByteArray>()
        val done = CountDownLatch(1)
        OfflineTtsHelper { chunk -> chunks.add(chunk.bytes); if (chunk.isLast) done.countDown() }.start()
        assertTrue(done.await(5, TimeUnit.SECONDS))
        val expected = translated.length * (16000 / 12) * 2
        assertEquals((expected + 63999) / 64000, chunks.size)
        assertTrue(chunks.first().any { it != 0.toByte() })

        OfflineSpeechConfig.releaseAll()
        assertFalse(OfflineASR.push(ByteArray(320)))
    }
}
