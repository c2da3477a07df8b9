/*
 * Gson body holding advert count and highest realty ID from max_realty_id.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.model

import com.google.gson.annotations.SerializedName

data class AdvertsCountAndMaxRealtyIdResponse(
    val count: Int,
    @SerializedName("max_realty_id") val maxRealtyId: Int
)
