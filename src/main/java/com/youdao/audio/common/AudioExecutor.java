package com.youdao.audio.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The audio thread (one thread, so capture loops run one after another) and the UI thread.
 */
public class AudioExecutor {

    private static final ExecutorService AUDIO_THREAD = Executors.newSingleThreadExecutor();

    public static void executeInAudioThread(Runnable runnable) {
        AUDIO_THREAD.execute(runnable);
    }

    public static void executeInUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
