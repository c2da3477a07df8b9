/*
 * Groups the integer state, city and area ids of one city; none can be null.
 */
package com.renvotix.dom.search_form_v2.model

data class CityPayload(val stateId: Int,
                       val cityId: Int,
                       val areaId: Int)
