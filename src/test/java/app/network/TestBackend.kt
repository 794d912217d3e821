package app.network

import standin.BackendStandIn

/** Starts the backend stand-in once and points the code's placeholder hosts at it. */
object TestBackend {
    val address: String by lazy {
        BackendStandIn.start(0).also { System.setProperty(ServerAddress.PROPERTY, it) }
    }
}
