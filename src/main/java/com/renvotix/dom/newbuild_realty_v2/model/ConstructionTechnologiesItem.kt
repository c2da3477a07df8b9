/*
 * Carries one optional title string, which stays null when not supplied.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class ConstructionTechnologiesItem(
    val title: String? = null
)
