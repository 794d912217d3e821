/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi), which no Maven repository here serves.
 * Only the members the app calls: setIndicator, show, hide, smoothToShow. It draws a ring of
 * twelve lines whose brightness turns while the view is shown.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final int LINES = 12;

    private static final long FRAME_MS = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String indicator;

    private int step;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            step = (step + 1) % LINES;
            invalidate();
            if (getVisibility() == VISIBLE) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** The indicator's name, e.g. "LineSpinFadeLoaderIndicator"; this stand-in draws one kind. */
    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public void show() {
        removeCallbacks(turn);
        setVisibility(VISIBLE);
        postDelayed(turn, FRAME_MS);
    }

    public void smoothToShow() {
        show();
    }

    public void hide() {
        removeCallbacks(turn);
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setStrokeWidth(radius / 6f);
        for (int i = 0; i < LINES; i++) {
            paint.setAlpha(255 * ((i + LINES - step) % LINES + 1) / LINES);
            canvas.save();
            canvas.rotate(360f * i / LINES, cx, cy);
            canvas.drawLine(cx, cy - radius * 0.9f, cx, cy - radius * 0.5f, paint);
            canvas.restore();
        }
    }
}
