/*
 * Holds the values that one header row of the advert-on-map list displays.
 */
package com.renvotix.dom.maps.viewAdvertOnMap

import com.renvotix.core_api.dto.BuildingInfo

data class ViewAdvertOnMapHeaderModel(
  val streetName: String,
  val advertsCount: Int,
  val buildingInfo: BuildingInfo?,
)
