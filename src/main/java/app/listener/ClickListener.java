package app.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through at most one click per interval, so a quick double tap
 * does not run an action twice. Subclasses override onViewClick or onSingleClick (two names
 * for the same slot).
 */
public abstract class ClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;

    private long lastClickTime;

    public void onViewClick(View view) {
    }

    public void onSingleClick(View view) {
        onViewClick(view);
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onSingleClick(view);
        }
    }
}
