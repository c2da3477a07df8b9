/*
 * Abstract base for screens that share a bottom navigation bar: a subclass supplies the binding,
 * its own menu item and its listener registration, and this class routes taps to other screens
 * while sending analytics events. Setup must run in the order onCreate sets it: bind the view, set
 * content, then initVariables, because onStart and onResume read navigationView and sPref. Badges
 * on the chat, notepad and menu items come from counts in shared preferences, drawn from cached
 * values on resume and refreshed by asynchronous handlers. A broadcast receiver registered in
 * onCreate and removed in onDestroy refreshes the menu badge.
 */
package com.renvotix.dom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.events.Event182
import com.renvotix.common.events.Event318
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.addingAdvert.AddingAdvertActivity
import com.renvotix.dom.dataProviders.DeviceParams
import com.renvotix.dom.dataProviders.DomDataProvider
import com.renvotix.dom.favourites.subscriptions.presentation.interfaces.SubscriptionsHandler
import com.renvotix.dom.login.LoginMainActivity
import com.renvotix.dom.presentationlayer.activity.chat.ChatListActivity
import com.renvotix.dom.presentationlayer.activity.menu.MenuActivity
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler
import com.renvotix.dom.subscribe.SubscribeResponse

abstract class BaseBottomNavigationActivity<VB : ViewBinding> : AppCompatActivity(), NavigationBarView.OnItemSelectedListener {
    /**
     * Set in initVariables; reading it before onCreate reaches that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationView: BottomNavigationView
    /**
     * A subclass must assign this in setViewBinding, because onCreate reads binding.root right
     * after that call.
     */
    lateinit var binding: VB
    protected lateinit var dataProvider: DomDataProvider
    lateinit var sPref: SharedPreferences
        protected set
    /**
     * Count read from preferences in updateBadges; the subscription handler compares the fresh
     * count against it and does not update it.
     */
    private var subscribesCount = 0
    private var unreadMessageCount = 0

    /**
     * Returns this screen's menu item id; 0 means no item is marked as checked.
     */
    abstract fun currentMenuItem(): Int
    abstract fun setViewBinding()
    /**
     * Runs before initVariables, so sPref, dataProvider and navigationView are not yet set when it
     * runs.
     */
    abstract fun registerBottomMenuListener()

