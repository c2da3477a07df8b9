/*
 * Dagger module that builds a NotificationSettingsInteractor from the repository supplied by the
 * enclosing graph; it has no scope annotation, so each request gets a new instance.
 */
package com.renvotix.dom.presentationlayer.fragment.notificationsettings.di

import com.renvotix.dom.domainlayer.global.repositories.NotificationSettingsRepository
import com.renvotix.dom.domainlayer.interactor.notificationsettings.NotificationSettingsInteractor

import dagger.Module
import dagger.Provides

@Module
class NotificationSettingsModule {
    @Provides
    fun notificationSettingsInteractor(repository: NotificationSettingsRepository) =
        NotificationSettingsInteractor(repository)
}
