/*
 * Pairs a nullable area name with an optional nullable short form.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class Area(
    val name: String?,
    val shortName: String?
)
