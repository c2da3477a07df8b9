/*
 * Room access to search_history, where each search is identified by history_hash; callers count
 * hits with updateHistorySearchCounter and refresh created_at with updateDate.
 */
package com.renvotix.core_api.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.renvotix.core_api.dto.SearchHistoryData

@Dao
interface HistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addToHistory(historyData: SearchHistoryData)

    @Query("SELECT * FROM search_history WHERE history_hash == :historyHash")
    fun checkExist(historyHash: String): Long

    @Query("SELECT COUNT(id) FROM search_history")
    fun getHistoryCount(): Int

    /**
     * Ascending created_at returns the oldest row, or null on an empty table; passing it to
     * deleteLastHistory removes it by primary key and returns the number of rows deleted.
     */
    @Query("SELECT * FROM search_history ORDER BY created_at ASC LIMIT 1")
    fun getLastHistory(): SearchHistoryData?

    @Delete
    fun deleteLastHistory(historyData: SearchHistoryData): Int

    @Query("UPDATE search_history SET request_count = request_count + 1 WHERE history_hash == :historyHash")
    fun updateHistorySearchCounter(historyHash: String)

    @Query("UPDATE search_history SET created_at = :timeInMillis WHERE history_hash == :historyHash")
    fun updateDate(historyHash: String, timeInMillis: Long)

    @Query("DELETE FROM search_history")
    fun deleteAllHistory()
}
