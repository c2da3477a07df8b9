/*
 * Drives the first login screen and the work that follows a successful login, leaving app-specific
 * steps to abstract hooks. onCreate injects Retrofit, builds the repository, reads the target
 * extras and wires the login buttons. handleSuccessLogin stores the user in default
 * SharedPreferences, calls the follow-up hooks and sends analytics, then ends in loginSuccessful.
 * loginSuccessful broadcasts the login and lets navigateByTarget route, falling back per project
 * id when nothing was routed.
 */
package com.renvotix.riaauth.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.renvotix.core_api.mediators.AppWithFacade;
import com.renvotix.riaauth.R;
import com.renvotix.riaauth.api.RiaAuthRepository;
import com.renvotix.riaauth.di.RiaAuthComponent;
import com.renvotix.riaauth.utils.RiaAuthBusEvent;
import com.renvotix.riaauth.utils.RiaAuthCommonUtils;
import com.renvotix.riaauth.utils.RiaAuthHelper;
import com.renvotix.riaauth.utils.RiaAuthTextViewLinkHandler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * First login screen: phone or e-mail, registration, Google, Facebook, Telegram and Diia. A social
 * login that finds an account comes back through handleSuccessLogin.
 */
public abstract class BaseLoginMainActivity extends AppCompatActivity {

    public static final String REFRESH_LOGIN_AUTO = "com.renvotix.auto.ACTION_REFRESH_LOGIN";
    public static final String REFRESH_LOGIN_DOM = "com.renvotix.dom.ACTION_REFRESH_LOGIN";

    /**
     * onCreate fills this through the component's inject. It is package-visible so the injector
     * can write it directly.
     */
    Retrofit retrofit;

    protected RiaAuthRepository riaAuthRepository;
    /**
     * Holds the Diia availability subscription. It is disposed in onDestroy so its callback no
     * longer touches the button after the screen is gone.
     */
    private final CompositeDisposable authDisposable = new CompositeDisposable();

