/*
 * Exposes NetworkModule.Companion.provideGson as a dependency-free Provider<Gson>, so create()
 * returns one shared factory kept in InstanceHolder.
 */
package com.renvotix.core_impl;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideGsonFactory implements Provider<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static NetworkModule_Companion_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideGson());
  }

  /**
   * The holder class is initialized by the JVM only when create() first reads INSTANCE, so the
   * factory is built once and lazily.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideGsonFactory INSTANCE = new NetworkModule_Companion_ProvideGsonFactory();
  }
}
