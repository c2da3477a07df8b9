// Stand-in for Mapbox Maps v10 (extension.style.utils): unwraps a Value into plain objects.
package com.mapbox.maps.extension.style.utils

import com.mapbox.bindgen.Value

fun Value.unwrapToAny(): Any = toAny() ?: this
