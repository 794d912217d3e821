package app.style

/**
 * The look of the app's toasts.
 */
object ToastStyles {

    /** The platform's toast frame, dark enough for white text. */
    @JvmField
    val bgResource = android.R.drawable.toast_frame
}
