/*
 * Holds a nullable list of Street items; null is distinct from empty.
 */
package com.renvotix.dom.search_form_v2.model

data class StreetResponse(
    val items: List<Street>?
)
