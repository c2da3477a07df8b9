/*
 * Caches newbuild objects by newbuild_id in the newbuild table.
 */
package com.renvotix.core_api.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.renvotix.core_api.dto.DatabaseNewbuildData

@Dao
interface NewbuildDao {

    /**
     * IGNORE keeps the stored row when the id already exists, so refreshing an entry needs
     * removeNewbuildByIdFromDao first.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNewbuild(databaseNewbuildData: DatabaseNewbuildData)

    /**
     * This is not suspend, unlike the insert and the count, so it runs on the calling thread.
     */
    @Query("SELECT * FROM newbuild")
    fun getAllNewbuildings(): List<DatabaseNewbuildData?>

    @Query("SELECT COUNT(newbuild_id) FROM newbuild")
    suspend fun getNewbuildCount(): Int

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM newbuild WHERE newbuild_id == :newbuildId")
    suspend fun getNewbuildById(newbuildId: Int): DatabaseNewbuildData?

    @Query("SELECT COUNT(newbuild_id) FROM newbuild WHERE newbuild_id == :newbuildId")
    fun checkIsNewbuildInDao(newbuildId: Int): Boolean

    @Query("DELETE FROM newbuild WHERE newbuild_id == :newbuildId")
    fun removeNewbuildByIdFromDao(newbuildId: Int)
}
