/*
 * Immutable row for one saved search-history entry, shown with the criteria view type and
 * identified by its id. Equality and hashing cover all seven constructor values, including the
 * private hash and last-search id, so two entries with the same id but different text are unequal.
 */
package com.renvotix.dom.favourites.subscriptions.model

class HistoryModel constructor(
    private val id: Int,
    val searchRequest: String,
    private val historyHash: String,
    val createdAt: Long,
    private val lastSearchId: String,
    val historyText: String,
    val operationRealtyType: String
) : BaseSubscriptionModel {

    /**
     * The entry id is reused directly as the row id.
     */
    override val itemId: Int
        get() = id

    override val itemViewType: Int
        get() = BaseSubscriptionModel.SUBSCRIPTION_CRITERIA_VIEW_TYPE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryModel) return false

        if (id != other.id) return false
        if (searchRequest != other.searchRequest) return false
        if (historyHash != other.historyHash) return false
        if (createdAt != other.createdAt) return false
        if (lastSearchId != other.lastSearchId) return false
        if (historyText != other.historyText) return false
        if (operationRealtyType != other.operationRealtyType) return false

        return true
    }

    /**
     * Combines the field hashes with a multiply-by-31 fold, in the same order that equals compares
     * them; for example, a running result of 5 becomes 155 plus the next field's hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + searchRequest.hashCode()
        result = 31 * result + historyHash.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + lastSearchId.hashCode()
        result = 31 * result + historyText.hashCode()
        result = 31 * result + operationRealtyType.hashCode()
        return result
    }

    override fun toString(): String =
        "HistoryModel(id=$id, searchRequest=$searchRequest, historyHash=$historyHash, createdAt=$createdAt, " +
            "lastSearchId=$lastSearchId, historyText=$historyText, operationRealtyType=$operationRealtyType)"
}
