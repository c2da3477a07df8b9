/*
 * Holds the parameters of a new-build request (location, area and price bounds, contact details,
 * room counts and yes/no filters), each with a default so a caller sets only what it knows.
 */
package com.renvotix.dom.newbuild_realty_v2.model

import com.renvotix.core.LocaleProvider

/**
 * The langId default is read from LocaleProvider each time an instance is built without it, and
 * areaMin is the only field that can be reassigned afterwards.
 */
data class LeaveRequestNewbuildParams(
    val stateId: Int = 10,
    val cityId: Int = 10,
    val stateName: String = "",
    val cityName: String = "",
    val areasByCityOfUkraine: List<AreaByCityOfUkraineNewbuild> = emptyList(),
    val userName: String = "",
    val userPhone: String = "",
    val webClientId: String = "",
    val comment: String = "",
    var areaMin: String = "",
    val areaMax: String = "",
    val priceMax: String = "",
    val langId: Int = LocaleProvider.getLangId(),
    val userId: Int = 0,
    val currencyId: String = "3",
    val pricePerType: Int = 0,
    val estateType: Int = 1,
    val roomCount: List<Int> = emptyList(),
    val nearMetro: Boolean = false,
    val installment: Boolean = false,
    val done: Boolean = false,
    val parking: Boolean = false,
    val pageUrl: String? = null
)
