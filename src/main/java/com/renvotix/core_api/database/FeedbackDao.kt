/*
 * Stores one FeedbackStatus row per id in feedback_status, and inserting an existing id replaces
 * that row.
 */
package com.renvotix.core_api.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.renvotix.core_api.dto.FeedbackStatus

@Dao
interface FeedbackDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFeedbackStatus(feedbackStatus: FeedbackStatus)

    /**
     * Unlike the writes, this lookup is not suspend, so it blocks its caller; it returns null when
     * no row has that id.
     */
    @Query("SELECT * FROM feedback_status WHERE id == :feedbackId")
    fun getFeedbackById(feedbackId: Int): FeedbackStatus?

    @Query("DELETE FROM feedback_status WHERE id == :feedbackId")
    suspend fun deleteFeedbackStatus(feedbackId: Int)
}
