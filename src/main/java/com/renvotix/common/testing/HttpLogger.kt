/*
 * Chooses the OkHttp interceptor: response forwarding when the signed testing package is present,
 * otherwise a logger set to log nothing.
 */
@file:JvmName("HttpLoggerKt")

package com.renvotix.common.testing

import android.content.Context

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

fun getHttpLogger(
    context: Context,
): Interceptor {
    return if (EventoUseCase.checkQAAppInstallation(context)) {
        ResponseLoggingInterceptor()
    } else {
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
    }
}
