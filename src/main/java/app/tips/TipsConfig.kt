package app.tips

/**
 * Whether the app's tips are on; BaseApplication turns them on at start.
 */
object TipsConfig {

    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
