/*
 * Sets the ApolloClient field of a LeaveRequestNewbuildViewModel. Each injectMembers call takes a
 * client from the stored provider and writes it through the static injectApolloClient, which can
 * also be called directly with a client already in hand.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveRequestNewbuildViewModel_MembersInjector implements MembersInjector<LeaveRequestNewbuildViewModel> {
  @Override
  public void injectMembers(LeaveRequestNewbuildViewModel instance) {
    injectApolloClient(instance, apolloClientProvider.get());
  }

  private final Provider<ApolloClient> apolloClientProvider;

  public LeaveRequestNewbuildViewModel_MembersInjector(
      Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static void injectApolloClient(LeaveRequestNewbuildViewModel instance,
      ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
