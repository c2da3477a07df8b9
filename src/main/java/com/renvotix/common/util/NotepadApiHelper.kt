/*
 * Wraps a Retrofit notepad service in callback-style methods, plus one suspend method, for
 * counting, adding, removing and checking notepad entries. One object holds a lazily built
 * service, a main-dispatcher coroutine scope and a header map. Each request reads whatever headers
 * are current, and a broadcast receiver registered when the object is first accessed replaces them
 * after each login refresh. Each callback method launches a coroutine and wraps the call in
 * runCatching. Depending on the method, HTTP errors, missing bodies and exceptions become a
 * failure callback, a zero or false result, or no callback at all; null callbacks are skipped.
 */
package com.renvotix.common.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat
import com.renvotix.common.AppContextProvider
import com.renvotix.common.api.NotepadApi
import com.renvotix.common.dto.network.request.AdvertsInNotepadRequest
import com.renvotix.core_api.mediators.AppWithFacade

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A helper class for methods for interacting with the notepad API.
 */
object NotepadApiHelper {
    /**
     * Coroutines resume on the main dispatcher, so every callback below is invoked on the main
     * thread.
     */
    private val coroutineScopeMain = CoroutineScope(Dispatchers.Main)
    /**
     * This is a var because the receiver reassigns it. It is initialised before the init block
     * runs, since Kotlin runs property initialisers and init blocks in declaration order.
     */
    private var notepadHeaders: Map<String, String> = getHeadersForNotepadQueries()
    /**
     * The service is built on first access, which always happens inside a runCatching block. If
     * the application context is not an AppWithFacade, the cast throws there and is reported like
     * any other request failure, and the lazy retries on the next call.
     */
    private val notepadService: NotepadApi by lazy {
        val appContext = AppContextProvider.getAppContext()
        (appContext as AppWithFacade).facade.provideRetrofit().newBuilder()
            .baseUrl("https://realty.example/")
            .build()
            .create(NotepadApi::class.java)
    }

    init {
        // The application context and RECEIVER_NOT_EXPORTED restrict delivery to broadcasts from
        // this app. The anonymous receiver is kept by no field and is not unregistered here.
        val appContext = AppContextProvider.getAppContext()
        val filter = IntentFilter("com.renvotix.dom.ACTION_REFRESH_LOGIN")

        // Headers depend on the login state, so they are rebuilt after each login refresh.
        ContextCompat.registerReceiver(appContext, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                notepadHeaders = getHeadersForNotepadQueries()
            }
        }, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    interface NotepadCountCallback {
        fun onResult(count: Int)
    }

    /**
     * A non-2xx response or a null body or count reports 0, so a 500 reply gives onResult(0). An
     * exception skips the callback entirely and is only logged.
     */
    fun getNotepadCount(callback: NotepadCountCallback?) {
        coroutineScopeMain.launch {
            runCatching {
                notepadService.getNotepadCount(headers = notepadHeaders)
            }.onSuccess { response ->
                callback?.onResult(if (response.isSuccessful) response.body()?.count ?: 0 else 0)
            }.onFailure {
                logE("NotepadApiHelper", it.toString())
            }
        }
    }

    /**
     * This applies the same 0 mapping as the callback variant, but a thrown exception is returned
     * as Result.failure rather than logged.
     */
    suspend fun getNotepadCount(): Result<Int> = runCatching {
        val response = notepadService.getNotepadCount(headers = notepadHeaders)
        if (response.isSuccessful) response.body()?.count ?: 0 else 0
    }

    interface AddRemoveNotepadCallback {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * Success needs both a 2xx response and a JSON body whose "status" is true. A 200 reply with
     * {"status": false}, or with no "status" key, goes to onFailure.
     */
    @JvmStatic
    fun addToNotepadSecondaryRealty(realtyId: Int, callback: AddRemoveNotepadCallback?) {
        coroutineScopeMain.launch {
            runCatching {
                notepadService.addToNotepadSecondaryRealty(headers = notepadHeaders, realtyId = realtyId)
            }.onSuccess { response ->
                val isAddedSuccessful = response.isSuccessful && response.body()?.get("status")?.asBoolean == true
                if (isAddedSuccessful) callback?.onSuccess() else callback?.onFailure()
            }.onFailure {
                // Exceptions report onFailure as well, so the caller always receives exactly one
                // of the two callbacks when it passes a non-null one.
                callback?.onFailure()
                logE("NotepadApiHelper", it.toString())
            }
        }
    }

    /**
     * This uses the same success rule as the secondary-realty add, with the plan and section ids
     * both sent.
     */
    @JvmStatic
    fun addToNotepadNewbuildPlan(planId: Int, sectionId: Int, callback: AddRemoveNotepadCallback?) {
        coroutineScopeMain.launch {
            runCatching {
                notepadService.addToNotepadNewbuildPlan(headers = notepadHeaders, planId = planId, sectionId = sectionId)
            }.onSuccess { response ->
                val isAddedSuccessful = response.isSuccessful && response.body()?.get("status")?.asBoolean == true
                if (isAddedSuccessful) callback?.onSuccess() else callback?.onFailure()
            }.onFailure {
                callback?.onFailure()
                logE("NotepadApiHelper", it.toString())
            }
        }
    }

