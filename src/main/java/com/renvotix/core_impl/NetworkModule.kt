/*
 * Builds the OkHttpClient that the Retrofit and Apollo builders below take, plus its interceptors.
 * Requests run through the timeout interceptor, then the headers interceptor, then any interceptor
 * from StandInInterceptor.fromSystemProperty, and last the logging network interceptor, which sees
 * the final headers. Cookies persist in SharedPreferences.
 */
package com.renvotix.core_impl

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renvotix.core_api.network.SpecificTimeout
import android.content.SharedPreferences
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal class NetworkModule(private val httpLogger: Interceptor) {

    fun provideOkHttpClient(context: Context, customHeadersInterceptor: Interceptor, customTimeoutsInterceptor: Interceptor): OkHttpClient {
        val cookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))

        // Read, write and connect each default to 10 seconds. customTimeoutsInterceptor must be
        // added with addInterceptor, because OkHttp allows Chain timeout changes only in
        // application interceptors.
        return OkHttpClient.Builder()
            .addNetworkInterceptor(httpLogger)
            .cookieJar(cookieJar)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(customTimeoutsInterceptor)
            .addInterceptor(customHeadersInterceptor)
            .apply { StandInInterceptor.fromSystemProperty()?.let { addInterceptor(it) } }
            .build()
    }

    fun provideCustomHeadersInterceptor(context: Context): Interceptor {
        val sharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        return Interceptor { chain ->
            val originalRequest = chain.request()

            // The values are read on every request, so a newly stored user_id reaches the next
            // call. addHeader appends rather than replaces, so a request that already has one of
            // these headers ends up carrying both values.
            val requestWithUserAgent = originalRequest.newBuilder()
                .addHeader("User-Agent", getUserAgent(sharedPreferences))
                .addHeader("Connection", "keep-alive")
                .addHeader("x-mobile-app", "android")
                .addHeader("Cache-Control", "no-cache, no-store")
                .build()
            chain.proceed(requestWithUserAgent)
        }
    }

    /**
     * Missing preferences fall back to user_id 0 and web_id "0", so the string is always complete.
     */
    private fun getUserAgent(sPrefDefault: SharedPreferences): String {
        return ("Mozilla/5.0 (Windows NT 5.1; rv:12.0) Gecko/20100101 Firefox/12.0 " +
                "user_id=" + sPrefDefault.getInt("user_id", 0) +
                " web_id=" + sPrefDefault.getString("webClientID", "0") +
                " build_code=520 osname=android app_name=dom_ria")
    }

    // Applies the timeouts of a @SpecificTimeout annotation on the called Retrofit method
    fun provideSpecificTimeoutInterceptor(): Interceptor {
        return Interceptor { chain ->
            var request = chain.request()
            // Retrofit tags the requests it creates with an Invocation. Apollo requests carry no
            // tag and keep the client defaults.
            val invocation = request.tag(Invocation::class.java)
            invocation?.let {
                val method = it.method()
                // Only the invoked method's own annotation counts. For example,
                // @SpecificTimeout(duration = 30, unit = TimeUnit.SECONDS) gives that call 30 s
                // for read, connect and write instead of 10 s.
                val annotation = method.getAnnotation(SpecificTimeout::class.java)
                if (annotation != null) {
                    val timeoutValue = annotation.duration
                    val timeoutUnit = annotation.unit
                    return@Interceptor chain
                        .withReadTimeout(timeoutValue, timeoutUnit)
                        .withConnectTimeout(timeoutValue, timeoutUnit)
                        .withWriteTimeout(timeoutValue, timeoutUnit)
                        .proceed(request)
                }
            }
            chain.proceed(request)
        }
    }

    companion object {
        /**
         * The converter uses a lenient Gson that tolerates non-standard JSON, unlike provideGson
         * below. The Rx adapter lets service methods return RxJava 2 types.
         */
        fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
            return Retrofit.Builder()
                .baseUrl("https://portal.example/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        /**
         * Both Apollo clients reuse the given OkHttpClient, so they share its cookies, headers and
         * logging, while SpecificTimeout never applies to them.
         */
        fun provideApolloClient(okHttpClient: OkHttpClient): ApolloClient{
            return ApolloClient.builder()
                .serverUrl("https://portal.example/newbuilds-apollo/")
                .okHttpClient(okHttpClient)
                .build()
        }

        fun provideApolloClientCommonApi(okHttpClient: OkHttpClient): ApolloClient{
            return ApolloClient.builder()
                .serverUrl("https://mobile-api.example/api/")
                .okHttpClient(okHttpClient)
                .build()
        }

        /**
         * Returns a new default, non-lenient Gson on each call, separate from the one inside
         * Retrofit's converter.
         */
        fun provideGson(): Gson {
            return Gson()
        }
    }
}
