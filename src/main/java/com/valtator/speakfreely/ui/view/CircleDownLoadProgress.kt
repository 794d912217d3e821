/*
 * Draws a circular progress indicator: a ring, a filled center square and an arc that sweeps
 * clockwise from the top. Colors come from styled attributes, with resource colors as fallbacks.
 * onMeasure derives the sizes that onDraw uses. One Paint is shared, and its style is switched
 * from stroke to fill and back within each draw.
 */
package com.valtator.speakfreely.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import app.resource.ColorIds
import app.resource.StyleableRes

class CircleDownLoadProgress @JvmOverloads constructor(context: Context, attrs : AttributeSet?=null, dfStyle : Int=0)
    : View(context, attrs, dfStyle) {
    private var ringColor : Int
    private var centerColor : Int
    private var viewSize  = SizeUtils.dp2px(24f)
    private var maxProcess = 100.0F
    var currentProcess = 0.0F
    private var strokeWidth = SizeUtils.dp2px(2f).toFloat()
    private var centerPos = 0.0F
    private var innerRadius = 0.0F
    private val paint = Paint()
    private val arcRect = RectF()

    init {
        val typedAttrs =  context.theme.obtainStyledAttributes(attrs, StyleableRes.circleDownLoadProgress, 0, 0)
        ringColor = typedAttrs.getColor(StyleableRes.ringColorAttr, resources.getColor(ColorIds.ringColor))
        centerColor = typedAttrs.getColor(StyleableRes.centerColorAttr, resources.getColor(ColorIds.progressCenter))
        typedAttrs.recycle()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas : Canvas) {
        super.onDraw(canvas)
        // The ring sits one stroke width inside half the width. For example, a 24px view with a
        // 2px stroke gives center 12 and radius 10.
        var radius = centerPos - strokeWidth
        paint.color = ringColor
        canvas.drawCircle(centerPos, centerPos, radius, paint)
        paint.color = centerColor
        paint.style = Paint.Style.FILL
        // The square spans from a third to two thirds of the width, for example 8 to 16 on a 24px
        // view.
        canvas.drawRect(innerRadius, innerRadius, 2*innerRadius, 2*innerRadius, paint)
        paint.style = Paint.Style.STROKE
        arcRect.set(strokeWidth, strokeWidth, viewSize-strokeWidth, viewSize-strokeWidth)
        // The sweep starts at 270 degrees, the top. It covers currentProcess*360/maxProcess
        // degrees, so 25 of 100 gives 90.
        canvas.drawArc(arcRect, 270.0F, (currentProcess * 360/ maxProcess), false, paint)
    }

    override  fun onMeasure(widthMeasureSpec : Int, heightMeasureSpec : Int ){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the width is read, so every derived size assumes a square view.
        viewSize = measuredWidth
        centerPos = (viewSize/2).toFloat()
        innerRadius = (viewSize/3).toFloat()
    }
}
