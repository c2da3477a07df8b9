package com.renvotix.dom.newbuild_realty_v2.presentation

import com.renvotix.common.dto.SecondaryRealtyAllId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Requests all realty ids for [searchString], retrying failed requests up to 20 times with a
 * 300 ms pause; the body is passed to [callback] on the main thread, `null` on failure.
 */
internal class SecondaryRealtyCountLoader(
    private val searchString: String,
    private val callback: (SecondaryRealtyAllId?) -> Unit,
    private val viewModel: FinalPageNewbuildViewModel,
) {
    suspend operator fun invoke() {
        val url = "node/searchEngine/v2/?$searchString&limit=0&page=0"
        try {
            flow {
                val res = viewModel.repository.getAllRealtyIds(url)
                // Non-successful HTTP responses are thrown as exceptions so that retryWhen retries
                // them like network failures.
                if (res.isSuccessful) {
                    emit(res)
                } else throw Exception()
            }.retryWhen { cause, attempt ->
                if (cause is Exception && attempt < 20L) {
                    // attempt counts from 0, so there are up to 20 retries 300 ms apart. After
                    // that the exception reaches the catch below.
                    delay(300L)
                    true
                } else {
                    false
                }
            }.collect { res ->
                withContext(Dispatchers.Main) {
                    // A successful response with a null body never calls callback.
                    res.body()?.let { callback(it) }
                }
            }
        } catch (e: Exception) {
            // Unlike the success path, this runs on the caller's context, not Main.
            callback(null)
        }
    }
}
