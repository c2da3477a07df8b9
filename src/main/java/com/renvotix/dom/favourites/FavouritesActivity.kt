/*
 * Shows two pages in a ViewPager2 under a TabLayout: a notepad fragment from NotepadMediator at
 * position 0 and a SubscriptionsFragment at position 1. onCreate injects dependencies, fills the
 * fragment and title lists, sets the adapter, links the tabs through TabLayoutMediator, and then
 * selects the tab named by the intent's "target" extra. Several members read shared state: the
 * adapter reads fragments, the tab strategy reads fragmentTitles, and the title updates and
 * refresh action use the two tab references and activeTab. Three app-local receivers rebuild the
 * pages on login, finish on logout and recreate on refresh. Notification state is judged by
 * combining the system channel setting with a stored preference.
 */
package com.renvotix.dom.favourites

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renvotix.common.interfaces.notepad.FavoriteActivityMediator
import com.renvotix.common.interfaces.notepad.NotepadListener
import com.renvotix.common.util.isNotificationChannelEnabled
import com.renvotix.common.util.openAppNotificationSettings
import com.renvotix.common.util.sendPushNotificationClickEvent
import com.renvotix.core_api.mediators.NotepadMediator
import com.renvotix.dom.BaseBottomNavigationActivity
import com.renvotix.dom.MainActivity
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.favourites.subscriptions.presentation.view.SubscriptionsFragment
import com.renvotix.dom.favourites.subscriptions.repository.SubscriptionsRepository
import com.renvotix.dom.notepad_v2.presentation.interfaces.FavoriteTabTitleMediator
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.di.NotificationSettingsModule
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.viewmodel.NotificationSettingsViewModel
import com.renvotix.resources.databinding.ActivityFavouritesBinding
import javax.inject.Inject

