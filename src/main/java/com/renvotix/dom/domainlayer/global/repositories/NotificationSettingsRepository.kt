/*
 * Contract with one operation, which sets up receiving push notifications.
 */
package com.renvotix.dom.domainlayer.global.repositories

interface NotificationSettingsRepository {

    fun setupPushReceiving()

}
