/*
 * Sets three fields of a ViewNewbuildOnMapFragment: two database access objects and an Apollo
 * GraphQL client, each taken from its own Provider. injectMembers pulls the three values and
 * writes them through static setters that other code can also call one by one.
 */
package com.renvotix.dom.maps;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.database.NewbuildDao;
import com.renvotix.core_api.database.ViewedDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewNewbuildOnMapFragment_MembersInjector implements MembersInjector<ViewNewbuildOnMapFragment> {
  private final Provider<NewbuildDao> newbuildDaoProvider;

  private final Provider<ViewedDao> viewedDaoProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public ViewNewbuildOnMapFragment_MembersInjector(Provider<NewbuildDao> newbuildDaoProvider,
      Provider<ViewedDao> viewedDaoProvider, Provider<ApolloClient> apolloClientProvider) {
    this.newbuildDaoProvider = newbuildDaoProvider;
    this.viewedDaoProvider = viewedDaoProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public void injectMembers(ViewNewbuildOnMapFragment instance) {
    // Values are fetched and assigned in this fixed order, with one provider call each. The direct
    // field writes need the target fields to be visible from this package.
    injectNewbuildDao(instance, newbuildDaoProvider.get());
    injectViewedDao(instance, viewedDaoProvider.get());
    injectApolloClient(instance, apolloClientProvider.get());
  }

  public static void injectNewbuildDao(ViewNewbuildOnMapFragment instance,
      NewbuildDao newbuildDao) {
    instance.newbuildDao = newbuildDao;
  }

  public static void injectViewedDao(ViewNewbuildOnMapFragment instance, ViewedDao viewedDao) {
    instance.viewedDao = viewedDao;
  }

  public static void injectApolloClient(ViewNewbuildOnMapFragment instance,
      ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
