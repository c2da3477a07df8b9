/*
 * Filters queried 3D building footprints against a selection polygon and copies each match's
 * feature state into its properties. The matches go into the helper's shared
 * customSelection3DFeatureCollection and are published to the 3d_building_custom_selection GeoJSON
 * source. Filtering runs on the caller's dispatcher; subscribing, updating the source and hiding
 * the 3d-buildings layer run on the main dispatcher. A one-shot observer waits for the source to
 * load and then asks the helper to collect realty ids from levels.
 */
package com.renvotix.common.util

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Polygon
import com.mapbox.maps.Event
import com.mapbox.maps.Observer
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.Style
import com.mapbox.maps.extension.observable.getSourceDataLoadedEventData
import com.mapbox.maps.extension.observable.subscribeSourceDataLoaded
import com.mapbox.maps.extension.style.layers.generated.FillExtrusionLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.extension.style.utils.unwrapToAny
import com.mapbox.turf.TurfJoins
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Собирает 3D-здания, первая точка контура которых попадает внутрь полигона выделения,
 * переносит в них состояние фич и показывает их в источнике выделения,
 * скрывая стандартный слой 3D-зданий.
 */
internal suspend fun collectCustomSelection3DFeatures(
    features: Expected<String, List<QueriedFeature>>,
    helper: MapboxHelper,
    geometry: Polygon,
    style: Style
) {
    // A failed query with no value leaves the previous selection and the source untouched.
    features.value?.let { queried ->

        helper.customSelection3DFeatureCollection.clear()

        queried.forEach { queriedFeature ->

            val geom = queriedFeature.feature.geometry() as? Polygon ?: return@forEach
            // Only plain Polygon footprints count, and the first vertex of the outer ring stands
            // in for the whole building.
            val coordinate = geom.coordinates()?.first()?.first() ?: return@forEach

            // Because only one vertex is tested, a building that straddles the selection edge is
            // included only when that vertex lies inside.
            val inside = TurfJoins.inside(coordinate, geometry)

            if (inside) {
                // Переносим состояние фичи в её свойства.
                val feature = queriedFeature.feature
                val state = queriedFeature.state
                val unwrappedState = state.unwrapToAny()
                // A state that does not unwrap to a map aborts the whole call with an exception,
                // after the collection has already been cleared.
                if (unwrappedState !is Map<*, *>) {
                    throw UnsupportedOperationException(
                        "Requested type " + Map::class.java.simpleName +
                            " doesn't match " + unwrappedState.javaClass.simpleName
                    )
                }
                unwrappedState.run {
                    // States without an active key add no properties; when the key is present, any
                    // missing or non-true flag becomes false.
                    if (containsKey("active")) {
                        feature.addBooleanProperty("active", this["active"] == true)
                        feature.addBooleanProperty("visited", this["visited"] == true)
                        feature.addBooleanProperty("selected", this["selected"] == true)

                        (this["realtyIds"] as? List<*>)?.let {
                            // The id list is stored as the list's toString text, not as an array
                            // property.
                            feature.addStringProperty("realtyIdsCustom3d", it.toString())
                        }
                    }
                }

                helper.customSelection3DFeatureCollection.add(feature)
            }
        }

        withContext(Dispatchers.Main) {
            // Когда источник выделения загрузится, собираем идентификаторы объявлений
            // и отписываемся.
            val eventDataObservable = object : Observer {
                override fun notify(event: Event) {
                    val eventData = event.getSourceDataLoadedEventData()

                    // Other sources and partial loads are ignored; the first full load of the
                    // selection source triggers the collection once and removes this observer.
                    if (eventData.loaded == true &&
                        eventData.id == "3d_building_custom_selection"
                    ) {
                        helper.collectRealtyIdsFromLevels()

                        helper.mapboxMap.unsubscribe(this)
                    }
                }
            }
            // Subscribing before the source receives its new data keeps that load event from being
            // missed.
            helper.mapboxMap.subscribeSourceDataLoaded(eventDataObservable)

            // The observer is also stored in the helper.
            helper.observerCustomSelection3dEventData = eventDataObservable

            // Запихиваем новые фичи в источник выделения.
            style.getSourceAs<GeoJsonSource>("3d_building_custom_selection")?.featureCollection(
                FeatureCollection.fromFeatures(helper.customSelection3DFeatureCollection)
            )

            // Скрываем стандартный слой 3D-зданий.
            style.getLayerAs<FillExtrusionLayer>("3d-buildings")
                ?.visibility(Visibility.NONE)
        }
    }
}
