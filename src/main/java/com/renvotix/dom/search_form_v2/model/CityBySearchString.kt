/*
 * Holds one city result in which every field, including the CityPayload, is nullable, so readers
 * must handle absent values.
 */
package com.renvotix.dom.search_form_v2.model

data class CityBySearchString(
        val text: String?,
        val label: String?,
        val cityName: String?,
        val stateName: String?,
        val output: String?,
        val payload: CityPayload?)
