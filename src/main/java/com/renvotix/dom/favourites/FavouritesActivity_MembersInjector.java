/*
 * Sets three dependencies on a FavouritesActivity by assigning its fields directly. The
 * constructor stores one Provider per dependency. injectMembers takes a value from each provider
 * and passes it to the matching static inject method, which writes the activity's field. The
 * static methods can also be called on their own to set a single field. Because the fields are
 * assigned directly, they must stay accessible from this package.
 */
package com.renvotix.dom.favourites;

import com.renvotix.core_api.mediators.NotepadMediator;
import com.renvotix.dom.favourites.subscriptions.repository.SubscriptionsRepository;
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.viewmodel.NotificationSettingsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouritesActivity_MembersInjector implements MembersInjector<FavouritesActivity> {
  private final Provider<SubscriptionsRepository> repositoryProvider;

  private final Provider<NotepadMediator> notepadMediatorProvider;

  private final Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

  public FavouritesActivity_MembersInjector(Provider<SubscriptionsRepository> repositoryProvider,
      Provider<NotepadMediator> notepadMediatorProvider,
      Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.notepadMediatorProvider = notepadMediatorProvider;
    this.notificationSettingsViewModelProvider = notificationSettingsViewModelProvider;
  }

  @Override
  public void injectMembers(FavouritesActivity instance) {
    injectRepository(instance, repositoryProvider.get());
    injectNotepadMediator(instance, notepadMediatorProvider.get());
    injectNotificationSettingsViewModel(instance, notificationSettingsViewModelProvider.get());
  }

  public static void injectNotepadMediator(FavouritesActivity activity, NotepadMediator notepadMediator) {
    activity.notepadMediator = notepadMediator;
  }

  public static void injectNotificationSettingsViewModel(FavouritesActivity activity,
      NotificationSettingsViewModel notificationSettingsViewModel) {
    activity.notificationSettingsViewModel = notificationSettingsViewModel;
  }

  public static void injectRepository(FavouritesActivity activity, SubscriptionsRepository repository) {
    activity.repository = repository;
  }

}
