/*
 * Room entity for active_history, holding one stored search per row. Each row keeps the request, a
 * hash, the creation time, the last search id, display text and the operation/realty type. Column
 * names come from the companion constants, which are compile-time values and can also be used in
 * query strings.
 */
package com.renvotix.core_api.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because of autoGenerate, the default id of 0 counts as unset, and SQLite assigns the key on
 * insert.
 */
@Entity(tableName = "active_history")
data class ActiveHistoryData(
    @ColumnInfo(name = ID)
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo(name = SEARCH_REQUEST)
    val searchRequest: String = "",

    @ColumnInfo(name = HISTORY_HASH)
    val historyHash: String = "",

    @ColumnInfo(name = CREATED_AT)
    val createdAt: Long = 0L,

    @ColumnInfo(name = LAST_SEARCH_ID)
    val lastSearchId: String = "",

    @ColumnInfo(name = HISTORY_TEXT)
    val historyText: String = "",

    @ColumnInfo(name = OPERATION_REALTY_TYPE)
    val operationRealtyType: String = ""
) {
    companion object {
        const val ID = "ID"
        const val SEARCH_REQUEST = "search_request"
        const val HISTORY_HASH = "history_hash"
        const val CREATED_AT = "created_at"
        const val LAST_SEARCH_ID = "last_search_id"
        const val HISTORY_TEXT = "history_text"
        const val OPERATION_REALTY_TYPE = "operation_realty_type"
    }
}
