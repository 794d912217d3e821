package app.audio

import java.net.HttpURLConnection
import java.net.URL

/**
 * Sizes of files to download.
 */
object FileSizeUtil {

    /**
     * The length the server gives for the address (a HEAD request), or 0 when it gives none or
     * cannot be reached.
     */
    @JvmStatic
    fun getFileSize(url: String?): Long {
        if (url.isNullOrEmpty()) return 0
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            connection.connectTimeout = 3000
            connection.readTimeout = 3000
            try {
                connection.contentLengthLong.coerceAtLeast(0)
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            0
        }
    }
}
