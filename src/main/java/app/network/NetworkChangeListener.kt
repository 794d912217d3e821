package app.network

import com.blankj.utilcode.util.NetworkUtils

/**
 * Told by NetStateReceiver when the network comes or goes.
 */
interface NetworkChangeListener {
    fun onNetConnected(netType: NetworkUtils.NetworkType)

    fun onNetDisconnected()
}
