@file:JvmName("PlatformSupport")

package platform

import util.throwables.ThrowableSuppressor

/** The platform helpers in use: the one that adds suppressed exceptions directly when the SDK has it. */
@JvmField
val platformSupport: ThrowableSuppressor = app.compat.ThrowableSuppressor()
