/*
 * Tracks whether a validated internet network over Wi-Fi or cellular is up and publishes the
 * result as a StateFlow. The state stays false until registerCallback runs. After that, the system
 * callback adds and removes networks in a set and recomputes the flag.
 */
package app.measurement

import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

object NetworkMonitor {
    val connectionState = MutableStateFlow(false)

    /**
     * Several transport types act as alternatives, so either Wi-Fi or cellular matches.
     */
    private val request = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    /**
     * Keeps each available network, so losing one while another remains leaves the state true.
     */
    private val availableNetworks = mutableSetOf<Network>()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            availableNetworks.add(network)
            connectionState.value = true

        }

        override fun onLost(network: Network) {
            super.onLost(network)
            availableNetworks.remove(network)
            connectionState.value = availableNetworks.isNotEmpty()
        }
    }

    fun registerCallback(context: Context) {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager.registerNetworkCallback(request, callback)
    }

    fun isConnected(): Boolean = connectionState.value
}
