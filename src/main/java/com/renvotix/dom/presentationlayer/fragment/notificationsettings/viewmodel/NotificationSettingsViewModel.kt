/*
 * Holds the notification settings screen state in a StateFlow and mirrors each toggle into
 * preferences. The UI calls the public handlers with a switch's new value. Each handler updates
 * one or two fields through the private setters, saves them and sends an analytics event. The
 * handlers couple the chat toggles: turning the button on turns messages on, and turning messages
 * off turns the button off.
 */
package com.renvotix.dom.presentationlayer.fragment.notificationsettings.viewmodel

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.provider.Settings

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvotix.common.events.EventSender
import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager
import com.renvotix.dom.domainlayer.interactor.notificationsettings.NotificationSettingsInteractor
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.NotificationUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(
    private val preferenceManager: DefaultPreferenceManager,
    private val interactor: NotificationSettingsInteractor,
) : ViewModel() {

    /**
     * logged is computed once here: a userId of 0 or below gives false, and a later sign-in does
     * not change it.
     */
    private val _uiEvents = MutableStateFlow(NotificationUiState(logged = preferenceManager.userId > 0))
    val uiEvents: StateFlow<NotificationUiState> = _uiEvents

    init {
        // The push switch starts from the stored flag, which defaults to true when the key has
        // never been written.
        setSubscribesChecked(
            isChecked = preferenceManager.defaultPreferences.getBoolean(
                "send_subscribe_push",
                true
            )
        )
    }

    /**
     * The flag is saved before the interactor is called, so the new value is already in the
     * preferences when setupPushReceiving runs.
     */
    fun changeNotificationStatus(checked: Boolean) {
        EventSender.sendAnalytic(if (checked) "event_enable_subscribe_push" else "event_disable_subscribe_push")
        setSubscribesChecked(isChecked = checked)
        val preferences = preferenceManager.defaultPreferences
        preferences.edit {
            putBoolean("send_subscribe_push", checked)
        }
        // вызвать метод в интеракторе - setupPushReceiving()
        interactor.setupPushReceiving()
    }

    /**
     * On API 23 and later without the overlay permission, the button field is left as it was.
     */
    fun updateChat(context: Context) {
        val isChatButtonSettingEnabled = preferenceManager.isChatButtonEnabled
        if (canDrawOverlay(context) && isChatButtonSettingEnabled) {
            setChatButtonChecked(isChecked = true)
            setChatMessagesChecked(isChecked = true)
        } else {
            // Below API 23 there is no runtime overlay permission to check, so the stored setting
            // alone turns both switches on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && isChatButtonSettingEnabled) {
                setChatButtonChecked(isChecked = isChatButtonSettingEnabled)
                setChatMessagesChecked(isChecked = isChatButtonSettingEnabled)
            }
        }
        // This runs in every branch, so the final messages value is the stored preference,
        // although the earlier true calls also save through setChatMessagesChecked.
        setChatMessagesChecked(isChecked = preferenceManager.isChatMessagesEnabled)
    }

    /**
     * Turning messages off also turns the chat button off and saves that choice.
     */
    fun onChatMessageClick(chatMessagesChecked: Boolean) {
        if (!chatMessagesChecked) {
            setChatButtonChecked(isChecked = false)
            preferenceManager.saveChatButtonSetting(false)
        }
        setChatMessagesChecked(isChecked = chatMessagesChecked)
        preferenceManager.saveChatMessageSetting(chatMessagesChecked)
        EventSender.sendAnalytic(if (chatMessagesChecked) "enable_messages" else "disable_messages")
    }

    /**
     * Turning the button on also turns messages on, which mirrors onChatMessageClick.
     */
    fun setupChatButtonSetting(chatButtonChecked: Boolean) {
        if (chatButtonChecked) {
            setChatMessagesChecked(isChecked = true)
            preferenceManager.saveChatMessageSetting(true)
        }
        setChatButtonChecked(isChecked = chatButtonChecked)
        preferenceManager.saveChatButtonSetting(chatButtonChecked)
        EventSender.sendAnalytic(if (chatButtonChecked) "enable_chat_button" else "disable_chat_button")
    }

    /**
     * Each setter copies the current state and changes one field, so fields set by earlier setters
     * are kept.
     */
    private fun setSubscribesChecked(isChecked: Boolean) {
        viewModelScope.launch {
            val updateState = _uiEvents.value.copy(subscribesChecked = isChecked)
            _uiEvents.emit(updateState)
        }
    }

    private fun setChatMessagesChecked(isChecked: Boolean) {
        viewModelScope.launch {
            val updateState = _uiEvents.value.copy(chatMessagesChecked = isChecked)
            _uiEvents.emit(updateState)
            // Unlike the other setters, this one also writes the messages preference, so callers
            // that save it themselves write it twice.
            preferenceManager.saveChatMessageSetting(isChecked)
        }
    }

    private fun setChatButtonChecked(isChecked: Boolean) {
        viewModelScope.launch {
            val updateState = _uiEvents.value.copy(chatButtonChecked = isChecked)
            _uiEvents.emit(updateState)
        }
    }

    /**
     * The SDK check short-circuits before Settings.canDrawOverlays, which exists only from API 23;
     * below that the result is false.
     */
    @TargetApi(23)
    private fun canDrawOverlay(context: Context): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context)
    }
}
