/*
 * Builds NewbuildSupportViewModel instances from a Retrofit instance and an ApolloClient, both
 * drawn from stored providers. get reads the Retrofit provider first, then the Apollo one, and
 * passes the pair to newInstance, the direct constructor call. create only wraps two providers in
 * a new factory, and no view model or client is cached here.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.support;

import com.apollographql.apollo.ApolloClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewbuildSupportViewModel_Factory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public NewbuildSupportViewModel_Factory(Provider<Retrofit> retrofitProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.retrofitProvider = retrofitProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public NewbuildSupportViewModel get() {
    return newInstance(retrofitProvider.get(), apolloClientProvider.get());
  }

  public static NewbuildSupportViewModel_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new NewbuildSupportViewModel_Factory(retrofitProvider, apolloClientProvider);
  }

  public static NewbuildSupportViewModel newInstance(Retrofit retrofit, ApolloClient apolloClient) {
    return new NewbuildSupportViewModel(retrofit, apolloClient);
  }
}
