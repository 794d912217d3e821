/*
 * AndroidX fragment that creates an ImmersionDelegate on the first getImmersionBar call and
 * forwards activity-created, configuration, resume and destroy-view callbacks to it. Callbacks do
 * nothing while no delegate exists.
 */
package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 嵌入界面中，用于自动管理生命周期，管理设置状态栏
 */
public final class SupportRequestBarManagerFragment extends Fragment {

    public ImmersionDelegate immersionDelegate;

    public SupportRequestBarManagerFragment() {

    }

    /**
     * The object passed on later calls is ignored while a delegate exists.
     */
    public ImmersionBar getImmersionBar(Object object) {
        if (immersionDelegate == null) {
            immersionDelegate = new ImmersionDelegate(object);
        }
        return immersionDelegate.getImmersionBar();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (immersionDelegate != null) {
            // Passes the current resource configuration, since this callback carries no
            // Configuration of its own.
            immersionDelegate.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (immersionDelegate != null) {
            immersionDelegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (immersionDelegate != null) {
            immersionDelegate.onDestroy();
            // Cleared after onDestroy so later callbacks skip it and the next getImmersionBar
            // builds a fresh delegate.
            immersionDelegate = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (immersionDelegate != null) {
            immersionDelegate.onResume();
        }
    }
}
