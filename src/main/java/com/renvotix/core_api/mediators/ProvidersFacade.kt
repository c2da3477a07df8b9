/*
 * Merges the app, mediator, network and database providers into one interface, so a single object
 * supplies all of them.
 */
package com.renvotix.core_api.mediators

import com.renvotix.core_api.database.DatabaseProvider
import com.renvotix.core_api.network.NetworkProvider

interface ProvidersFacade : AppProvider, MediatorsProvider, NetworkProvider, DatabaseProvider
