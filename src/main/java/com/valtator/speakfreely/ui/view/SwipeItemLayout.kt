package com.valtator.speakfreely.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.abs

/**
 * List row that slides left under a horizontal swipe to reveal the menu views laid out after its
 * first child, and snaps open or shut on release.
 */
class SwipeItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var lastX = 0f

    init {
        orientation = HORIZONTAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The first child fills the row; the menu children lie beyond its right edge.
        if (childCount > 0) {
            getChildAt(0).measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    private fun menuWidth(): Int = (1 until childCount).sumOf { getChildAt(it).measuredWidth }

    /** Slides the row back so the menu is hidden. */
    fun close() = scrollTo(0, 0)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; lastX = event.x }
            MotionEvent.ACTION_MOVE -> if (abs(event.x - downX) > touchSlop) return true
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; lastX = event.x }
            MotionEvent.ACTION_MOVE -> {
                val x = (scrollX + lastX - event.x).toInt().coerceIn(0, menuWidth())
                scrollTo(x, 0)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                scrollTo(if (scrollX > menuWidth() / 2) menuWidth() else 0, 0)
        }
        return true
    }
}