    /**
     * Returning null leaves the form type unset on the event that opening chat sends.
     */
    open fun getAnalyticFormTypeForChat(): Int? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclass creates binding here; setContentView on the next line depends on it.
        setViewBinding()
        setContentView(binding.root)
        registerBottomMenuListener()
        initVariables()
        // RECEIVER_NOT_EXPORTED means broadcasts from other apps do not reach this receiver.
        ContextCompat.registerReceiver(this, loginReceiver, IntentFilter().apply {
            addAction("com.renvotix.dom.ACTION_REFRESH_LOGIN")
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStart() {
        super.onStart()
        // A null tint list makes the bar show its icons in their own colors.
        navigationView.itemIconTintList = null
    }

    private fun initVariables() {
        sPref = getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        navigationView = findViewById(R.id.bottom_menu)
        dataProvider = DomDataProvider(this, sPref)
    }

    override fun onResume() {
        super.onResume()

        updateNavigationBarState()
        updateBadges()
        overridePendingTransition(0, 0)
        // The popup is shown once: replacing the intent with an empty one clears the extra, so
        // later resumes skip it.
        if (intent != null && intent.getBooleanExtra("KEY_SHOW_POPUP", false)) {
            showAddPopup()
            intent = Intent()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        finish()
        true
    } else super.onOptionsItemSelected(item)

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_main -> openMainPage()
            // Tapping notepad while already on notepad does nothing; the form type comes from the
            // current screen's item, not the tapped one.
            R.id.action_notepad -> if (currentMenuItem() != item.itemId)
                openNotepadBottomBar(getFormTypeByMenuItemId(currentMenuItem()))
            R.id.action_sell -> openAddingAdvert()
            R.id.action_chat -> openChat()
            R.id.action_menu -> openMenu()
        }
        // Returning true lets the bar display the tapped item as selected.
        return true
    }

    private fun openMainPage() {
        startActivity(Intent(this, MainActivity::class.java))
        EventSender.sendAnalytic("event_open_main_screen_bottom_menu")
    }

    private fun openNotepadBottomBar(formType: Int) {
        DeviceParams.openNotepad(this)
        EventSender.sendAnalytic("event_open_notepad_bottom_menu")
        EventSender.send(
            Event182.Builder().setFormType(formType).setActionBlock(103).build()
        )

        EventSender.send(
            Event527.Builder()
                .setFormType(35 + 296)
                .setActionBlock(Event527.ActionBlock.GO_TO_FAVOURITES_PAGE.event)
                .build()
        )
    }

    private fun openAddingAdvert() {
        // Offline, the no-internet screen opens and nothing else happens.
        if (!NetworkMonitor.isOnline()) DeviceParams.startNoInternetActivity(this)
        else {
            val sPref = this.sPref
            // A null stored value becomes an empty string, so the length check below cannot fail
            // on null.
            val phones: String = sPref.getString("user_phones", "") ?: ""
            // A user_id above 0 is the logged-in case; the default 0 sends the user to login with
            // target "adding".
            if (this.sPref.getInt("user_id", 0) > 0) {
                // A phones value of length 2 or less, including the empty default, shows the
                // no-phone dialog instead of opening the form.
                if (phones.length > 2) {
                    startActivity(Intent(this, AddingAdvertActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    EventSender.sendAnalytic("add_advert_page_bottom_menu")
                } else {
                    val alertDialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.DialogBaseTheme))
                        .setTitle(getString(R.string.no_phone_number))
                        .setMessage(HtmlCompat.fromHtml(getString(R.string.no_adding_without_phone_number), HtmlCompat.FROM_HTML_MODE_LEGACY))
                        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()

                    (alertDialog.findViewById<View>(android.R.id.message) as TextView).movementMethod = object : TextViewLinkHandler() {
                        // A link tapped in the dialog message opens WebActivity with that URL,
                        // then closes the dialog.
                        override fun onLinkClick(url: String) {
                            startActivity(Intent(this@BaseBottomNavigationActivity, WebActivity::class.java).apply {
                                putExtra("request_url", url)
                                putExtra("window_title", getString(R.string.profile_title))
                            })
                            alertDialog.dismiss()
                        }
                    }
                }
            } else {
                startActivity(Intent(
                    this@BaseBottomNavigationActivity,
                    LoginMainActivity::class.java
                ).putExtra("target", "adding"))
            }
        }
    }

    private fun openChat() {
        if (!NetworkMonitor.isOnline()) DeviceParams.startNoInternetActivity(this)
        else {
            EventSender.send(
                Event318.Builder().setChatPosition(Event318.ChatPosition.CHAT_TAB_BAR.event).build()
            )
            // The form type is set on the event only when the subclass supplies one.
            val analyticFormTypeForChat = getAnalyticFormTypeForChat()
            val builder = Event182.Builder().setActionBlock(105)
            analyticFormTypeForChat?.let { analyticAppType -> builder.setFormType(analyticAppType) }
            EventSender.send(builder.build())
            if (sPref.getInt("user_id", 0) > 0) {
                EventSender.sendAnalytic("chat_tabbar")
                // REORDER_TO_FRONT brings an existing ChatListActivity forward instead of stacking
                // a new one.
                startActivity(Intent(this, ChatListActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
            } else {
                //Пользователь нажал на кнопку "Чат" в баре навигации и был перенаправлен на страницу авторизации
                startActivity(
                    Intent(
                        this@BaseBottomNavigationActivity,
                        LoginMainActivity::class.java
                    ).putExtra("target", "chat")
                )
            }
            // Sent whether the user went to the chat list or to login.
            EventSender.sendAnalytic("event_open_chat_bottom_menu")
        }
    }

    private fun openMenu() {
        //Пользователь нажал на кнопку "Меню" в баре навигации
        startActivity(Intent(this, MenuActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        EventSender.sendAnalytic("menu_screen_view")
    }

    private fun updateNavigationBarState() {
        val currentMenuItem = currentMenuItem()
        // When the screen's id is 0, no item is checked.
        if (currentMenuItem != 0) navigationView.menu.findItem(currentMenuItem).isChecked = true
    }

    private fun updateBadges() {
        // Cached counts draw badges at once; the network refreshes started below may redraw them
        // later.
        unreadMessageCount = sPref.getInt("unread_chat_count", 0)
        createOrRemoveBadgeByViewId(unreadMessageCount, R.id.action_chat)

        subscribesCount = sPref.getInt("subscribe_count", 0)
        createOrRemoveBadgeByViewId(subscribesCount, R.id.action_notepad)

        updateNotificationCounter()
        updateUnreadMessage()
        updateSubscribesBadge()
    }

    /**
     * Public so other screens can trigger a refresh of the notepad badge.
     */
    fun updateSubscribesBadge() {
        dataProvider.getSubscriptions(subscriptionHandler)
    }

    private val subscriptionHandler = object : SubscriptionsHandler {
        override fun getSubscriptionsSuccess(subscribeResponse: SubscribeResponse?) {
            val subscribes = subscribeResponse?.getData()?.getSubscribes()
            // Counts subscriptions with new listings; a null response or list gives 0, which
            // removes the badge.
            val newSubscriptionsCount = subscribes?.filter { it.newRealtiesCount > 0 }?.size ?: 0
            sPref.edit().putInt("subscribe_count", newSubscriptionsCount).apply()
            // Badges show no number, so only crossing zero needs a redraw: cached 0 and new 4
            // creates the badge, while cached 2 and new 5 leaves the existing one.
            if (subscribesCount == 0 && newSubscriptionsCount > 0 || subscribesCount > 0 && newSubscriptionsCount == 0) //поменялось кол-во подписок с нулевого и его надо скрыть или наоборот
                createOrRemoveBadgeByViewId(newSubscriptionsCount, R.id.action_notepad)
        }

        // Failures leave the badge as drawn from the cached count.
        override fun getSubscriptionsFailure(errorMessage: String?) {}
        override fun subscriptionRemovedSuccess(subscriptionId: String?) {}
        override fun subscriptionRemovedFailure(errorMessage: String?) {}
    }

    private fun updateUnreadMessage() {
        val userId = sPref.getInt("user_id", 0)
        // When logged out, no request is made and the chat badge keeps its cached state.
        if (userId > 0) dataProvider.getUnreadChatCount(userId, sPref, unreadMessageHandler)
    }

    private val unreadMessageHandler = DomDataProvider.GetCountUnreadMessage {
        // Reads the count back from preferences, which getUnreadChatCount receives along with this
        // handler, instead of taking it from a callback argument.
        val newUnreadMessages = sPref.getInt("unread_chat_count", 0)
        if (unreadMessageCount == 0 && newUnreadMessages > 0 || unreadMessageCount > 0 && newUnreadMessages == 0) { // поменялось кол-во непрочитанных сообщений с нулевого и его надо отобразить или наоборот скрыть
            createOrRemoveBadgeByViewId(newUnreadMessages, R.id.action_chat)
        }
    }

    fun updateNotificationCounter() {
        // The menu badge follows notifications_counter; the login broadcast and updateBadges both
        // call this.
        createOrRemoveBadgeByViewId(sPref.getInt("notifications_counter", 0), R.id.action_menu)
    }

    private fun createOrRemoveBadgeByViewId(countOfAction: Int, @IdRes viewId: Int) {
        // A count of 0 or less removes the badge; a positive count shows it as a dot in the brand
        // color, since no number is set.
        if (countOfAction > 0)
            navigationView.getOrCreateBadge(viewId).apply {
                backgroundColor = ContextCompat.getColor(this@BaseBottomNavigationActivity, R.color.color_brand_DOM_design_v2)
            } else navigationView.removeBadge(viewId)
    }

    /**
     * Maps a menu item id to the form type sent in the notepad event; subclasses may override it,
     * and unknown ids give 0.
     */
    protected open fun getFormTypeByMenuItemId(menuItemId: Int): Int = when (menuItemId) {
        R.id.action_main -> 211 + 0
        R.id.action_chat -> 35 + 8
        R.id.action_menu -> 31 + 0
        else -> 0
    }

    private fun showAddPopup() {
        // Offered once after login through the KEY_SHOW_POPUP extra; cancel and "no thanks" only
        // close the dialog.
        AlertDialog.Builder(ContextThemeWrapper(this, R.style.DialogBaseTheme))
            .setTitle(R.string.success_login_dialog_title)
            .setMessage(R.string.cell_dom_simple)
            .setOnCancelListener { dialog -> dialog.dismiss() }
            .setPositiveButton(
                getString(R.string.add_advert_bnt)
            ) { _: DialogInterface?, _: Int ->
                finish()
                // finish() does not stop this block, so the adding flow still opens after this
                // screen is marked to close.
                DeviceParams.menuOpenAdding(this)
            }
            .setNegativeButton(
                getString(R.string.no_thanks)
            ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; the receiver is registered once per activity
        // instance.
        unregisterReceiver(loginReceiver)
        super.onDestroy()
    }

    /**
     * Created when the activity is constructed, so it already exists when onCreate registers it.
     */
    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any broadcast with the refresh-login action updates only the menu badge.
            updateNotificationCounter()
        }

    }
}
