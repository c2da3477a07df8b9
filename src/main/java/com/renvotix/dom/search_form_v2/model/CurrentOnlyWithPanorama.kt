/*
 * Holds the with-panorama filter setting as a mutable Int value.
 */
package com.renvotix.dom.search_form_v2.model

data class CurrentOnlyWithPanorama(
    var withPanorama: Int
)
