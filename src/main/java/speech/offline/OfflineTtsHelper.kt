package speech.offline

import com.youdao.zhiyun.sdk.tts.OfflineTTS
import com.youdao.zhiyun.sdk.tts.OfflineTTSByte
import kotlin.concurrent.thread

/**
 * Pulls the offline synthesiser's audio chunk by chunk on a worker thread and hands each one to
 * the consumer, until the last chunk has gone out or stop() is called.
 */
class OfflineTtsHelper(private val consumer: (OfflineTTSByte) -> Unit) {

    @Volatile
    private var worker: Thread? = null

    fun start() {
        stop()
        val next = thread(start = false, name = "offline-tts") {
            val self = Thread.currentThread()
            while (worker === self) {
                val chunk = OfflineTTS.getResult()
                if (worker !== self) break
                consumer(chunk)
                if (chunk.isLast) break
            }
        }
        worker = next
        next.start()
    }

    fun stop() {
        worker = null
    }
}
