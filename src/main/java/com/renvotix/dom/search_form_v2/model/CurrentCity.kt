/*
 * Holds a mutable city id and name; copy, equality and hashing use both.
 */
package com.renvotix.dom.search_form_v2.model

data class CurrentCity(var cityId: Int,
                       var cityName: String )
