/*
 * Builds OnBoardingViewModel objects around an ApolloClient; the client provider is stored at
 * construction and queried in get, whose result newInstance passes to the constructor.
 */
package com.renvotix.dom.domVideo.presentation;

import com.apollographql.apollo.ApolloClient;

import javax.inject.Provider;

public final class OnBoardingViewModel_Factory implements Provider<OnBoardingViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public OnBoardingViewModel_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    return newInstance(apolloClientProvider.get());
  }

  public static OnBoardingViewModel_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new OnBoardingViewModel_Factory(apolloClientProvider);
  }

  /**
   * Static path for callers that already hold an ApolloClient and need no provider.
   */
  public static OnBoardingViewModel newInstance(ApolloClient apolloClient) {
    return new OnBoardingViewModel(apolloClient);
  }
}
