/*
 * Sealed set of location kinds (district, metro or complex), each pairing a string resource title
 * with its list of entries.
 */
package com.renvotix.dom.search_form_v2.model

import androidx.annotation.StringRes

sealed class Location(@StringRes val name: Int) {
    data class District(@StringRes val title: Int, val districtName:String, val data:List<DistrictItem>): Location(title)
    data class Metro(@StringRes val title: Int,  val data:List<MetroArea>): Location(title)
    data class Complex(@StringRes val title: Int,  val data:List<ResidentialComplex>): Location(title)

}
