/*
 * Supplies an AdvertDuplicatesInteractor by asking the endpoint provider for an ApiEndpoint on
 * each get() call and handing it to the module's advertDuplicatesInteractor method. The static
 * helper wraps that result in Dagger's null check, so a null return throws at once instead of
 * reaching the consumer.
 */
package com.renvotix.dom.presentationlayer.fragment.advertDuplicates.di;

import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.dom.domainlayer.interactor.AdvertDuplicatesInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertDuplicatesModule_AdvertDuplicatesInteractorFactory implements Provider<AdvertDuplicatesInteractor> {
  private final AdvertDuplicatesModule module;

  private final Provider<ApiEndpoint> endpointProvider;

  public AdvertDuplicatesModule_AdvertDuplicatesInteractorFactory(AdvertDuplicatesModule module,
      Provider<ApiEndpoint> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public AdvertDuplicatesInteractor get() {
    // The endpoint is read at call time rather than at construction, so the scope of
    // endpointProvider decides whether interactors share one endpoint.
    return advertDuplicatesInteractor(module, endpointProvider.get());
  }

  public static AdvertDuplicatesModule_AdvertDuplicatesInteractorFactory create(
      AdvertDuplicatesModule module, Provider<ApiEndpoint> endpointProvider) {
    return new AdvertDuplicatesModule_AdvertDuplicatesInteractorFactory(module, endpointProvider);
  }

  public static AdvertDuplicatesInteractor advertDuplicatesInteractor(
      AdvertDuplicatesModule instance, ApiEndpoint endpoint) {
    return Preconditions.checkNotNullFromProvides(instance.advertDuplicatesInteractor(endpoint));
  }
}
