/*
 * Runs the phone-or-e-mail login screen. onCreate injects Retrofit, builds the repository, reads
 * the target, target_tab and sn_model extras, and wires up the form. attemptLogin checks the input
 * and then calls either the subclass's userLogin or, when a social model is present, the
 * repository's registrationWithExistUser; both answers go to handleLoginResponse. A positive
 * user_id leads to handleSuccessLogin, which stores the user, calls the subclass's follow-up hooks
 * and ends in loginSuccessful, which broadcasts the login and navigates. The abstract methods
 * supply everything project-specific, with getProjectId choosing between projects 1 and 2.
 */
package com.renvotix.riaauth.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.renvotix.core_api.mediators.AppWithFacade;
import com.renvotix.riaauth.R;
import com.renvotix.riaauth.api.RiaAuthRepository;
import com.renvotix.riaauth.di.RiaAuthComponent;
import com.renvotix.riaauth.model.SnLoginModel;
import com.renvotix.riaauth.utils.RiaAuthBusEvent;
import com.renvotix.riaauth.utils.RiaAuthCommonUtils;
import com.renvotix.riaauth.utils.RiaAuthHelper;
import com.renvotix.riaauth.utils.RiaAuthResponseCallback;
import com.renvotix.riaauth.utils.RiaAuthTextViewLinkHandler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * Login by phone or e-mail and password. With an "sn_model" extra the same form logs in to an
 * existing account and links the social network account to it.
 */
public abstract class BaseLoginPhoneEmailActivity extends AppCompatActivity {

    /**
     * Package-visible so that BaseLoginPhoneEmailActivity_MembersInjector, in the same package,
     * can set it. It stays null until the inject call in onCreate.
     */
    Retrofit retrofit;

    protected RiaAuthRepository riaAuthRepository;
    /**
     * Holds the social-link login request. It is disposed in onDestroy so that its callbacks
     * cannot touch a destroyed screen.
     */
    private final CompositeDisposable authDisposable = new CompositeDisposable();

    private TextInputLayout emailParent;
    private AppCompatEditText emailView;
    private TextInputLayout passwordParent;
    private AppCompatEditText passwordView;
    private AppCompatTextView loginErrors;

