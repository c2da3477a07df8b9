/*
 * Pairs nullable lists of locations and streets; either may be absent.
 */
package com.renvotix.dom.search_form_v2.model

data class LocationStreetWrapper(val location:List<Location>?, val street:List<Street>?)
