package speech.offline

import android.app.Application
import app.network.TestBackend
import com.blankj.utilcode.util.ZipUtils
import com.youdao.asr.command.OfflineASR
import com.youdao.zhiyun.sdk.nmt.OfflineNMT
import com.youdao.zhiyun.sdk.tts.OfflineTTS
import download.DownloadHelper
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

/** The offline engines (native stand-ins: standin.speech shadows) from a pack downloaded from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineSpeechConfigTest {

    @Test
    fun recognisesTranslatesAndSpeaksFromADownloadedPack() {
        val context = RuntimeEnvironment.getApplication()
        val pack = File(context.getExternalFilesDir(""), "zh_en").path + "/"
        assertFalse(OfflineSpeechConfig.initAsr(context, pack + "asr_model"))
        File(pack).mkdirs()
        val seen = java.util.Collections.synchronizedList(ArrayList<Int>())
        val unpacked = CountDownLatch(1)
        DownloadHelper.getInstance().download(TestBackend.address + "/offline/2.zip", pack, "result.zip", object : DownloadHelper.DownloadCallback {
            override fun onProgress(progress: Int, totalSize: Long) { seen.add(progress) }
            override fun onComplete() { ZipUtils.unzipFile(pack + "result.zip", pack); unpacked.countDown() }
            override fun onError(msg: String) {}
        })
        assertTrue(unpacked.await(10, TimeUnit.SECONDS))
        assertEquals(100, seen.last())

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
