/*
 * Tracks network connectivity for the whole app in static fields and passes each change to
 * registered listeners. register attaches the shared instance to the application context for
 * connectivity broadcasts. Each broadcast sets connected, and networkType when connected, from
 * NetworkUtils, then notifyListeners informs every listener. Other code reads the current state
 * through isConnected.
 */
package com.valtator.speakfreely.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;

import java.util.ArrayList;

import app.network.NetworkChangeListener;

/**
 * 网络广播
 *
 */

public class NetStateReceiver extends BroadcastReceiver{
    public static NetworkUtils.NetworkType networkType;
    public static boolean connected = false;
    public static BroadcastReceiver instance;
    public static ArrayList<NetworkChangeListener> listeners = new ArrayList<>();


    @Override
    public void onReceive(Context context, Intent intent) {
        // Whichever receiver gets a broadcast becomes the shared instance.
        instance = this;
        if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (!NetworkUtils.isConnected()) {
                Log.e(getClass().getName(),"<--- network disconnected --->");
                connected = false;
            } else {
                Log.e(getClass().getName(),"<--- network connected --->");
                connected = true;
                // networkType is set only on connect, so after a disconnect it still holds the
                // last connected type.
                networkType = NetworkUtils.getNetworkType();
            }
            notifyListeners();
        }
    }

    public static BroadcastReceiver getInstance() {
        if (instance == null) {
            synchronized (NetStateReceiver.class) {
                if (instance == null) instance = new NetStateReceiver();
            }
        }

        return instance;
    }

    public static boolean isConnected() {
        return connected;
    }
    public static void register(Context context) {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registration uses the application context, so it is not tied to the caller's lifetime.
        context.getApplicationContext().registerReceiver(NetStateReceiver.getInstance(), intentFilter);
    }

    /**
     * Listeners are kept in the static list; adding one listener twice makes it get two calls per
     * change.
     */
    public static void addListener(NetworkChangeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * With two listeners and a WIFI connection, each gets onNetConnected(WIFI). On a disconnect
     * each gets onNetDisconnected, and null entries are skipped.
     */
    public final void notifyListeners() {
        if (!listeners.isEmpty()) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                NetworkChangeListener listener = listeners.get(i);
                if (listener != null) {
                    if (isConnected()) {
                        listener.onNetConnected(networkType);
                    } else {
                        listener.onNetDisconnected();
                    }
                }
            }
        }
    }

}
