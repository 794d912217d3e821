/*
 * A FrameLayout the user can drag inside its parent and, on release, optionally slide to the left
 * or right margin with an overshoot animation. Two XML attributes read in the constructor switch
 * dragging and snapping. onMeasure records the parent's size, which onTouchEvent later uses to
 * clamp the position. Touches inside the view are intercepted, then tracked and applied with
 * setX/setY.
 */
package com.valtator.speakfreely.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;

import app.ui.StatusBarHelper;

import app.resource.StyleableRes;

public class MoveFrameLayout extends FrameLayout {

    /**
     * Parent size in pixels, refreshed on each measure pass; both stay 0 until onMeasure runs with
     * a parent, and the drag limits are computed from them.
     */
    public int parentWidth = 0;
    public int parentHeight = 0;

    /**
     * 是否能拖抽
     */
    public boolean draggable;

    /**
     * 是否抽动了
     */
    public boolean moved = true;

    /**
     * Press position in the view's own coordinates, stored on ACTION_DOWN. Because the view
     * follows the finger, the local coordinate drifts back toward this point, so each move's
     * offset is roughly the step since the last move.
     */
    public float touchDownX;
    public float touchDownY;

    public boolean snapToEdge;

    public MoveFrameLayout(Context context) {
        this(context, null);
    }

    public MoveFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Compares the event's raw x and y with the target's global visible rectangle, truncating the
     * raw floats to int first.
     */
    public final boolean isTouchInside(View target, MotionEvent ev) {
        Rect targetRect = new Rect();
        target.getGlobalVisibleRect(targetRect);
        if (targetRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            return true;
        }
        return false;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Both attributes default to true when absent from XML; recycle must come after the two
        // reads.
        TypedArray ta = context.obtainStyledAttributes(
                attrs,
                StyleableRes.MoveFrameLayout);
        snapToEdge = ta.getBoolean(StyleableRes.MoveFrameLayout_snapToEdge, true);
        draggable = ta.getBoolean(StyleableRes.MoveFrameLayout_draggable, true);
        ta.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true claims the gesture for this view whenever the touch point lies inside it,
        // so child views do not receive it.
        return isTouchInside(MoveFrameLayout.this, ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            parentHeight = parent.getMeasuredHeight();
            parentWidth = parent.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (draggable) {
            getParent().requestDisallowInterceptTouchEvent(true);
            float x = event.getX();
            float y = event.getY();
            float offsetX, offsetY;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moved = false;
                    touchDownX = x;
                    touchDownY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    offsetX = x - touchDownX;
                    offsetY = y - touchDownY;
                    if (!moved) {
                        // A move under 2 px from the press point, for example offsets 1 and 1
                        // giving about 1.41, still counts as a tap. At 2 px or more, the view's
                        // own press handling gets a copy of the event as ACTION_CANCEL, so no
                        // click fires on release.
                        if (Math.sqrt(offsetX * offsetX + offsetY * offsetY) < 2) {
                            moved = false;
                        } else {
                            moved = true;
                            MotionEvent cancel = MotionEvent.obtain(event);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.onTouchEvent(cancel);
                            cancel.recycle();
                        }
                    }

                    float currentFabX = getX();
                    float currentFabY = getY();
                    float newX = currentFabX + offsetX;
                    float newY = currentFabY + offsetY;
                    // Example: parent 1080 px wide, view 200 px, 20 dp at density 3 is 60 px, so x
                    // is held within 60..820.
                    float maxX = parentWidth - getWidth() - SizeUtils.dp2px(20f);
                    float maxY = parentHeight - getHeight() - SizeUtils.dp2px(20f);

                    if (newX < SizeUtils.dp2px(20f)) {
                        newX = SizeUtils.dp2px(20f);
                    } else if (newX > maxX) {
                        newX = maxX;
                    }
                    if (newY < StatusBarHelper.INSTANCE.getStatusBarHeight(getContext()) + SizeUtils.dp2px(64f)) {
                        newY = StatusBarHelper.INSTANCE.getStatusBarHeight(getContext()) + SizeUtils.dp2px(64f);
                    } else if (newY > maxY) {
                        newY = maxY;
                    }
                    setX(newX);
                    setY(newY);
                    break;
                case MotionEvent.ACTION_UP:
                    if (snapToEdge) {
                        // Compares the finger's raw screen x, not the view's position, with half
                        // the parent width using integer division; with a 1080 px parent, a
                        // release at 540 or less goes left.
                        if (event.getRawX() <= parentWidth / 2) {
                            animate().setInterpolator(new OvershootInterpolator()).setDuration(400).x(SizeUtils.dp2px(20f)).start();
                        } else {
                            animate().setInterpolator(new OvershootInterpolator()).setDuration(400).x(parentWidth - getWidth() - SizeUtils.dp2px(20f)).start();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // After a drag the event is consumed here; otherwise the default View handling runs, so
        // taps still produce clicks.
        return moved ? true : super.onTouchEvent(event);
    }
}
