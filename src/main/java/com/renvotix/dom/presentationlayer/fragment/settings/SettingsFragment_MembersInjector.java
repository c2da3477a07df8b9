/*
 * Fills four fields of SettingsFragment, the chat preferences manager, the active-history and
 * history DAOs, and the ViewModelProvider.Factory, each from its own provider. injectMembers calls
 * the four static setters in a fixed order, fetching one value per provider per call; the setters
 * are public so other code can set a single field with a value it already holds. Nothing is
 * checked for null or cached here.
 */
package com.renvotix.dom.presentationlayer.fragment.settings;

import androidx.lifecycle.ViewModelProvider;

import com.renvotix.core_api.database.ActiveHistoryDao;
import com.renvotix.core_api.database.HistoryDao;
import com.renvotix.riachat.ChatPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Four independent providers; none is called until injectMembers runs.
   */
  private final Provider<ChatPreferencesManager> chatPreferencesManagerProvider;

  private final Provider<ActiveHistoryDao> activeHistoryDaoProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingsFragment_MembersInjector(
      Provider<ChatPreferencesManager> chatPreferencesManagerProvider,
      Provider<ActiveHistoryDao> activeHistoryDaoProvider,
      Provider<HistoryDao> historyDaoProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.chatPreferencesManagerProvider = chatPreferencesManagerProvider;
    this.activeHistoryDaoProvider = activeHistoryDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ChatPreferencesManager> chatPreferencesManagerProvider,
      Provider<ActiveHistoryDao> activeHistoryDaoProvider,
      Provider<HistoryDao> historyDaoProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingsFragment_MembersInjector(chatPreferencesManagerProvider, activeHistoryDaoProvider, historyDaoProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The fields stay null until this method runs, so the fragment must be injected before it
    // reads any of them.
    injectChatPreferencesManager(instance, chatPreferencesManagerProvider.get());
    injectActiveHistoryDao(instance, activeHistoryDaoProvider.get());
    injectHistoryDao(instance, historyDaoProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectChatPreferencesManager(SettingsFragment instance,
      ChatPreferencesManager chatPreferencesManager) {
    // Each setter overwrites its field unconditionally, so a second injection replaces earlier
    // values.
    instance.chatPreferencesManager = chatPreferencesManager;
  }

  public static void injectActiveHistoryDao(SettingsFragment instance,
      ActiveHistoryDao activeHistoryDao) {
    instance.activeHistoryDao = activeHistoryDao;
  }

  public static void injectHistoryDao(SettingsFragment instance, HistoryDao historyDao) {
    instance.historyDao = historyDao;
  }

  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Only the factory is stored; no view model is created during injection.
    instance.viewModelFactory = viewModelFactory;
  }
}
