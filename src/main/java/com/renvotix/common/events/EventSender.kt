/*
 * Sends analytics events to third-party analytics SDKs and to a statistics server through a
 * Retrofit service. Each entry point is a static function on one singleton object. Most calls
 * launch their work on a shared IO coroutine scope and return at once, but screen names are logged
 * on the caller's thread. SDK logging is gated by a remote-config flag, while server sends wrap
 * their work in runCatching and only log failures, so errors never reach callers.
 */
package com.renvotix.common.events

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvotix.common.AppContextProvider
import com.renvotix.common.api.SlonikApi
import com.renvotix.common.testing.EventoUseCase
import com.renvotix.common.util.convertToMap
import com.renvotix.common.util.logE
import com.renvotix.core_api.mediators.AppWithFacade
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "EventSender"

@Suppress("unused")
object EventSender {

    /**
     * Read once, when the object is first initialized, so a remote-config value fetched later has
     * no effect for the rest of the process.
     */
    private val isAnalyticsEnabled = FirebaseRemoteConfig.getInstance().getBoolean("analytics_enabled")
    /**
     * Shared by every background send, and nothing in this object cancels it.
     */
    private val coroutineScopeIo = CoroutineScope(Dispatchers.IO)

    private val appContext: Context by lazy { AppContextProvider.getAppContext() }

    private val appsFlyer: AppsFlyerLib by lazy { AppsFlyerLib.getInstance() }
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(appContext) }

    /**
     * Built from the app's own Retrofit via newBuilder, so it keeps that configuration but targets
     * the statistics host. The application context must implement AppWithFacade; otherwise first
     * use throws, which the runCatching blocks of the callers log.
     */
    private val slonikService: SlonikApi by lazy {
        val facade = (AppContextProvider.getAppContext() as AppWithFacade).getFacade()
        facade.provideRetrofit().newBuilder()
            .baseUrl("https://stats.example/")
            .build()
            .create(SlonikApi::class.java)
    }

    @JvmStatic
    @JvmOverloads
    fun sendAnalytic(event: String, bundle: Bundle? = null) {
        // EventoUseCase gets every event synchronously, before and independent of the remote flag.
        EventoUseCase.sendEvent(event, bundle)
        coroutineScopeIo.launch {
            if (isAnalyticsEnabled) {
                FlurryAgent.logEvent(event)
                firebaseAnalytics.logEvent(event, bundle)
                // A null bundle passes null here instead of an empty map.
                appsFlyer.logEvent(appContext, event, bundle?.convertToMap())
            }
        }
    }

    @JvmStatic
    fun sendScreenName(screenName: String) {
        if (isAnalyticsEnabled) {
            val sharedPref = appContext.getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
            HashMap<String, String>().put("login_status", (sharedPref.getInt("user_id", 0) > 0).toString())
            FlurryAgent.logEvent(screenName)
            firebaseAnalytics.logEvent(screenName, null)
            appsFlyer.logEvent(appContext, screenName, null)
        }
    }

    /**
     * Отправка события на сервер статистики (Slonik).
     */
    @JvmStatic
    fun send(event: BaseEvent) {
        // EventoUseCase is notified synchronously, even if the network send later fails.
        EventoUseCase.sendSlonikEvent(event)
        coroutineScopeIo.launch {
            runCatching {
                val response = slonikService.sendStatisticsEventsToMetkiService(event)
                logE(TAG, "EventSender send event ${event.event_id}: response = $response")
            }
                .onFailure { logE(TAG, "EventSender send event ${event.event_id} failure: $it") }
        }
    }

    @JvmStatic
    fun sendRmetric(metricParams: String) {
        coroutineScopeIo.launch {
            runCatching {
                // metricParams is inserted verbatim between fixed parameters, so it must already
                // be an encoded query fragment such as "a=1&b=2", with no leading '&'.
                val rawUrl = "https://stats.example/api/v3/event/client/index.gif?event_id=747&$metricParams&project_id=3&app_version=520"
                val userId = appContext.getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE).getInt("user_id", 0)
                // The default of 0 means no stored user, so the parameter is omitted; a user_id of
                // 42 appends "&userId=42".
                val url = if (userId > 0) "$rawUrl&userId=$userId" else rawUrl
                val response = slonikService.sendRMetrics(url)
                logE(TAG, "EventSender send R-metric: response = $response")
            }
                .onFailure { logE(TAG, "EventSender send R-metric failure: $it") }
        }
    }

    /**
     * Отправка R-метрик на сервер.
     */
    @JvmStatic
    fun sendRmetricNewbuild(event: BaseEvent) {
        coroutineScopeIo.launch {
            runCatching {
                // The inner onFailure logs a failure carried in the returned result, while the
                // outer one logs exceptions thrown by the call or by creating the service.
                slonikService.sendRmetricNewbuild(event)
                    .onFailure { logE(TAG, "EventSender send R-metric failure: $it") }
            }
                .onFailure { logE(TAG, "EventSender send R-metric failure: $it") }
        }
    }
}
