package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.dom.search_form_v2.model.SearchFormData
import com.renvotix.dom.search_form_v2.model.SearchModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Коллектор flow характеристик поиска.
 *
 * Извлекает тело ответа, раскладывает поля `secondary`
 * на основные / дополнительные (`searchFiltersAddition`) и публикует
 * `SearchFormData` в `searchCharacteristics`.
 */
internal class SearchCharacteristicsEmitter(
    private val viewModel: SearchFormViewModel,
) : FlowCollector<Response<SearchFormData>> {

    override suspend fun emit(response: Response<SearchFormData>) {
        val searchFormData = response.body()
        // A null body posts nothing, so searchCharacteristics keeps its previous value. A null
        // secondary leaves both lists null.
        searchFormData?.let {
            /** Раскидываем поля на основные и дополнительные. */
            val otherData = it.secondary?.filter { it.isAdditionFilter != true }?.toMutableList()
            // Each addition filter becomes a new SearchModel. Its selectedValue is carried over
            // as is, and the positional nulls and falses fill the other fields.
            val additionalFilters = it.secondary?.filter { it.isAdditionFilter == true }
                ?.map { filters ->
                    SearchModel(
                        id = filters.id,
                        typeOnAdd = filters.typeOnAdd,
                        typeOnSearch = filters.typeOnSearch,
                        selectedValue = filters.selectedValue,
                        isAdditionFilter = filters.isAdditionFilter,
                        value = filters.value,
                        name = filters.name,
                        hint = filters.hint,
                        options = filters.options,
                        null,
                        null,
                        null,
                        null,
                        groupName = filters.groupName,
                        groupPrio = filters.groupPrio,
                        false,
                        false,
                        null
                    )
                }?.toMutableList()
            // The body is changed in place, and this same instance is posted below.
            it.secondary = otherData
            it.searchFiltersAddition = additionalFilters

            /**
             * Установим данные во ViewModel.
             */
            viewModel.searchCharacteristics.postValue(searchFormData)
        }
    }
}
