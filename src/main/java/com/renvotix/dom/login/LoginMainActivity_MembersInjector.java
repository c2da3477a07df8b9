/*
 * Fills the three injected fields of a LoginMainActivity from the application component: the
 * endpoint, the chat preferences manager and the cache. injectMembers calls the static setters in
 * that order, and each setter assigns a single field.
 */
package com.renvotix.dom.login;

import com.renvotix.core_api.database.CacheDao;
import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.riachat.ChatPreferencesManager;

import dagger.MembersInjector;

public final class LoginMainActivity_MembersInjector implements MembersInjector<LoginMainActivity> {
  @Override
  public void injectMembers(LoginMainActivity instance) {
    injectEndpoint(instance, RiaApplication.getComponent().endpoint());
    injectChatPreferencesManager(instance, RiaApplication.getComponent().getChatPreferencesManager());
    // The component hands back the cache through getCache, which is cast to CacheDao before it is
    // assigned.
    injectCache(instance, (CacheDao) RiaApplication.getComponent().getCache());
  }

  public static void injectEndpoint(LoginMainActivity instance, ApiEndpoint endpoint) {
    instance.endpoint = endpoint;
  }

  public static void injectChatPreferencesManager(LoginMainActivity instance,
      ChatPreferencesManager chatPreferencesManager) {
    instance.chatPreferencesManager = chatPreferencesManager;
  }

  public static void injectCache(LoginMainActivity instance, CacheDao cache) {
    instance.cache = cache;
  }
}
