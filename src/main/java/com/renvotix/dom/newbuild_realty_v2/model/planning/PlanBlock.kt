/*
 * Groups plans under one heading name, with an empty plan list by default.
 */
package com.renvotix.dom.newbuild_realty_v2.model.planning

import androidx.compose.runtime.Immutable

@Immutable
data class PlanBlock (
    val name: String = "",
    val plans: List<Plan> = arrayListOf()
)
