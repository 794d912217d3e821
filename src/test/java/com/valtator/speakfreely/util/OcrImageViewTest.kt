package com.valtator.speakfreely.util

import android.app.Application
import android.graphics.Paint
import android.graphics.Rect
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The photo result draws each translation in its OCR box at the largest size that fits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrImageViewTest {

    private val view = OcrImageView(RuntimeEnvironment.getApplication())

    private fun bounds(text: String, size: Float) =
        Rect().also { Paint().apply { textSize = size }.getTextBounds(text, 0, text.length, it) }

    @Test
    fun translationFitsItsBoxAtTheLargestSize() {
        val text = "Hello world"
        val size = view.fitTextSizeToBox(text, 300, 40)
        assertTrue(size < 200f)
        val fitted = bounds(text, size)
        assertTrue(fitted.width() <= 300 && fitted.height() <= 40)
        val larger = bounds(text, size + 1)
        assertTrue(larger.width() > 300 || larger.height() > 40)
        // a vertical box is fitted as the same box turned on its side
        assertEquals(size, view.fitTextSizeInBox(text, 40, 300))
        assertTrue(view.fitTextSizeToBox(text, 40, 300) < size)
        // no box at all: the default size
        assertEquals(20f, view.fitTextSizeInBox(text, 0, 0))
    }
}