    private SharedPreferences sPref;
    private ProgressDialog pd;
    /**
     * Both start empty and stay non-null, because the extras replace them only when present and
     * non-null. putTargets and navigateByTarget therefore never get null from here.
     */
    private String target = "";
    private String targetTab = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the repository is built, since RiaAuthRepository takes the
        // injected retrofit. The application must implement AppWithFacade, or this cast throws.
        RiaAuthComponent.Companion.create(((AppWithFacade) getApplication()).getFacade()).inject(this);
        riaAuthRepository = new RiaAuthRepository(retrofit);
        setContentView(R.layout.activity_base_main_login);
        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.ria_auth_login_process));

        Intent intent = getIntent();
        if (intent.hasExtra("target") && intent.getStringExtra("target") != null) {
            target = intent.getStringExtra("target");
        }
        if (intent.hasExtra("target_tab") && intent.getStringExtra("target_tab") != null) {
            targetTab = intent.getStringExtra("target_tab");
        }

        // initialize and registerFacebookCallback run after the progress dialog and targets are
        // ready and before any click listener exists.
        initialize();
        registerFacebookCallback();

        RiaAuthCommonUtils.setupLogo(getProjectId(), findViewById(R.id.ria_auth_login_logo));
        TextView title = findViewById(R.id.login_title);
        title.setText(RiaAuthHelper.getLoginTitle(this, target, getProjectId()));

        findViewById(R.id.login_main__button_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.sign_in_button).setOnClickListener(v -> openLoginPhoneEmail());
        findViewById(R.id.register).setOnClickListener(v -> openRegistration());
        findViewById(R.id.google_login_button).setOnClickListener(v -> onGoogleClick());
        findViewById(R.id.facebook_login_button).setOnClickListener(v -> onFacebookClick());
        findViewById(R.id.telegram_login_button).setOnClickListener(v -> generateTelegramKey());
        View diiaButton = findViewById(R.id.diya_login_button);
        diiaButton.setOnClickListener(v -> openDiia());
        // The Diia button is shown only when the login server says Diia is available.
        authDisposable.add(riaAuthRepository.isDiiaAvailable()
                .subscribe(available -> diiaButton.setVisibility(available ? View.VISIBLE : View.GONE),
                        throwable -> diiaButton.setVisibility(View.GONE)));

        if (intent.getBooleanExtra("is_from_push", false)) {
            sendUserOpenedPush(target);
        }
        sendScreenName("login_main");
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog before super.onDestroy keeps its window from outliving
        // the activity.
        authDisposable.dispose();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Copies both target values into the next screen's intent, forwarding empty strings when none
     * were given.
     */
    private void putTargets(Intent intent) {
        intent.putExtra("target", target);
        intent.putExtra("target_tab", targetTab);
    }

    /**
     * Request 2: this screen closes when the phone / e-mail screen closes.
     */
    private void openLoginPhoneEmail() {
        sendAnalytic("login_phone_email_button_click", null);
        Intent intent = getLoginEmailIntent();
        putTargets(intent);
        startActivityForResult(intent, 2);
    }

    private void openRegistration() {
        sendAnalytic("registration_button_click", null);
        Intent intent = createIntentFromTarget("registration_activity");
        intent.putExtra("back_press_flag", 1);
        putTargets(intent);
        // Registration and Diia both use request code 4, so a result handler cannot tell them
        // apart by the code alone.
        startActivityForResult(intent, 4);
    }

    private void openDiia() {
        sendAnalytic("diia_login_button_click", null);
        Intent intent = createIntentFromTarget("diia");
        putTargets(intent);
        startActivityForResult(intent, 4);
    }

    /**
     * Both paths check isShowing, so repeated calls with the same flag do nothing more. pd is
     * created in onCreate, so calling this earlier throws.
     */
    protected void showProgress(boolean show) {
        if (show) {
            if (!pd.isShowing()) {
                pd.show();
            }
        } else if (pd.isShowing()) {
            pd.dismiss();
        }
    }

    /*success part*/
    public void handleSuccessLogin(JSONObject responce, String snName) {
        // The progress dialog is hidden even when the response carries no user_id.
        showProgress(false);
        // Without user_id in the response, nothing is saved and no follow-up calls are made.
        if (responce.has("user_id")) {
            SharedPreferences.Editor ed = sPref.edit();

            // When a key is missing, optInt yields 0 and optString an empty string, so absent
            // fields are stored as 0 or empty rather than skipped.
            int userId = responce.optInt("user_id");
            ed.putInt("user_id", userId);
            ed.putString("user_name", responce.optString("user_name"));
            ed.putString("user_email", responce.optString("user_email"));
            ed.putString("user_registered_date", responce.optString("registered_date"));

            String userPhoto = responce.optString("user_photo");
            // An empty or missing photo leaves any earlier saved user_photo in place.
            if (!TextUtils.isEmpty(userPhoto)) {
                ed.putString("user_photo", userPhoto);
            }
            ed.putString("user_phones", responce.optString("user_phones"));
            // apply updates the in-memory preferences at once, so the hooks below already read the
            // new user, while the disk write happens later.
            ed.apply();

            setupFlurryUser(userId);
            synchronizeLoginCookies();

            getNotReadNotificationsCount(userId);
            sendLoginStatistics("login", userId);
            updateUserLoginStatus("1", userId, this);
            getUnreadChatCount(userId);

            getUserBusinessStatus(userId, snName);

            syncNotepad(userId);

            // Report a login within 48 hours of the first session, once.
            if (sPref.contains("first_session_date") && !sPref.contains("login_48_h")) {
                // Example: with a first session stored at time T, a login at T plus 47 hours sends
                // the event and one at T plus 50 hours does not, yet both set login_48_h so this
                // branch never runs again. A stored value of 0 or less sets nothing, so the check
                // repeats on the next login.
                long sessionDate = sPref.getLong("first_session_date", 0);
                if (sessionDate > 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(sessionDate);
                    calendar.add(Calendar.HOUR_OF_DAY, 48);
                    if (System.currentTimeMillis() <= calendar.getTimeInMillis()) {
                        sendAnalytic("af_app_login_48_h", null);
                    }
                    sPref.edit().putBoolean("login_48_h", true).apply();
                }
            }
            sendAnalytic("af_login", null);

            uploadSearchHistory();
            getNotepadCount();
            getMyAdvertsCount();
            upSocket();

            // Called last, because for project 2 its fallback finishes this activity.
            loginSuccessful();
        }
    }

    private void loginSuccessful() {
        // Subscribers of the default EventBus get the login event before the broadcast and the
        // navigation.
        EventBus.getDefault().post(RiaAuthBusEvent.builder().setEvent("login").build());

        Intent intent = new Intent();
        switch (getProjectId()) {
            case 1:
                intent.setAction(REFRESH_LOGIN_AUTO);
                break;
            case 2:
                intent.setAction(REFRESH_LOGIN_DOM);
                break;
        }
        sendBroadcast(intent);
        savePhoneNotificationSetting();
        resetCountersForMainScreen();

        // A null result counts as not handled, so the per-project fallback runs.
        Boolean handled = navigateByTarget(target, targetTab);
        if (handled == null || !handled) {
            // For a project id other than 1 or 2, neither case runs and this screen stays open.
            switch (getProjectId()) {
                case 1:
                    // Project 1 leaves navigation to getCountActiveAdverts and does not finish
                    // this activity here.
                    getCountActiveAdverts();
                    break;
                case 2:
                    Intent main = createIntentFromTarget("main_screen");
                    main.putExtra("KEY_SHOW_POPUP", true);
                    // REORDER_TO_FRONT brings an existing main screen forward instead of stacking
                    // a new one.
                    main.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(main);
                    finish();
                    break;
            }
        }
    }

    /**
     * Example: snName "google" puts login_type 5 into both the payload and preferences. An unknown
     * or null snName adds no login_type and keeps any earlier stored value.
     */
    protected void sendLoginToMetki(boolean isUserB2B, String snName) {
        SharedPreferences.Editor ed = sPref.edit();
        JSONObject params = new JSONObject();
        try {
            // fb 4, google 5, telegram 7, dia 9
            int loginType = 0;
            if ("fb".equals(snName)) {
                loginType = 4;
            } else if ("google".equals(snName)) {
                loginType = 5;
            } else if ("telegram".equals(snName)) {
                loginType = 7;
            } else if ("dia".equals(snName)) {
                loginType = 9;
            }
            if (loginType > 0) {
                params.put("login_type", loginType);
                ed.putInt("login_type", loginType);
            }
            ed.apply();
            params.put("installation_id", RiaAuthCommonUtils.generateUniqueDeviceID(sPref));
            params.put("app_version", getAppVersionCode());
            params.put("screentype", RiaAuthCommonUtils.isTablet(this) ? 3 : 2);
            // Project ids other than 1 and 2 send the payload without event_id.
            switch (getProjectId()) {
                case 1:
                    params.put("event_id", 188);
                    break;
                case 2:
                    params.put("event_id", 193);
                    break;
            }
            params.put("user_b2b", isUserB2B ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This still runs after a JSONException and sends whatever fields were put before it.
        sendStatisticsToMetkiService(params);
    }

    //    Alert Dialog for user who doesn't update phone
    protected void showAlertDialog() {
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(contextWrapper);
        builder.setTitle(getString(R.string.ria_auth_no_phone_number));
        builder.setMessage(Html.fromHtml(getString(R.string.ria_auth_no_adding_without_phone_number)));
        builder.setPositiveButton("OK", (dialog, which) -> finish());
        AlertDialog dialog = builder.show();
        // The message view exists only after show has built the dialog, so it is looked up here.
        TextView messageView = dialog.findViewById(android.R.id.message);
        // onLinkClick opens the web_view screen with the given url, a cookie domain chosen by
        // project id and a window title. It then dismisses the dialog while this activity stays
        // open.
        messageView.setMovementMethod(new RiaAuthTextViewLinkHandler() {
            @Override
            public void onLinkClick(String url) {
                Intent intent = createIntentFromTarget("web_view");
                intent.putExtra("request_url", url);
                intent.putExtra("domain_to_setup_cookies", getProjectId() == 2 ? "https://portal-two.example" : "https://portal-one.example");
                intent.putExtra("window_title", getString(R.string.ria_auth_profile_title));
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }
    /*end of success part*/

    protected abstract void sendScreenName(String screenName);

    protected abstract void sendAnalytic(String event, @Nullable String domain);

    /**
     * Maps screen keys such as registration_activity, diia, main_screen and web_view to intents,
     * to which the callers here add extras.
     */
    protected abstract Intent createIntentFromTarget(String target);

    protected abstract void registerFacebookCallback();

    protected abstract void resetCountersForMainScreen();

    protected abstract void onFacebookClick();

    protected abstract void onGoogleClick();

    protected abstract void savePhoneNotificationSetting();

    protected abstract void getNotepadCount();

    protected abstract void uploadSearchHistory();

    protected abstract void syncNotepad(int userId);

    protected abstract void setupFlurryUser(int userId);

    protected abstract void getNotReadNotificationsCount(int userId);

    protected abstract void sendLoginStatistics(String target, int userId);

    protected abstract void synchronizeLoginCookies();

    protected abstract void getCountActiveAdverts();

    protected abstract void updateUserLoginStatus(String loginStatus, Integer userId, Context context);

    protected abstract void getUnreadChatCount(int userId);

    protected abstract void sendUserOpenedPush(String tag);

    protected abstract String getAppVersionCode();

    protected abstract void sendStatisticsToMetkiService(JSONObject statistics);

    protected abstract void upSocket();

    protected abstract void generateTelegramKey();

    /**
     * Returns whether the subclass routed by target; both null and false trigger the per-project
     * fallback in loginSuccessful.
     */
    protected abstract Boolean navigateByTarget(String target, String targetTab);

    protected abstract void getUserBusinessStatus(int userId, String snName);

    protected abstract Intent getLoginEmailIntent();

    /**
     * Ids 1 and 2 select the broadcast action, the statistics event id and the fallback
     * navigation, and only 2 selects the second cookie domain.
     */
    protected abstract int getProjectId();

    protected abstract void getMyAdvertsCount();

    protected abstract void initialize();
}
