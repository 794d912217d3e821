package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Colours the status bar of an activity's window.
 */
object StatusBarHelper {

    /**
     * A black status bar at the given alpha (0 clear, 255 opaque).
     */
    @JvmStatic
    fun setTranslucent(activity: Activity, statusBarAlpha: Int) {
        drawStatusBar(activity, Color.argb(statusBarAlpha, 0, 0, 0))
    }

    /**
     * The given colour, darkened by the alpha (0 leaves it as it is).
     */
    @JvmStatic
    fun setColor(activity: Activity, color: Int, statusBarAlpha: Int) {
        val keep = 1 - statusBarAlpha / 255f
        drawStatusBar(
            activity,
            Color.rgb(
                (Color.red(color) * keep).toInt(),
                (Color.green(color) * keep).toInt(),
                (Color.blue(color) * keep).toInt()
            )
        )
    }

    /**
     * Dark status bar icons on a light bar when true.
     */
    @JvmStatic
    fun setLightMode(activity: Activity, light: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    private fun drawStatusBar(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }
}
