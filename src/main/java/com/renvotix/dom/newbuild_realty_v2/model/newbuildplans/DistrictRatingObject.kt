/*
 * Outer wrapper holding a single DistrictRatingData under its data field.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class DistrictRatingObject(
    val data: DistrictRatingData
)
