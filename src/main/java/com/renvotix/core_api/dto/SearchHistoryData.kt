/*
 * Room entity that stores one saved search per row in the search_history table. Each column name
 * comes from a constant in the companion object, so queries can reuse the same strings.
 */
package com.renvotix.core_api.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
data class SearchHistoryData(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID)
    val id: Int = 0,

    @ColumnInfo(name = HISTORY_TITLE)
    var historyTitle: String? = "",

    @ColumnInfo(name = HISTORY_TEXT)
    var historyText: String,

    @ColumnInfo(name = HISTORY_TEXT_JSON)
    var historyTextJson: String,

    @ColumnInfo(name = HISTORY_JSON)
    var historyJson: String,

    @ColumnInfo(name = HISTORY_HASH)
    var historyHash: String,

    @ColumnInfo(name = SHARED_PREF_SNAPSHOT)
    var sharedPrefSnapshot: String?,

    @ColumnInfo(name = SUBSCRIBE_DATA)
    var subscribeData: String,

    @ColumnInfo(name = SEARCH_REQUEST)
    var searchRequest: String,

    @ColumnInfo(name = CREATED_AT)
    var createdAt: Long,

    @ColumnInfo(name = REQUEST_COUNT)
    var requestCount: Int
) {
    companion object {
        const val ID = "id"
        const val HISTORY_TITLE = "history_title"
        const val HISTORY_TEXT = "history_text"
        const val HISTORY_TEXT_JSON = "history_text_json"
        const val HISTORY_JSON = "history_json"
        const val HISTORY_HASH = "history_hash"
        const val SHARED_PREF_SNAPSHOT = "shared_pref_snapshot"
        const val SUBSCRIBE_DATA = "subscribe_data"
        const val SEARCH_REQUEST = "search_request"
        const val CREATED_AT = "created_at"
        const val REQUEST_COUNT = "request_count"
    }
}
