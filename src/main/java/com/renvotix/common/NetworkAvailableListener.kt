package com.renvotix.common

/**
 * Listener for online status changing
 */
interface NetworkAvailableListener {

    /**
     * Called only on a change; isOnline still returns the old value here.
     */
    fun onlineStatusChanged(isOnline: Boolean)

}
