/*
 * Wraps one DistrictStat so it can nest inside DistrictRatingObject.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

import com.renvotix.core_api.dto.DistrictStat

data class DistrictRatingData(
    val districtStat: DistrictStat
)
