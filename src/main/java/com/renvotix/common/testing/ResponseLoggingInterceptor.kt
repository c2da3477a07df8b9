/*
 * Reads every OkHttp response body fully into memory and sends the status line, headers and
 * pretty-printed body to EventoUseCase as an HTTP event. Reading consumes the original body, so
 * the response is rebuilt with a new body over the same bytes before it is returned.
 */
package com.renvotix.common.testing

import androidx.compose.runtime.internal.StabilityInferred

import java.io.IOException

import kotlin.text.replace
import kotlin.text.replaceFirst

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.GzipSource
import okio.buffer

@Suppress("unused")
@StabilityInferred(parameters = 0)
class ResponseLoggingInterceptor: Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var response: Response = chain.proceed(request)
        val contentType: MediaType?
        val responseBody: ResponseBody? = response.body
        var content: String? = null
        if (responseBody != null) {
            contentType = responseBody.contentType()
            // The check is case-sensitive. Gzip bodies are decompressed here, and the
            // content-encoding header is removed so callers don't decompress the already plain
            // bytes a second time.
            if ("gzip".equals(response.header("content-encoding"))) {
                val source = GzipSource(responseBody.source()).buffer()
                val bytes = source.use { it.readByteArray() }
                content = bytes.decodeToString()
                response = response.newBuilder()
                    .removeHeader("content-encoding")
                    .body(bytes.toResponseBody(contentType))
                    .build()
            } else {
                val bytes = responseBody.bytes()
                content = bytes.decodeToString()
                response = response.newBuilder()
                    .body(bytes.toResponseBody(contentType))
                    .build()
            }
        }
        // Turns the protocol enum name into a status line: HTTP_1_1 becomes "HTTP/1_1", then
        // "HTTP/1.1", so code 200 gives "HTTP/1.1 200".
        val requestUri =
            response.protocol.name.replaceFirst("_", "/").replace('_', '.') + " " + response.code
        val message: String =
            String.format("%s\n%s\n\n%s", requestUri, response.headers, EventoUseCase.prettifyStrJson(content ?: ""))
        EventoUseCase.sendHttpEvent(message)
        return response
    }

    companion object
}
