/*
 * Drives the bottom navigation bar by keeping a BottomNavState flow and turning tab clicks into
 * activity launches plus analytics events. Badge flags come from three integer counters in the
 * default shared preferences and from two use-case calls. On construction the view model is
 * injected, registers a preference listener and calls updateBadges; that listener keeps badges in
 * step with later preference writes until onCleared unregisters it. Clicks on the tab of the
 * screen already shown are ignored, and the sell and chat tabs send users without a positive
 * userId to login instead.
 */
package com.renvotix.dom.bottombar

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.events.Event182
import com.renvotix.common.events.Event318
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.dom.MainActivity
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.WebActivity
import com.renvotix.dom.addingAdvert.AddingAdvertActivity
import com.renvotix.dom.composesystem.element.bar.BottomBarSelected
import com.renvotix.dom.composesystem.element.bar.BottomBarSelected.ChatTabSelected
import com.renvotix.dom.composesystem.element.bar.BottomBarSelected.FavoriteTabSelected
import com.renvotix.dom.composesystem.element.bar.BottomBarSelected.MainTabSelected
import com.renvotix.dom.composesystem.element.bar.BottomBarSelected.MenuTabSelected
import com.renvotix.dom.composesystem.element.bar.BottomBarSelected.SellTabSelected
import com.renvotix.dom.dataProviders.DeviceParams
import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager
import com.renvotix.dom.favourites.FavouritesActivity
import com.renvotix.dom.login.LoginMainActivity
import com.renvotix.dom.presentationlayer.activity.chat.ChatListActivity
import com.renvotix.dom.presentationlayer.activity.menu.MenuActivity
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

