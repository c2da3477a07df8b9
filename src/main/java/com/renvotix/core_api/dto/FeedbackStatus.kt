package com.renvotix.core_api.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @param id - id объявления
 * @param isLike - нравится ли объявление
 */
@Entity(tableName = "feedback_status")
data class FeedbackStatus(
    @PrimaryKey @ColumnInfo(name = ID) val id: Int,
    @ColumnInfo(name = IS_LIKE) val isLike: Boolean
) {
    /**
     * These names are the Room column names, so renaming one changes the feedback_status table
     * schema.
     */
    companion object {
        const val ID = "id"
        const val IS_LIKE = "isLike"
    }
}
