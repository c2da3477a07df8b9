/*
 * Exposes a single domain call that forwards the push-receiving setup straight to
 * NotificationSettingsRepository.
 */
package com.renvotix.dom.domainlayer.interactor.notificationsettings

import com.renvotix.dom.domainlayer.global.repositories.NotificationSettingsRepository

class NotificationSettingsInteractor(
    private val repository: NotificationSettingsRepository
) {
    fun setupPushReceiving() {
        repository.setupPushReceiving()
    }
}
