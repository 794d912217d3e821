package app.util

import com.valtator.speakfreely.R

/**
 * The tips shown as toasts, by the names their callers read them with.
 */
object ToastMessages {

    @JvmField
    val PRESS_BACK = R.string.press_back

    @JvmField
    val EXIT_APP = R.string.exit_app

    @JvmField
    val asrUnsupported = R.string.asr_unsupported

    @JvmField
    val networkError = R.string.network_error
}
