/*
 * Plays raw PCM through an Android AudioTrack. startPlayer builds the track from a config, play
 * writes a buffer and starts playback, and stopPlayer stops and releases the track. mIsPlayStarted
 * gates both play and a second start. play and stopPlayer are synchronized, so a track is not
 * released in the middle of a write.
 */
package com.youdao.audio.player;

import android.media.AudioTrack;
import android.util.Log;

public class AudioPlayer {
    private static final String TAG = "AudioPlayer";

    private volatile boolean mIsPlayStarted = false;
    private AudioTrack mAudioTrack;

    public boolean initPlayer(AudioPlayerConfig config) {

        return true;
    }

    public boolean startPlayer() {
        return startPlayer(AudioPlayerConfig.DEFAULT);
    }

    public boolean startPlayer(AudioPlayerConfig config) {
        if (mIsPlayStarted) {
            Log.e(TAG, "Player already started !");
            return false;
        }

        // Number of bytes required for the AudioTrack buffer
        int bufferSize = AudioTrack.getMinBufferSize(
                config.sampleRateInHz(),
                config.channelConfig(),
                config.encodingFormat());

        // Unsupported rate, channel or encoding values come back as ERROR_BAD_VALUE, and no track
        // is built.
        if (bufferSize == AudioTrack.ERROR_BAD_VALUE) {
            Log.e(TAG, "Invalid parameter !");
            return false;
        }
        Log.i(TAG, "getMinBufferSize = " + bufferSize + " bytes !");

        // The reported minimum size is used directly as the track's buffer size.
        mAudioTrack = new AudioTrack(
                config.streamType(),
                config.sampleRateInHz(),
                config.channelConfig(),
                config.encodingFormat(),
                bufferSize,
                config.mode());

        // A track that fails to initialise is released and dropped, leaving mIsPlayStarted false
        // so play keeps refusing.
        if (mAudioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            Log.e(TAG, "AudioTrack initialize fail !");
            mAudioTrack.release();
            mAudioTrack = null;
            return false;
        }

        mIsPlayStarted = true;
        Log.i(TAG, "Start audio player success !");

        return true;
    }

    public synchronized boolean play(byte[] buffer, int offset, int length) {
        if (!mIsPlayStarted) {
            Log.e(TAG, "Player not started !");
            return false;
        }

        // Play the track
        int bytesWritten = mAudioTrack.write(buffer, offset, length);    // Returns the number of written bytes to the audio sink
        // A short write is only logged; the method still returns true.
        if (bytesWritten != length) {
            Log.e(TAG, "Could not write all the samples to the audio device !");
        }
        // play is called after each write, so playback begins once the first buffer holds data.
        mAudioTrack.play();

        Log.d(TAG, "OK, Played " + length + " bytes !");

        return true;
    }

    public synchronized void stopPlayer() {
        if (mIsPlayStarted) {
            if (mAudioTrack != null) {
                if (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    mAudioTrack.stop();
                }
                mAudioTrack.release();
                // The flag is cleared only when a track exists; once cleared, a later startPlayer
                // can build a new track.
                mIsPlayStarted = false;
                Log.i(TAG, "Stop audio player success !");
            }
        }

    }

    public void release() {

    }

}
