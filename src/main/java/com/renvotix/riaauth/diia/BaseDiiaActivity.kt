/*
 * Runs sign-in through the Diia app: a tap on the open button asks the repository for a deep link
 * and a token, opens the link in the external app, and when this screen resumes it checks status
 * with that token. The saved user_id picks the path: a nonzero id attaches the Diia account to the
 * current user, while zero polls a status that can log in, keep waiting, or hand off to a
 * social-login form. A successful login stores the profile in default shared preferences, then
 * runs a chain of abstract hooks that subclasses supply, broadcasts a refresh and navigates
 * onward. The token is the state shared between the deep-link call and the status checks, and the
 * views bound in onCreate must exist before any callback touches them.
 */
package com.renvotix.riaauth.diia

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.riaauth.R
import com.renvotix.riaauth.api.RiaAuthRepository
import com.renvotix.riaauth.di.RiaAuthComponent
import com.renvotix.riaauth.login.BaseLoginMainActivity
import com.renvotix.riaauth.model.SnLoginModel
import com.renvotix.riaauth.utils.RiaAuthBusEvent
import com.renvotix.riaauth.utils.RiaAuthCommonUtils
import com.renvotix.riaauth.utils.RiaAuthTextViewLinkHandler
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * Subclasses supply per-project behaviour through the abstract hooks at the end. getProjectId
 * values 1 and 2 select the broadcast action, event id, fallback navigation and the app code sent
 * for the deep link; any other value matches no branch in those when blocks.
 */
abstract class BaseDiiaActivity : AppCompatActivity() {

    /**
     * Default shared preferences, assigned in onCreate. The user_id stored here decides between
     * the attach path and the login path, and login handling writes to it.
     */
    private lateinit var sPref: SharedPreferences

    /**
     * Null until a deep-link response arrives. While it is null, getDiiaStatus does nothing, so a
     * resume before the first tap starts no request.
     */
    private var token: String? = null
    /**
     * Holds the latest status coroutine so that onResume can skip starting a second one while it
     * is active.
     */
    private var statusJob: Job? = null
    /**
     * target and targetTab come from intent extras and stay empty when absent. They are passed to
     * navigateByTarget after login and forwarded to the social-login screen.
     */
    private var target = ""
    private var targetTab = ""

    //Views
    private lateinit var openDia: View
    private lateinit var progress: ProgressBar
    private lateinit var descript1: TextView
    private lateinit var separator1: View
    private lateinit var container2: View
    private lateinit var descript2: TextView
    private lateinit var loginTitle: TextView
    //Views

    protected val disposable = CompositeDisposable()

    @Inject
    lateinit var retrofit: Retrofit

