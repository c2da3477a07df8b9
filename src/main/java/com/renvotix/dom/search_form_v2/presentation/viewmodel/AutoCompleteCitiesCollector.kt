/*
 * Bridges a flow of typed strings to the view model, so that each emitted string starts one city
 * autocomplete lookup.
 */
package com.renvotix.dom.search_form_v2.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор, передающий введённую строку в viewModel.getAutoCompleteCities()
 */
class AutoCompleteCitiesCollector(private val viewModel: SearchFormViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.getAutoCompleteCities(value)
    }
}
