// Stand-in for Mapbox Maps v10 layer property enums.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class Visibility(val value: String) { VISIBLE("visible"), NONE("none") }

enum class IconAnchor(val value: String) { CENTER("center"), BOTTOM("bottom") }

enum class TextAnchor(val value: String) { TOP("top") }

enum class LineCap(val value: String) { ROUND("round") }

enum class LineJoin(val value: String) { ROUND("round") }
