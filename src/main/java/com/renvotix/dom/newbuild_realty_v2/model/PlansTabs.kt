/*
 * Groups plan counts under a named tab with a release key; the tab's list and every field are
 * nullable.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class PlansTabs(
    val name: String?,
    val releaseKey: String?,
    val plansCounts: List<PlansCounts>?
) {

    /**
     * Summarises one plan group's counts, area range, prices and plans link, keeping preformatted
     * price text alongside the raw numbers.
     */
    data class PlansCounts(
        val name: String?,
        val flatsCount: Int?,
        val count: Int?,
        val plansLink: String?,
        val areaPrice: Float?,
        val areaMin: Float?,
        val areaMax: Float?,
        val areaPriceFormated: String?,
        val areaPriceSquareFormated: String?,
        val areaPriceUsdFormated: String?,
        val fullAreaPriceUsdFormated: String?,
        val key: String?
    )

}
