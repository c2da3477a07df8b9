/*
 * Holds a named tab of plan groups; each group carries counts, a link and area figures, mostly
 * nullable.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

data class PlansTabs(
    val name: String?,
    val plansCounts: List<PlansCounts>?,
) {
    data class PlansCounts(
        val name: String?,
        val flatsCount: Int,
        val count: Int?,
        val plansLink: String?,
        val areaPrice: Float?,
        val areaMin: Float
    )
}
