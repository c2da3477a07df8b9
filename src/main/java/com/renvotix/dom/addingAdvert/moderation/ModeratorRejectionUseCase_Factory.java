/*
 * Creates ModeratorRejectionUseCase instances from an ApiEndpoint provider and a CacheUseCase
 * provider. get() asks both providers again on each call, so whether the endpoint or the cache is
 * shared depends on how those providers are scoped. newInstance is the plain constructor call that
 * get() uses.
 */
package com.renvotix.dom.addingAdvert.moderation;

import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.dom.datalayer.usecase.CacheUseCase;

import javax.inject.Provider;

public final class ModeratorRejectionUseCase_Factory implements Provider<ModeratorRejectionUseCase> {
  private final Provider<ApiEndpoint> apiEndpointProvider;

  private final Provider<CacheUseCase> cacheUseCaseProvider;

  public ModeratorRejectionUseCase_Factory(Provider<ApiEndpoint> apiEndpointProvider,
      Provider<CacheUseCase> cacheUseCaseProvider) {
    this.apiEndpointProvider = apiEndpointProvider;
    this.cacheUseCaseProvider = cacheUseCaseProvider;
  }

  @Override
  public ModeratorRejectionUseCase get() {
    // Java evaluates the arguments left to right, so the endpoint is fetched before the cache use
    // case, in the constructor's argument order.
    return newInstance(apiEndpointProvider.get(), cacheUseCaseProvider.get());
  }

  public static ModeratorRejectionUseCase_Factory create(Provider<ApiEndpoint> apiEndpointProvider,
      Provider<CacheUseCase> cacheUseCaseProvider) {
    return new ModeratorRejectionUseCase_Factory(apiEndpointProvider, cacheUseCaseProvider);
  }

  public static ModeratorRejectionUseCase newInstance(ApiEndpoint apiEndpoint,
      CacheUseCase cacheUseCase) {
    return new ModeratorRejectionUseCase(apiEndpoint, cacheUseCase);
  }
}
