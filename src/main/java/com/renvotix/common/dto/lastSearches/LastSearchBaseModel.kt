/*
 * Common contract for search-list items: each supplies an id and a view-type code (1 or 2).
 */
package com.renvotix.common.dto.lastSearches

interface LastSearchBaseModel {
    val itemId: Int
    val itemViewType: Int

    companion object {
        const val TYPE_CUSTOM_SEARCH = 1
        const val TYPE_POPULAR_SEARCH = 2
    }
}
