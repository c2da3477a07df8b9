/*
 * Tracks whether any Wi-Fi, cellular, Ethernet, Bluetooth or VPN network is connected and tells
 * registered listeners when that flag flips. startMonitoring must run first: it registers a
 * callback with ConnectivityManager. That callback adds networks to a set or removes them, and
 * recomputes the flag through setOnlineStatus. Until then the flag stays false. Callers either
 * poll isOnline or subscribe with addNetworkListeners.
 */
package com.renvotix.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

import com.renvotix.common.util.logD
import com.renvotix.common.util.startNoInternetActivity

object NetworkMonitor {

    private const val TAG = "NetworkMonitor"

    private var connectivityManager: ConnectivityManager? = null

    /**
     * This is a copy-on-write set because connectivity callbacks arrive on a system thread. It
     * holds one entry per available network.
     */
    private val networks: MutableSet<Network> = CopyOnWriteArraySet<Network>()

    private var onlineStatus = false
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            networks += network
            setOnlineStatus(true)
            logD(TAG, "onAvailable onlineStatus: $onlineStatus")
        }

        override fun onUnavailable() {
            super.onUnavailable()
            networks.clear()
            setOnlineStatus(false)
            logD(TAG, "onUnavailable onlineStatus: $onlineStatus")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            networks -= network
            // Example: with Wi-Fi and cellular both in the set, losing Wi-Fi leaves one network,
            // so the status stays true and no listener is called.
            setOnlineStatus(networks.isNotEmpty())
            logD(TAG, "onLost onlineStatus: $onlineStatus")
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
            networks += network
            setOnlineStatus(true)
            logD(TAG, "onLosing onlineStatus: $onlineStatus")
        }
    }

    /**
     * In this copy-on-write list, forEach walks a snapshot, so a listener may add or remove
     * listeners from inside its own callback.
     */
    private val networkAvailableListeners: MutableList<NetworkAvailableListener> =
        CopyOnWriteArrayList<NetworkAvailableListener>()

    /**
     * Статус онлайна
     *
     * присвоение этого значения eще не означает что пользователь онлайн,
     * достаточно подключения к wifi или роутеру
     */
    private fun setOnlineStatus(status: Boolean) {
        // Listeners hear only real changes, and they hear them before the field is written, so a
        // listener reading isOnline inside its callback still sees the old value.
        if (onlineStatus != status) {
            networkAvailableListeners.forEach {
                it.onlineStatusChanged(status)
            }
        }
        onlineStatus = status
    }

    /**
     * The JvmName rename keeps this getter from clashing on the JVM with the isOnline() function
     * below.
     */
    @JvmStatic
    @get:JvmName("onlineStatus")
    val isOnline: Boolean
        get() = onlineStatus

    @JvmStatic
    fun isOnline(): Boolean = onlineStatus

    /**
     * Быстрая проверка доступа к сети
     */
    @JvmStatic
    fun isOnline(context: Context, onlineAction: () -> Unit) {
        if (isOnline) {
            onlineAction()
        } else {
            // This branch is also taken before startMonitoring has run, because onlineStatus
            // starts false.
            context.startNoInternetActivity()
        }
    }

    @JvmStatic
    fun startMonitoring(context: Context) {

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val builder: NetworkRequest.Builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
        this.connectivityManager = connectivityManager

    }

    fun addNetworkListeners(listener: NetworkAvailableListener) {
        // The contains check keeps one listener from being registered, and so notified, twice.
        if (!this.networkAvailableListeners.contains(listener)) {
            networkAvailableListeners.add(listener)
        }
    }

    fun removeNetworkListeners(listener: NetworkAvailableListener) {
        if (this.networkAvailableListeners.contains(listener)) {
            networkAvailableListeners.remove(listener)
        }
    }
}
