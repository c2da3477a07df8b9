/*
 * Dagger component that takes its dependencies from ProvidersFacade and injects the two
 * notifications activities. create is the entry point: it passes the facade to the generated
 * builder.
 */
package com.renvotix.dom.notifications.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.notifications.ui.activity.BaseNotificationsListActivity
import com.renvotix.dom.notifications.ui.activity.NotificationDetailActivity

import dagger.Component

@Component(
    dependencies = [
        ProvidersFacade::class
    ]
)
interface NotificationsComponent {

    fun inject(activity: BaseNotificationsListActivity)
    fun inject(activity: NotificationDetailActivity)

    companion object {
        fun create(providersFacade: ProvidersFacade): NotificationsComponent =
            DaggerNotificationsComponent.builder()
                .providersFacade(providersFacade)
                .build()
    }
}
