/*
 * A LinearLayout compound view that inflates a search layout into itself and looks up its leading
 * icon, clear icon, text field and container. Every constructor does the same inflation and
 * lookups. All but the context-only one then call applyAttributes, which styles the children from
 * XML attributes and wires the clear icon so a tap empties the text. The text property hands the
 * inner TextView to callers.
 */
package com.valtator.speakfreely.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.resource.StringIds
import app.resource.StyleableRes
import app.resource.ViewIds

class SearchCustomView : LinearLayout {
    private lateinit var leadingIcon: ImageView
    private lateinit var clearIcon: ImageView
    private lateinit var inputText: TextView
    private lateinit var container: ConstraintLayout

    /**
     * Instances created in code skip applyAttributes, so the children keep their layout defaults
     * and the clear icon gets no click listener.
     */
    constructor(context: Context) : super(context) {
        // Inflating with this as the root attaches the layout's children directly under this view,
        // so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(LayoutIds.searchCustomView, this)
        leadingIcon = findViewById(ViewIds.leadingIcon)
        clearIcon = findViewById(ViewIds.clearIcon)
        inputText = findViewById(ViewIds.inputText)
        container = findViewById(ViewIds.container)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(LayoutIds.searchCustomView, this)
        leadingIcon = findViewById(ViewIds.leadingIcon)
        clearIcon = findViewById(ViewIds.clearIcon)
        inputText = findViewById(ViewIds.inputText)
        container = findViewById(ViewIds.container)

        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(LayoutIds.searchCustomView, this)
        leadingIcon = findViewById(ViewIds.leadingIcon)
        clearIcon = findViewById(ViewIds.clearIcon)
        inputText = findViewById(ViewIds.inputText)
        container = findViewById(ViewIds.container)

        applyAttributes(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(LayoutIds.searchCustomView, this)
        leadingIcon = findViewById(ViewIds.leadingIcon)
        clearIcon = findViewById(ViewIds.clearIcon)
        inputText = findViewById(ViewIds.inputText)
        container = findViewById(ViewIds.container)

        applyAttributes(attrs)
    }

    /**
     * With null attrs it returns early, skipping both styling and the clear-click listener. Each
     * attribute falls back to a default; for example, if showLeadingIcon is absent it reads true,
     * and the icon shows DrawableIds.defaultLeadingIcon.
     */
    fun applyAttributes(attrs: AttributeSet?) {
        if (attrs == null)
            return
        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableRes.searchCustomView)
        val clearIconResId: Int =
            typedArray.getResourceId(StyleableRes.searchCustomViewClearIcon, DrawableIds.defaultClearIcon)
        val leadingIconResId: Int =
            typedArray.getResourceId(StyleableRes.searchCustomViewLeadingIcon, DrawableIds.defaultLeadingIcon)
        // This background goes on the inner container, not on this LinearLayout.
        val background = typedArray.getResourceId(StyleableRes.searchCustomViewBackground, DrawableIds.searchBackground)
        val showLeadingIcon: Boolean = typedArray.getBoolean(StyleableRes.searchCustomViewShowLeadingIcon, true)
        val hint =  typedArray.getResourceId(StyleableRes.searchCustomViewHint, StringIds.searchHint)

        container.setBackgroundResource(background)
        if (showLeadingIcon) {
            leadingIcon.visibility = View.VISIBLE
            leadingIcon.setImageResource(leadingIconResId)
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes up no layout space.
            leadingIcon.visibility = View.GONE
        }
        clearIcon.setImageResource(clearIconResId)
        inputText.setHint(hint)
        // Recycled only after the last read, since a TypedArray must not be used once recycled.
        typedArray.recycle()

        clearIcon.setOnClickListener { onClearClick(it) }
    }

    /**
     * Gives callers the inner TextView so they can read or set the query and attach their own
     * listeners.
     */
    val text: TextView
        get() = inputText

    private fun onClearClick(view: View) {
        inputText.text = ""
    }
}
