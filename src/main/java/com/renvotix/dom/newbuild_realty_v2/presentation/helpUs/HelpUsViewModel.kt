/*
 * Holds the form state for a feedback screen and sends it. Name and phone are prefilled from
 * shared preferences when the view model is constructed. The screen edits the MutableState fields,
 * calls validate, and then calls sendFeedback, which posts through the repository and reports a
 * single success flag.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.helpUs

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvotix.common.AppContextProvider
import com.renvotix.common.util.formatUserProfilePhone
import com.renvotix.dom.newbuild_realty_v2.model.HelpUsFeedback
import com.renvotix.dom.newbuild_realty_v2.repository.FinalPageNewbuildRepository
import kotlinx.coroutines.launch

class HelpUsViewModel(
    private val repository: FinalPageNewbuildRepository
) : ViewModel() {

    private val preferences: SharedPreferences =
        AppContextProvider.getAppContext().getSharedPreferences(
            "com.renvotix.dom_preferences",
            Context.MODE_PRIVATE
        )

    val isPhoneValid: MutableState<Boolean> = mutableStateOf(true)

    val isCommentValid: MutableState<Boolean> = mutableStateOf(true)

    val userName: MutableState<String> = mutableStateOf(getDefaultUsername())

    val userPhone: MutableState<String> = mutableStateOf(getDefaultUserPhone())

    val comment: MutableState<String> = mutableStateOf(value = "")

    fun validate(listener: (Boolean) -> Unit) {
        // The phone is optional: an empty value passes, otherwise exactly 10 characters are
        // required. So "9161234567" is valid and "+79161234567" is not. The comment must be
        // non-empty.
        isPhoneValid.value = userPhone.value.isEmpty() || userPhone.value.length == 10
        isCommentValid.value = comment.value.isNotEmpty()
        // The listener gets true only when both checks pass. Both flags are updated first, so the
        // screen can show each error separately.
        listener(isPhoneValid.value && isCommentValid.value)
    }

    fun sendFeedback(newBuildId: Int, listener: (Boolean) -> Unit) {
        viewModelScope.launch {
            val helpUsFeedback = HelpUsFeedback(newBuildId, userPhone.value, userName.value, comment.value)
            // Any exception from the repository call is caught and reported as false rather than
            // thrown.
            runCatching {
                repository.sendHelpUsFeedback(helpUsFeedback)
            }.onSuccess { response ->
                if (response.isSuccessful && response.body() != null) {
                    // The result is true only for an HTTP success with a body whose status is
                    // exactly "ok"; any other status gives false.
                    listener(response.body()?.status == "ok")
                } else {
                    listener(false)
                }
            }.onFailure {
                listener(false)
            }
        }
    }

    private fun getDefaultUsername(): String {
        return preferences.getString("user_name", "") ?: ""
    }

    private fun getDefaultUserPhone(): String {
        var phone = ""
        // A stored phone is used only when a positive user_id is saved. Without one, the default
        // of 0 fails the check and the field starts empty.
        if (preferences.getInt("user_id", 0) > 0) {
            phone = (preferences.getString("user_phones", "") ?: "").formatUserProfilePhone()
        }
        return phone
    }
}
