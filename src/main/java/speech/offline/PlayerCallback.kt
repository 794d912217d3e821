package speech.offline

/**
 * Listener of the audio player that plays the offline synthesiser's output.
 */
interface PlayerCallback {
    fun onStart()

    fun onComplete()
}
