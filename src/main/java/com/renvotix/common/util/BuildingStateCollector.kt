package com.renvotix.common.util

import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxMap
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Marks every returned building as active in the tile source's feature state,
// attaching either the list of realty ids or a single realty id.
internal class BuildingStateCollector(private val mapboxMap: MapboxMap) :
    FlowCollector<Response<List<MapboxHelper.BuildingInfo>>> {
    override suspend fun emit(value: Response<List<MapboxHelper.BuildingInfo>>) {
        // A response without a body, such as an unsuccessful one, marks no buildings.
        value.body()?.forEach { buildingInfo ->
            mapboxMap.setFeatureState(
                "openmaptiles",
                "building",
                buildingInfo.osmBuildingId,
                Value(
                    hashMapOf(
                        "active" to Value(true),
                        buildingInfo.realtyIds.takeIf { !it.isNullOrEmpty() }
                            ?.let { ids -> "realtyIds" to Value(ids.map { Value(it.toLong()) }) }
                            ?: run {
                                "realtyId" to Value(buildingInfo.realtyId)
                            }
                    )
                )
            )
        }
    }
}
