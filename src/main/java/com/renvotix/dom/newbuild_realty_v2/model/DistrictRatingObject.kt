/*
 * Nests DistrictRatingData one level deeper under a non-null data field.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class DistrictRatingObject(
    val data: DistrictRatingData
)
