package com.renvotix.core_impl

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The stand-in setting: when the JVM property `standin.url` is set (for example
 * http://127.0.0.1:8089), every request goes to that server and carries the host it was meant for
 * in `X-Orig-Host`. Unset, requests are left alone.
 */
internal class StandInInterceptor(private val base: HttpUrl) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(url).header(ORIG_HOST_HEADER, request.url.host).build())
    }

    companion object {
        const val ORIG_HOST_HEADER = "X-Orig-Host"

        fun fromSystemProperty(): StandInInterceptor? =
            System.getProperty("standin.url")?.toHttpUrlOrNull()?.let { StandInInterceptor(it) }
    }
}
