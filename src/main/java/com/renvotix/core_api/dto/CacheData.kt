/*
 * Defines the Room table cache, which holds one row per unique key with a string value and a Long
 * expiration.
 */
package com.renvotix.core_api.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cache")
data class CacheData(
    @PrimaryKey @ColumnInfo(name = KEY) val key: String,
    @ColumnInfo(name = VALUE) val value: String = "",
    @ColumnInfo(name = EXPIRATION) var expiration: Long = 0L
) {
    /**
     * These column names are shared with the annotations, so queries can use the same names.
     */
    companion object {
        const val KEY = "key"
        const val VALUE = "value"
        const val EXPIRATION = "expiration"
    }
}
