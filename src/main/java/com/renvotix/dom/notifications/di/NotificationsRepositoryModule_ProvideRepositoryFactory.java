/*
 * Adapts NotificationsRepositoryModule.provideRepository to a Provider. get() pulls Retrofit from
 * upstream and has the module build a repository from it. DaggerNotificationsComponent wraps this
 * factory in DoubleCheck, so inside that component it runs only once.
 */
package com.renvotix.dom.notifications.di;

import com.renvotix.dom.notifications.data.repository.NotificationsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationsRepositoryModule_ProvideRepositoryFactory implements Provider {
  private final NotificationsRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NotificationsRepositoryModule_ProvideRepositoryFactory(NotificationsRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Calls retrofitProvider.get() first, so a null Retrofit from the facade fails before the
    // module runs.
    return provideRepository(module, retrofitProvider.get());
  }

  public static NotificationsRepositoryModule_ProvideRepositoryFactory create(
      NotificationsRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new NotificationsRepositoryModule_ProvideRepositoryFactory(module, retrofitProvider);
  }

  public static NotificationsRepository provideRepository(NotificationsRepositoryModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if provideRepository returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(retrofit));
  }
}
