/*
 * Room access to the secondary_realty table: callers can read all rows or one row by id, count
 * rows, test whether an id is present, insert and delete by id. An insert that hits a conflict is
 * dropped, so the stored row stays unchanged.
 */
package com.renvotix.core_api.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renvotix.core_api.dto.RealtyData

@Dao
interface SecondaryRealtyDao {

    @Query("SELECT * FROM secondary_realty")
    fun getAllSecondaryRealty(): List<RealtyData>

    @Query("SELECT COUNT(id) FROM secondary_realty")
    suspend fun getSecondaryRealtyCount(): Int

    /**
     * COUNT gives zero when no row has this id, and Room maps a nonzero integer result to true.
     */
    @Query("SELECT COUNT(id) FROM secondary_realty WHERE id == :realtyId")
    fun checkIsSecondaryRealtyInDao(realtyId: Int): Boolean

    /**
     * Returns null when no row matches the id.
     */
    @Query("SELECT * FROM secondary_realty WHERE id == :realtyId")
    suspend fun getSecondaryRealtyById(realtyId: Int): RealtyData?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSecondaryRealty(secondaryRealty: RealtyData)

    @Query("DELETE FROM secondary_realty WHERE id == :realtyId")
    fun removeSecondaryRealtyByIdFromDao(realtyId: Int)
}
