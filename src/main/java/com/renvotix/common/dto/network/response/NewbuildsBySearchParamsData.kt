/*
 * Pairs a nullable list of search result models with a separate count.
 */
package com.renvotix.common.dto.network.response

import com.renvotix.common.dto.NewbuildingSearchResultModel

data class NewbuildsBySearchParamsData(
    val newbuilds : List<NewbuildingSearchResultModel>?,
    val newbuildsCount : Int,
)
