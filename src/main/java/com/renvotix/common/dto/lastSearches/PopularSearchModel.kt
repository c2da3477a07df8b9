/*
 * Description of a preset popular search, always listed under view type TYPE_POPULAR_SEARCH; only
 * searchString can be reassigned after construction.
 */
package com.renvotix.common.dto.lastSearches

data class PopularSearchModel(
    val cityId: Int = 10,
    val cityName: String = "",
    val stateId: Int = 10,
    val stateName: String = "",
    val roomCount: Int = 0,
    val realtyTypeId: Int = 0,
    val operationTypeId: Int = 0,
    val categoryId: Int = 0,
    val categoryName: String = "",
    var searchString: String = "",
    val operationRealtyType: String = "",
    val mainParamsText: String = "",
    val popularSearchType: PopularSearchType? = null
) : LastSearchBaseModel {
    /**
     * The id is the data-class hash over every constructor field, so reassigning searchString
     * changes the same object's id.
     */
    override val itemId: Int
        get() = this.hashCode()
    override val itemViewType: Int
        get() = LastSearchBaseModel.TYPE_POPULAR_SEARCH

    /**
     * Optional kind of popular search; popularSearchType holds null unless one is given.
     */
    enum class PopularSearchType {
        ONE_ROOM,
        TWO_ROOMS,
        THREE_ROOMS,
        HOUSE,
        COUNTRY_HOUSE,
        PLOTS,
        COMMERCIAL
    }
}
