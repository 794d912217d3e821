package app.audio

import java.util.Locale

/**
 * Shows a duration given in milliseconds as a clock.
 */
object DurationFormat {

    /** "mm:ss", or "h:mm:ss" from one hour on. */
    @JvmStatic
    fun format(ms: Long): String {
        val seconds = ms / 1000
        return if (seconds >= 3600) {
            String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        } else {
            String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }
    }

    @JvmStatic
    fun format(ms: Int): String = format(ms.toLong())

    /** The player's position as "mm:ss", minutes running past 59. */
    @JvmStatic
    fun formatPlaySeconds(ms: Long): String {
        val seconds = ms / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
