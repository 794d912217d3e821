/*
 * Opens a streaming recognition session with startRecordByStream, and only then starts the
 * microphone. Each microphone chunk goes to writeByte from the recorder's thread, and every answer
 * is queued. The test expects one failure carrying -20099 and the given task id, then writeByte
 * answering false, then silence after stopRecord.
 */
package nq.com.ahlibrary.utils

import android.app.Application
import app.network.ServerAddress
import app.network.TestBackend
import nq.com.ahlibrary.entity.Entity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import recorder.AudioRecorder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A pen key press: the microphone streams to the online recogniser, which first asks for the pen's licence. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NQRecongzerUtilsTest {

    @Test
    fun recordingStopsAtTheLicenceGate() {
        // The value is dropped; the line stays for what evaluating TestBackend.address does before
        // the address below is resolved.
        TestBackend.address
        Entity.ASR_URLV5 = ServerAddress.resolve("https://backend.example") + "/fe-api/recognize/autoAsr"
        // Each read waits 10 ms and reports 320 bytes without writing any, so only the pace and
        // count of chunks matter here.
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, block: Boolean): Int {
                    Thread.sleep(10)
                    return 320
                }
            }
        }
        val app = RuntimeEnvironment.getApplication()
        val results = LinkedBlockingQueue<String>()
        val recogniser = NQRecongzerUtils.getInstance(app)
        val offered = LinkedBlockingQueue<Boolean>()
        val microphone = AudioRecorder(object : AudioRecorder.RecorderListener {
            override fun onAudioData(data: ByteArray) { offered.put(recogniser.writeByte(data)) }
        })

        // no licence was granted (the licence server refuses): the recogniser answers -20099
        recogniser.startRecordByStream(app, 36, 9, "02:11:22:33:44:12", "1", app.packageName, false, "taskId",
            object : NQRecongzerUtils.INQASRCallback {
                override fun onSuccess(result: String?, language: String?) { results.put("text $result") }
                override fun onFailed(errCode: Int, taskId: String?) { results.put("failed $errCode $taskId") }
                override fun onLevel(level: Double) {}
            })
        microphone.start()
        assertEquals("failed -20099 taskId", results.poll(5, TimeUnit.SECONDS))
        // nothing uploads the microphone's chunks: the recogniser's queue fills and refuses more
        var accepted = true
        // The loop ends when writeByte first answers false. If five seconds pass without a chunk,
        // poll returns null and the !! throws, failing the test.
        while (accepted) accepted = offered.poll(5, TimeUnit.SECONDS)!!
        assertFalse(accepted)
        microphone.release()
        recogniser.stopRecord()
        // After stopRecord, no late result or second failure may arrive within 600 ms.
        assertNull(results.poll(600, TimeUnit.MILLISECONDS))
    }
}
