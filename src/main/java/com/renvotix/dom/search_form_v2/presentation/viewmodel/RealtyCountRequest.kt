package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.common.util.logD
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withContext

/**
 * Владеет всем realty count flow — запрос, retry policy и обработка
 * ошибки (fallback + логирование).
 */
internal class RealtyCountRequest(
    private val searchUrl: String,
    private val viewModel: SearchFormViewModel,
    private val callback: ViewModelHandler,
) {

    suspend fun run() {
        // limit=0 asks the search engine for no listings, since only the count is needed.
        val query = "node/searchEngine/v2/?$searchUrl&limit=0"

        try {
            flow { viewModel.fetchRealtyCount(this, query) }
                .retryWhen { cause, attempt ->
                    /**
                     * Если произошла ошибка — повторяем вызов.
                     */
                    if (cause !is Exception || attempt >= 100) return@retryWhen false
                    // An Exception is retried after 300 ms up to 100 times (as shouldRetryRealtyCount
                    // says); then it reaches the catch below. Other Throwables stop the retries and
                    // pass through.
                    delay(timeMillis = 300)
                    return@retryWhen true
                }
                .collect(RealtyCountCollector(callback))
        } catch (e: Exception) {
            /**
             * Сообщаем об ошибке в главном потоке и логируем её.
             */
            val main = Dispatchers.Main
            val block = { resetRealtyCount(callback) }
            // The failure callback is switched to the Main dispatcher, and the log line is written
            // only after the callback returns.
            withContext(main) { block.invoke() }
            logD("SearchFormViewModel", "getSecondaryRealtyCount failure: $e")
        }
    }
}
