/*
 * Dagger factory for the module method that builds NotificationSubscriptionRepository from
 * Retrofit alone. The plans component wraps it in DoubleCheck and gives it the same Retrofit
 * provider as the plans repository factory.
 */
package com.renvotix.dom.newbuild_realty_v2.di;

import com.renvotix.dom.newbuild_realty_v2.repository.NotificationSubscriptionRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class NotificationSubscriptionRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory implements Provider<NotificationSubscriptionRepository> {
  private final NotificationSubscriptionRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NotificationSubscriptionRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory(
      NotificationSubscriptionRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationSubscriptionRepository get() {
    // Resolves Retrofit and calls the module on every get; repeated calls return one instance only
    // when the factory is wrapped in DoubleCheck.
    return provideRepository$newbuild_realty_v2_release(module, retrofitProvider.get());
  }

  public static NotificationSubscriptionRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory create(
      NotificationSubscriptionRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    // Captures the provider itself, so Retrofit is fetched only when a repository is first
    // requested.
    return new NotificationSubscriptionRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory(module, retrofitProvider);
  }

  public static NotificationSubscriptionRepository provideRepository$newbuild_realty_v2_release(
      NotificationSubscriptionRepositoryModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository$newbuild_realty_v2_release(retrofit));
  }
}
