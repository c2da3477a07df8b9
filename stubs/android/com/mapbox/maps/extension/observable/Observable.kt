// Stand-in for Mapbox Maps v10 observable extensions: typed subscriptions and event payloads.
package com.mapbox.maps.extension.observable

import com.mapbox.maps.Event
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Observer
import com.mapbox.maps.extension.observable.eventdata.SourceAddedEventData
import com.mapbox.maps.extension.observable.eventdata.SourceDataLoadedEventData

fun MapboxMap.subscribeSourceAdded(observer: Observer) = subscribe(observer, listOf("source-added"))

fun MapboxMap.unsubscribeSourceAdded(observer: Observer) = unsubscribe(observer, listOf("source-added"))

fun MapboxMap.subscribeSourceDataLoaded(observer: Observer) = subscribe(observer, listOf("source-data-loaded"))

/**
 * Casts data, where Mapbox parses the event's JSON value into this class.
 */
fun Event.getSourceAddedEventData(): SourceAddedEventData = data as SourceAddedEventData

fun Event.getSourceDataLoadedEventData(): SourceDataLoadedEventData = data as SourceDataLoadedEventData
