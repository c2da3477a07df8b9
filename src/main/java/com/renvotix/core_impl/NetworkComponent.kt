package com.renvotix.core_impl

import com.renvotix.core_api.network.NetworkProvider

/**
 * The network graph built by DaggerNetworkComponent from NetworkModule and the AppProvider; one
 * OkHttp client is shared by Retrofit and both Apollo clients.
 */
internal interface NetworkComponent : NetworkProvider
