/*
 * Gson model for one autocomplete hit; cityId and stateId are non-null, while metro, area, new
 * build and street ids may be absent.
 */
package com.renvotix.dom.search_form_v2.model

data class AutocompleteLocation(
    val name: String,
    val cityId: Int,
    val stateId: Int,
    val metroId: Int?,
    val kind: String,
    val areaId: Int?,
    val newbuildId: Int?,
    val streetId: Int?,
    val boldified: List<Boldified>
)
