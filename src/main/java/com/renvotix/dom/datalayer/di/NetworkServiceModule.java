/*
 * Turns a configured Retrofit instance into an implementation of the ApiEndpoint interface using
 * Retrofit.create.
 */
package com.renvotix.dom.datalayer.di;

import com.renvotix.dom.datalayer.network.ApiEndpoint;

import retrofit2.Retrofit;

public class NetworkServiceModule {

    public ApiEndpoint provideRestApi(Retrofit retrofit) {
        return retrofit.create(ApiEndpoint.class);
    }
}
