/*
 * Carries selected filter values as optional fields, each null unless given.
 */
package com.renvotix.dom.newbuild_realty_v2.model.planning

data class PlanFilterParams(
    val section: String? = null,
    val release: String? = null,
    val room: String? = null,
    val priceTo: Int? = null,
    val currency: String? = null
)
