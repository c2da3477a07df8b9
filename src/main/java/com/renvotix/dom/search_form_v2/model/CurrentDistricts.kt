/*
 * Holds the chosen districts as one id string and one name string.
 */
package com.renvotix.dom.search_form_v2.model

data class CurrentDistricts(
    var districtIds: String,
    var districtNames: String
)
