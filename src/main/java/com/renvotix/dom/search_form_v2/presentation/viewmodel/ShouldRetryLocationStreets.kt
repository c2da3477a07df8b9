package com.renvotix.dom.search_form_v2.presentation.viewmodel

import kotlinx.coroutines.delay

/**
 * Условие повтора загрузки улиц
 */
suspend fun shouldRetryLocationStreets(
    cause: Throwable,
    attemptCount: Long
): Boolean {
    // Throwables that are not Exception are never retried; twenty 200 ms pauses total 4 s.
    return if (cause is Exception && attemptCount < 20) {
        // При ошибке повторяем загрузку (до 20 попыток) с паузой 200 мс,
        // в остальных случаях повтор не выполняется
        delay(200)
        true
    } else {
        false
    }
}
