/*
 * Fills three fields of a ViewAdvertOnMapFragment (its ApiEndpoint, ViewedDao and ApolloClient)
 * from the providers handed to the constructor. injectMembers pulls one value from each provider
 * and passes it to a static setter. The setters can also be called directly with values already at
 * hand.
 */
package com.renvotix.dom.maps.viewAdvertOnMap;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.dom.datalayer.network.ApiEndpoint;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewAdvertOnMapFragment_MembersInjector implements MembersInjector<ViewAdvertOnMapFragment> {
  private final Provider<ApiEndpoint> apiEndpointProvider;

  private final Provider<ViewedDao> viewedDaoProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public ViewAdvertOnMapFragment_MembersInjector(Provider<ApiEndpoint> apiEndpointProvider,
      Provider<ViewedDao> viewedDaoProvider, Provider<ApolloClient> apolloClientProvider) {
    this.apiEndpointProvider = apiEndpointProvider;
    this.viewedDaoProvider = viewedDaoProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public void injectMembers(ViewAdvertOnMapFragment instance) {
    // The get() calls run in the order endpoint, DAO, client, so a provider that throws leaves the
    // later fields unset.
    injectApiEndpoint(instance, apiEndpointProvider.get());
    injectViewedDao(instance, viewedDaoProvider.get());
    injectApolloClient(instance, apolloClientProvider.get());
  }

  public static void injectApiEndpoint(ViewAdvertOnMapFragment instance, ApiEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }

  public static void injectViewedDao(ViewAdvertOnMapFragment instance, ViewedDao viewedDao) {
    instance.viewedDao = viewedDao;
  }

  public static void injectApolloClient(ViewAdvertOnMapFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
