/*
 * Seek bar that can draw a text label, by default a time string, above its thumb. initPaint builds
 * the paint from the fixed size and colour and caches a vertical offset from the font metrics.
 * onDraw measures the current text and places it relative to the thumb bounds on each draw.
 * setShow and setText change that state and request a redraw through postInvalidate, which may be
 * called off the UI thread.
 */
package com.valtator.speakfreely.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.ceil

class NQSeekBar : AppCompatSeekBar {


    /** 文本大小  */
    private var textSize = 24f

    /** 文本颜色  */
    private var textColor = Color.parseColor("#333333")

    /** 显示的文本  */
    private var timeText = "00:00"

    /** 是否显示文本  */
    private var showText = false

    /** 画笔  */
    private lateinit var paint: Paint

    /** 距离进度条的间距  */
    private var textGap = 1f

    /** 文本的宽度  */
    private var timeWidth = 0f

    /**
     * 文本渲染的偏移距离
     */
    private var textOffset = 0f


    /**
     * Every constructor calls initPaint, so the lateinit paint is set before the first onDraw.
     */
    constructor(context: Context) : super(context) {
        initPaint()
    }


    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initPaint()
    }


    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        initPaint()
    }


    /**
     * 初始化关键变量(画笔、字号、颜色)
     */
    private fun initPaint() {
        paint = Paint().apply {
            isAntiAlias = true
        }
        paint.apply {
            color = textColor
            // this@NQSeekBar is needed because inside apply a bare textSize would resolve to the
            // Paint's own property.
            textSize = this@NQSeekBar.textSize
            // Example: descent minus top of 27.3 rounds up to 28, plus 2 is 30, halved gives a
            // textOffset of 15.
            val fm = fontMetrics
            // 文本高度加间距的一半作为偏移
            textOffset = (ceil((fm.descent - fm.top).toDouble()).toFloat() + 2) / 2
        }
    }

    // 在滑块上方绘制文本
    override fun onDraw(canvas: Canvas) {
        // super draws the track and thumb first, so the label is painted over them.
        super.onDraw(canvas)
        // x is the thumb centre plus one thumb width minus half the text width; centreX 100, width
        // 40 and text width 60 give x 110, so the label is centred one thumb width right of the
        // thumb. The baseline sits textOffset plus textGap above the thumb top.
        if (showText) {
            // 滑块区域
            val bounds = thumb.bounds
            // 测量文本的宽度
            timeWidth = paint.measureText(timeText)
            // 绘制文本的 x 坐标
            val x = bounds.centerX() + (bounds.right - bounds.left) - timeWidth / 2
            // 绘制文本
            canvas.drawText(timeText, x, bounds.top - textOffset - textGap, paint)
        }
    }

    fun setShow(show: Boolean) {
        showText = show
        postInvalidate()
    }

    fun setText(textString: String) {
        timeText = textString
        postInvalidate()
    }


}
