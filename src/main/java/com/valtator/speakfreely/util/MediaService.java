package com.valtator.speakfreely.util;

import android.media.MediaPlayer;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's one player: speech addresses from the backend and recorded files. play() starts as
 * soon as the source is prepared; load() only prepares it and tells the prepared listener, which
 * calls start(). pcmToWav turns a recording (16 kHz mono 16-bit PCM) into a WAV file.
 */
public class MediaService {

    public static final MediaService instance = new MediaService();

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private Runnable onStoppedListener;

    public static MediaService getInstance() {
        return instance;
    }

    private MediaService() {
        mediaPlayer.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            return false;
        });
    }

    /**
     * Plays a speech address or a local file from the start.
     */
    public synchronized void play(String url) {
        open(url, true);
    }

    /**
     * Prepares a file for start(); the prepared listener is told when it is ready.
     */
    public synchronized void load(String path) {
        open(path, false);
    }

    private void open(String source, boolean startWhenPrepared) {
        mediaPlayer.reset();
        // set at each open: a detail screen clears the player's own prepared listener when it closes
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (startWhenPrepared) {
                mp.start();
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
        });
        prepared = false;
        try {
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public synchronized void start() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public synchronized void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public synchronized void seekTo(int position) {
        if (prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    public synchronized boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public synchronized long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Stops what is playing and tells the stopped listener.
     */
    public synchronized void stop() {
        if (!prepared) {
            mediaPlayer.reset();
            return;
        }
        mediaPlayer.stop();
        mediaPlayer.reset();
        prepared = false;
        if (onStoppedListener != null) {
            onStoppedListener.run();
        }
    }

    /**
     * Drops the current source. The player stays usable for the next screen.
     */
    public synchronized void release() {
        mediaPlayer.reset();
        prepared = false;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnStoppedListener(Runnable listener) {
        onStoppedListener = listener;
    }

    /**
     * Writes pcmPath (16 kHz mono 16-bit PCM) to wavPath with a WAV header.
     */
    public void pcmToWav(String pcmPath, String wavPath) {
        if (pcmPath == null) {
            return;
        }
        File pcm = new File(pcmPath);
        int dataLength = (int) pcm.length();
        int sampleRate = 16000;
        int channels = 1;
        int bitsPerSample = 16;
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        try (InputStream input = new FileInputStream(pcm);
             DataOutputStream output = new DataOutputStream(new FileOutputStream(wavPath))) {
            output.writeBytes("RIFF");
            output.writeInt(Integer.reverseBytes(36 + dataLength));
            output.writeBytes("WAVEfmt ");
            output.writeInt(Integer.reverseBytes(16));
            output.writeShort(Short.reverseBytes((short) 1));
            output.writeShort(Short.reverseBytes((short) channels));
            output.writeInt(Integer.reverseBytes(sampleRate));
            output.writeInt(Integer.reverseBytes(byteRate));
            output.writeShort(Short.reverseBytes((short) (channels * bitsPerSample / 8)));
            output.writeShort(Short.reverseBytes((short) bitsPerSample));
            output.writeBytes("data");
            output.writeInt(Integer.reverseBytes(dataLength));
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
