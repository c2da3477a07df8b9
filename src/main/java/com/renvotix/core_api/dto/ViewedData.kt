/*
 * Room entity for the viewed_adverts table, holding one row per advertId, since advertId is its
 * primary key.
 */
package com.renvotix.core_api.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "viewed_adverts")
data class ViewedData(
    @PrimaryKey @ColumnInfo(name = ADVERT_ID) val advertId: Int,
    @ColumnInfo(name = ITEM_TYPE) val itemType: Int,
    @ColumnInfo(name = CREATED_AT) val createdAt: Long,
) {
    /**
     * These constants are the column names, so queries can use the same strings.
     */
    companion object {
        const val ADVERT_ID = "adv_id"
        const val ITEM_TYPE = "item_type"
        const val CREATED_AT = "created_at"
    }
}
