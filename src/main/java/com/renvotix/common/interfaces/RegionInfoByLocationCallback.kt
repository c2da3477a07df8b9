/*
 * Receives the region id, region name, centre name and genitive city name resolved for a location,
 * as requested through getRegionIdByLocation.
 */
package com.renvotix.common.interfaces

interface RegionInfoByLocationCallback {
    fun onReceiveRegionInfoByLocation(regionId: Int, regionName: String, regionCenterName: String, genitiveCityName: String)
}
