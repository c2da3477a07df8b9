// Stand-in for Mapbox Maps v10 label localization: the stand-in style draws no labels, so there
// is nothing to relabel.
package com.mapbox.maps.extension.localization

import com.mapbox.maps.Style
import java.util.Locale

@Suppress("UNUSED_PARAMETER")
fun Style.localizeLabels(locale: Locale, layerIds: List<String>? = null) {
}
