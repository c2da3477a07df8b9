/*
 * Drives the settings screen by turning stored preferences into string resource ids, which it
 * publishes through StateFlows. It also writes the chosen photo quality back and requests account
 * removal over the network. One ordered map ties dialog indexes, stored keys and shown labels
 * together. Each change ends in refreshScreenState, which rebuilds the whole state from
 * preferences. Removal results are posted through LiveData instead.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import android.os.Build
import android.provider.Settings

import androidx.annotation.StringRes
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.formatUserProfilePhone
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.bottombar.BottomNavViewModel
import com.renvotix.dom.composesystem.element.bar.BottomBarSelected
import com.renvotix.dom.datalayer.network.ApiEndpoint
import com.renvotix.dom.util.MD5Helper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.json.JSONObject

class SettingsViewModel : BottomNavViewModel(
    BottomBarSelected.MenuTabSelected
) {

    /**
     * This must be assigned before removeAccount runs. It is read inside the coroutine's try, so
     * an unset value ends as a failed status rather than a crash.
     */
    lateinit var apiEndpoint: ApiEndpoint
    private val _settingsState = MutableStateFlow(SettingsScreen())
    val settingsState: StateFlow<SettingsScreen> = _settingsState

    private val _bottomSheetContent = MutableStateFlow(BottomSheetContent())
    val bottomSheetContent: StateFlow<BottomSheetContent> = _bottomSheetContent

    private val _removeAccountStatus = MutableLiveData<RemoveAccountStatus>()

    /**
     * mapOf keeps insertion order, so positions 0, 1 and 2 mean nice, bad and auto, both for
     * selector indexes and for option labels.
     */
    private val photoQualities = mapOf(
        "nice" to R.string.photo_quality_nice,
        "bad" to R.string.photo_quality_bad,
        "auto" to R.string.photo_quality_auto
    )

    /**
     * Reads preferences during construction, so the first state already reflects the stored
     * values.
     */
    init {
        refreshScreenState()
    }

    override fun getFormTypeForAnalytic(): Int = 31

    fun selectedPhotoQualities(title: String, which: Int) {
        // which is a position in the map; for example, 1 gives "bad". A value outside 0..2 throws.
        val key = photoQualities.keys.elementAt(which)
        when(key){
            "nice"->{
                EventSender.sendAnalytic("setup_nice_photo_quality")
            }
            "bad"->{
                EventSender.sendAnalytic("setup_bad_photo_quality")
            }
            else->{
                EventSender.sendAnalytic("setup_auto_photo_quality")
            }
        }
        // commit = true writes synchronously before the state is rebuilt from preferences.
        preferenceManager.defaultPreferences.edit(commit = true) {
            putString("photo_quality", key)
        }
        refreshScreenState()
    }

    fun getRemoveAccountStatus(): LiveData<RemoveAccountStatus> {
        return _removeAccountStatus
    }

    fun removeAccount() {
        val userId = preferenceManager.userId
        val userAppId = LocaleProvider.getLangId()
        // The key is the MD5 of the user id followed by a fixed text, computed before the
        // coroutine starts.
        val securityKey = MD5Helper.generateMD5Hash("$userId${"SECURE_HASH_SALT"}")
        viewModelScope.launch {
            try {
                val res = apiEndpoint.removeAccount(userId, securityKey, 3, userAppId)
                // Success needs an HTTP success, a JSON object body and a status field equal to 1.
                // A missing field or a body of another shape gives false.
                val success =
                    res.isSuccessful && (res.body() as? JsonObject)?.run { has("status") }
                        ?.let { (res.body() as? JsonObject)?.get("status")?.asInt == 1 } ?: false


                if (success) {
                    _removeAccountStatus.postValue(RemoveAccountStatus(true))
                } else {
                    // On failure, the message is the error field of the error body parsed as JSON.
                    // With no error body, the message is null.
                    val errorText = res.errorBody()?.string()?.let { JSONObject(it) }?.get("error")
                    _removeAccountStatus.postValue(RemoveAccountStatus(false, errorText?.toString()))
                }
            } catch (e: Throwable) {
                _removeAccountStatus.postValue(RemoveAccountStatus(false))
            }
        }
    }

    fun showPhotoQualitiesSelector() {
        val photo: String = preferenceManager.photoQuality
        _bottomSheetContent.value = BottomSheetContent(
            contentType = BottomSheetTypeContent.PhotoQuality,
            selectedIndex = photoQualities.keys.indexOf(photo),
            options = photoQualities.values.toList()
        )
    }

    fun refreshScreenState() {
        // language is not passed, so it keeps the data class default.
        _settingsState.value = SettingsScreen(
            photoQuality = getCurrentPhotoQualityTitle(),
            enabledNotifications = getNotificationSettingsTitle()
        )
    }

    fun getUserContacts(): String {
        val email = preferenceManager.defaultPreferences.getString("user_email", "") ?: ""
        val phone = preferenceManager.defaultPreferences.getString("user_phones", "") ?: ""

        val formattedPhone = phone.formatUserProfilePhone()
        // For example, phone "X" and email "a@b" give "(X/a@b)". The slash appears only when both
        // are present, and with neither the result is "()".
        return "(" +
                formattedPhone +
                (if (email.isNotEmpty() && formattedPhone.isNotEmpty()) "/" else "") +
                email +
                ")"
    }

    fun hasUserId() = preferenceManager.userId != 0

    @StringRes
    private fun getCurrentPhotoQualityTitle(): Int {
        val photo: String = preferenceManager.photoQuality
        // Any stored value other than nice or bad, including an unknown one, shows the auto label.
        return when (photo) {
            "nice" -> {
                R.string.photo_quality_nice
            }
            "bad" -> {
                R.string.photo_quality_bad
            }
            else -> {
                R.string.photo_quality_auto
            }
        }
    }

    private fun getNotificationSettingsTitle(): List<Int> {
        val prefs = preferenceManager.defaultPreferences
        val enabledList = mutableListOf<Int>()
        if (prefs.getBoolean("send_subscribe_push", true)) {
            enabledList.add(R.string.subscribes)
        }

        // Chat entries are listed only when the user_id read from preferences is positive.
        if (prefs.getInt("user_id", 0) > 0) {
            if (preferenceManager.isChatMessagesEnabled) {
                enabledList.add(R.string.receive_chat_messages_setting)
            }

            // canDrawOverlay returns false below M, so the version check here is what lets older
            // devices list the chat button.
            if (preferenceManager.isChatButtonEnabled && (canDrawOverlay() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
                enabledList.add(R.string.show_chat_button_setting)
            }
        }

        // An empty result becomes a single off label, so the returned list is never empty.
        return if (enabledList.isEmpty()) {
            listOf(R.string.is_off)
        } else {
            enabledList
        }
    }

    private fun canDrawOverlay(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        } else {
            return Settings.canDrawOverlays(RiaApplication.getInstance().applicationContext)
        }
    }
}
