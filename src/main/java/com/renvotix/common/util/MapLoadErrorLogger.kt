/*
 * Listener that reports each map load error by passing the event's message to logE under the tag
 * "MapboxHelper".
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener

data object MapLoadErrorLogger : OnMapLoadErrorListener {

    override fun onMapLoadError(eventData: MapLoadingErrorEventData) {
        logE("MapboxHelper", eventData.message)
    }
}
