/*
 * Summarises one plan with photo ids, names, prices, minimum area and a Newbuild, all nullable
 * except planId and sectionId.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class SimilarPlan(
    val photoIds: List<Int>?,
    val shortName: String?,
    val fullAreaPrice: Int?,
    val areaPrice: Float?,
    val areaMin: Float?,
    val title: String?,
    val planId: Int,
    val sectionId: Int,
    val newbuild: Newbuild?
)