    private ProgressDialog pd;
    /**
     * Target and targetTab stay "" when the intent lacks those extras, so later code never sees
     * null here.
     */
    private String target = "";
    private String targetTab = "";
    /**
     * Null means a plain login. Non-null switches attemptLogin to the link-and-login request and
     * is passed on to registration.
     */
    private SnLoginModel snLoginModel = null;
    /**
     * The login last submitted, with all whitespace removed. sendLoginToMetki reads it to tell
     * e-mail logins from phone logins.
     */
    private String loginValue = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next line: the repository is built from the injected retrofit, which
        // is null until this call.
        RiaAuthComponent.Companion.create(((AppWithFacade) getApplication()).getFacade()).inject(this);
        riaAuthRepository = new RiaAuthRepository(retrofit);
        setContentView(R.layout.activity_login_base);
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.ria_auth_login_process));

        Intent intent = getIntent();
        if (intent.getStringExtra("target") != null) {
            target = intent.getStringExtra("target");
        }
        if (intent.getStringExtra("target_tab") != null) {
            targetTab = intent.getStringExtra("target_tab");
        }
        // The extra is cast to SnLoginModel, so whatever the caller puts under "sn_model" must be
        // of that type.
        if (intent.hasExtra("sn_model")) {
            snLoginModel = (SnLoginModel) intent.getSerializableExtra("sn_model");
        }

        RiaAuthCommonUtils.setupLogo(getProjectId(), findViewById(R.id.ria_auth_login_logo));
        // A "restore_title" extra, when present, picks the title in place of the target.
        String titleKey = intent.hasExtra("restore_title") ? intent.getStringExtra("restore_title") : target;
        TextView title = findViewById(R.id.login_title);
        title.setText(RiaAuthHelper.getLoginTitle(this, titleKey, getProjectId()));

        emailParent = findViewById(R.id.email_parent);
        emailView = findViewById(R.id.email);
        passwordParent = findViewById(R.id.password_parent);
        passwordView = findViewById(R.id.password);
        loginErrors = findViewById(R.id.login_errors);

        String phone = intent.getStringExtra("PHONE_TO_SEND");
        // A PHONE_TO_SEND extra fills the field first. Otherwise the social model's value is used,
        // skipped when it is empty or the literal text "null".
        if (!TextUtils.isEmpty(phone)) {
            emailView.setText(phone);
        } else if (snLoginModel != null && !snLoginModel.getPhoneOrEmail().isEmpty()
                && !snLoginModel.getPhoneOrEmail().equals("null")) {
            emailView.setText(snLoginModel.getPhoneOrEmail());
        }

        CheckBox showPassword = findViewById(R.id.show_password_chb);
        showPassword.setOnCheckedChangeListener((b, isChecked) -> {
            passwordView.setInputType(isChecked
                    ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Changing the input type resets the cursor, so it is put back at the end of the text,
            // or at 0 when there is none.
            passwordView.setSelection(passwordView.getText() == null ? 0 : passwordView.getText().length());
        });
        findViewById(R.id.show_password_row).setOnClickListener(v -> showPassword.toggle());

        passwordView.setOnEditorActionListener((v, id, event) -> {
            // The keyboard's done key, the custom login action, and a hardware enter (IME_NULL)
            // all submit the form.
            if (id == R.id.login || id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                attemptLogin();
                return true;
            }
            return false;
        });
        findViewById(R.id.sign_in_button).setOnClickListener(v -> attemptLogin());
        findViewById(R.id.forgot_password).setOnClickListener(v -> openPasswordRecovery());
        findViewById(R.id.register).setOnClickListener(v -> openRegistration());
        findViewById(R.id.login__button_back).setOnClickListener(v -> onBackPressed());

        // Focus goes to the password when the login field is already filled, otherwise to the
        // login field.
        RiaAuthHelper.editFocusMoveShow(this, TextUtils.isEmpty(emailView.getText()) ? emailView : passwordView);

        if (intent.getBooleanExtra("is_from_push", false)) {
            sendUserOpenedPush(target);
        }
        sendScreenName("login_phone_email");
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a pending login from calling showLoginError or handleSuccessLogin
        // after the screen is gone.
        authDisposable.dispose();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    protected String getTarget() {
        return target;
    }

    private void openPasswordRecovery() {
        // The field's phone, if any, is carried to the recovery screen, and this screen stays open
        // underneath it.
        sendAnalytic("forgot_password_click", null);
        Intent intent = createIntentFromTarget("password_recovery");
        intent.putExtra("target", target);
        intent.putExtra("target_tab", targetTab);
        putPhoneToSend(intent);
        startActivity(intent);
    }

    /**
     * Registration comes back to a new instance of this screen (back_press_flag 2), so this one
     * closes.
     */
    private void openRegistration() {
        sendAnalytic("registration_button_click", null);
        Intent intent = createIntentFromTarget("registration_activity");
        intent.putExtra("back_press_flag", 2);
        intent.putExtra("target", target);
        intent.putExtra("target_tab", targetTab);
        if (snLoginModel != null) {
            intent.putExtra("sn_model", snLoginModel);
        }
        putPhoneToSend(intent);
        // Finishing here means back from registration does not return to this instance.
        startActivity(intent);
        finish();
    }

    private void putPhoneToSend(Intent intent) {
        // Only a value starting with "+" is passed on: "+380501234567" is sent, while "0501234567"
        // or an e-mail is not.
        String value = String.valueOf(emailView.getText()).trim();
        if (value.startsWith("+")) {
            intent.putExtra("PHONE_TO_SEND", value);
        }
    }

    /**
     * Empty fields and a phone with fewer than 10 digits are refused before any request.
     */
    private void attemptLogin() {
        emailParent.setError(null);
        passwordParent.setError(null);
        loginErrors.setText("");
        loginErrors.setVisibility(View.GONE);

        // All whitespace is removed, so "+38 050 123 45 67" becomes "+38050123456 7" without the
        // gap, i.e. "+380501234567".
        String login = String.valueOf(emailView.getText()).trim().replaceAll("\\s+", "");
        String password = String.valueOf(passwordView.getText());

        boolean cancel = false;
        View focusView = null;

        // Password is checked before login, so when both are empty the later login check
        // overwrites focusView and the login field gets the focus.
        if (TextUtils.isEmpty(password)) {
            passwordParent.setError(getString(R.string.ria_auth_error_field_required));
            focusView = passwordView;
            cancel = true;
        }
        if (TextUtils.isEmpty(login)) {
            emailParent.setError(getString(R.string.ria_auth_error_field_required));
            focusView = emailView;
            cancel = true;
        } else if (!RiaAuthCommonUtils.isEmail(login) && login.replaceAll("\\D", "").length() < 10) {
            emailParent.setError(getString(R.string.ria_auth_error_invalid_phone));
            focusView = emailView;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
            return;
        }
        // Progress is shown only after validation passes; every response path below hides it
        // again.
        RiaAuthHelper.hideKeyboard(this);
        showProgress(true);
        // Saved here, before the request, so sendLoginToMetki can later classify this login.
        loginValue = login;
        if (snLoginModel != null) {
            loginWithSnLink(login, password);
        } else {
            userLogin(login, password, getLangCode(), new RiaAuthResponseCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    handleLoginResponse(response, login, password);
                }

                @Override
                public void onFailure(String error, Throwable t) {
                    showLoginError(getString(R.string.ria_auth_authorization_error));
                }
            });
        }
    }

    private void loginWithSnLink(String login, String password) {
        // The "dia" network gets its own scenario name; every other network uses "login".
        String scenario = "dia".equals(snLoginModel.getSnName()) ? "dia_login" : "login";
        authDisposable.add(riaAuthRepository.registrationWithExistUser(snLoginModel.getSnName(),
                        snLoginModel.getToken(),
                        login,
                        RiaAuthHelper.getHashedPassword(password),
                        scenario,
                        getLangCode())
                .subscribe(response -> handleLoginResponse(response, login, password),
                        throwable -> showLoginError(getString(R.string.ria_auth_login_restore_social_error))));
    }

    /**
     * A response without user_id is a refusal: its error_message (or error) is shown, else the
     * invalid password text.
     */
    private void handleLoginResponse(JSONObject response, String login, String password) {
        showProgress(false);
        // optInt gives 0 for a missing or non-numeric user_id, so such responses fall into the
        // refusal branch.
        if (response.optInt("user_id") > 0) {
            handleSuccessLogin(response, login, password);
        } else {
            String message = response.optString("error_message");
            if (TextUtils.isEmpty(message)) {
                message = response.optString("error");
            }
            if (TextUtils.isEmpty(message)) {
                message = getString(R.string.ria_auth_error_invalid_password);
            }
            sendAnalytic("login_error", null);
            showLoginError(message);
        }
    }

    private void showLoginError(String message) {
        showProgress(false);
        // The message is parsed as HTML, so server texts may carry markup such as links or bold
        // text.
        loginErrors.setText(Html.fromHtml(message));
        loginErrors.setVisibility(View.VISIBLE);
    }

    /**
     * Checks isShowing first, so repeated show or hide calls are harmless.
     */
    private void showProgress(boolean show) {
        if (show) {
            if (!pd.isShowing()) {
                pd.show();
            }
        } else if (pd.isShowing()) {
            pd.dismiss();
        }
    }

    private void handleSuccessLogin(JSONObject response, String login, String password) {
        // The user is written to the subclass's preferences, and the password hash to
        // RiaAuthHelper's separate store.
        SharedPreferences sPref = getSharedPreferences();
        SharedPreferences.Editor ed = sPref.edit();
        int userId = response.optInt("user_id");
        ed.putInt("user_id", userId);
        ed.putString("user_name", response.optString("user_name"));
        ed.putString("user_email", response.optString("user_email"));
        ed.putString("user_registered_date", response.optString("registered_date"));
        String userPhoto = response.optString("user_photo");
        // An empty photo leaves any earlier stored photo in place instead of clearing it.
        if (!TextUtils.isEmpty(userPhoto)) {
            ed.putString("user_photo", userPhoto);
        }
        ed.putString("user_phones", response.optString("user_phones"));
        // Kept for reloginUser, which sends them again; the password hash goes to the encrypted
        // preferences.
        ed.putString("user_login", login);
        RiaAuthHelper.getPasswordPreferences(this).edit().putString("user_pswd", RiaAuthHelper.getHashedPassword(password)).apply();
        // The hooks below run right after apply. SharedPreferences apply updates the in-memory
        // values at once, so they can already read the new user_id.
        ed.apply();

        setupFlurryUser(userId);
        synchronizeLoginCookies();
        getNotReadNotificationsCount(userId);
        sendLoginStatistics("login", userId);
        updateUserLoginStatus("1", userId, this);
        getUnreadChatCount(userId);
        getUserBusinessStatus(userId);
        syncNotepad(userId);
        runSyncWorkers(userId);

        // Report a login within 48 hours of the first session, once.
        if (sPref.contains("first_session_date") && !sPref.contains("login_48_h")) {
            // Example: a first session at time T gives a deadline of T plus 48 hours. A login
            // before then sends af_app_login_48_h, one after it sends nothing, and in both cases
            // login_48_h is set so the check never runs again. With a stored date of 0 nothing is
            // sent or set.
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

        // Runs last, after all stored data and hooks, because it may finish the screen.
        loginSuccessful();
    }

    private void loginSuccessful() {
        // Other screens subscribed to the default EventBus learn of the login through this "login"
        // event.
        EventBus.getDefault().post(RiaAuthBusEvent.builder().setEvent("login").build());

        Intent intent = new Intent();
        // Project 1 gets the REFRESH_LOGIN_AUTO action and project 2 REFRESH_LOGIN_DOM. Any other
        // id sends the intent with no action.
        switch (getProjectId()) {
            case 1:
                intent.setAction(BaseLoginMainActivity.REFRESH_LOGIN_AUTO);
                break;
            case 2:
                intent.setAction(BaseLoginMainActivity.REFRESH_LOGIN_DOM);
                break;
        }
        sendBroadcast(intent);
        savePhoneNotificationSetting();

        // navigateByTarget returns true when the subclass has handled navigation. Null or false
        // falls back to the per-project default below.
        Boolean handled = navigateByTarget(target, targetTab);
        if (handled == null || !handled) {
            switch (getProjectId()) {
                case 1:
                    getCountActiveAdverts();
                    break;
                case 2:
                    Intent main = createIntentFromTarget("main_screen");
                    main.putExtra("KEY_SHOW_POPUP", true);
                    main.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(main);
                    // Result code 4 tells the caller that login ended on the main screen.
                    setResult(4);
                    finish();
                    break;
            }
        }
    }

    /**
     * Sends a login statistics event. login_type is 1 for an e-mail login and 2 for a phone, and
     * it is also saved to preferences. screentype is 3 on a tablet and 2 otherwise, and event_id
     * is 188 for project 1 or 193 for project 2. If a put throws JSONException, the params built
     * so far are still sent.
     */
    protected void sendLoginToMetki(boolean isUserB2B) {
        SharedPreferences sPref = getSharedPreferences();
        SharedPreferences.Editor ed = sPref.edit();
        JSONObject params = new JSONObject();
        try {
            params.put("installation_id", RiaAuthCommonUtils.generateUniqueDeviceID(sPref));
            int loginType = RiaAuthCommonUtils.isEmail(loginValue) ? 1 : 2;
            params.put("login_type", loginType);
            ed.putInt("login_type", loginType);
            ed.apply();
            params.put("app_version", getApplicationVersion());
            params.put("screentype", RiaAuthCommonUtils.isTablet(this) ? 3 : 2);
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
        sendStatisticsToMetkiService(params);
    }

    //    Alert Dialog for user who doesn't update phone
    protected void showAlertDialog() {
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(contextWrapper);
        builder.setTitle(getString(R.string.ria_auth_no_phone_number));
        builder.setMessage(Html.fromHtml(getString(R.string.ria_auth_no_adding_without_phone_number)));
        // Confirming the dialog closes the whole screen, not only the dialog.
        builder.setPositiveButton("OK", (dialog, which) -> finish());
        AlertDialog dialog = builder.show();
        TextView messageView = dialog.findViewById(android.R.id.message);
        // Taps on links in the message open the in-app web view, via createIntentFromTarget,
        // instead of the default handler.
        messageView.setMovementMethod(new RiaAuthTextViewLinkHandler() {
            @Override
            public void onLinkClick(String url) {
                Intent intent = createIntentFromTarget("web_view");
                intent.putExtra("request_url", url);
                // The cookie domain is picked by project: project 2 gets its own portal, and every
                // other id gets the other one.
                intent.putExtra("domain_to_setup_cookies", getProjectId() == 2 ? "https://portal-two.example" : "https://portal-one.example");
                intent.putExtra("window_title", getString(R.string.ria_auth_profile_title));
                startActivity(intent);
                // The dialog is dismissed after the web view starts, and the screen stays open
                // behind it.
                dialog.dismiss();
            }
        });
    }

    /**
     * Store that receives the signed-in user's fields and the first_session_date and login_48_h
     * flags.
     */
    protected abstract SharedPreferences getSharedPreferences();

    protected abstract int getLangCode();

    protected abstract void getUserBusinessStatus(int userId);

    /**
     * Returns null or false when the target was not handled, and loginSuccessful then uses its
     * default navigation.
     */
    protected abstract Boolean navigateByTarget(String target, String targetTab);

    protected abstract void getMyAdvertsCount();

    protected abstract void runSyncWorkers(int userId);

    /**
     * Maps a target key such as "registration_activity" or "main_screen" to an intent for the host
     * app's screen.
     */
    protected abstract Intent createIntentFromTarget(String target);

    protected abstract void sendScreenName(String screenName);

    protected abstract void uploadSearchHistory();

    /**
     * Plain login request. The callback's onSuccess must carry the JSON that handleLoginResponse
     * reads, such as user_id or error_message.
     */
    protected abstract void userLogin(String login, String password, int langId, RiaAuthResponseCallback<JSONObject> callback);

    protected abstract void sendAnalytic(String eventName, @Nullable String alternativeEventName);

    protected abstract void getCountActiveAdverts();

    protected abstract void setupFlurryUser(int userId);

    protected abstract void synchronizeLoginCookies();

    protected abstract void sendStatisticsToMetkiService(JSONObject params);

    protected abstract void savePhoneNotificationSetting();

    protected abstract String getApplicationVersion();

    protected abstract void getUnreadChatCount(int userId);

    protected abstract void sendUserOpenedPush(String tag);

    protected abstract void upSocket();

    protected abstract void getNotepadCount();

    protected abstract void getNotReadNotificationsCount(int userId);

    protected abstract void sendLoginStatistics(String target, int userId);

    protected abstract void updateUserLoginStatus(String loginStatus, Integer userId, Context context);

    protected abstract void syncNotepad(int userId);

    /**
     * Project ids 1 and 2 have their own branches in loginSuccessful and sendLoginToMetki.
     */
    protected abstract int getProjectId();
}
