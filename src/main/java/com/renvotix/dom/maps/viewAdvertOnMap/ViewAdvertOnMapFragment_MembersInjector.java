package com.renvotix.dom.maps.viewAdvertOnMap;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.dom.datalayer.network.ApiEndpoint;

import dagger.MembersInjector;

/**
 * Each method writes one field of the fragment directly, so apiEndpoint, viewedDao and
 * apolloClient must stay non-private there.
 */
public final class ViewAdvertOnMapFragment_MembersInjector implements MembersInjector<ViewAdvertOnMapFragment> {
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
