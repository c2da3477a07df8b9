/*
 * Error fallback that turns a failure into a single empty street list emitted to the collector.
 */
package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.dom.search_form_v2.model.Street
import kotlinx.coroutines.flow.FlowCollector

/**
 * Обработчик ошибки: отдаёт пустой список улиц
 */
suspend fun emitEmptyStreets(collector: FlowCollector<List<Street>>, e: Throwable) {
    collector.emit(emptyList())
}
