/*
 * Supplies the app-specific hooks that BaseDiiaActivity calls during login, and implements
 * LoginListener so LoginTargetUseCase can drive the screen once login succeeds. onCreate injects
 * endpoint and chatPreferencesManager before calling super, then builds the shared preferences,
 * DomDataProvider and LoginTargetUseCase. Those lateinit fields exist only after onCreate has run.
 * Most hooks forward the user id or target to DomDataProvider. navigateByTarget passes the target
 * to the use case, which calls back into this activity to finish it, set a result or start another
 * screen.
 */
package com.renvotix.dom.login

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import com.appsflyer.AppsFlyerLib
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.getJwtToken
import com.renvotix.common.util.startNoInternetActivity
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.dataProviders.DomDataProvider
import com.renvotix.dom.datalayer.network.ApiEndpoint
import com.renvotix.dom.upSocket
import com.renvotix.dom.util.CommonUtils
import com.renvotix.riaauth.diia.BaseDiiaActivity
import com.renvotix.riachat.ChatPreferencesManager
import javax.inject.Inject
import org.json.JSONObject

class DiiaActivity: BaseDiiaActivity(), LoginListener {
    private lateinit var sPref: SharedPreferences
    private lateinit var dataProvider: DomDataProvider
    private lateinit var loginTargetUseCase: LoginTargetUseCase
    /**
     * Only eventName is forwarded; alternativeEventName is ignored.
     */
    override fun sendAnalytic(eventName: String, alternativeEventName: String?) {
        EventSender.sendAnalytic(eventName)
    }

    override fun createIntentFromTarget(target: String): Intent = CommonUtils.createIntentFromTarget(this, target)
    override fun getProjectId(): Int = 2
    override fun getAppVersionCode(): String = "520"
    override fun synchronizeLoginCookies() {
    }

    override fun handleMultiaccount(token: String) {
    }

    override fun getNotepadCount() {
    }

    override fun getCountActiveAdverts() {
    }

    override fun uploadSearchHistory() {
    }

    override fun savePhoneNotificationSetting() {
    }

    override fun syncNotepad(userId: Int) {
        dataProvider.synchLoginnedAndNotLoginnedNotepad(userId)
    }

    override fun setupFlurryUser(userId: Int) {
        // Only positive ids are set as the customer user id, so zero or a negative id leaves it
        // unchanged.
        if (userId > 0) AppsFlyerLib.getInstance().setCustomerUserId(userId.toString())
    }

    override fun getNotReadNotificationsCount(userId: Int) {
        dataProvider.getNotReadNotificationsCount(this)
    }

    override fun sendLoginStatistics(target: String, userId: Int) {
        dataProvider.sendLoginStatistics(target, userId)
    }

    override fun updateUserLoginStatus(loginStatus: String, userId: Int, ctx: Context) {
        dataProvider.updateUserLoginStatus(loginStatus, userId, false)
    }

    override fun getUnreadChatCount(userId: Int) {
        dataProvider.getUnreadChatCount(userId, sPref, null)
    }

    override fun sendStatisticsToMetkiService(params: JSONObject) {
        dataProvider.sendStatisticsToMetkiService(params)
    }

    /**
     * A null result and an error both report false, so sendLoginToMetki runs exactly once per
     * call. The subscription is added to the inherited disposable collection.
     */
    override fun getUserBusinessStatus(userId: Int, snName: String?) {
        disposable.add(
            dataProvider.isUserB2B(userId).subscribe(
                { isUserB2B -> sendLoginToMetki(isUserB2B ?: false, snName) },
                { _ -> sendLoginToMetki(false, snName) }
            )
        )
    }

    /**
     * This depends on the injected endpoint and chatPreferencesManager, so it must not run before
     * the injection in onCreate.
     */
    override fun upSocket() {
        upSocket(this, chatPreferencesManager, endpoint, FirebaseRemoteConfig.getInstance())
    }

    /**
     * The base context is wrapped with the locale before the activity attaches, so resources
     * resolve in that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    @Inject
    lateinit var endpoint: ApiEndpoint

    @Inject
    lateinit var chatPreferencesManager: ChatPreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // class starts calling hooks.
        RiaApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        sPref = PreferenceManager.getDefaultSharedPreferences(this)
        // The data provider and the use case share the same default preferences instance.
        dataProvider = DomDataProvider(this, sPref)
        // The activity passes itself as the LoginListener, so the use case's callbacks land in the
        // overrides below.
        loginTargetUseCase = LoginTargetUseCase(this, sPref)
    }

    override fun navigateByTarget(target: String, targetTab: String): Boolean {
        return loginTargetUseCase.processTarget(target, targetTab)
    }

    override fun showLoginAlertDialog() {
        showAlertDialog()
    }

    override fun getIntentFromTarget(target: String): Intent {
        return createIntentFromTarget(target)
    }

    override fun startActivityAndFinish(intent: Intent) {
        startActivity(intent)
        finish()
    }

    override fun sendBroadcastAndFinish(intent: Intent) {
        // Result code 4 with an empty intent is set before the broadcast, so the calling screen
        // receives it when this activity finishes.
        setResult(4, Intent())
        sendBroadcast(intent)
        finish()
    }

    /**
     * The result is always set, but the activity finishes only when finish is true, so a caller
     * can set the result first and start another activity afterwards.
     */
    override fun setResultAndFinish(finish: Boolean, resultCode: Int, data: Intent) {
        setResult(resultCode, data)
        if (finish) finish()
    }

    override fun getMyAdvertsCount() {
        dataProvider.getMyAdvertsCount(getJwtToken(this))
    }

    /**
     * When offline, this opens the no-internet screen as a side effect and then returns false.
     */
    override fun isOnline(): Boolean {
        if (NetworkMonitor.isOnline()) {
            return true
        } else {
            startNoInternetActivity()
            return false
        }
    }
}
