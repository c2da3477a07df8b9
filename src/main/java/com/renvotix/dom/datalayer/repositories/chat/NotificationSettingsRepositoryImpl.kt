/*
 * Reports the stored user id and a login flag to the data provider when push receiving is set up.
 */
package com.renvotix.dom.datalayer.repositories.chat

import com.renvotix.dom.dataProviders.DomDataProvider
import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager
import com.renvotix.dom.domainlayer.global.repositories.NotificationSettingsRepository

class NotificationSettingsRepositoryImpl(
    private val dataProvider: DomDataProvider,
    private val preferenceManager: DefaultPreferenceManager
) : NotificationSettingsRepository {

    override fun setupPushReceiving() =
        preferenceManager.userId.run {
            // A positive id sends "1" and any id at or below zero sends "0", so id 42 gives "1"
            // and 0 gives "0"; the id and true are passed unchanged.
            dataProvider.updateUserLoginStatus(
                if (this > 0) "1" else "0",
                this,
                true
            )
        }
}
