/*
 * Builds the menu tab's screen state from the logged-in user's stored preferences and exposes it
 * as a read-only StateFlow. updateUserInfo fills the name, ID, phones and most counters at once.
 * It then starts a coroutine that patches only the favourites counter when the count request
 * returns. With no user ID set, the state resets to its logged-out defaults, and until the first
 * updateUserInfo call the state stays at those defaults.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.bottombar.BottomNavViewModel
import com.renvotix.dom.composesystem.element.bar.BottomBarSelected
import com.renvotix.dom.dataProviders.DeviceParams
import com.renvotix.dom.datalayer.usecase.CacheUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MenuViewModel : BottomNavViewModel(BottomBarSelected.MenuTabSelected) {

    @Inject
    lateinit var cacheUseCase: CacheUseCase

    /**
     * Starts as the logged-out default and is written only by updateUserInfo.
     */
    private val _menuState = MutableStateFlow(MenuScreenState())
    val menuState: StateFlow<MenuScreenState> = _menuState

    init {
        RiaApplication.component.inject(this)
    }

    fun updateUserInfo() {
        // Any ID of zero or below counts as logged out, so the else branch clears every field,
        // including favourites.
        if (preferenceManager.userId > 0) {
            val preferences = preferenceManager.defaultPreferences
            val avatarUrl = DeviceParams.photoAutoUserOutputOrNull(
                preferences.getString("user_photo", null)
            )
            val unreadMessages = preferences.getInt("unread_chat_count", 0)
            val myAdverts = preferences.getInt("my_active_advert_counter", 0)
            val notifications = preferences.getInt("notifications_counter", 0)
            val subscribes = preferences.getInt("new_adverts_count_by_subscription", 0)
            // copy keeps the current favouritesCounter, so the previous count stays visible until
            // the request below finishes; a user ID of 42 gives the userInfo "ID 42".
            _menuState.value = _menuState.value.copy(
                logged = true,
                userPhotoUrl = avatarUrl,
                name = preferenceManager.userName,
                userInfo = "ID ${preferenceManager.userId}",
                userPhones = preferenceManager.userPhones,
                unreadChatMessageCount = unreadMessages,
                myAdvertsCounter = myAdverts,
                notificationsCounter = notifications,
                subscribeAdvertsCounter = subscribes
            )
            // Favourites count comes from a separate request
            val requestUserId = preferenceManager.userId
            // The job runs in viewModelScope, so it is cancelled when the view model is cleared
            // and cannot write state after that.
            viewModelScope.launch {
                val favouritesCount = NotepadApiHelper.getNotepadCount().getOrNull()
                // If the request fails, the last known favourites count stays shown.
                // A result is dropped if the user changed or logged out meanwhile.
                if (favouritesCount != null && preferenceManager.userId == requestUserId) {
                    _menuState.value =
                        _menuState.value.copy(favouritesCounter = favouritesCount)
                }
            }
        } else {
            _menuState.value = MenuScreenState()
        }
    }

    fun callToPhone(context: Context) {
        ConnectWithUser.makeCall(context, cacheUseCase.getCachedSupportPhoneNumber())
    }

    override fun getFormTypeForAnalytic(): Int {
        return 31
    }
}
