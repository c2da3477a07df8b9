package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.dom.search_form_v2.model.Location
import com.renvotix.dom.search_form_v2.model.LocationStreetWrapper
import com.renvotix.dom.search_form_v2.model.Street

/**
 * Комбинирует локации и улицы в LocationStreetWrapper
 */
fun combineLocationStreets(
    locations: List<Location>,
    streets: List<Street>
) = LocationStreetWrapper(locations, streets)
