/*
 * Declares a single callback, showButtonApply, for a geo form host to implement.
 */
package com.renvotix.dom.search_form_v2.presentation.interfaces

interface GeoFormHandler {
    fun showButtonApply()
}
