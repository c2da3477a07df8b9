/*
 * Holds in one immutable value the text, flags and lists for a planning record: loading and
 * fetch-error flags, phone and request visibility, address and title strings, and lists of tags,
 * metro stations, adverts, plan blocks and purchase terms.
 */
package com.renvotix.dom.newbuild_realty_v2.model.planning

import androidx.compose.runtime.Immutable
import com.renvotix.dom.composesystem.template.PurchaseTerm
import com.renvotix.dom.newbuild_realty_v2.presentation.compose.InterestAdvert

/**
 * Every field has an empty default, so GeneralPlanning() is a blank state. The class does not stop
 * loading and fetchError from both being true.
 */
@Immutable
data class GeneralPlanning(
    val loading: Boolean = false,
    val title: String = "",
    val nearestMetroStation: String = "",
    val area: String = "",
    val cityName: String = "",
    val street: String = "",
    val tags: List<Advantage> = listOf(),
    val metro: List<MetroStation> = listOf(),
    val showPhone: Boolean = false,
    val showRequest: Boolean = false,
    val interestAdvert: List<InterestAdvert> = listOf(),
    val lastPriceDateText: String = "",
    val plansBlock: List<PlanBlock> = listOf(),
    val developerInfo: DeveloperInfo = DeveloperInfo(),
    val purchaseTerm: List<PurchaseTerm> = listOf(),
    val fetchError: Boolean = false
)
