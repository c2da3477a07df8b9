/*
 * Sends app events, HTTP responses and socket messages as rows to a content provider in a separate
 * testing package, but only when that package is installed and signed with the same certificate as
 * this app. checkQAAppInstallation sets the shared isEventoInstalled flag, and initEvento also
 * stores the ContentResolver. Every send method checks the flag, builds the same four-column
 * ContentValues and inserts it at EVENTO_URI. A failed insert is logged, not thrown. initEvento
 * should run first; if only checkQAAppInstallation has run, contentResolver is uninitialized, so
 * every insert fails and is only logged.
 */
package com.renvotix.common.testing

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.renvotix.common.events.BaseEvent
import com.renvotix.common.util.logE

@Suppress("unused")
@StabilityInferred(parameters = 0)
object EventoUseCase {

    private const val TAG = "EventoUseCase"

    private lateinit var contentResolver: ContentResolver
    private var isEventoInstalled = false
    private val gson: Gson = GsonBuilder()
        .disableHtmlEscaping()
        .setPrettyPrinting()
        .create()

    fun initEvento(appContext: Context) {
        if (checkQAAppInstallation(appContext)) {
            contentResolver = appContext.contentResolver
        }
    }

    /**
     * The row name is "Event_" plus the event id, so event_id 42 gives "Event_42"; the whole event
     * object becomes the parameters JSON.
     */
    fun sendSlonikEvent(event: BaseEvent) {
        if (isEventoInstalled) {
            try {
                contentResolver.insert(
                    EVENTO_URI, generateContentValues(
                        eventName = "Event_" + event.event_id,
                        eventType = EventType.Slonik.value,
                        eventParams = gson.toJson(event)
                    )
                )
            } catch (e: Exception) {
                logE(TAG, "sendEventForQA. Error occurred ->" + e.message)
            }
        }
    }

    /**
     * Each bundle value is turned into a string under its key and serialized as one JSON object. A
     * null or empty bundle sends an empty parameters string.
     */
    fun sendEvent(event: String, bundle: Bundle?) {
        if (isEventoInstalled) {
            try {
                contentResolver.insert(
                    EVENTO_URI, generateContentValues(
                        eventName = event,
                        eventType = EventType.General.value,
                        eventParams = bundle?.takeIf { !it.isEmpty }
                            ?.let { b -> b.keySet().associateWith { b.get(it)?.toString() } }
                            ?.let { gson.toJson(it) } ?: ""
                    )
                )
            } catch (e: Exception) {
                logE(TAG, "sendEventForQA. Error occurred ->" + e.message)
            }
        }
    }

    fun sendHttpEvent(message: String) {
        if (isEventoInstalled) {
            try {
                contentResolver.insert(
                    EVENTO_URI, generateContentValues(
                        eventName = "HTTP",
                        eventType = EventType.HTTP.value,
                        eventParams = message
                    )
                )
            } catch (e: Exception) {
                logE(TAG, "sendEventForQA. Error occurred ->" + e.message)
            }
        }
    }

    fun sendSocketEvent(message: String) {
        if (isEventoInstalled) {
            try {
                contentResolver.insert(
                    EVENTO_URI, generateContentValues(
                        eventName = "Socket",
                        eventType = EventType.Socket.value,
                        eventParams = message
                    )
                )
            } catch (e: Exception) {
                logE(TAG, "sendEventForQA. Error occurred ->" + e.message)
            }
        }
    }

    /**
     * Re-serializes the JSON through the pretty-printing Gson. Text that fails to parse is
     * returned unchanged, so non-JSON bodies still reach the event.
     */
    fun prettifyStrJson(strJson: String): String = try {
        gson.toJson(JsonParser.parseString(strJson))
    } catch (e: Exception) {
        strJson
    }

    /**
     * Returns true only when the testing package exists and its signature matches this app's; a
     * missing package logs an error and returns false. Each call rewrites isEventoInstalled, so a
     * later call can switch event sending on or off for all send methods.
     */
    fun checkQAAppInstallation(appContext: Context): Boolean {
        val packageManager: PackageManager = appContext.packageManager
        return try {
            // The returned info is discarded; this call only serves to throw NameNotFoundException
            // when the package is absent.
            packageManager.getPackageInfo("com.app.testing", PackageManager.GET_ACTIVITIES)
            // Only a QA app signed with this app's certificate receives the events.
            isEventoInstalled = packageManager.checkSignatures(appContext.packageName, "com.app.testing") ==
                PackageManager.SIGNATURE_MATCH
            isEventoInstalled
        } catch (e: PackageManager.NameNotFoundException) {
            logE(TAG, "isQAAppInstalled. Error occurred ->" + e.message)
            isEventoInstalled = false
            false
        }
    }

    /**
     * Builds the row shared by all send methods: the event name, a fixed projectId of 2, the
     * numeric EventType value and the parameters string.
     */
    private fun generateContentValues(
        eventName: String,
        eventType: Int,
        eventParams: String
    ): ContentValues {
        return ContentValues().apply {
            put("eventName", eventName)
            put("projectId", 2)
            put("eventType", eventType)
            put("eventParams", eventParams)
        }
    }
}
