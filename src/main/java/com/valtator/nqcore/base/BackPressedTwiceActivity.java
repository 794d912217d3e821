/*
 * Base activity that needs two back presses to leave. The first press records the time and shows a
 * toast; a second press within backPressInterval finishes every activity.
 */
package com.valtator.nqcore.base;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.ToastMessages;

/**
 * 需要再点击一次才退出应用
 */
public abstract class BackPressedTwiceActivity<VM extends androidx.lifecycle.AndroidViewModel, SV extends ViewDataBinding> extends BaseActivity<VM, SV> {
    public long lastBackPressTime;
    public final long backPressInterval = 2000;

    @Override
    public void onBackPressed() {
        // Presses at 0 ms and 1500 ms exit. Presses at 0 ms and 2500 ms only toast again and
        // restart the window.
        if (System.currentTimeMillis() - lastBackPressTime < backPressInterval) {
            ActivityUtils.finishAllActivities();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort(getApplicationContext().getString(ToastMessages.PRESS_BACK) + getApplicationContext().getString(ToastMessages.EXIT_APP));
        }
    }
}
