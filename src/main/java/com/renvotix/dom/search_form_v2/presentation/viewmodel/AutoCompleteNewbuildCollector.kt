/*
 * Bridges a flow of string and integer pairs to the view model by passing each pair's two parts as
 * the two arguments of the newbuild autocomplete call.
 */
package com.renvotix.dom.search_form_v2.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор, передающий пару (строка, число) в viewModel.getAutoCompleteNewbuild()
 */
class AutoCompleteNewbuildCollector(private val viewModel: SearchFormViewModel) : FlowCollector<Pair<String, Int>> {
    override suspend fun emit(value: Pair<String, Int>) {
        viewModel.getAutoCompleteNewbuild(value.first, value.second)
    }
}
