/*
 * Room key-value cache with a per-entry expiry in epoch seconds. addToCache stores a value with
 * expiration = now + TTL. getFromCache returns the value until then and deletes the row on the
 * first read after expiry.
 */
package com.renvotix.core_api.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.renvotix.core_api.dto.CacheData

@Dao
interface CacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setCacheData(cacheData: CacheData)

    fun addToCache(key: String, value: String, cacheTimeInSec: Int) {
        // For example, now 1000 s with cacheTimeInSec 60 stores expiration 1060; REPLACE
        // overwrites the value and expiry of an existing key.
        val cacheDataFetch = CacheData(key, value, currentTimeStampInSec() + cacheTimeInSec)
        setCacheData(cacheDataFetch)
    }

    @Query("SELECT * FROM cache WHERE `key` = :key")
    fun getCacheData(key: String): CacheData?

    // returns an empty string when nothing is cached or the entry has expired
    fun getFromCache(key: String): String {
        val fetchFromCache = getCacheData(key)
        return fetchFromCache?.let {
            // The test is strictly greater, so a read at exactly 1060 still returns the value.
            if (currentTimeStampInSec() > fetchFromCache.expiration) {
                deleteCache(key)
                ""
            } else {
                fetchFromCache.value
            }
        } ?: ""
    }

    @Query("DELETE FROM cache WHERE `key` = :key")
    fun deleteCache(key: String): Int

    private fun currentTimeStampInSec(): Long = System.currentTimeMillis() / 1000

}
