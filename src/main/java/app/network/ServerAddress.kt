package app.network

/**
 * The code names placeholder hosts for the vendor's servers (backend.example, speech.example,
 * meeting-server.example, push.server.example). With the system property [PROPERTY] set to a
 * server's address (e.g. http://127.0.0.1:8080), an address on one of these hosts goes to that
 * server instead, https/wss becoming http/ws when it is plain http; unset, addresses stay as given.
 */
object ServerAddress {
    const val PROPERTY = "app.server.address"

    private val placeholder = Regex("^(https?|wss?)://(backend\\.example|speech\\.example|meeting-server\\.example|push\\.server\\.example)(?=[/:?#]|$)(:\\d+)?")

    @JvmStatic
    fun resolve(address: String): String {
        val server = System.getProperty(PROPERTY)
        if (server.isNullOrEmpty()) return address
        val secure = server.startsWith("https://")
        val authority = server.substringAfter("://").trimEnd('/')
        return placeholder.replace(address) { match ->
            val webSocket = match.groupValues[1].startsWith("ws")
            val scheme = if (webSocket) (if (secure) "wss" else "ws") else (if (secure) "https" else "http")
            "$scheme://$authority"
        }
    }
}
