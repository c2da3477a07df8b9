package com.renvotix.dom.search_form_v2.presentation.viewmodel

/** Requests a single property by ID for the current locale. */
internal suspend fun SearchFormViewModel.fetchRealtyById(realtyId: String) =
    repository.getRealtyById(locale, realtyId)
