/*
 * Injects an ApiEndpoint and a ChatPreferencesManager into a DiiaActivity's fields, taking both
 * from the application component. The static helpers each assign one field, so they can be called
 * on their own.
 */
package com.renvotix.dom.login;

import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.riachat.ChatPreferencesManager;

import dagger.MembersInjector;

public final class DiiaActivity_MembersInjector implements MembersInjector<DiiaActivity> {
  @Override
  public void injectMembers(DiiaActivity instance) {
    injectEndpoint(instance, RiaApplication.getComponent().endpoint());
    injectChatPreferencesManager(instance, RiaApplication.getComponent().getChatPreferencesManager());
  }

  public static void injectEndpoint(DiiaActivity instance, ApiEndpoint endpoint) {
    instance.endpoint = endpoint;
  }

  public static void injectChatPreferencesManager(DiiaActivity instance,
      ChatPreferencesManager chatPreferencesManager) {
    instance.chatPreferencesManager = chatPreferencesManager;
  }
}
