/*
 * Streams a WAV file to the speaker for testing. Construction picks the file, falling back to
 * test.wav on external storage, and creates an AudioPlayer. start opens the file with
 * WavFileReader, starts the player and runs a read-and-play loop on the audio thread. stop raises
 * mIsTestingExit, stops the player and closes the reader.
 */
package com.youdao.audio.player;

import android.os.Environment;

import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.IAudioer;
import com.youdao.audio.wav.WavFileReader;

import java.io.File;
import java.io.IOException;

public class AudioWavFilePlayer extends IAudioer {
    private static final String DEFAULT_TEST_FILE = Environment.getExternalStorageDirectory() + "/test.wav";
    private static final int SAMPLES_PER_FRAME = 1024;
    private final AudioPlayerConfig mConfig;
    private AudioPlayer mAudioPlayer;
    /**
     * Volatile because stop writes it on the caller's thread while the loop reads it on the audio
     * thread.
     */
    private volatile boolean mIsTestingExit = false;
    private WavFileReader mWavFileReader;
    private final File mFile;

    /**
     * Assumes 16-bit samples, so each pass reads up to 1024 samples, or 2048 bytes, and plays
     * exactly the bytes read; the loop ends when readData returns zero or less, or when stop sets
     * the flag.
     */
    private Runnable AudioPlayRunnable = new Runnable() {
        @Override
        public void run() {
            int bytesPerSample = 16 / 8;
            int bufferSize = SAMPLES_PER_FRAME * bytesPerSample;      // bytes
            byte[] buffer = new byte[bufferSize];
            int bytesRead = 0;

            while (!mIsTestingExit) {
                bytesRead = mWavFileReader.readData(buffer, 0, bufferSize);    // next chunk
                if (bytesRead <= 0) {
                    break;
                }

                // Play the track
                mAudioPlayer.play(buffer, 0, bytesRead);
            }
        }
    };

    public AudioWavFilePlayer(AudioPlayerConfig config, File file) {
        mConfig = config;
        if (file == null) {
            mFile = new File(DEFAULT_TEST_FILE);
        } else {
            mFile = file;
        }
        init();
    }

    @Override
    public void stop(OnStopListener listener) {

    }

    @Override
    public void stop() {
        // stop must follow start, since it closes the reader that start creates; setting the flag
        // first lets the loop end after its current chunk.
        mIsTestingExit = true;
        mAudioPlayer.stopPlayer();
        try {
            mWavFileReader.closeFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        mAudioPlayer = new AudioPlayer();
        mAudioPlayer.initPlayer(mConfig);
    }

    @Override
    public boolean isReleased() {
        return false;
    }

    @Override
    public boolean isStarted() {
        return false;
    }

    @Override
    public void release() {
        mAudioPlayer.release();
    }

    @Override
    public void start() {
        // A failed open is only printed. The player is then not started and the loop does not run.
        mWavFileReader = new WavFileReader();
        try {
            mWavFileReader.openFile(mFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        mAudioPlayer.startPlayer(mConfig);

        // Cleared before the loop is queued, so a player stopped earlier can run again.
        mIsTestingExit = false;
        AudioExecutor.executeInAudioThread(AudioPlayRunnable);
    }

}
