/*
 * Builds repository implementations from their dependencies and returns them as interface types,
 * so callers depend only on the interfaces. Each call creates a new instance, and nothing is
 * cached.
 */
package com.renvotix.dom.datalayer.di

import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.dom.dataProviders.DomDataProvider
import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager
import com.renvotix.dom.datalayer.repositories.chat.NotificationSettingsRepositoryImpl
import com.renvotix.dom.domainlayer.global.repositories.NotificationSettingsRepository
import com.renvotix.riachat.ChatPreferencesManager
import com.renvotix.riachat.repository.ChatRepository
import com.renvotix.riachat.repository.ChatRepositoryImpl

@StabilityInferred(parameters = 0)
class RepositoryModule {
	fun notificationSettingsRepository(
		dataProvider: DomDataProvider,
		preferenceManager: DefaultPreferenceManager
	): NotificationSettingsRepository {
		return NotificationSettingsRepositoryImpl(dataProvider, preferenceManager)
	}

	/**
	 * The chat repository is built from its own preferences manager alone, without
	 * DomDataProvider.
	 */
	fun chatRepository(preferencesManager: ChatPreferencesManager): ChatRepository {
		return ChatRepositoryImpl(preferencesManager)
	}
}
