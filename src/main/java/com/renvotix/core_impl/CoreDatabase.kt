/*
 * Defines the Room schema for the core database: nine entity tables and one abstract getter per
 * DAO. Room generates the implementations of these getters. DatabaseModule builds the instance and
 * hands each DAO out from it.
 */
package com.renvotix.core_impl

import androidx.room.Database
import androidx.room.RoomDatabase
import com.renvotix.core_api.database.ActiveHistoryDao
import com.renvotix.core_api.database.CacheDao
import com.renvotix.core_api.database.FeedbackDao
import com.renvotix.core_api.database.HiddenAdvertDao
import com.renvotix.core_api.database.HistoryDao
import com.renvotix.core_api.database.NewbuildDao
import com.renvotix.core_api.database.NewbuildPlanDao
import com.renvotix.core_api.database.SecondaryRealtyDao
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.core_api.dto.ActiveHistoryData
import com.renvotix.core_api.dto.CacheData
import com.renvotix.core_api.dto.DatabaseNewbuildData
import com.renvotix.core_api.dto.FeedbackStatus
import com.renvotix.core_api.dto.HiddenAdvert
import com.renvotix.core_api.dto.NewbuildPlanData
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.core_api.dto.SearchHistoryData
import com.renvotix.core_api.dto.ViewedData

/**
 * The version must equal the last migration target registered in DatabaseModule (6 to 7). Raising
 * it without adding a matching migration stops Room from opening an older file. With exportSchema
 * = false, no schema JSON is written to check migrations against.
 */
@Database(
    entities = [RealtyData::class,
        SearchHistoryData::class,
        CacheData::class,
        NewbuildPlanData::class,
        DatabaseNewbuildData::class,
        ViewedData::class,
        ActiveHistoryData::class,
        FeedbackStatus::class,
        HiddenAdvert::class],
    exportSchema = false,
    version = 7
)
/**
 * Being internal keeps the class inside this module, so other code reaches the DAOs through the
 * DatabaseModule providers.
 */
internal abstract class CoreDatabase : RoomDatabase() {
    abstract fun secondaryRealtyDao(): SecondaryRealtyDao
    abstract fun newbuildPlanDao(): NewbuildPlanDao
    abstract fun newbuildDao(): NewbuildDao
    abstract fun historyDao(): HistoryDao
    abstract fun cacheDao(): CacheDao
    abstract fun viewedDao(): ViewedDao
    abstract fun activeHistoryDao(): ActiveHistoryDao
    abstract fun feedbackDao(): FeedbackDao
    abstract fun hiddenAdvertDao(): HiddenAdvertDao
}
