/*
 * Writes DomDataProvider's dependencies one field at a time through Dagger's MembersInjector
 * contract. Each static method assigns a single value straight into an already constructed
 * instance, and the two ApolloClient fields are filled by separate methods. The fields must stay
 * reachable from this package, since the methods write them directly.
 */
package com.renvotix.dom.dataProviders;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.database.CacheDao;
import com.renvotix.dom.datalayer.network.ApiEndpoint;

import dagger.MembersInjector;

public final class DomDataProvider_MembersInjector
    implements MembersInjector<DomDataProvider> {

  @Override
  public void injectMembers(DomDataProvider instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectApiEndpoint(DomDataProvider instance, ApiEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }

  public static void injectApolloClientDomApi(DomDataProvider instance,
      ApolloClient apolloClientDomApi) {
    instance.apolloClientDomApi = apolloClientDomApi;
  }

  public static void injectApolloClientCommonApi(DomDataProvider instance,
      ApolloClient apolloClientCommonApi) {
    instance.apolloClientCommonApi = apolloClientCommonApi;
  }

  public static void injectCache(DomDataProvider instance, CacheDao cache) {
    instance.cache = cache;
  }
}
