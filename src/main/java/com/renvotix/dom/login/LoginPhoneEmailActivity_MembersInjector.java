/*
 * Sets the activity's ApiEndpoint and ChatPreferencesManager fields. Each injectMembers call draws
 * one value from each provider. The static methods assign a single field directly, without a
 * provider.
 */
package com.renvotix.dom.login;

import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.riachat.ChatPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPhoneEmailActivity_MembersInjector implements MembersInjector<LoginPhoneEmailActivity> {
  private final Provider<ApiEndpoint> endpointProvider;

  private final Provider<ChatPreferencesManager> chatPreferencesManagerProvider;

  public LoginPhoneEmailActivity_MembersInjector(Provider<ApiEndpoint> endpointProvider,
      Provider<ChatPreferencesManager> chatPreferencesManagerProvider) {
    this.endpointProvider = endpointProvider;
    this.chatPreferencesManagerProvider = chatPreferencesManagerProvider;
  }

  @Override
  public void injectMembers(LoginPhoneEmailActivity instance) {
    // The endpoint is assigned before the chat preferences; whether the values are shared or fresh
    // depends on the providers passed in.
    injectEndpoint(instance, endpointProvider.get());
    injectChatPreferencesManager(instance, chatPreferencesManagerProvider.get());
  }

  public static void injectEndpoint(LoginPhoneEmailActivity instance, ApiEndpoint endpoint) {
    instance.endpoint = endpoint;
  }

  public static void injectChatPreferencesManager(LoginPhoneEmailActivity instance,
      ChatPreferencesManager chatPreferencesManager) {
    instance.chatPreferencesManager = chatPreferencesManager;
  }
}
