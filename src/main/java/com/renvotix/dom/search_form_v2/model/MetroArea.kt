/*
 * Holds one metro line's name, style and its list of stations.
 */
package com.renvotix.dom.search_form_v2.model

data class MetroArea(
    val name: String,
    var lineId: String,
    val lineName: String,
    val style: String,
    val items: List<MetroStation>
)
