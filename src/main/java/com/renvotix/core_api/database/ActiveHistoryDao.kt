/*
 * Room access to the active_history table, which is kept as a bounded list of recent searches
 * keyed by history_hash. insertOrReplaceHistoryData evicts the entry with the oldest created_at
 * once 10 rows exist. updateDate refreshes created_at for a hash, which moves that entry away from
 * eviction.
 */
package com.renvotix.core_api.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.renvotix.core_api.dto.ActiveHistoryData

@Dao
interface ActiveHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistoryData(riaHistory: ActiveHistoryData)

    @Query("""
        SELECT COUNT(*) 
        FROM active_history""")
    fun getHistoryCount(): Int

    /**
     * Ascending created_at makes this the id of the oldest row.
     */
    @Query("""SELECT id
        FROM active_history
        ORDER BY created_at ASC 
        LIMIT 1""")
    fun getLastHistoryId(): Int

    @Query("DELETE FROM active_history WHERE id = :id")
    fun deleteLastHistory(id: Int)

    // keeps at most 10 entries by dropping the oldest one before inserting
    fun insertOrReplaceHistoryData(riaHistory: ActiveHistoryData) {
        // With 10 rows the oldest is deleted first, so the count is still 10 after the insert.
        if (getHistoryCount() >= 10)
            deleteLastHistory(getLastHistoryId())
        insertHistoryData(riaHistory)
    }

    @Query("DELETE FROM active_history")
    fun deleteAll()

    @Query("SELECT EXISTS(" +
            "SELECT * " +
            "FROM active_history  " +
            "WHERE history_hash = :historyHash)")
    fun isExist(historyHash: String): Boolean

    @Query("UPDATE active_history  " +
            "SET created_at = :time " +
            "WHERE HISTORY_HASH = :historyHash")
    fun updateDate(time: Long, historyHash: String)

    @Query("UPDATE active_history  " +
            "SET last_search_id = :lastSearchId " +
            "WHERE HISTORY_HASH = :historyHash")
    fun updateLastSearchId(historyHash: String, lastSearchId: String)

    @Query("""SELECT last_search_id " +
            "FROM active_history " +
            "WHERE HISTORY_HASH = :historyHash""")
    fun getLastSearchId(historyHash: String): String

    /**
     * There is no LIMIT, so every row is returned, newest first.
     */
    @Query("SELECT *\n" +
            "        FROM active_history\n" +
            "        ORDER BY created_at DESC ")
    fun getLast3SearchHistory(): List<ActiveHistoryData>
}
