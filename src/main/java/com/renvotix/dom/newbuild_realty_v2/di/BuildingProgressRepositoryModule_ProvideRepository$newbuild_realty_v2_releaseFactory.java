/*
 * Builds a BuildingProgressRepository by passing an ApolloClient to the module's provide method. A
 * component can use an instance, whose get pulls a client from its provider on every call, or call
 * the static methods directly.
 */
package com.renvotix.dom.newbuild_realty_v2.di;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.dom.newbuild_realty_v2.repository.BuildingProgressRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuildingProgressRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory implements Provider<BuildingProgressRepository> {
  private final BuildingProgressRepositoryModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  public BuildingProgressRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory(
      BuildingProgressRepositoryModule module, Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public BuildingProgressRepository get() {
    // Nothing is cached here: each get asks the module again, so a caller that wants a single
    // instance must wrap this provider.
    return provideRepository$newbuild_realty_v2_release(module, apolloClientProvider.get());
  }

  public static BuildingProgressRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory create(
      BuildingProgressRepositoryModule module, Provider<ApolloClient> apolloClientProvider) {
    return new BuildingProgressRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory(module, apolloClientProvider);
  }

  public static BuildingProgressRepository provideRepository$newbuild_realty_v2_release(
      BuildingProgressRepositoryModule instance, ApolloClient apolloClient) {
    // Throws NullPointerException if the module method returns null, so no caller receives a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository$newbuild_realty_v2_release(apolloClient));
  }
}
