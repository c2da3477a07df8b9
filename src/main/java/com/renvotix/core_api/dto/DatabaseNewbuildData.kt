/*
 * Defines the Room table newbuild, which stores one string per integer id. The id is the primary
 * key, so each id has at most one row.
 */
package com.renvotix.core_api.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "newbuild")
data class DatabaseNewbuildData(
    @PrimaryKey @ColumnInfo(name = NEWBUILD_ID) val newbuildId: Int,
    @ColumnInfo(name = NEWBUILD_OBJ) val newbuildObj: String
) {
    companion object {
        const val NEWBUILD_ID = "newbuild_id"
        const val NEWBUILD_OBJ = "newbuild_obj"
    }
}
