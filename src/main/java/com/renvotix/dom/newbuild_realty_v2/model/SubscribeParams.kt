/*
 * Groups numeric ids and a recipient; webuserId and siteSection have defaults, so callers may omit
 * them.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class SubscribeParams(
    val mode: Int,
    val userId: Int,
    val langId: Int,
    val newbuildId: Int,
    val webuserId: String = "",
    val recipient: String,
    val siteSection: String = "oneNewbuild",
)
