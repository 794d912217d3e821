package app.audio

import android.content.Context
import android.content.res.Configuration
import android.view.View

/**
 * Questions about the device's current configuration that pick icons and layouts.
 */
object ActivityHelper {

    /** Night mode is on. */
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isDarkTheme(context: Context): Boolean = isDarkMode(context)

    @JvmStatic
    fun check(context: Context): Boolean = isDarkMode(context)

    @JvmStatic
    fun getMode(context: Context): Boolean = isDarkMode(context)

    @JvmStatic
    fun isInverted(context: Context): Boolean = isDarkMode(context)

    /** The layout runs right to left (Arabic, Hebrew, ...). */
    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** A tablet: the smallest side is at least 600dp, as the sw600dp layouts assume. */
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    /** The device's region is Australia. */
    @JvmStatic
    fun isAuRegion(context: Context): Boolean =
        context.resources.configuration.locales[0].country == "AU"
}
