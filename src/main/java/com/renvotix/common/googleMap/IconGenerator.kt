package com.renvotix.common.googleMap

import android.content.Context

/**
 * The maps-utils bubble icon generator with its style (STYLE_* number) fixed at construction.
 */
class IconGenerator(context: Context, style: Int) : com.google.maps.android.ui.IconGenerator(context) {
    init {
        setStyle(style)
    }
}
