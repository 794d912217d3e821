/*
 * Drives the shared MediaService player and its PCM-to-WAV conversion under Robolectric. Playback
 * sources get durations registered with ShadowMediaPlayer, and time moves only when the main
 * looper is idled, so preparation, start and completion happen exactly where the test idles. The
 * recording test feeds AudioRecorder a counting ramp through ShadowAudioRecord and writes each
 * chunk with PcmFileWriter. It then checks the 44-byte header from pcmToWav field by field, and
 * checks that the bytes after it equal the PCM file.
 */
package com.valtator.speakfreely.util

import android.app.Application
import android.os.Looper
import app.audio.PcmFileWriter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import recorder.AudioRecorder
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** Speech and recordings: the player, and a microphone recording kept as WAV. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun playsASpeechAddressAndALocalFileAndReportsCompletion() {
        val speech = "https://backend.example/fe-api/synthesis/short?language=9&content=hello"
        val file = File(app.filesDir, "default0.wav").apply { writeBytes(ByteArray(44)) }
        // MediaInfo takes a duration and a preparation delay in milliseconds: 1500 ms for this
        // address and 800 ms for the file, both prepared with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(speech), ShadowMediaPlayer.MediaInfo(1500, 0))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(800, 0))
        val player = MediaService.getInstance()
        val completed = mutableListOf<Int>()
        // Each finished playback appends its duration, so the list shows which source completed
        // and in what order.
        player.setOnCompletionListener { completed += it.duration }
        val looper = shadowOf(Looper.getMainLooper())

        player.play(speech)
        looper.idle()
        assertTrue(player.isPlaying())
        looper.idleFor(Duration.ofMillis(1500))
        assertEquals(listOf(1500), completed)
        // a speech stopped before it is ready stays silent
        player.play(speech)
        player.stop()
        // Anything the second play left queued runs here, after stop, and must not start playback.
        looper.idle()
        assertFalse(player.isPlaying())

        // a recording is loaded, and its screen starts it once prepared
        player.setOnPreparedListener { player.start() }
        player.load(file.path)
        looper.idle()
        assertTrue(player.isPlaying())
        looper.idleFor(Duration.ofMillis(800))
        // The completion listener set at the start still applies, so the list now holds 1500 then
        // 800.
        assertEquals(listOf(1500, 800), completed)
        assertFalse(player.isPlaying())
    }

    @Test
    fun microphoneRecordingBecomesWav() {
        // the microphone hears a rising ramp, 320 bytes (10 ms at 16 kHz) a read
        val reads = java.util.concurrent.atomic.AtomicInteger()
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                var next = 0
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, block: Boolean): Int {
                    Thread.sleep(10)
                    reads.incrementAndGet()
                    // next keeps counting across reads and toByte wraps it, so stream byte n is n
                    // mod 256: byte 17 is 17, and byte 300 is 44.
                    for (i in 0 until 320) data[offset + i] = (next++).toByte()
                    return 320
                }
            }
        }
        val dir = File(app.filesDir, "interpret").path
        val writer = PcmFileWriter(dir, "default0.pcm")
        val recorder = AudioRecorder(object : AudioRecorder.RecorderListener {
            override fun onAudioData(data: ByteArray) = writer.write(data)
        })
        recorder.start()
        val end = System.currentTimeMillis() + 10_000
        while (reads.get() < 6 && System.currentTimeMillis() < end) Thread.sleep(10)
        recorder.release()
        // Gives a chunk still on its way from the recorder time to reach the writer before it is
        // closed.
        Thread.sleep(200)
        writer.close()

        val pcm = File(writer.filePath).readBytes()
        // Whole chunks only, from five of the six reads upward: 1600 bytes, 1920 and so on.
        assertTrue(pcm.size >= 320 * 5 && pcm.size % 320 == 0)
        // Holds only if the first read's bytes reached the file first and unchanged.
        assertEquals(17.toByte(), pcm[17])
        val wavPath = "$dir/default0.wav"
        MediaService.getInstance().pcmToWav(writer.filePath, wavPath)
        val wav = File(wavPath).readBytes()
        val header = ByteBuffer.wrap(wav, 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(wav, 0, 4))
        // The RIFF size counts everything after the first 8 bytes, which is 36 more header bytes
        // plus the data: 1636 for 1600 bytes of PCM.
        assertEquals(36 + pcm.size, header.getInt(4))
        assertEquals("WAVEfmt ", String(wav, 8, 8))
        // Offsets 20, 22, 24 and 34 must hold format 1 (PCM), one channel, 16000 samples a second
        // and 16 bits a sample.
        assertEquals(1, header.getShort(20).toInt())
        assertEquals(1, header.getShort(22).toInt())
        assertEquals(16000, header.getInt(24))
        assertEquals(16, header.getShort(34).toInt())
        assertEquals("data", String(wav, 36, 4))
        assertEquals(pcm.size, header.getInt(40))
        assertArrayEquals(pcm, wav.copyOfRange(44, wav.size))
    }
}
