/*
 * Sends a request to subscribe the current user to notifications for one new build, then turns the
 * server's answer into Compose state, analytics events or an error toast. The user's identity
 * comes from shared preferences: a logged-in user sends their user id with an empty web client id,
 * and a guest sends id 0 with the stored web client id. The success body or the error body is
 * reduced to one string taken from its "error" or "msg" field. Only "alreadySubscribed" and
 * "tryResubscribe" change state, and only for modes 1 and 3. newBuildId should be assigned before
 * subscribing.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.renvotix.common.AppContextProvider
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.formatUserProfilePhone
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.SubscribeOnState
import com.renvotix.dom.newbuild_realty_v2.model.SubscribeParams
import com.renvotix.dom.newbuild_realty_v2.model.SubscribedOnState
import com.renvotix.dom.newbuild_realty_v2.repository.NotificationSubscriptionRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

open class NotificationSubscriptionViewModel(
    private val repository: NotificationSubscriptionRepository
) : ViewModel() {

    /**
     * The same preferences file holds the login data read below under the keys "user_id",
     * "user_email", "user_phones" and "webClientID".
     */
    protected val preferences: SharedPreferences =
        AppContextProvider.getAppContext()
            .getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)

    /**
     * If the caller never assigns this, 0 is sent as the new build id.
     */
    internal var newBuildId: Int = 0

    /**
     * This flow has no replay or buffer, so a message emitted while nothing is collecting is
     * dropped.
     */
    internal val toastMessagesFlow = MutableSharedFlow<Int>()

    internal val subscribedOnActiveState = mutableStateOf(SubscribedOnState())

    internal val subscribeOnActiveState: MutableState<SubscribeOnState> =
        mutableStateOf(SubscribeOnState.SubscribeOnStateDefault)


    open fun subscribeOnNotification(mode: Int, recipient: String) {
        // An id of 0 marks the request as coming from a guest.
        val id = if (isUserLoggedIn()) {
            getUserId()
        } else {
            0
        }

        val clientID = if (isUserLoggedIn()) {
            ""
        } else {
            getWebClientId()
        }

        viewModelScope.launch {
            // Exceptions thrown by the request go to onFailure and show the generic error toast.
            runCatching {
                repository.subscribeOnNotification(
                    SubscribeParams(
                        mode = mode,
                        userId = id,
                        langId = LocaleProvider.getLangId(),
                        newbuildId = newBuildId,
                        webuserId = clientID,
                        recipient = recipient
                    )
                )
            }.mapCatching { response ->
                val msg = if (response.body() is JsonObject) {
                    // A successful Gson response arrives as JsonObject; otherwise the error body
                    // is parsed with org.json instead.
                    response.body()
                } else {
                    response.errorBody()?.let {
                        // An error body that is not valid JSON makes the JSONObject constructor
                        // throw, and mapCatching turns that into a failure.
                        JSONObject(it.string() ?: "")
                    }
                }
                // The two JSON libraries use separate types, so each needs its own branch; "error"
                // wins over "msg" when both keys are present.
                if (msg is JSONObject) {
                    when {
                        msg.has("error") -> msg["error"].toString()
                        msg.has("msg") -> msg["msg"].toString()
                        else -> ""
                    }
                } else if (msg is JsonObject) {
                    when {
                        // asString throws on a nested object or array, which also ends up in
                        // onFailure.
                        msg.has("error") -> msg["error"].asString
                        msg.has("msg") -> msg["msg"].asString
                        else -> ""
                    }
                } else {
                    ""
                }
            }.onSuccess {
                // For example, {"msg":"alreadySubscribed"} with mode 1 sets email to true, logs
                // the analytics event and calls subscribeEmailSuccess. Any mode other than 1 or 3
                // changes nothing and shows no toast.
                if (it == "alreadySubscribed") {
                    when (mode) {
                        // e-mail subscription
                        1 -> {
                            subscribedOnActiveState.value =
                                subscribedOnActiveState.value.copy(email = true)

                            EventSender.sendAnalytic("subscribe_email_newbuild")
                            subscribeEmailSuccess()

                        }
                        // Viber subscription
                        3 -> {
                            subscribedOnActiveState.value =
                                subscribedOnActiveState.value.copy(viber = true)

                            EventSender.sendAnalytic("subscribe_viber_newbuild")
                            subscribeViberSuccess()
                        }
                    }
                } else if (it == "tryResubscribe") {
                    // A resubscribe answer only sets the "earlier" flag, with no analytics event
                    // and no hook call.
                    when (mode) {
                        1 -> subscribedOnActiveState.value =
                            subscribedOnActiveState.value.copy(emailEarlier = true)
                        3 -> subscribedOnActiveState.value =
                            subscribedOnActiveState.value.copy(viberEarlier = true)
                    }
                } else {
                    // This also covers a body that has neither key, which maps to "".
                    toastMessagesFlow.emit(R.string.operation_error)
                }
            }.onFailure {
                toastMessagesFlow.emit(R.string.operation_error)
            }
        }
    }

    fun getUserPhone(): String {
        // A missing phone becomes "" before it is formatted.
        val userPhone = preferences.getString("user_phones", "") ?: ""
        return formatUserProfilePhone(userPhone)
    }

    fun getUserEmail(): String {
        return preferences.getString("user_email", "") ?: ""
    }

    fun isUserLoggedIn(): Boolean {
        // Only a positive stored id counts as logged in; getUserId reads the same key.
        return preferences.getInt("user_id", 0) > 0
    }

    fun getUserId(): Int = preferences.getInt("user_id", 0)

    private fun getWebClientId(): String {
        // A missing client id is sent as "0".
        return preferences.getString("webClientID", "0") ?: "0"
    }

    /**
     * This is an empty hook for subclasses, called only when the server answers
     * "alreadySubscribed".
     */
    open fun subscribeEmailSuccess() {}

    open fun subscribeViberSuccess() {}
}
