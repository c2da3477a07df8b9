/*
 * Fills the endpoint and chatPreferencesManager fields of an ApplicationObserver: injectMembers
 * takes one value from each provider and assigns it through the static setters, which can also be
 * called one field at a time.
 */
package com.renvotix.dom;

import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.riachat.ChatPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationObserver_MembersInjector implements MembersInjector<ApplicationObserver> {
  private final Provider<ApiEndpoint> endpointProvider;

  private final Provider<ChatPreferencesManager> chatPreferencesManagerProvider;

  public ApplicationObserver_MembersInjector(Provider<ApiEndpoint> endpointProvider,
      Provider<ChatPreferencesManager> chatPreferencesManagerProvider) {
    this.endpointProvider = endpointProvider;
    this.chatPreferencesManagerProvider = chatPreferencesManagerProvider;
  }

  @Override
  public void injectMembers(ApplicationObserver instance) {
    injectEndpoint(instance, endpointProvider.get());
    injectChatPreferencesManager(instance, chatPreferencesManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be private to ApplicationObserver.
   */
  public static void injectEndpoint(ApplicationObserver instance, ApiEndpoint endpoint) {
    instance.endpoint = endpoint;
  }

  public static void injectChatPreferencesManager(ApplicationObserver instance,
      ChatPreferencesManager chatPreferencesManager) {
    instance.chatPreferencesManager = chatPreferencesManager;
  }
}
