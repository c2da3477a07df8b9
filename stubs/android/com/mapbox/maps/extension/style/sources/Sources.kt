// Stand-in for Mapbox Maps v10 style sources: a source keeps its data; adding it to a style or
// changing its data reports "source-added" / "source-data-loaded" to the map's observers.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style
import com.mapbox.maps.extension.observable.eventdata.SourceAddedEventData
import com.mapbox.maps.extension.observable.eventdata.SourceDataLoadedEventData

abstract class Source(val sourceId: String) {
    internal var style: Style? = null

    protected fun dataChanged() {
        style?.map?.emit("source-data-loaded", SourceDataLoadedEventData(sourceId, true))
    }
}

fun Style.addSource(source: Source) {
    sources[source.sourceId] = source
    source.style = this
    map.emit("source-added", SourceAddedEventData(source.sourceId))
    map.emit("source-data-loaded", SourceDataLoadedEventData(source.sourceId, true))
}

inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? = sources[sourceId] as? T
