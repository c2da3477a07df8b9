package com.renvotix.dom.search_form_v2.presentation.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Retry-предикат для потока характеристик поиска.
 *
 * Если ошибка — Exception и повторов было меньше 3, ждём 300 мс и возвращаем
 * `true` (повторить); иначе — `false` (не повторять).
 */
internal suspend fun FlowCollector<*>.searchCharacteristicsRetry(
    cause: Throwable,
    attempt: Long,
): Boolean {
    /** Если произошла ошибка — повторяем вызов.*/
    if (cause is Exception && attempt < 3) {
        /** Делаем паузу 300 мс. */
        delay(300)
        // At most 3 retries, as the search characteristics request in SearchFormViewModel allows;
        // then, and for Errors and other Throwables, false below lets the failure through.
        return true
    }

    return false
}
