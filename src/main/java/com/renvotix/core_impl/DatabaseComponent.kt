package com.renvotix.core_impl

import com.renvotix.core_api.database.DatabaseProvider

/**
 * The database graph built by DaggerDatabaseComponent from DatabaseModule and the AppProvider; all
 * DAOs come from one CoreDatabase.
 */
internal interface DatabaseComponent : DatabaseProvider
