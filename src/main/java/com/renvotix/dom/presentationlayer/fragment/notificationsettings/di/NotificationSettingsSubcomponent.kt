/*
 * Dagger subcomponent that combines the interactor and view model modules; its two inject methods
 * fill the injected fields of the settings fragment and of FavouritesActivity from that graph.
 */
package com.renvotix.dom.presentationlayer.fragment.notificationsettings.di

import com.renvotix.dom.favourites.FavouritesActivity
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.view.NotificationSettingsFragment

import dagger.Subcomponent

@Subcomponent(modules = [NotificationSettingsModule::class, NotificationSettingsViewModelModule::class,])
interface NotificationSettingsSubcomponent {

    fun inject(fragment: NotificationSettingsFragment)
    fun inject(activity: FavouritesActivity)
}
