package com.renvotix.core_api.mediators

import android.content.Context

/**
 * Hands the application context to the Dagger graphs (facade, network, database).
 */
interface AppProvider {

    fun provideContext(): Context
}
