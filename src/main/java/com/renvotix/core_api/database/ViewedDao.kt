/*
 * Room access to viewed_adverts: records a view, tests whether an advert of a given item type was
 * seen, and lists recent views.
 */
package com.renvotix.core_api.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renvotix.core_api.dto.ViewedData

@Dao
interface ViewedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addToViewed(viewedData: ViewedData): Long

    @Query("SELECT EXISTS (SELECT * FROM viewed_adverts WHERE adv_id == :advertId AND item_type == :itemType)")
    fun checkViewedExist(advertId: Int, itemType: Int): Boolean

    @Query("SELECT * FROM viewed_adverts ORDER BY created_at DESC LIMIT 100")
    fun getLastViewedItems(): List<ViewedData>

    /**
     * Returns newest first, at most 100 entries, each as itemType:advertId, so type 2 and advert
     * 15 give "2:15".
     */
    fun getLastViewedItemsString(): List<String> {
        return getLastViewedItems().map { "${it.itemType}" + ":" + "${it.advertId}" }
    }
}
