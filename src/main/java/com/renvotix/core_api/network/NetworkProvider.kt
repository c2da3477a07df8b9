/*
 * Exposes shared network objects: one Gson, two Apollo GraphQL clients for separate APIs, and one
 * Retrofit instance.
 */
package com.renvotix.core_api.network

import com.apollographql.apollo.ApolloClient
import com.google.gson.Gson
import retrofit2.Retrofit

interface NetworkProvider {

    fun provideGson(): Gson

    fun provideApolloDomApi(): ApolloClient

    fun provideApolloCommonApi(): ApolloClient

    fun provideRetrofit(): Retrofit
}
