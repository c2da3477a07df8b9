/*
 * Fills the preferenceManager and gson fields of a MyFirebaseMessagingService after it has been
 * created, for Dagger field injection. injectMembers takes one value from each provider and hands
 * it to the static setters, the preference manager first and then Gson. The static setters can
 * also be called alone with ready-made values.
 */
package com.renvotix.dom.services;

import com.google.gson.Gson;
import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<DefaultPreferenceManager> preferenceManagerProvider;

  private final Provider<Gson> gsonProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<DefaultPreferenceManager> preferenceManagerProvider, Provider<Gson> gsonProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectPreferenceManager(MyFirebaseMessagingService instance,
      DefaultPreferenceManager preferenceManager) {
    // This writes straight to the field, so the field must be reachable from this package and
    // cannot be private.
    instance.preferenceManager = preferenceManager;
  }

  public static void injectGson(MyFirebaseMessagingService instance, Gson gson) {
    instance.gson = gson;
  }
}
