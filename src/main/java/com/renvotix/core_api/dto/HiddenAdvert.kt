/*
 * Room table hidden_advert keyed by advert id, so each id is stored at most once, with an integer
 * type.
 */
package com.renvotix.core_api.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hidden_advert")
data class HiddenAdvert(
    @PrimaryKey
    @ColumnInfo(name = HiddenAdvert.ADVERT_ID)
    val advertId: Int,
    val type: Int
) {
    companion object {
        /**
         * Shared by the column annotation so queries can use the same name.
         */
        const val ADVERT_ID = "advert_id"
    }
}
