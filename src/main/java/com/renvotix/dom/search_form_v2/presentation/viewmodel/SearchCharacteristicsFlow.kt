package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.dom.search_form_v2.model.SearchFormData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Тело `flow { }` характеристик поиска: запрашивает характеристики
 * у репозитория ViewModel по [SearchFormViewModel.searchQueryMap]
 * и отправляет ответ в коллектор.
 */
internal class SearchCharacteristicsFlow(
    private val viewModel: SearchFormViewModel,
) {

    /**
     * Reads searchQueryMap at call time, so each rerun sends its current value. Emits exactly one
     * response per call.
     */
    suspend fun collectInto(collector: FlowCollector<in Response<SearchFormData>>) {
        val repository = viewModel.repository
        val searchQueryMap = viewModel.searchQueryMap
        val response = repository.getSearchCharacteristics(searchQueryMap)
        collector.emit(response)
    }
}