class FavouritesActivity : BaseBottomNavigationActivity<ActivityFavouritesBinding>(),
    FavoriteActivityMediator, FavoriteTabTitleMediator {
    /**
     * Pre-built page instances that the adapter hands out by position, so they must be filled
     * before an adapter is set on the pager.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Titles by position (0 notepad, 1 subscriptions); the update methods overwrite entries here
     * so a re-run of the tab strategy keeps the counted titles.
     */
    private val fragmentTitles = mutableListOf<String>()
    /**
     * Filled by the tab configuration strategy and stays null until the mediator has attached.
     */
    private var notepadTab: TabLayout.Tab? = null
    private var subscriptionTab: TabLayout.Tab? = null
    /**
     * The selected page index: it is set from the intent's "target" extra and again on every tab
     * selection.
     */
    private var activeTab = 0
    private var notepadListener: NotepadListener? = null

    @Inject
    lateinit var notepadMediator: NotepadMediator
    private var fragmentStateAdapter: FragmentStateAdapter? = null
    private lateinit var tabLayout: TabLayout

    @Inject
    lateinit var notificationSettingsViewModel: NotificationSettingsViewModel

    @Inject
    lateinit var repository: SubscriptionsRepository

    override fun getAnalyticFormTypeForChat(): Int? = 331

    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Both lists are cleared first because initFragments appends; without this they would
            // grow to four entries and indices 0 and 1 would keep the old pages and titles.
            fragments.clear()
            fragmentTitles.clear()
            initFragments()
            // A new adapter makes the pager drop the old pages and ask createFragment for the
            // freshly built ones.
            fragmentStateAdapter = initFragmentStateAdapter()
            binding.pager.adapter = fragmentStateAdapter
        }
    }

    private val logoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            recreate()
        }
    }


    override fun setViewBinding() {
        binding = ActivityFavouritesBinding.inflate(layoutInflater)
    }

    override fun registerBottomMenuListener() {
        binding.bottomMenu.navigation.setOnItemSelectedListener(this)
    }

    /**
     * The requested tab is applied before the base handling, using the new intent's "target"
     * extra.
     */
    override fun onNewIntent(intent: Intent) {
        setActiveTab(intent)
        super.onNewIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initFragments and getSubscriptionsCount, which use
        // notepadMediator and repository.
        RiaApplication.component.plus(NotificationSettingsModule()).inject(this)
        setupActionBar()
        tabLayout = binding.tabLayout
        registerReceivers()
        initFragments()
        fragmentStateAdapter = initFragmentStateAdapter()
        binding.pager.adapter = fragmentStateAdapter

        // Because autoRefresh is true, the mediator rebuilds the tabs whenever the adapter
        // changes. It then re-runs this strategy, which refreshes the notepadTab and
        // subscriptionTab references.
        TabLayoutMediator(
            tabLayout,
            binding.pager,
            true,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = fragmentTitles.getOrElse(position) { "Unknown" }
                when (position) {
                    0 -> notepadTab = tab
                    1 -> subscriptionTab = tab
                }
            }).attach()
        // This runs after attach so that the delayed select finds the tab references set.
        setActiveTab(intent)
        initTabLayoutListener()

        if (intent.hasExtra("push_notification_click_event")) {
            sendPushNotificationClickEvent(intent)
        }
        if (intent.hasExtra("push_notification_r_metric")) {
            intent.getStringExtra("push_notification_r_metric")?.let {
                dataProvider.sendPushNotificationRMetric(it)
            }
        }
        getSubscriptionsCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receivers are unregistered here to pair with registerReceivers in onCreate.
        unregisterReceiver(refreshReceiver)
        unregisterReceiver(loginReceiver)
        unregisterReceiver(logoutReceiver)
    }

    override fun isNotificationEnabled(): Boolean {
        val isEnabledSystem =
            isNotificationChannelEnabled(this, "dom_ria_com_notification_channel_id_for_fcm_v2")
        // The stored flag defaults to true, so a missing preference counts as enabled and only the
        // system channel then decides.
        val isEnabledEndpoint = sPref.getBoolean("send_subscribe_push", true)
        return isEnabledEndpoint && isEnabledSystem
    }

    override fun enableNotification() {
        val isEnabledSystem =
            isNotificationChannelEnabled(this, "dom_ria_com_notification_channel_id_for_fcm_v2")
        val isEnabledEndpoint = sPref.getBoolean("send_subscribe_push", true)

        // Each side is repaired on its own, so when both are off the status change is sent and the
        // system settings screen is opened too.
        if (!isEnabledEndpoint) {
            notificationSettingsViewModel.changeNotificationStatus(true)
        }
        if (!isEnabledSystem) {
            openAppNotificationSettings(this)
        }
    }

    override fun onBackPressed() {
        // When this activity is the task root, MainActivity is started first; in every case super
        // then runs the default back handling.
        if (isTaskRoot) startActivity(Intent(this, MainActivity::class.java))
        else finish()

        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.action_refresh -> {
            // The refresh broadcast goes only to the page on screen, chosen by activeTab.
            val actionToSend = when (activeTab) {
                0 -> "com.renvotix.dom.ACTION_REFRESH_NOTEPAD"
                1 -> "com.renvotix.dom.ACTION_REFRESH_SUBSCRIPTIONS"
                else -> ""
            }
            sendBroadcast(Intent(actionToSend))
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun updateNotepadTabTitle(count: Int) {
        val title = getString(R.string.proposal) + buildTabTitle(count)
        // This assumes initFragments has filled fragmentTitles; the tab text is changed only once
        // the tab exists.
        fragmentTitles[0] = title
        notepadTab?.text = title
    }

    override fun updateSubscriptionsTabTitle(count: Int) {
        val title =
            getString(R.string.title_activity_subscribes) + buildTabTitle(count)
        fragmentTitles[1] = title
        subscriptionTab?.text = title
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_notepad) {
            // Picking the notepad menu item again scrolls the notepad to its top; nothing happens
            // before a NotepadListener fragment has attached.
            notepadListener?.scrollToTop()
        }
        return super.onNavigationItemSelected(item)
    }

    override fun currentMenuItem() = R.id.action_notepad

    private fun initFragmentStateAdapter(): FragmentStateAdapter {
        return object : FragmentStateAdapter(this@FavouritesActivity) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment =
                fragments[position]
        }
    }

    private fun initFragments() {
        fragmentTitles.add(getString(R.string.proposal))
        fragmentTitles.add(getString(R.string.title_activity_subscribes))
        val notepadFragment =
            notepadMediator.getNotepadFragment(intent.extras)
        val subscriptionsFragment = SubscriptionsFragment()
        fragments.add(notepadFragment)
        fragments.add(subscriptionsFragment)
    }

    /**
     * The listener is the notepad page the pager attaches: the one createFragment hands it, or,
     * after a re-creation, the one it restores without asking createFragment.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Any later attached NotepadListener replaces the earlier one.
        if (fragment is NotepadListener) notepadListener = fragment
    }

    private fun initTabLayoutListener() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Any tab other than the stored subscriptions tab counts as the notepad page.
                activeTab =
                    if (tab == subscriptionTab) 1 else 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun setActiveTab(intent: Intent?) {
        getTargetIdFromIntent(intent)
        // Delayed so the tabs are created by the mediator before selecting
        Handler(Looper.getMainLooper()).postDelayed({
            when (activeTab) {
                0 -> notepadTab?.select()
                1 -> subscriptionTab?.select()
            }
        }, 100)
    }

    private fun getTargetIdFromIntent(intent: Intent?) {
        // With no intent or no extra, the notepad tab (0) is used.
        activeTab = intent?.getIntExtra("target", 0) ?: 0
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The status bar is set white with dark icons only from API 23, since light status bar
        // icons start there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val windowInsetsController =
                WindowInsetsControllerCompat(window, binding.root)
            window.statusBarColor = Color.WHITE
            windowInsetsController.isAppearanceLightStatusBars = true
        }
    }

    private fun registerReceivers() {
        // RECEIVER_NOT_EXPORTED means these actions are delivered only from within this app.
        ContextCompat.registerReceiver(this, loginReceiver, IntentFilter("com.renvotix.dom.ACTION_REFRESH_LOGIN"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, logoutReceiver, IntentFilter("com.renvotix.dom.ACTION_LOGOUT"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, refreshReceiver, IntentFilter("com.renvotix.dom.ACTION_REFRESH"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }


    private fun getSubscriptionsCount() {
        // On success with a non-empty list, the title shows the list size; an empty list keeps the
        // plain title, and errors are ignored.
        repository.getSubscription({
            if (it.isNotEmpty()) updateSubscriptionsTabTitle(it.size)
        }, {})
    }

    private fun buildTabTitle(count: Int): String {
        // Examples: 5 gives " (5)", 150 gives " (99+)", 1500 gives " (999+)", and 0 or any
        // negative count gives "" because of the count > 0 check.
        val countString = when (count) {
            in 100..999 -> "99+"
            in 1000..Int.MAX_VALUE -> "999+"
            else -> count.toString()
        }
        return if (count > 0) " ($countString)" else ""
    }

    companion object
}
