package app.network

import standin.BackendStandIn

/**
 * Starts the backend stand-in once and points the code's placeholder hosts at it. Each Robolectric
 * sandbox (e.g. native graphics) has its own stand-in while the setting is one for the JVM, so each
 * use points it back at this sandbox's one.
 */
object TestBackend {
    private val started: String by lazy { BackendStandIn.start(0) }
    val address: String get() = started.also { System.setProperty(ServerAddress.PROPERTY, it) }
}