    lateinit var riaAuthRepository: RiaAuthRepository
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the next line, which reads retrofit. The application must
        // implement AppWithFacade, otherwise the cast throws ClassCastException.
        RiaAuthComponent.create((application as AppWithFacade).facade).inject(this)
        riaAuthRepository = RiaAuthRepository(retrofit)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diia)
        sPref = PreferenceManager.getDefaultSharedPreferences(this)

        if (intent.hasExtra("target")) {
            // orEmpty keeps the field non-null even when the key exists with a null value.
            target = intent.getStringExtra("target").orEmpty()
        }
        if (intent.hasExtra("target_tab")) {
            targetTab = intent.getStringExtra("target_tab").orEmpty()
        }

        openDia = findViewById(R.id.open_diia)
        progress = findViewById(R.id.progress)
        descript1 = findViewById(R.id.descript1)
        separator1 = findViewById(R.id.separator1)
        container2 = findViewById(R.id.container2)
        descript2 = findViewById(R.id.descript2)
        loginTitle = findViewById(R.id.login_title)
        RiaAuthCommonUtils.setupLogo(getProjectId(), findViewById<ImageView>(R.id.logo))
        findViewById<View>(R.id.button_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<View>(R.id.cancel_button).setOnClickListener {
            // onBackPressed runs first. While progress is visible it only opens the confirmation
            // dialog, so the cancel analytic is sent only when no sign-in is in progress.
            onBackPressed()
            if (progress.visibility != View.VISIBLE) {
               sendAnalytic("diia_cancel_open_app", null)
            }
        }

        openDia.setOnClickListener {
            // When offline the tap does nothing. Otherwise the screen switches to its waiting
            // state before the request, so back presses from then on ask for confirmation.
            if (isOnline()) {
                openDia.visibility = View.GONE
                progress.visibility = View.VISIBLE
                initSecondStateScreen()
                generateDiiaDeepLink()
                sendAnalytic("diia_open_app", null)
            }
        }

        initStartStateScreen()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the Diia app resumes this screen, which starts a status check with the
        // token saved by generateDiiaDeepLink, unless a check is already running.
        if (statusJob?.isActive != true) {
            getDiiaStatus()
        }
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // A visible progress bar means a deep link was requested, so leaving asks first. The
        // negative button has an empty handler and only closes the dialog.
        if (progress.visibility == View.VISIBLE) {
            AlertDialog.Builder(this)
                .setTitle(R.string.ria_auth_proces_diia_cancel_title)
                .setMessage(R.string.ria_auth_proces_diia_cancel_msg)
                .setPositiveButton(getString(R.string.ria_auth_proces_diia_cancel_action1).uppercase(Locale.ROOT)) { _, _ ->
                    super.onBackPressed()
                    sendAnalytic("diia_cancel_login_process", null)
                }
                .setNegativeButton(getString(R.string.ria_auth_proces_diia_cancel_action2).uppercase(Locale.ROOT)) { _, _ ->

                }
                .create()
                .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 4 from any activity started here is handed back to this screen's caller, and
        // the screen closes. Every other code is ignored.
        if (resultCode == 4) {
            setResult(4)
            finish()
        }
    }

    /**
     * Maps snName to a login_type number, stores it in preferences and adds it to params; for
     * example, "google" writes 5 to both. A null or unmatched name adds no login_type and leaves
     * the stored one unchanged. On a JSONException the params gathered so far are still sent.
     */
    protected open fun sendLoginToMetki(isUserB2B: Boolean, snName: String?) {
        val ed = sPref.edit()
        val params = JSONObject()
        try {
            when (snName) {
                "fb" -> {
                    params.put("login_type", 4)
                    ed.putInt("login_type", 4)
                }
                "google" -> {
                    params.put("login_type", 5)
                    ed.putInt("login_type", 5)
                }
                "telegram" -> {
                    params.put("login_type", 7)
                    ed.putInt("login_type", 7)
                }
                "dia" -> {
                    params.put("login_type", 9)
                    ed.putInt("login_type", 9)
                }
            }
            ed.apply()
            params.put("installation_id", RiaAuthCommonUtils.generateUniqueDeviceID(sPref))
            params.put("app_version", getAppVersionCode())

            // screentype is 3 on a tablet and 2 otherwise. user_b2b below is sent as the string
            // "1" or "0", not as a boolean.
            if (RiaAuthCommonUtils.isTablet(this)) {
                params.put("screentype", 3)
            } else {
                params.put("screentype", 2)
            }

            when(getProjectId()) {
                1 -> params.put("event_id", 188)
                2 -> params.put("event_id", 193)
            }
            params.put("user_b2b", if(isUserB2B) "1" else "0")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        sendStatisticsToMetkiService(params)
    }

    private fun initStartStateScreen() {
        descript1.text = getString(R.string.ria_auth_with_dia_descript_1)
        descript2.visibility = View.VISIBLE
        openDia.visibility = View.VISIBLE
        progress.visibility = View.GONE
    }

    private fun initSecondStateScreen() {
        descript1.setText(R.string.ria_auth_proces_diia_descript)
        loginTitle.setText(R.string.ria_auth_proces_diia)
        descript1.gravity = Gravity.CENTER_HORIZONTAL
        container2.visibility = View.GONE
        separator1.visibility = View.GONE
    }

    private fun generateDiiaDeepLink() {
        // Example: project 2 sends app 3, while project 1 or any other id sends 2.
        val app = if(getProjectId() == 2) 3 else 2
        disposable.add(
            riaAuthRepository.generateDiiaDeepLink(app, LocaleProvider.getLangId())
                .subscribe({ response: JSONObject ->
                    if (response.optInt("status") == 0) {
                        showErrorAlert("")
                    } else {
                        val deepLink = response.optString("deeplink")
                        token = response.optString("token")
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(deepLink)
                        startActivity(intent)
                    }
                }, { throwable: Throwable? ->
                    showErrorAlert(resources.getString(R.string.ria_auth_diia_error_msg))
                })
        )
    }

    private fun showErrorAlert(errorString: String) {
        // The dialog and the diia_error analytic are both skipped unless the screen is at least
        // STARTED. Retry requests a fresh deep link; cancel closes the screen.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            sendAnalytic("diia_error", null)
            AlertDialog.Builder(this)
                .setTitle(R.string.ria_auth_diia_error_title)
                .setMessage(errorString)
                .setPositiveButton(getString(R.string.ria_auth_contine).uppercase(Locale.ROOT)) { _, _ ->
                    sendAnalytic("diia_error_try_again_button", null)
                    generateDiiaDeepLink()
                }
                .setNegativeButton(getString(R.string.auth_error_occurred_cancel).uppercase(Locale.ROOT)) { _, _ ->
                    sendAnalytic("diia_error_cancel_button", null)
                    finish()
                }
                .create()
                .show()
        }
    }

    private fun showErrorAlertGoBack(errorString: String) {
        // Offers one button, which reopens the target screen with CLEAR_TOP and the popup flag and
        // closes this one.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            sendAnalytic("diia_error", null)
            AlertDialog.Builder(this)
                .setMessage(errorString)
                .setNegativeButton(getString(R.string.auth_go_back_cabinet).uppercase(Locale.ROOT)) { _, _ ->
                    val intent = createIntentFromTarget(target)
                    intent.putExtra("KEY_SHOW_POPUP", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                }
                .create()
                .show()
        }
    }

    private fun getDiiaStatus() {
        // Each launch runs in lifecycleScope, so the coroutine ends with the activity's lifecycle.
        token?.let { token ->
            if (sPref.getInt("user_id", 0) != 0) {
                statusJob = lifecycleScope.launch {
                    riaAuthRepository.attachDiiaAccountToExisting(sPref.getInt("user_id", 0),
                        token,
                        LocaleProvider.getLangId()
                    ).apply {
                        onSuccess { response ->
                            if (response.has("error")) {
                                if (response.has("status")) {
                                    if (response.optInt("status") == 3 || response.optInt("status") == 5){
                                        val errorString = resources.getString(R.string.ria_auth_diia_already_attached)
                                        showErrorAlertGoBack(errorString)
                                    }
                                } else {
                                    val errorString = response.optString("error")
                                    showErrorAlert(errorString)
                                }
                            } else {
                                val intent = createIntentFromTarget(target)
                                intent.putExtra("KEY_SHOW_POPUP", true)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                                finish()
                            }
                        }
                        // A failure here shows only a toast with the exception's text; no retry is
                        // offered.
                        exceptionOrNull()?.let {
                            Toast.makeText(
                                this@BaseDiiaActivity,
                                it.toString(),
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                }
            } else {
                statusJob = lifecycleScope.launch {
                    riaAuthRepository.getDiiaStatusKt(token).apply {
                        onSuccess { response ->
                            try {
                                // getInt throws when status is missing or not numeric, and the
                                // catch below then shows the generic error.
                                val status: Int = response.getInt("status")
                                when {
                                    status.equals(0) -> {
                                        val errorString = resources.getString(R.string.ria_auth_diia_error_msg)
                                        showErrorAlert(errorString)
                                    }
                                    status.equals(1) -> {
                                        // The token is put back into the response because
                                        // handleSuccessLogin reads "token" from it for
                                        // handleMultiaccount.
                                        response.put("token", token)
                                        handleSuccessLogin(response, "dia")
                                        sendAnalytic("diia_success_login", null)
                                    }
                                    status.equals(2) -> {
                                        // Status 2 means still waiting. After one second the
                                        // method runs again, launching a new coroutine that
                                        // replaces statusJob, so polling repeats about once a
                                        // second until another status arrives. A status not listed
                                        // here ends the polling with no message.
                                        delay(1000)
                                        getDiiaStatus()
                                    }
                                    status.equals(4) -> {
                                        // A missing form_params object gives empty first name,
                                        // last name and phone. The social-login screen receives
                                        // the model along with the original target and tab.
                                        val tokenNew = response.optString("token")
                                        val snName = response.optString("sn_name")
                                        val firstName = response.optJSONObject("form_params")?.optString("first_name") ?: ""
                                        val lastName = response.optJSONObject("form_params")?.optString("last_name") ?: ""
                                        val phone = response.optJSONObject("form_params")?.optString("phone_or_email") ?: ""
                                        val model = SnLoginModel(tokenNew, snName, firstName, lastName, phone)
                                        val intent = createIntentFromTarget("login_with_sn")
                                        intent.putExtra("sn_model", model)
                                        intent.putExtra("target", target)
                                        intent.putExtra("target_tab", targetTab)
                                        startActivity(intent)
                                        finish()
                                    }
                                }
                            } catch (e: Exception) {
                                val errorString = resources.getString(R.string.ria_auth_diia_error_msg)
                                showErrorAlert(errorString)
                            }
                        }
                        // When the repository call fails, onSuccess above does not run, and the
                        // generic error is shown instead.
                        if (isFailure) {
                            val errorString = resources.getString(R.string.ria_auth_diia_error_msg)
                            showErrorAlert(errorString)
                        }
                    }
                }
            }
        }
    }

    /*success part*/
    protected open fun handleSuccessLogin(responce: JSONObject, snName: String?) {
        // Nothing happens unless the response carries user_id. optInt gives 0 when the value is
        // not a number.
        if (responce.has("user_id")) {
            val pref = PreferenceManager.getDefaultSharedPreferences(this)
            val ed = pref.edit()

            val userId = responce.optInt("user_id")
            ed.putInt("user_id", userId)
            ed.putString("user_name", responce.optString("user_name"))
            ed.putString("user_email", responce.optString("user_email"))
            ed.putString("user_registered_date", responce.optString("registered_date"))

            val userPhoto = responce.optString("user_photo")
            // An empty photo leaves any previously stored user_photo in place.
            if (!TextUtils.isEmpty(userPhoto)) {
                ed.putString("user_photo", userPhoto)
            }
            ed.putString("user_phones", responce.optString("user_phones"))
            ed.apply()

            // apply updates the in-memory preferences at once, so the hooks below already see the
            // new user values.
            setupFlurryUser(userId)
            synchronizeLoginCookies()

            val token = responce.optString("token")

            handleMultiaccount(token)
            getNotReadNotificationsCount(userId)
            sendLoginStatistics("login", userId)
            updateUserLoginStatus("1", userId, this)
            getUnreadChatCount(userId)

            getUserBusinessStatus(userId, snName)

            syncNotepad(userId)

            // loginSuccessful may start another screen and finish this one, but the rest of this
            // method still runs.
            loginSuccessful()

            //Report a login within 48 hours of the first session, once.
            if (sPref.contains("first_session_date")) {
                if (!sPref.contains("login_48_h")) {
                    // Example: with a first session at time T, a login at T+47h sends the event
                    // and a login at T+49h does not. The flag is written in both cases, and a
                    // stored date of 0 or less skips the whole check.
                    val sessionDate = sPref.getLong("first_session_date", 0)
                    if (sessionDate > 0) {
                        val now = System.currentTimeMillis()
                        val ourCalendar = Calendar.getInstance()
                        ourCalendar.timeInMillis = sessionDate
                        ourCalendar.add(Calendar.HOUR_OF_DAY, 48)
                        if (now <= ourCalendar.timeInMillis) {
                            sendAnalytic("af_app_login_48_h", null)
                        }
                        val localPref = sPref.edit()
                        localPref.putBoolean("login_48_h", true)
                        localPref.apply()
                    }
                }
            }
            sendAnalytic("af_login", null)

            uploadSearchHistory()
            getNotepadCount()
            getMyAdvertsCount()
            upSocket()
        }
    }

    /**
     * Announces the login through EventBus and a broadcast whose action depends on the project;
     * any other project id sends an intent with no action. When navigateByTarget reports that it
     * did nothing, project 1 counts active adverts and project 2 opens main_screen.
     */
    private fun loginSuccessful() {
        val event = RiaAuthBusEvent.builder().setEvent("login").build()
        EventBus.getDefault().post(event)

        val intent = Intent()
        when (getProjectId()) {
            1 -> intent.action = BaseLoginMainActivity.REFRESH_LOGIN_AUTO
            2 -> intent.action = BaseLoginMainActivity.REFRESH_LOGIN_DOM
        }
        sendBroadcast(intent)
        savePhoneNotificationSetting()

        if (!navigateByTarget(target, targetTab)) {
            when (getProjectId()) {
                1 -> getCountActiveAdverts()
                2 -> startActivityWithAddingWindow("main_screen")
            }
        }
    }

    private fun startActivityWithAddingWindow(target: String) {
        val intent = createIntentFromTarget(target)
        intent.putExtra("KEY_SHOW_POPUP", true)
        // REORDER_TO_FRONT brings an existing instance of that screen forward instead of starting
        // a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
        finish()
    }

    //    Alert Dialog for user who doesn't update phone
    protected open fun showAlertDialog() {
        @SuppressLint("PrivateResource") val contextWrapper =
            ContextThemeWrapper(this, R.style.DialogBaseTheme)
        // Uses the framework dialog wrapped in the theme. OK closes this screen.
        val builder = android.app.AlertDialog.Builder(contextWrapper)
        builder.setTitle(resources.getString(R.string.ria_auth_no_phone_number))
        builder.setMessage(Html.fromHtml(resources.getString(R.string.ria_auth_no_adding_without_phone_number)))
        builder.setPositiveButton("OK") { dialog: DialogInterface?, which: Int -> finish() }
        val dialog = builder.show()
        // The message view can only be found after show(), because the dialog builds its views
        // then.
        val messageView = dialog.findViewById<TextView>(android.R.id.message)

        messageView.movementMethod = object : RiaAuthTextViewLinkHandler() {
            // A link in the message opens the web_view screen with that url, a per-project cookie
            // domain and a title, then closes the dialog.
            override fun onLinkClick(url: String) {
                val intent = createIntentFromTarget("web_view")
                val origin = when (getProjectId()) {
                    2 -> "https://portal-two.example"
                    else -> "https://portal-one.example"
                }
                intent.putExtra("request_url", url)
                intent.putExtra("domain_to_setup_cookies", origin)
                intent.putExtra("window_title", getString(R.string.ria_auth_profile_title))
                startActivity(intent)
                dialog.dismiss()
            }
        }
    }
    /*end of success part*/

    protected abstract fun sendAnalytic(eventName: String, alternativeEventName: String?)

    /**
     * Gates the open button; returning false makes taps do nothing.
     */
    protected abstract fun isOnline(): Boolean

    protected abstract fun sendStatisticsToMetkiService(params: JSONObject)

    protected abstract fun savePhoneNotificationSetting()

    protected abstract fun getCountActiveAdverts()

    protected abstract fun synchronizeLoginCookies()

    protected abstract fun setupFlurryUser(userId: Int)

    protected abstract fun getAppVersionCode(): String

    protected abstract fun handleMultiaccount(token: String)

    protected abstract fun getNotReadNotificationsCount(userId: Int)

    protected abstract fun sendLoginStatistics(target: String, userId: Int)

    protected abstract fun updateUserLoginStatus(loginStatus: String, userId: Int, ctx: Context)

    protected abstract fun getUnreadChatCount(userId: Int)

    protected abstract fun getUserBusinessStatus(userId: Int, snName: String?)

    protected abstract fun syncNotepad(userId: Int)

    /**
     * Returns true when it has handled navigation, which suppresses the per-project fallback in
     * loginSuccessful.
     */
    protected abstract fun navigateByTarget(target: String, targetTab: String): Boolean

    protected abstract fun uploadSearchHistory()

    protected abstract fun getMyAdvertsCount()

    protected abstract fun getNotepadCount()

    protected abstract fun upSocket()

    protected abstract fun getProjectId(): Int

    /**
     * Builds the intent for a named screen; this class asks for "login_with_sn", "web_view",
     * "main_screen" and the incoming target.
     */
    protected abstract fun createIntentFromTarget(target: String): Intent
}
