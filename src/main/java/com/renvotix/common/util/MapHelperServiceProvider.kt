/*
 * Creates the API client from the facade's Retrofit instance on every invocation.
 */
package com.renvotix.common.util

import com.renvotix.common.AppContextProvider
import com.renvotix.core_api.mediators.AppWithFacade

internal object MapHelperServiceProvider : () -> MapboxHelper.MapHelperApi {
    /**
     * The cast throws if the app context is not an AppWithFacade.
     */
    override fun invoke(): MapboxHelper.MapHelperApi = (AppContextProvider.getAppContext() as AppWithFacade)
        .facade
        .provideRetrofit()
        .create(MapboxHelper.MapHelperApi::class.java)
}