    /**
     * This uses the same success rule as the other add methods: a 2xx response with body status
     * true.
     */
    @JvmStatic
    fun addToNotepadNewbuilds(newbuildId: Int, callback: AddRemoveNotepadCallback?) {
        coroutineScopeMain.launch {
            runCatching {
                notepadService.addToNotepadNewbuilds(headers = notepadHeaders, newbuildId = newbuildId)
            }.onSuccess { response ->
                val isAddedSuccessful = response.isSuccessful && response.body()?.get("status")?.asBoolean == true
                if (isAddedSuccessful) callback?.onSuccess() else callback?.onFailure()
            }.onFailure {
                callback?.onFailure()
                logE("NotepadApiHelper", it.toString())
            }
        }
    }

    /**
     * Removal uses the add methods' rule, so a 2xx reply whose status is false still reports
     * onFailure.
     */
    @JvmStatic
    fun removeFromNotepadSecondaryRealty(realtyId: Int, callback: AddRemoveNotepadCallback?) {
        coroutineScopeMain.launch {
            runCatching {
                notepadService.removeFromNotepadSecondaryRealty(headers = notepadHeaders, realtyId = realtyId)
            }.onSuccess { response ->
                val isRemovedSuccessful = response.isSuccessful && response.body()?.get("status")?.asBoolean == true
                if (isRemovedSuccessful) callback?.onSuccess() else callback?.onFailure()
            }.onFailure {
                callback?.onFailure()
                logE("NotepadApiHelper", it.toString())
            }
        }
    }

    /**
     * This is the same removal rule, keyed by both planId and sectionId.
     */
    @JvmStatic
    fun removeFromNotepadNewbuildPlan(planId: Int, sectionId: Int, callback: AddRemoveNotepadCallback?) {
        coroutineScopeMain.launch {
            runCatching {
                notepadService.removeFromNotepadNewbuildPlan(headers = notepadHeaders, planId = planId, sectionId = sectionId)
            }.onSuccess { response ->
                val isRemovedSuccessful = response.isSuccessful && response.body()?.get("status")?.asBoolean == true
                if (isRemovedSuccessful) callback?.onSuccess() else callback?.onFailure()
            }.onFailure {
                callback?.onFailure()
                logE("NotepadApiHelper", it.toString())
            }
        }
    }

    /**
     * This is the same removal rule as the other remove methods, keyed by newbuildId.
     */
    fun removeFromNotepadNewbuilds(newbuildId: Int, callback: AddRemoveNotepadCallback?) {
        coroutineScopeMain.launch {
            runCatching {
                notepadService.removeFromNotepadNewbuilds(headers = notepadHeaders, newbuildId = newbuildId)
            }.onSuccess { response ->
                val isRemovedSuccessful = response.isSuccessful && response.body()?.get("status")?.asBoolean == true
                if (isRemovedSuccessful) callback?.onSuccess() else callback?.onFailure()
            }.onFailure {
                callback?.onFailure()
                logE("NotepadApiHelper", it.toString())
            }
        }
    }

    interface CheckAdvertInNotepadCallback {
        fun existsInNotepad(exists: Boolean)
    }

    /**
     * The result is true only for a 2xx response with body status true. Exceptions also report
     * false, so an error looks the same as an advert that is absent.
     */
    @JvmStatic
    fun checkAdvertInNotepad(realtyId: Int, notepadType: String, callback: CheckAdvertInNotepadCallback?) {
        coroutineScopeMain.launch {
            runCatching {
                notepadService.checkAdvertInNotepad(headers = notepadHeaders, realtyId = realtyId, notepadType = notepadType)
            }.onSuccess { response ->
                callback?.existsInNotepad(response.isSuccessful && response.body()?.status == true)
            }.onFailure {
                callback?.existsInNotepad(false)
                logE("NotepadApiHelper", it.toString())
            }
        }
    }

    interface CheckAdvertsInNotepadCallback {
        fun inNotepad(realtyIds: List<Int>?)
    }

    /**
     * The callback runs only for a 2xx response with non-null ids, so it is never passed null
     * here. Errors and exceptions leave it uncalled.
     */
    @JvmStatic
    fun checkAdvertsInNotepad(realtyIds: List<Int>, notepadType: String, callback: CheckAdvertsInNotepadCallback?) {
        coroutineScopeMain.launch {
            runCatching {
                notepadService.checkAdvertsInNotepad(
                    headers = notepadHeaders,
                    body = AdvertsInNotepadRequest(type = notepadType, ids = realtyIds)
                )
            }.onSuccess { response ->
                if (response.isSuccessful) response.body()?.ids?.let { callback?.inNotepad(it) }
            }.onFailure {
                logE("NotepadApiHelper", it.toString())
            }
        }
    }

    interface CheckNewbuildsInNotepadCallback {
        fun inNotepad(realtyIds: List<String>)
    }

    /**
     * The type is fixed to "newbuild". Ids are sent as Ints but come back to the callback as
     * Strings, and as with checkAdvertsInNotepad, failures produce no callback.
     */
    @JvmStatic
    fun checkNewbuildsInNotepad(realtyIds: List<Int>, callback: CheckNewbuildsInNotepadCallback?) {
        coroutineScopeMain.launch {
            runCatching {
                notepadService.checkNewbuildsInNotepad(
                    headers = notepadHeaders,
                    body = AdvertsInNotepadRequest(type = "newbuild", ids = realtyIds)
                )
            }.onSuccess { response ->
                if (response.isSuccessful) response.body()?.ids?.let { callback?.inNotepad(it) }
            }.onFailure {
                logE("NotepadApiHelper", it.toString())
            }
        }
    }
}
