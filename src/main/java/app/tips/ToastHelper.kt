package app.tips

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import app.style.ToastStyles
import com.blankj.utilcode.util.ToastUtils

class ToastHelper {

    companion object ToastHelper {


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
