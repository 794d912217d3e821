package com.valtator.nqcore;

import android.annotation.SuppressLint;
import android.app.Application;

import app.tips.TipsConfig;

/**
 * Java, so that Kotlin callers reach each value both as a property and through its getter and
 * setter (instance / getInstance(), isInitialized / getInitialized() / setInitialized(...)).
 */
public class BaseApplication extends Application {

    public String netErrorMessage = "Net Error!";

    // 是否连接网络
    public boolean netConnected = true;

    public boolean errorDialogEnabled = true;

    private boolean initialized = false;

    private boolean debugMode = false;

    @SuppressLint("StaticFieldLeak")
    public static BaseApplication instance = null;

    public static BaseApplication getInstance() {
        return instance;
    }

    public boolean isNetConnected() {
        return netConnected;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean getInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        TipsConfig.setEnabled(true);
    }

}
