/*
 * Attaches one exception to another as suppressed. On Android API 19 or later, or when the SDK
 * level cannot be read, it calls Throwable.addSuppressed directly; otherwise it defers to the
 * parent class. SdkVersion reads Build.VERSION.SDK_INT once, by reflection, and keeps null when
 * the field is missing or not positive.
 */
package app.compat

open class ThrowableSuppressor : util.throwables.ThrowableSuppressor() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isApiAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    // An unknown SDK version counts as new enough
    fun isApiAtLeast(apiLevel: Int): Boolean {
        var version = SdkVersion.sdkInt
        if (version == null || version >= apiLevel) {
            return true
        }
        return false
    }

    object SdkVersion {
        @JvmField
        val sdkInt: Int? = run {
            var sdkVersion: Int?
            sdkVersion =
                try {
                    // Reflection lets this run off Android, where the class is absent and the
                    // catch yields null.
                    val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
                    val result = field.get(null)
                    if (result is Int) result else null
                } catch (e: Throwable) {
                    null
                }
            // A reading of zero or below is treated like a failed lookup, so isApiAtLeast returns
            // true.
            if (sdkVersion == null || sdkVersion <= 0) {
                sdkVersion = null
            }
            sdkVersion
        }
    }
}
