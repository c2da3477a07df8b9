/*
 * Spacer row in the search form whose item id and view type are both TYPE_SEARCH_FILTERS_SPACE
 * (18), whatever its id.
 */
package com.renvotix.dom.search_form_v2.model

data class SearchFiltersSpace(
    val id: Int = 0
) : SearchFormBaseModel {
    override val itemId: Int
        get() = SearchFormBaseModel.TYPE_SEARCH_FILTERS_SPACE
    override val itemViewType: Int
        get() = SearchFormBaseModel.TYPE_SEARCH_FILTERS_SPACE
}