open class BottomNavViewModel(
    private val selectedTab: BottomBarSelected
) : ViewModel() {

    @Inject
    lateinit var useCase: BottomBadgeUseCase

    @Inject
    lateinit var preferenceManager: DefaultPreferenceManager

    /**
     * Seeded with the tab given at construction; every later change goes through copy, so badge
     * flags not named in a write keep their current values.
     */
    private val _bottomNavState = MutableStateFlow(BottomNavState(selectedTab))
    val bottomNavState: StateFlow<BottomNavState> = _bottomNavState

    /**
     * Reacts only to the three counter keys and ignores all other keys, turning a count into a
     * flag, e.g. unread_chat_count 3 gives chatBadge true and 0 gives false.
     */
    private val spChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        when (key) {
            "unread_chat_count" -> {
                val unreadChat = sharedPreferences.getInt("unread_chat_count", 0) > 0
                _bottomNavState.value = _bottomNavState.value.copy(chatBadge = unreadChat)
            }
            "subscribe_count" -> {
                val subscribes = sharedPreferences.getInt("subscribe_count", 0) > 0
                _bottomNavState.value = _bottomNavState.value.copy(favouritesBadge = subscribes)
            }
            "notifications_counter" -> {
                val notificationCount =
                    sharedPreferences.getInt("notifications_counter", 0) > 0
                _bottomNavState.value = _bottomNavState.value.copy(menuBadge = notificationCount)
            }
        }
    }

    init {
        // Injection has to run first, because the next two lines read preferenceManager, a
        // lateinit field that throws if it is read before it is set.
        RiaApplication.component.inject(this)
        preferenceManager.defaultPreferences.registerOnSharedPreferenceChangeListener(spChangeListener)
        updateBadges()
    }

    /**
     * Reads all three counters synchronously, with 0 used when a key is absent, then starts two
     * coroutines that may later overwrite chatBadge and favouritesBadge.
     */
    fun updateBadges() {
        val unreadChat =
            preferenceManager.defaultPreferences.getInt("unread_chat_count", 0) > 0
        val subscribes =
            preferenceManager.defaultPreferences.getInt("subscribe_count", 0) > 0
        val notificationCount =
            preferenceManager.defaultPreferences.getInt("notifications_counter", 0) > 0

        _bottomNavState.value = _bottomNavState.value.copy(
            favouritesBadge = subscribes,
            chatBadge = unreadChat,
            menuBadge = notificationCount
        )

        // These results arrive after the preference values were written, so for chat and
        // favourites whichever write comes last, coroutine or listener, decides the badge.
        updateUnreadMessage()
        updateSubscribesBadge()
    }

    override fun onCleared() {
        // Registered listeners are kept by the preferences, and this one captures the view model,
        // so it is removed here once the view model is cleared.
        preferenceManager.defaultPreferences.unregisterOnSharedPreferenceChangeListener(spChangeListener)
        super.onCleared()
    }

    /**
     * Open so a subclass can supply the form type attached to chat and favourites analytics; the
     * base returns 0.
     */
    open fun getFormTypeForAnalytic(): Int = 0

    fun bottomBarItemClick(tab: BottomBarSelected, context: Context) {
        // Returns before any launch or analytics when the tab matches the activity that hosts the
        // bar.
        if (isRootScreen(tab, context)) return

        when (tab) {
            ChatTabSelected -> openChat(context)
            FavoriteTabSelected -> openNotepadBottomBar(context, getFormTypeForAnalytic())
            MainTabSelected -> openMainPage(context)
            MenuTabSelected -> openMenu(context)
            SellTabSelected -> openAddingAdvert(context)
        }
    }

    // True when the tab points to the screen that is already shown
    private fun isRootScreen(tabSelected: BottomBarSelected, activityContext: Context): Boolean {
        // Used as an expression, so this when has to cover every BottomBarSelected value; a new
        // tab needs a branch here and one in bottomBarItemClick.
        return when (tabSelected) {
            ChatTabSelected -> activityContext is ChatListActivity
            FavoriteTabSelected -> activityContext is FavouritesActivity
            MainTabSelected -> activityContext is MainActivity
            MenuTabSelected -> activityContext is MenuActivity
            SellTabSelected -> activityContext is AddingAdvertActivity
        }
    }

    private fun updateUnreadMessage() {
        val userId = preferenceManager.userId
        // Skipped when userId is 0 or less, so chatBadge then keeps the value read from
        // preferences.
        if (userId > 0) {
            // Runs in viewModelScope, so the request is cancelled when the view model is cleared;
            // a returned count of 2 sets chatBadge true.
            viewModelScope.launch {
                val unreadCount = useCase.getUnreadChatCount(userId)
                _bottomNavState.value = _bottomNavState.value.copy(chatBadge = unreadCount > 0)
            }
        }
    }

    private fun updateSubscribesBadge() {
        // Unlike the chat count, this request runs whatever the userId is.
        viewModelScope.launch {
            val subscribeCount = useCase.getSubscriptions()
            _bottomNavState.value = _bottomNavState.value.copy(favouritesBadge = subscribeCount > 0)
        }
    }

    private fun openMainPage(activityContext: Context) {
        activityContext.startActivity(Intent(activityContext, MainActivity::class.java))
        EventSender.sendAnalytic("event_open_main_screen_bottom_menu")
    }

    private fun openNotepadBottomBar(activityContext: Context, formType: Int) {
        DeviceParams.openNotepad(activityContext)
        EventSender.sendAnalytic("event_open_notepad_bottom_menu")
        // Sends two events: the first carries the caller's form type, the second uses fixed
        // values.
        EventSender.send(
            Event182.Builder()
                .setFormType(formType)
                .setActionBlock(103)
                .build()
        )
        EventSender.send(
            Event527.Builder()
                .setFormType(331)
                .setActionBlock(Event527.ActionBlock.GO_TO_FAVOURITES_PAGE.event)
                .build()
        )
    }

    private fun openAddingAdvert(activityContext: Context) {
        // All work runs inside the callback passed to NetworkMonitor.isOnline.
        NetworkMonitor.isOnline(activityContext) {
            val phoneNumber = preferenceManager.userPhones
            // There are three outcomes: no positive userId opens login with target adding, a
            // stored phone string longer than two characters opens the form, and anything else
            // shows a dialog about the missing number.
            if (preferenceManager.userId > 0) {
                // A phone string of length 2 or less, including an empty one, counts as no phone
                // number.
                if (phoneNumber.length > 2) {
                    activityContext.startActivity(
                        Intent(activityContext, AddingAdvertActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                    EventSender.sendAnalytic("add_advert_page_bottom_menu")
                } else {
                    val dialogBuilder = AlertDialog.Builder(
                        ContextThemeWrapper(
                            activityContext,
                            R.style.DialogBaseTheme
                        )
                    )
                    dialogBuilder.setTitle(activityContext.getString(R.string.no_phone_number))
                    dialogBuilder.setMessage(
                        HtmlCompat.fromHtml(
                            activityContext.getString(R.string.no_adding_without_phone_number),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    )
                    dialogBuilder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    // The message view exists only once the dialog is shown, so findViewById runs
                    // on the dialog that show returns.
                    val d = dialogBuilder.show()
                    val messageText = d.findViewById<View>(android.R.id.message) as TextView
                    // The message is built from HTML; this handler opens a tapped link in
                    // WebActivity with the profile title, then dismisses the dialog.
                    messageText.movementMethod = object : TextViewLinkHandler() {
                        override fun onLinkClick(url: String) {
                            val intent = Intent(activityContext, WebActivity::class.java)
                            intent.putExtra("request_url", url)
                            intent.putExtra("window_title", activityContext.getString(R.string.profile_title))
                            activityContext.startActivity(intent)
                            d.dismiss()
                        }
                    }
                }
            } else {
                activityContext.startActivity(
                    Intent(activityContext, LoginMainActivity::class.java)
                        .putExtra("target", "adding")
                )
            }
        }
    }

    private fun openChat(activityContext: Context) {
        NetworkMonitor.isOnline(activityContext) {
            // Both events are sent before the login check, so they go out for users with or
            // without a positive userId.
            EventSender.send(
                Event318.Builder()
                    .setChatPosition(Event318.ChatPosition.CHAT_TAB_BAR.event)
                    .build()
            )
            EventSender.send(
                Event182.Builder()
                    .setActionBlock(105)
                    .setFormType(getFormTypeForAnalytic())
                    .build()
            )
            if (preferenceManager.userId > 0) {
                EventSender.sendAnalytic("chat_tabbar")
                activityContext.startActivity(
                    Intent(activityContext, ChatListActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                )
            } else {
                activityContext.startActivity(
                    Intent(activityContext, LoginMainActivity::class.java)
                        .putExtra("target", "chat")
                )
            }
            // Sent after either branch, whether the chat list or login was opened.
            EventSender.sendAnalytic("event_open_chat_bottom_menu")
        }
    }

    private fun openMenu(activityContext: Context) {
        // Unlike chat and selling, this launch has no network check and no login check.
        activityContext.startActivity(
            Intent(activityContext, MenuActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
        EventSender.sendAnalytic("menu_screen_view")
    }
}
