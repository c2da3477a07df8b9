/*
 * Turns a string of street ids into one emitted list of streets fetched from the repository, while
 * an empty string emits an empty list and makes no request.
 */
package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.dom.search_form_v2.model.Street
import kotlinx.coroutines.flow.FlowCollector

/**
 * Загружает улицы по идентификаторам и стримит их
 */
suspend fun SearchFormViewModel.collectStreets(
    streetIdsString: String,
    collector: FlowCollector<List<Street>>
) {
    if (streetIdsString.isNotEmpty()) {
        // Colon-separated ids are sent comma-separated, so "12:34" becomes "12,34".
        val clearedStrIds = streetIdsString.replace(":", ",")
        val response = repository.getStreets(clearedStrIds)
        if (response.isSuccessful) {
            // A successful response with no body still emits an empty list.
            collector.emit(response.body()?.items ?: emptyList())
        } else {
            // Если сервис не ответил успешно, кидаем ошибку
            throw Exception()
        }
    } else {
        collector.emit(emptyList())
    }
}
