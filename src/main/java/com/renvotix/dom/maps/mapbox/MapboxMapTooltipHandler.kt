/*
 * Contract for a map screen that can show the 3D-building selection tooltip.
 */
package com.renvotix.dom.maps.mapbox

interface MapboxMapTooltipHandler {

  fun showTooltipSelect3dBuildingIfNeeded()
}
