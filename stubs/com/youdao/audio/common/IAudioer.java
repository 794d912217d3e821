package com.youdao.audio.common;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Stands in for the Youdao audio toolkit's IAudioer (not served by any public repository): the
 * life cycle every recorder and player has, and the work thread the recorders post it to.
 */
public abstract class IAudioer {

    /** A handler on this audioer's own work thread; release quits its looper. */
    protected final Handler workHandler;

    protected IAudioer() {
        HandlerThread workThread = new HandlerThread(getClass().getSimpleName());
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
    }

    public abstract void init();

    public abstract void start();

    public abstract void stop();

    public abstract void stop(OnStopListener listener);

    public abstract void release();

    public abstract boolean isReleased();

    public abstract boolean isStarted();

    public interface OnStopListener {
        void onStop();

        void onStopFail(int errorCode);
    }
}
