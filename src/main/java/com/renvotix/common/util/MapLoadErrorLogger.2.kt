package com.renvotix.common.util

import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener

/**
 * Only logs the error message under the "MapboxHelper" tag.
 */
internal class MapLoadErrorLogger : OnMapLoadErrorListener {
    override fun onMapLoadError(eventData: MapLoadingErrorEventData) {
        logE("MapboxHelper", eventData.message)
    }
}
