package app.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Builds the view a list shows while it has no rows: an optional image (0 for none) above a line
 * of text.
 */
class EmptyViewFactory(private val context: Context, private val imageRes: Int, private val text: String) {

    fun create(): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        if (imageRes != 0) {
            val image = ImageView(context)
            image.setImageResource(imageRes)
            layout.addView(image)
        }
        val textView = TextView(context)
        textView.text = text
        textView.gravity = Gravity.CENTER
        layout.addView(textView)
        return layout
    }
}
