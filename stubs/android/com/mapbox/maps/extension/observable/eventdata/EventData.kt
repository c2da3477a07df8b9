// Stand-in for Mapbox Maps v10 event payloads.
package com.mapbox.maps.extension.observable.eventdata

class SourceAddedEventData(val id: String)

class SourceDataLoadedEventData(val id: String, val loaded: Boolean?)

class MapLoadingErrorEventData(val type: String, val message: String)
