package com.renvotix.dom;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;

/**
 * Sets the field directly, with no null check.
 */
public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
    public static void injectApolloClient(DeepLinkActivity deepLinkActivity, ApolloClient apolloClient) {
        deepLinkActivity.apolloClient = apolloClient;
    }
}
