/*
 * Wraps a single non-null DistrictStat taken from the core API dto package.
 */
package com.renvotix.dom.newbuild_realty_v2.model

import com.renvotix.core_api.dto.DistrictStat

data class DistrictRatingData(
    val districtStat: DistrictStat
)
