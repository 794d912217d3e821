/*
 * Adds exception as suppressed by the receiver, except when both are the same object.
 */
package app.util

import kotlin.Throwable
import platform.platformSupport

fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) platformSupport.addSuppressed(this, exception)
}
