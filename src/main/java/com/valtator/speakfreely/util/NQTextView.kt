/*
 * A text view that draws its whole content rotated by a settable angle around its own center.
 */
package com.valtator.speakfreely.util

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class NQTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    var degrees: Double = 0.0
        set(value) {
            field = value
            // Requests a redraw so onDraw uses the new angle at once.
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // The rotation is applied before super.onDraw so the inherited text drawing comes out
        // rotated, and restore keeps the rotation from leaking into later drawing on the canvas.
        canvas.rotate(degrees.toFloat(), this.width / 2f, this.height / 2f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
