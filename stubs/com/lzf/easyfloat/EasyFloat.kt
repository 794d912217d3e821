// Stands in for EasyFloat (com.lzf.easyfloat, not served from Maven Central): the members the app
// calls. show() inflates the layout into an application overlay window, keyed by its tag.
package com.lzf.easyfloat

import android.content.Context
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.interfaces.FloatCallbacks

class EasyFloat {

    class Builder(private val context: Context) {
        private var layoutId = 0
        private var floatTag: String? = null
        private val callbacks = FloatCallbacks()

        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }

        fun setTag(floatTag: String?) = apply { this.floatTag = floatTag }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply { callbacks.registerListener(builder) }

        fun show() {
            val created = callbacks.builder?.createdResult
            if (floats.containsKey(floatTag)) {
                created?.invoke(false, "Tag exception, float $floatTag is already showing", null)
                return
            }
            if (!Settings.canDrawOverlays(context)) {
                created?.invoke(false, "No permission exception", null)
                return
            }
            // The inflated view gets no touch handling here, so the float stays where it is
            // placed, unlike EasyFloat, whose floats can be dragged by default.
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
            context.getSystemService(WindowManager::class.java).addView(view, params)
            floats[floatTag] = Float(context, view, callbacks)
            created?.invoke(true, null, view)
        }
    }

    private class Float(val context: Context, val view: View, val callbacks: FloatCallbacks)

    companion object {
        private val floats = mutableMapOf<String?, Float>()

        @JvmStatic
        fun with(context: Context) = Builder(context)

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null) {
            val float = floats.remove(tag) ?: return
            float.context.getSystemService(WindowManager::class.java).removeView(float.view)
            float.callbacks.builder?.dismissed?.invoke()
        }

        @JvmStatic
        @JvmOverloads
        fun getFloatView(tag: String? = null): View? = floats[tag]?.view
    }
}
