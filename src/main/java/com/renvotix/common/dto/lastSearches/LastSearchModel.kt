/*
 * Editable record of one custom search, always reported under view type TYPE_CUSTOM_SEARCH.
 */
package com.renvotix.common.dto.lastSearches

data class LastSearchModel(
    var searchCount: Int = 0,
    var historyHash: String = "",
    var historyText: String = "",
    var searchString: String = "",
    var lastSearchId: String = "",
    var operationRealtyTypeText: String = "",
) : LastSearchBaseModel {
    /**
     * The id depends on historyHash alone, so entries with equal hashes share an id whatever their
     * other fields.
     */
    override val itemId: Int
        get() = historyHash.hashCode()
    override val itemViewType: Int
        get() = LastSearchBaseModel.TYPE_CUSTOM_SEARCH
}
