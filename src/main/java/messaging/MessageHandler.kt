package messaging

import app.log.AppLogger
import io.agora.rtm.RtmMessage

/**
 * Takes the RTM peer messages that arrive while no client listener is registered; they are logged.
 */
class MessageHandler {
    fun onMessageReceived(rtmMessage: RtmMessage, peerId: String) {
        AppLogger.getInstance().info("peer message from $peerId: " + rtmMessage.text)
    }
}
