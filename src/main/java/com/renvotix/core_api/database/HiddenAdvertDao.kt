/*
 * Records hidden adverts in hidden_advert and checks whether an advert id of a given type is
 * hidden.
 */
package com.renvotix.core_api.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.renvotix.core_api.dto.HiddenAdvert

@Dao
interface HiddenAdvertDao {
    /**
     * Returns the SQLite row id of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addToHidden(advert: HiddenAdvert): Long

    @Query("SELECT EXISTS (SELECT * FROM hidden_advert WHERE advert_id == :advertId AND type == :type)")
    suspend fun isHiddenAdvert(advertId: Int, type: Int): Boolean
}
