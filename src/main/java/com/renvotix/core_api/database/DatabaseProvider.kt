/*
 * Exposes one accessor per Room DAO; CoreProviderFactory.createDatabaseBuilder returns an
 * implementation of it built by the Dagger database component.
 */
package com.renvotix.core_api.database

interface DatabaseProvider {
    fun historyDao(): HistoryDao

    fun activeHistoryDao(): ActiveHistoryDao

    fun viewedDao(): ViewedDao

    fun secondaryRealtyDao(): SecondaryRealtyDao

    fun cacheDao(): CacheDao

    fun newbuildPlanDao(): NewbuildPlanDao

    fun newbuildDao(): NewbuildDao

    fun feedbackDao(): FeedbackDao

    fun hiddenAdvertDao(): HiddenAdvertDao
}
