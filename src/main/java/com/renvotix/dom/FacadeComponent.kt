/*
 * Builds the app-level component that implements ProvidersFacade, wiring the application in as the
 * app provider plus network and database builders made by CoreProviderFactory. The inject method
 * fills an application's fields from that component.
 */
package com.renvotix.dom

import com.renvotix.common.testing.getHttpLogger
import com.renvotix.core.CoreProviderFactory
import com.renvotix.core_api.mediators.ProvidersFacade

interface FacadeComponent : ProvidersFacade {

    fun inject(application: RiaApplication)

    companion object {

        // Each call builds a new component, and the same application instance feeds appProvider,
        // both factory calls and the HTTP logger lookup.
        fun init(application: RiaApplication): FacadeComponent {
            return DaggerFacadeComponent.builder()
                .appProvider(application)
                .networkProvider(
                    CoreProviderFactory.createApiBuilder(
                        appProvider = application,
                        httpLogger = getHttpLogger(application)
                    )
                )
                .databaseProvider(
                    CoreProviderFactory.createDatabaseBuilder(
                        appProvider = application,
                    )
                )
                .build()
        }
    }
}
