package com.valtator.speakfreely.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Letter index bar beside a language list: draws the letters from top to bottom and reports the
 * letter under the finger while it is touched, so the list can jump to that letter's first row.
 */
class WaveSideBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnTouchLetterChangeListener {
        fun onLetterChange(letter: String)
    }

    /**
     * The letters shown, and the groups the lists are sorted into; "#" first, for the recently
     * picked languages the pickers list under it.
     */
    var letters: List<String> = listOf("#") + ('A'..'Z').map { it.toString() }
        set(value) {
            field = value
            invalidate()
        }

    private var listener: OnTouchLetterChangeListener? = null
    private var currentIndex = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    fun setOnTouchLetterChangeListener(listener: OnTouchLetterChangeListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val itemHeight = height.toFloat() / letters.size
        letters.forEachIndexed { index, letter ->
            canvas.drawText(letter, width / 2f, itemHeight * index + itemHeight / 2 + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty() || height == 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                if (index != currentIndex) {
                    currentIndex = index
                    listener?.onLetterChange(letters[index])
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> currentIndex = -1
        }
        return true
    }
}
