/*
 * Hosts the main page screen. It injects its dependencies, wires two SharedPreferences stores into
 * a DomDataProvider and mounts the main page fragment through MainPageMediator. It then serves
 * that fragment as its MainPageActivityMediator, answering calls for viewed adverts, search
 * history and region lookup. Search filter changes caught by a preference listener set a flag, and
 * onResume turns that flag into a refresh broadcast. App updates are checked at creation through
 * the Play Core in-app update manager when Play services are available, or through the data
 * provider otherwise, and a flag in the default preferences stops further update prompts.
 */
package com.renvotix.dom

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.JsonObject
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.dto.lastSearches.LastSearchModel
import com.renvotix.common.dto.lastSearches.mapToLastSearchModel
import com.renvotix.common.eventBus.PublishEvent
import com.renvotix.common.events.Event182
import com.renvotix.common.events.Event197
import com.renvotix.common.events.Event243
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.RegionInfoByLocationCallback
import com.renvotix.common.interfaces.main_page.MainPageActivityMediator
import com.renvotix.common.interfaces.main_page.MainPageFragmentMediator
import com.renvotix.common.util.logE
import com.renvotix.common.util.extension.getSearchResultSecondaryRealtyIntent
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.database.ActiveHistoryDao
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.core_api.dto.ActiveHistoryData
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.core_api.mediators.MainPageMediator
import com.renvotix.dom.composesystem.element.sheet.showAsBottomSheet
import com.renvotix.dom.dataProviders.DomDataProvider
import com.renvotix.dom.maps.googleMap.MapManager
import com.renvotix.dom.presentationlayer.activity.WhatsNew3dMapActivity
import com.renvotix.dom.resources.designSystem.dialog.DSAlertDialogBuilder
import com.renvotix.resources.databinding.ActivityMainBinding
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class MainActivity : BaseBottomNavigationActivity<ActivityMainBinding>(), MainPageActivityMediator {

    @Inject
    lateinit var mainPageMediator: MainPageMediator

    @Inject
    lateinit var activeHistoryDao: ActiveHistoryDao

    @Inject
    lateinit var viewedDao: ViewedDao

    /**
     * Created lazily, so the update manager is built only when onResume or checkAppVersion first
     * uses it.
     */
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
    private lateinit var defaultSharedPreferences: SharedPreferences
    private lateinit var sPrefDomSearch: SharedPreferences
    private lateinit var domDataProvider: DomDataProvider
    private lateinit var fragmentMediator: MainPageFragmentMediator
    /**
     * Set by preferenceChangeListener when a search filter key changes, then read and cleared by
     * onResume.
     */
    private var sharedPreferenceChanged = false
    /**
     * Kept so it can be unregistered after the first DOWNLOADED state or in onDestroy; it stays
     * null when Play services are unavailable or the update check was skipped.
     */
    private var installStateUpdatedListener: InstallStateUpdatedListener? = null
    /**
     * Read once when the instance is created and used as the locale for turning coordinates into
     * region names.
     */
    private var defaultLocale: Locale = LocaleProvider.getUserLocale()

    /**
     * Writes the flag that makes checkAppVersion and onResume skip update prompts; called when the
     * user cancels the update flow or taps "not now" in either update dialog.
     */
    private fun doNotRequestUpdatesPerSession() {
        defaultSharedPreferences.edit {
            putBoolean("do_not_request_updates_per_session", true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val midasComponent = (application as AppWithFacade).facade

        // Injection runs before super.onCreate, so the @Inject fields are already set when the
        // base class's onCreate code runs.
        MainActivityComponent.create(midasComponent).inject(this)

        super.onCreate(savedInstanceState)

        // Paired with unregister in onDestroy; without this registration onEvent receives no
        // PublishEvent messages.
        EventBus.getDefault().register(this)
        sPrefDomSearch = getSharedPreferences("dom_search", MODE_PRIVATE)
        defaultSharedPreferences = getSharedPreferences("com.renvotix.dom_preferences", MODE_PRIVATE)
        // Both preference stores must be opened before this line, because the provider takes
        // sPrefDomSearch and later steps read defaultSharedPreferences.
        domDataProvider = DomDataProvider(this, sPrefDomSearch)

        // The listener is held in a field so it stays reachable, since SharedPreferences keeps
        // change listeners only weakly.
        sPrefDomSearch.registerOnSharedPreferenceChangeListener(preferenceChangeListener)

        lifecycleScope.launch {
            checkAppVersion()
        }

        domDataProvider.getSupportPhoneNumberExternal()

        // The cast requires the started fragment to implement MainPageFragmentMediator; onEvent
        // and scrollToTop use fragmentMediator, so it must be set before any event arrives.
        fragmentMediator =
            mainPageMediator.startMainPageFragment(
                binding.fragmentContainer.id,
                this.supportFragmentManager,
                null
            ) as MainPageFragmentMediator
        binding.fragmentContainer.visibility = View.VISIBLE

        EventSender.sendAnalytic("activity_main_page")

        EventSender.send(
            Event243.Builder()
                .setFormType(211)
                .setLangId(LocaleProvider.getLangId())
                .build()
        )

        // Must run after defaultSharedPreferences is set; its result decides whether the two
        // one-time popups below are shown or only marked as seen.
        val isNewInstallation = checkIsNewInstallation()

        startWhatsNew3dMapActivity(isNewInstallation)
        showLanguageChangesPopup(isNewInstallation)
    }

    override fun onStart() {
        super.onStart()
        domDataProvider.isIpAddressBlocked()
    }

    override fun onResume() {
        super.onResume()

        // Only launches the offline screen; the rest of onResume still runs.
        if (!NetworkMonitor.isOnline()) {
            startActivity(Intent(this, NoInternetActivity::class.java))
        }

        // Sends one refresh broadcast per batch of filter changes, then resets the flag so the
        // next resume does not repeat it.
        if (sharedPreferenceChanged) {
            sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_MAIN_PAGE"))
            sharedPreferenceChanged = false
        }

        // Checks again on every resume, so a flexible update that has already finished downloading
        // is offered even when no install listener reported it.
        if (!defaultSharedPreferences.contains("do_not_request_updates_per_session")) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener {
                if (it.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateDownloadedDialog()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag here means only filter changes made while this activity is paused, for
        // example from another screen, trigger the refresh on the next onResume.
        sharedPreferenceChanged = false
    }

    override fun onDestroy() {
        super.onDestroy()
        sPrefDomSearch.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        EventBus.getDefault().unregister(this)
        // The exit event is sent only for a logged-in user, judged by a user_id above zero in the
        // default preferences.
        if (defaultSharedPreferences.getInt("user_id", 0) > 0) {
            sendUserExitToMetki()
        }
        // Removes the install listener if checkAppVersion registered one and it has not already
        // removed itself.
        installStateUpdatedListener?.let { appUpdateManager.unregisterListener(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 10001 is the request code passed to startUpdateFlowForResult in checkAppVersion.
        // Cancelling the flexible update flow suppresses further prompts, and any other result
        // goes to the base class.
        if (requestCode == 10001 && resultCode == RESULT_CANCELED) {
            doNotRequestUpdatesPerSession()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Each branch only sends an analytics event; super.onNavigationItemSelected still handles
        // the selection itself.
        when (item.itemId) {
            R.id.action_main -> {
                // Selecting the main tab while this screen is shown scrolls the main page back to
                // the top.
                scrollToTop()
                EventSender.send(
                    Event182.Builder()
                        .setFormType(211)
                        .setActionBlock(104)
                        .build()
                )
            }

            R.id.action_sell -> {
                EventSender.send(
                    Event182.Builder()
                        .setFormType(211)
                        .setActionBlock(102)
                        .build()
                )
            }

            R.id.action_menu -> {
                EventSender.send(
                    Event182.Builder()
                        .setFormType(211)
                        .setActionBlock(106)
                        .build()
                )
            }
        }
        return super.onNavigationItemSelected(item)
    }

    override fun getLastViewedAdvertIds(): List<String> {
        return viewedDao.getLastViewedItemsString()
    }

    override fun checkViewedExist(advertId: Int, itemType: Int): Boolean =
        viewedDao.checkViewedExist(advertId, itemType)

    /**
     * Always reports the main tab as the current bottom menu item.
     */
    override fun currentMenuItem(): Int {
        return R.id.action_main
    }

    override fun getRegionIdByLocation(
        position: LatLng?,
        callback: RegionInfoByLocationCallback
    ) {
        // A null position, or coordinates with no resolved region name, yield "" and so take the
        // default branch.
        val state = position?.let {
            MapManager.getRegionNameByCoordinates(
                it.latitude,
                it.longitude,
                this,
                defaultLocale
            )
        } ?: ""
        // When there is no position or no region name is resolved for it, the default region with
        // id 10 is used instead.
        if (state == "") {
            getStartPointDefault(callback)
        } else {
            // Clears the stored city before looking up the region by name, so a previously chosen
            // city is not kept with the new region; -1 is passed as the id here, while the default
            // path passes 10.
            sPrefDomSearch.edit().putInt("city_id", 0).putString("city_name", "").apply()
            domDataProvider.getDomRegionCentersByIdFromCache(callback, null, state, -1)
        }
    }

    override fun getLast3SearchHistory(): List<LastSearchModel> {
        return activeHistoryDao.getLast3SearchHistory().mapToLastSearchModel()
    }

    override fun saveLast3SearchHistory(
        lastSearchParams: Map<String, String>,
        lastSearchText: String,
        searchString: String
    ) {

        // The key is the md5 of the operation_realty_type value joined to the search text. The
        // same text under a different operation type is therefore a separate entry, and a missing
        // parameter is joined as the text "null".
        val historyObjectHash =
            generateHistoryHash(lastSearchParams["operation_realty_type"] + lastSearchText)
        // A search already stored is not inserted again; only its date is refreshed.
        if (!activeHistoryDao.isExist(historyObjectHash)) {

            // lastSearchParams must contain operation_realty_type, or the !! assertion below
            // throws NullPointerException.
            val id = ActiveHistoryData(
                0,
                searchString,
                historyObjectHash,
                Date().time,
                "1",
                lastSearchText,
                lastSearchParams["operation_realty_type"]!!
            )
            activeHistoryDao.insertOrReplaceHistoryData(id)
        } else {
            activeHistoryDao.updateDate(Date().time, historyObjectHash)
        }
    }

    override fun updateLastSearchId(historyHash: String, lastSearchId: String) {
        activeHistoryDao.updateLastSearchId(historyHash, lastSearchId)
    }

    override fun getLastSearchId(historyHash: String): String {
        return activeHistoryDao.getLastSearchId(historyHash)
    }

    override fun getSearchResultIntent(): Intent {
        return getSearchResultSecondaryRealtyIntent(packageManager)
    }

    override fun setViewBinding() {
        binding = ActivityMainBinding.inflate(layoutInflater)
    }

    override fun registerBottomMenuListener() {
        binding.bottomMenu.navigation.setOnItemSelectedListener(this)
    }

    /**
     * The same form type, 211, is set on the analytics events this screen sends.
     */
    override fun getAnalyticFormTypeForChat(): Int? = 211

    @Subscribe()
    fun onEvent(event: PublishEvent) {
        // Other message types are ignored.
        when (event.messageType) {
            "refresh_last_3_searches" -> fragmentMediator.setupLast3Searches()
            "recreate_main_screen" -> recreate()
        }
    }

    private fun scrollToTop() {
        // Launched in lifecycleScope, so the scroll is tied to this activity's lifecycle.
        lifecycleScope.launch {
            fragmentMediator.scrollToTop()
        }
    }

    private fun checkIsNewInstallation(): Boolean {
        // webClientID is stored as a string and parsed here. For example, "12345" gives 12345 >=
        // 1, which is true; the default "0" gives false; "abc" throws, is logged and gives false.
        val isFirstVersionCode =
            try {
                defaultSharedPreferences.getString("webClientID", "0")
                    ?.toLong() ?: 0L >= 1L
            } catch (e: Exception) {
                logE("MainActivity", e.toString())
                false
            }
        val isNew: Boolean
        // The installation counts as new when no valid web client id is stored or when
        // dataProvider.hasUiCookie() returns false; only then is a web client id requested.
        if (!isFirstVersionCode || !dataProvider.hasUiCookie()) {
            isNew = true
            domDataProvider.getUserWebClient(this)
        } else {
            isNew = false
        }
        return isNew
    }

    private fun startWhatsNew3dMapActivity(isNewInstallation: Boolean) {
        val isPopupAlreadyShown =
            defaultSharedPreferences.getBoolean("whats_new_3d_map_shown", false)
        // On a new installation the 3D map popup is marked as shown without being displayed;
        // otherwise it is launched only while the flag is still false.
        if (isNewInstallation) {
            defaultSharedPreferences.edit().putBoolean("whats_new_3d_map_shown", true)
                .apply()
        } else if (!isPopupAlreadyShown) {
            startActivity(Intent(this, WhatsNew3dMapActivity::class.java))
        }
    }

    private fun showLanguageChangesPopup(isNewInstallation: Boolean) {
        val isPopupAlreadyShown =
            defaultSharedPreferences.getBoolean("language_changes_shown", false)
        // Follows the same pattern as the 3D map popup, but this branch writes the flag after
        // showing the sheet, so the sheet appears at most once.
        if (isNewInstallation) {
            defaultSharedPreferences.edit().putBoolean("language_changes_shown", true)
                .apply()
        } else if (!isPopupAlreadyShown) {
            showAsBottomSheet(content = languageChangesSheetContent)
            defaultSharedPreferences.edit().putBoolean("language_changes_shown", true)
                .apply()
        }
    }

    private fun generateHistoryHash(historyString: String): String {
        return try {
            // Returns the digest as a lowercase hex string built from an unsigned BigInteger; any
            // failure returns an empty string, which saveLast3SearchHistory then uses as the key.
            val md = MessageDigest.getInstance("md5")
            md.update(historyString.toByteArray())
            val digest = md.digest()
            val bigInt = BigInteger(1, digest)
            bigInt.toString(16)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            when (key) {
                "realty_type_id",
                "operation_type_id",
                "region_id",
                "city_id",
                "category_id",
                -> {
                    sharedPreferenceChanged = true
                }
            }
        }

    private fun sendUserExitToMetki() {
        EventSender.send(
            Event197.Builder().build()
        )
    }

    private fun getStartPointDefault(
        callback: RegionInfoByLocationCallback
    ) {
        // Falls back to the region named by the default_region_name string resource, with id 10.
        domDataProvider.getDomRegionCentersByIdFromCache(
            callback,
            null,
            getString(R.string.default_region_name),
            10
        )
    }

    fun setupWebId(webId: String) {
        val prefMainActivity = getSharedPreferences(
            SplashActivity::class.java.simpleName, MODE_PRIVATE
        )
        // Ids of two characters or fewer are ignored, so nothing is stored or sent.
        if (webId.length > 2) {
            defaultSharedPreferences.edit {
                putString("webClientID", webId)
            }
            // Push registration runs only once a registration id exists in the SplashActivity
            // preferences store; otherwise only the web id is saved.
            if (prefMainActivity.contains("registration_id")) {
                val fmRegistrationId = prefMainActivity.getString("registration_id", "")
                // Posted to the main looper, so the JSON is built and sent on the main thread
                // after the current call returns.
                Handler(mainLooper).post {
                    val dataJson = JsonObject()
                    dataJson.addProperty("web_id", webId)
                    dataJson.addProperty("registration_id", fmRegistrationId)
                    dataJson.addProperty(
                        "registration_type",
                        if (RiaApplication.getInstance().isGooglePlayServicesAvailable) "1" else "3"
                    )
                    dataJson.addProperty("project_id", "3")
                    dataJson.addProperty("platform_id", "1")
                    dataJson.addProperty("receive_push", "1")
                    dataJson.addProperty("is_debug", "0")
                    // Both user_id and login_status come from the SplashActivity store, not from
                    // the default preferences read in onDestroy; login_status is "1" only when
                    // that id is above zero.
                    dataJson.addProperty(
                        "user_id",
                        prefMainActivity.getInt("user_id", 0).toString()
                    )
                    dataJson.addProperty(
                        "login_status",
                        if (prefMainActivity.getInt("user_id", 0) > 0) "1" else "0"
                    )
                    this.domDataProvider.addUserForPush(dataJson)
                }
            }
        }
    }

    fun showAppVersionDialog(latestAppVersion: Int) {
        // For versions at or below 520, no dialog is shown.
        if (latestAppVersion > 520) {
            DSAlertDialogBuilder(this)
                .setTitle(getString(R.string.new_app_version_available))
                .setMessage(getString(R.string.new_app_version_description))
                .setOnCancelListener { dialog -> dialog.dismiss() }
                .setPositiveButton(getString(R.string.update)) { _, _ ->
                    try {
                        // Tries the store app first; when no activity handles the market URI, it
                        // opens the web store page for the same package instead.
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                "market://details?id=com.renvotix.dom".toUri()
                            )
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                "https://play.google.com/store/apps/details?id=com.renvotix.dom".toUri()
                            )
                        )
                        anfe.printStackTrace()
                    }
                }
                .setNegativeButton(getString(R.string.not_now)) { _, _ ->
                    doNotRequestUpdatesPerSession()
                }
                .show()
        }
    }

    private fun checkAppVersion() {
        // The whole check is skipped once the do-not-request flag exists.
        if (!defaultSharedPreferences.contains("do_not_request_updates_per_session")) {
            if (RiaApplication.getInstance().isGooglePlayServicesAvailable) {
                // The listener removes itself after the first DOWNLOADED state, so it shows the
                // downloaded dialog only once; onResume can still show that dialog again.
                installStateUpdatedListener = InstallStateUpdatedListener { state ->
                    if (state.installStatus() == InstallStatus.DOWNLOADED) {
                        showUpdateDownloadedDialog()
                        installStateUpdatedListener?.let { appUpdateManager.unregisterListener(it) }
                    }
                }

                appUpdateManager.registerListener(installStateUpdatedListener as InstallStateUpdatedListener)

                // Starts a flexible update only when one is available and the flexible type is
                // allowed; the result comes back to onActivityResult with request code 10001.
                appUpdateManager.appUpdateInfo
                    .addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                        if ((appUpdateInfo.updateAvailability()
                                    == UpdateAvailability.UPDATE_AVAILABLE)
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                        ) {
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                this,
                                10001
                            )
                        }
                    }
                    .addOnFailureListener { e -> logE("MainActivity", e.toString()) }
            } else {
                // Without Play services, the data provider runs the version check and is given
                // this activity.
                domDataProvider.checkAppVersion(this)
            }
        }
    }

    private fun showUpdateDownloadedDialog() {
        // Skips the dialog while the activity is below STARTED, because listener callbacks can
        // arrive while it is in the background. The positive button calls completeUpdate, which
        // installs the downloaded update and restarts the app.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            DSAlertDialogBuilder(this)
                .setTitle(R.string.updates_downloaded)
                .setMessage(R.string.install_updates)
                .setPositiveButton(R.string.yes) { _, _ ->
                    appUpdateManager.completeUpdate()
                }
                .setNegativeButton(R.string.not_now) { _, _ ->
                    doNotRequestUpdatesPerSession()
                }
                .show()
        }
    }
}
