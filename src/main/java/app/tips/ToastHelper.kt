/*
 * Wraps the ToastUtils builder in a companion object so toasts can be shown statically. Every
 * public alias forwards to one of four builders, which differ only in gravity (top or center),
 * duration, and whether they take a string resource id or literal text. All four share the
 * ToastStyles background and white text, so changing that style changes every toast.
 */
package app.tips

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import app.style.ToastStyles
import com.blankj.utilcode.util.ToastUtils

class ToastHelper {

    companion object ToastHelper {

        /**
         * The companion object is itself named ToastHelper, so instance returns the companion, not
         * an object of the outer class.
         */
        val instance: ToastHelper
            get() = this

        /**
         * This alias and the nine after it all produce the same short toast at the top; their
         * names do not change gravity, duration or style.
         */
        fun show(str: Int) = showTopShort(str)

        fun showShort(str: Int) = showTopShort(str)

        fun showToast(str: Int) = showTopShort(str)

        fun showRes(str: Int) = showTopShort(str)

        fun showResource(str: Int) = showTopShort(str)

        fun showMessageRes(str: Int) = showTopShort(str)

        fun showAsync(str: Int) = showTopShort(str)

        fun showError(str: Int) = showTopShort(str)

        fun showWarning(str: Int) = showTopShort(str)

        fun showSuccess(str: Int) = showTopShort(str)

        fun showCenter(str: Int) = showCenterShort(str)

        /**
         * showLong is the only alias that gives a long-duration toast, and that toast is centered
         * rather than at the top.
         */
        fun showLong(str: Int) = showCenterLong(str)

        /**
         * The two String aliases show literal text rather than looking up a resource id, otherwise
         * matching showTopShort.
         */
        fun showMessage(str: String) = showTopMessage(str)

        fun showText(str: String) = showTopMessage(str)

        @SuppressLint("CheckResult")
        fun showCenterLong(str: Int) {
            ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .setBgResource(ToastStyles.bgResource)
                .setTextColor(Color.WHITE)
                .setDurationIsLong(true)
                .show(str)
        }

        @SuppressLint("CheckResult")
        fun showTopShort(string: Int) {
            ToastUtils.make()
                .setGravity(Gravity.TOP, 0, 0)
                .setBgResource(ToastStyles.bgResource)
                .setTextColor(Color.WHITE)
                .setDurationIsLong(false)
                .show(string)
        }

        @SuppressLint("CheckResult")
        fun showTopMessage(str: String) {
            ToastUtils.make()
                .setGravity(Gravity.TOP, 0, 0)
                .setBgResource(ToastStyles.bgResource)
                .setTextColor(Color.WHITE)
                .setDurationIsLong(false)
                .show(str)
        }

        @SuppressLint("CheckResult")
        fun showCenterShort(string: Int) {
            ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .setBgResource(ToastStyles.bgResource)
                .setTextColor(Color.WHITE)
                .setDurationIsLong(false)
                .show(string)
        }

    }
}
