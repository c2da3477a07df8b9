/*
 * Dagger MembersInjector for DeepLinkActivity: it keeps a Provider and sets the activity's
 * apolloClient field through the static setter, which can also be called directly.
 */
package com.renvotix.dom;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
    private final Provider<ApolloClient> apolloClientProvider;

    public DeepLinkActivity_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
        this.apolloClientProvider = apolloClientProvider;
    }

    public static MembersInjector<DeepLinkActivity> create(Provider<ApolloClient> apolloClientProvider) {
        return new DeepLinkActivity_MembersInjector(apolloClientProvider);
    }

    @Override
    public void injectMembers(DeepLinkActivity instance) {
        // Provider.get runs on each injection, so the provider's scope decides whether activities
        // share one client.
        injectApolloClient(instance, apolloClientProvider.get());
    }

    public static void injectApolloClient(DeepLinkActivity deepLinkActivity, ApolloClient apolloClient) {
        deepLinkActivity.apolloClient = apolloClient;
    }
}
