package com.valtator.speakfreely.util.yd;

import com.youdao.audio.player.AudioPlayer;

import player.PlayerStateListener;

/**
 * Plays streamed speech (16 kHz mono 16-bit PCM chunks) as it arrives, through youdao's
 * AudioPlayer, and reports busy/idle to its listener.
 */
public class AudioPlayerAli {

    private final AudioPlayer player = new AudioPlayer();
    private final PlayerStateListener listener;
    private boolean started;
    private boolean busy;

    public AudioPlayerAli(PlayerStateListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        if (!started) {
            started = player.startPlayer();
        }
    }

    public synchronized void write(byte[] data) {
        start();
        if (started && data != null) {
            setBusy(true);
            player.play(data, 0, data.length);
        }
    }

    /**
     * The chunks written so far are handed to the audio track: the player is idle again.
     */
    public synchronized void flush() {
        setBusy(false);
    }

    public synchronized void setBusy(boolean busy) {
        if (this.busy == busy) {
            return;
        }
        this.busy = busy;
        if (busy) {
            listener.onBusy();
        } else {
            listener.onIdle();
        }
    }

    public synchronized void stop() {
        player.stopPlayer();
        started = false;
        setBusy(false);
    }

    public synchronized void release() {
        stop();
        player.release();
    }
}
