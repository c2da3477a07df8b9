package com.renvotix.dom.search_form_v2.presentation.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Retry-предикат для потока характеристик поиска.
 *
 * Если ошибка — Exception, ждём 300 мс и возвращаем `true` (повторить);
 * иначе — `false` (не повторять).
 */
internal suspend fun FlowCollector<*>.searchCharacteristicsRetry(
    cause: Throwable,
    attempt: Long,
): Boolean {
    /** Если произошла ошибка — повторяем вызов.*/
    if (cause is Exception) {
        /** Делаем паузу 300 мс. */
        delay(300)
        // attempt is ignored, so Exceptions retry without limit. Errors and other Throwables
        // return false below.
        return true
    }

    return false
}
