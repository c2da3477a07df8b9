/*
 * Keeps the private socket channel alive while the app is in the foreground. init injects the
 * endpoint and chat preferences from the application component before any lifecycle event arrives.
 * ON_RESUME reconnects if needed and registers the network listener, and ON_STOP unregisters it.
 * While registered, going online triggers the same reconnect check. upSocketIfNeed calls upSocket
 * only when the channel is missing or is neither joining nor joined.
 */
package com.renvotix.dom

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.renvotix.common.NetworkAvailableListener
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.logE
import com.renvotix.dom.datalayer.network.ApiEndpoint
import com.renvotix.riachat.ChatPreferencesManager

import javax.inject.Inject

class ApplicationObserver : LifecycleEventObserver {
    @Inject
    lateinit var endpoint: ApiEndpoint

    @Inject
    lateinit var chatPreferencesManager: ChatPreferencesManager

    init {
        RiaApplication
            .getComponent()
            .inject(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Logs every lifecycle event together with the current channel state.
        logE(
            "ApplicationObserver",
            "Event: ${event.name}   channel:  ${SocketClient.instancePrivateChannel}   channelStatus:  ${SocketClient.instancePrivateChannel?.isJoined}   canPush:  ${SocketClient.instancePrivateChannel?.canPush}"
        )

        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                upSocketIfNeed()
                NetworkMonitor.addNetworkListeners(networkAvailableListener)
            }

            Lifecycle.Event.ON_STOP -> {
                NetworkMonitor.removeNetworkListeners(networkAvailableListener)
            }

            else -> {}
        }
    }

    /**
     * The same instance is passed to add and remove, so the removal in ON_STOP matches the
     * registration in ON_RESUME.
     */
    private val networkAvailableListener = object : NetworkAvailableListener {
        override fun onlineStatusChanged(isOnline: Boolean) {
            logE("ApplicationObserver", "isOnline:  $isOnline")
            // Going offline does nothing. Only a return to online can start a reconnect.
            if (isOnline) {
                upSocketIfNeed()
            }
        }
    }

    private fun upSocketIfNeed() {
        // A null channel counts as not joined, so it leads to upSocket.
        val channelJoined = SocketClient.instancePrivateChannel?.run {
            isJoining || isJoined
        } ?: false

        if (!channelJoined) {
            // The application context is passed instead of an activity context.
            val context = RiaApplication.instance.applicationContext

            upSocket(
                context = context,
                chatPreferencesManager = chatPreferencesManager,
                restApi = endpoint
            )
        }
    }
}
