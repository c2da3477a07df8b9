/*
 * Builds the app's Dagger components. The network component gets the app provider plus a
 * NetworkModule wrapping the given interceptor, the database component gets only the app provider,
 * and each call builds a new component.
 */
package com.renvotix.core

import com.renvotix.core_api.database.DatabaseProvider
import com.renvotix.core_api.mediators.AppProvider
import com.renvotix.core_api.network.NetworkProvider
import com.renvotix.core_impl.DaggerDatabaseComponent
import com.renvotix.core_impl.DaggerNetworkComponent
import com.renvotix.core_impl.NetworkModule

import okhttp3.Interceptor

object CoreProviderFactory {

    fun createApiBuilder(appProvider: AppProvider, httpLogger: Interceptor): NetworkProvider {
        return DaggerNetworkComponent
            .builder()
            .appProvider(appProvider)
            .networkModule(NetworkModule(httpLogger))
            .build()
    }

    fun createDatabaseBuilder(appProvider: AppProvider): DatabaseProvider =
        DaggerDatabaseComponent.builder()
            .appProvider(appProvider)
            .build()
}
