/*
 * Runs a two-step sign-up screen: the user enters a name and phone, the code asks the server to
 * register, and when the reply has status 2 or 5 it swaps to an SMS form where the received code
 * is confirmed. Subclasses supply the plain network calls, preferences, analytics and navigation
 * intents through the abstract methods. This class validates input, stores the confirmed user's
 * data in preferences and routes to the screen named by the "target" extra. When a social-network
 * model comes with the intent, name and phone are prefilled and requests go through the repository
 * as Rx subscriptions kept in one CompositeDisposable, which onDestroy disposes.
 */
package com.renvotix.riaauth.registration;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.renvotix.core.LocaleProvider;
import com.renvotix.core_api.mediators.AppWithFacade;
import com.renvotix.riaauth.R;
import com.renvotix.riaauth.api.RiaAuthRepository;
import com.renvotix.riaauth.di.RiaAuthComponent;
import com.renvotix.riaauth.model.SnLoginModel;
import com.renvotix.riaauth.utils.RiaAuthCommonUtils;
import com.renvotix.riaauth.utils.RiaAuthHelper;
import com.renvotix.riaauth.utils.RiaAuthResponseCallback;
import com.renvotix.riaauth.utils.RiaAuthTextViewLinkHandler;

import io.reactivex.disposables.CompositeDisposable;

import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * Base for the registration screen; a subclass only implements the abstract hooks at the end, and
 * the flow order is attemptRegistration, then registrationSuccess or phoneConfirmationSuccess,
 * then attemptSMSEnter, then phoneConfirmationSuccess, then the subclass hooks, with
 * registrationSuccessful doing the final navigation.
 */
public abstract class BaseRegistrationActivity extends AppCompatActivity {

    /**
     * Wraps the phone field; server and validation errors for the phone are shown on this layout
     * rather than on the edit text itself.
     */
    private TextInputLayout mPhoneViewParent;
    // UI references.
    private AppCompatEditText mPhoneView;
    private AppCompatEditText etName;
    private AppCompatEditText smsCodeView;
    private AppCompatTextView loginErrors;
    private AppCompatTextView smsConfirmationErrorsView;
    private View mLoginFormView;
    private View smsForm;
    private Button enterButton;
    private Button registerButton;
    private SwitchCompat agreementSwitch;

    /**
     * Both default to an empty string, so when no extra is given registrationSuccessful falls
     * through to its default branch and opens the profile screen.
     */
    protected String target = "";
    protected String targetTab = "";
    /**
     * True while the SMS code form is visible; onBackPressed reads it to return to the phone form
     * instead of leaving the screen.
     */
    private boolean stageSms;
    /**
     * Phone passed in by the caller; it is null when the extra is missing, and onViewCreated
     * overwrites it with the social-network phone when one is present.
     */
    private String getExtraPhone;

    /**
     * Shared by registration and confirmation; attemptSMSEnter changes its message, and nothing
     * sets it back, so later registration attempts keep the newer message.
     */
    protected ProgressDialog pd;
    private int projectId;

    /**
     * Chooses the back navigation: 1 opens the main login screen, 2 opens the phone/email login
     * screen, and any other value just finishes.
     */
    private int backPressNavigationFlag;

    /**
     * Filled by component.inject in onCreate; it must be set before the repository is built from
     * it.
     */
    Retrofit retrofit;

    /**
     * Holds every repository subscription so onDestroy can dispose them together and stop late
     * results from reaching a finished activity.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    protected RiaAuthRepository riaAuthRepository;
    /**
     * Present only when the user came from a social-network login; it switches the requests to the
     * social endpoints and changes how the form is prefilled.
     */
    private SnLoginModel snLoginModel = null;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run first because the repository on the next lines is created from the
        // injected Retrofit instance.
        RiaAuthComponent component = RiaAuthComponent.Companion.create(((AppWithFacade) getApplication()).getFacade());
        component.inject(this);
        
        riaAuthRepository = new RiaAuthRepository(retrofit);
        setContentView(R.layout.activity_registration_base);
        pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.ria_auth_registration_process));
        // Cached because openWebView and sendRegistrationToMetki choose values per project from
        // it.
        this.projectId = getProjectId();

        sendScreenName();
        // Must run before onViewCreated, which reads snLoginModel and getExtraPhone set here.
        setIntentData();

        onViewCreated();
    }

    private void setIntentData(){
        Intent intent = getIntent();
        if (intent != null){
            if (intent.hasExtra("back_press_flag")){
                backPressNavigationFlag = intent.getIntExtra("back_press_flag",0);
            }
            if (intent.hasExtra("target"))
                target = intent.getStringExtra("target");
            if (intent.hasExtra("target_tab"))
                targetTab = intent.getStringExtra("target_tab");

            // A missing extra leaves snLoginModel null, which keeps the plain phone registration
            // flow.
            if (getIntent().hasExtra("sn_model"))
                snLoginModel = (SnLoginModel) getIntent().getSerializableExtra("sn_model");

            getExtraPhone = intent.getStringExtra("PHONE_TO_SEND");
        }
    }

    private void onViewCreated() {
        ImageView logo = findViewById(R.id.ria_auth_register_logo);
        RiaAuthCommonUtils.setupLogo(getProjectId(), logo);

        // Set up the login form.
        mPhoneViewParent = (TextInputLayout)findViewById(R.id.phone_parent);
        mPhoneView = (AppCompatEditText) findViewById(R.id.phone);
        etName = (AppCompatEditText) findViewById(R.id.name);
        smsCodeView = (AppCompatEditText) findViewById(R.id.sms_code);
        mLoginFormView = findViewById(R.id.login_form);
        smsForm = findViewById(R.id.sms_form);
        loginErrors = (AppCompatTextView) findViewById(R.id.login_errors);
        smsConfirmationErrorsView = (AppCompatTextView) findViewById(R.id.sms_confirmation_errors_view);
        enterButton = (Button) findViewById(R.id.enter_button);
        registerButton = (Button) findViewById(R.id.register_button);
        // For a social login the name field gets the first name plus the last name; the literal
        // text "null" counts as a missing last name, so "Anna" with last name "null" becomes just
        // "Anna".
        if (snLoginModel != null){
            String lastName = snLoginModel.getLastName();
            if(lastName.length() > 0 && !lastName.equals("null")){
                lastName = " " + lastName;
            }else{
                lastName = "";
            }
            String name = snLoginModel.getFirstName() + lastName;
            etName.setText(name);
            String phoneEmail = snLoginModel.getPhoneOrEmail();
            // A phone or email from the social model that is empty or the literal text "null" is
            // ignored, leaving the field editable.
            if (!phoneEmail.isEmpty() && !phoneEmail.equals("null")){
                // Phone from the social network is fixed and can't be edited
                getExtraPhone = phoneEmail;
                mPhoneView.setFocusable(false);
                mPhoneView.setFocusableInTouchMode(false);
                mPhoneView.setInputType(InputType.TYPE_NULL);
                mPhoneView.setCursorVisible(false);
                mPhoneView.setKeyListener(null);
            }
            // Social users already have an account link, so the "already have an account" entry is
            // hidden and the button reads as continue.
            registerButton.setText(getString(R.string.ria_auth_continue));
            findViewById(R.id.already_have_accounts).setVisibility(View.GONE);
        }

        enterButton.setOnClickListener(v -> attemptSMSEnter());

        registerButton.setOnClickListener(v -> attemptRegistration());

        mPhoneView.setOnEditorActionListener((v, id, event) -> {
            // The keyboard action with the login id or a plain enter key (IME_NULL) submits the
            // same way the register button does.
            if (id == R.id.login || id == EditorInfo.IME_NULL) {
                attemptRegistration();
                return true;
            }
            return false;

        });
        // Without a phone from the caller or the social model, the field is seeded with the
        // country prefix "+38 (0" for the user to complete.
        if (!TextUtils.isEmpty(getExtraPhone)){
            mPhoneView.setText(getExtraPhone);
        }else{
            mPhoneView.setText("+38 (0");
        }
        RiaAuthHelper.editFocusMoveShow(this, etName);
        mPhoneView.setInputType(InputType.TYPE_CLASS_PHONE);
        mPhoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit is passed to the helper with the before and count sizes so it can
                // adjust the phone text as the user types.
                RiaAuthHelper.phoneInputPlus(mPhoneView, s, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Error messages from the server may contain links; tapping one opens it in the web view
        // titled as customer care, and an empty link is ignored.
        smsConfirmationErrorsView.setMovementMethod(new RiaAuthTextViewLinkHandler() {
            @Override
            public void onLinkClick(String link) {
                if (!TextUtils.isEmpty(link)) {
                    openWebView(link, getString(R.string.ria_auth_login_customer_care));
                }
            }
        });

        findViewById(R.id.registration__button_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.registration__button_info).setOnClickListener(v -> startActivity(createIntentFromTarget("need_help")));
        // Resending runs the whole registration request again, so the agreement switch and field
        // checks apply a second time.
        findViewById(R.id.register__send_sms).setOnClickListener(v -> sendOneMoreSms());

        // Leaving for the login screen carries the social model, target and phone along, and this
        // activity is finished.
        findViewById(R.id.already_have_accounts).setOnClickListener(v-> startLoginPhoneEmailActivity());
        setupUserPrivacyBlock();
    }

    /**
     * The web view intent comes from the subclass; when it returns null nothing opens. Project 1
     * or 2 picks the domain used to set cookies, and any other project sends an empty domain.
     */
    private void openWebView(String link, String windowTitle) {
        Intent windowIntent = createWebViewIntent();
        if (windowIntent == null) {
            return;
        }
        String domainName = "";
        switch (projectId) {
            case 1: domainName = "https://cars.example"; break;
            case 2: domainName = "https://homes.example"; break;
        }
        windowIntent.putExtra("request_url", link);
        windowIntent.putExtra("domain_to_setup_cookies", domainName);
        windowIntent.putExtra("window_title", windowTitle);
        windowIntent.putExtra("need_disable_sign_params", true);
        startActivity(windowIntent);
    }

    private void startLoginPhoneEmailActivity() {
        Intent loginPhoneEmailActivity = createIntentFromTarget("login_phone_email");
        if (snLoginModel != null) {
            loginPhoneEmailActivity.putExtra("sn_model", snLoginModel);
        }
        loginPhoneEmailActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setTargetToSend(loginPhoneEmailActivity, this.target);
        setPhoneToSend(loginPhoneEmailActivity, this.mPhoneView);
        startActivity(loginPhoneEmailActivity);
        finish();
    }

    private void setTargetToSend(@NonNull Intent intent, @Nullable String target) {
        if (!TextUtils.isEmpty(target)) {
            intent.putExtra("target", target);
        }
    }

    /**
     * Only text beginning with "+" is forwarded, so a typed phone, including the bare "+38 (0"
     * prefix, is passed on, while text without a leading "+" is dropped.
     */
    private void setPhoneToSend(@NonNull Intent intent, @NonNull AppCompatEditText phoneView) {
        String phone = phoneView.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            if (phone.startsWith("+")) {
                intent.putExtra("PHONE_TO_SEND", phone);
            }
        }
    }

    /**
     * Does nothing but show a toast until the agreement switch is on; the dimmed button is still
     * clickable, so this check is what actually blocks registration.
     */
    public void attemptRegistration() {
        if (agreementSwitch.isChecked()) {
            // Reset errors.
            mPhoneViewParent.setError(null);

            // Store values at the time of the registration attempt.
            String emailCnt = mPhoneView.getText().toString().trim();
            String getNameFromInput = etName.getText().toString().trim();
            // Spaces are stripped so "+38 (050) 123" is sent as "+38(050)123"; the same stripped
            // value is the login used by both request paths.
            emailCnt = emailCnt.replaceAll("\\s+", "");

            boolean cancel = false;
            View focusView = null;

            // Check for user name field.
            Pattern myPattern = Pattern.compile("^[a-zA-Zа-яА-Я-ёЁЇїІіЄєҐґ\'][ a-zA-Zа-яА-Я-ёЁЇїІіЄєҐґ\']{1,99}$");
            // Name errors are checked in order of empty, too short, then pattern, so only the
            // first failing rule is shown on the field.
            if( TextUtils.isEmpty(getNameFromInput))  {
                etName.setError(getString(R.string.ria_auth_user_name_empty));
                focusView = etName;
                cancel = true;
            }else if(!TextUtils.isEmpty(getNameFromInput) && getNameFromInput.length() < 2){
                etName.setError(getString(R.string.ria_auth_user_name_not_correct));
                focusView = etName;
                cancel = true;
            }else if(!myPattern.matcher(getNameFromInput).matches()) {
                etName.setError(getString(R.string.ria_auth_user_name_only_letters));
                focusView = etName;
                cancel = true;
            }

            // Check for phone.
            if (TextUtils.isEmpty(emailCnt)) {
                mPhoneViewParent.setError(getString(R.string.ria_auth_error_field_required));
                focusView = mPhoneView;
                cancel = true;
            }

            // Check for too short phone
            if (mPhoneView.getText().equals("+38 (0") || (emailCnt.length() < 6)) {
                mPhoneViewParent.setError(getString(R.string.ria_auth_error_phone_too_short));
                focusView = mPhoneView;
                cancel = true;
            }

            if (cancel) {
                // There was an error; don't attempt registration and focus the
                // field with an error.
                focusView.requestFocus();
            } else {
                showProgress(true);
                // Social users go through the repository; everyone else goes through the subclass
                // registerUser, whose success result is passed to registrationSuccess.
                if (snLoginModel != null){
                    registerUserWithSocial(emailCnt, getNameFromInput);
                }else {
                    registerUser(emailCnt, new RiaAuthResponseCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject requestResult) {
                            registrationSuccess(requestResult);
                        }
                    });
                }
            }
        }else{
            Toast.makeText(this, R.string.ria_auth_confirm_agreement, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called for failed social registration requests other than a missing host; it hides progress
     * and shows a generic error above the form.
     */
    public void registrationError(){
        showProgress(false);
        loginErrors.setText(getResources().getString(R.string.ria_auth_registration_error));
        sendAnalytic("code_registration_error", null);
    }

    /**
     * Clears the old code first so the user cannot resubmit a code from the previous SMS.
     */
    private void sendOneMoreSms() {
        smsCodeView.setText("");
        Toast.makeText(this, R.string.ria_auth_login_reg_sms_sent, Toast.LENGTH_LONG).show();
        sendAnalytic("send_number_again", null);
        attemptRegistration();
    }

    public void phoneConfirmationError(){
        showProgress(false);
        loginErrors.setText(getResources().getString(R.string.ria_auth_phone_confirmation_error));
    }

    /**
     * Here email holds the SMS code text, while emailCnt holds the phone with spaces removed,
     * matching the login used at registration.
     */
    public void attemptSMSEnter(){
        // Reset errors.
        smsCodeView.setError(null);
        // Store values at the time of the confirmation attempt.
        String email = smsCodeView.getText().toString().trim();
        String emailCnt = mPhoneView.getText().toString().trim();
        String getNameFromInput = etName.getText().toString().trim();
        emailCnt = emailCnt.replaceAll("\\s+", "");

        boolean cancel = false;
        View focusView = null;

        // Check for SMS code.
        if (TextUtils.isEmpty(email)) {
            smsCodeView.setError(getString(R.string.ria_auth_error_field_required));
            focusView = smsCodeView;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
        }else {
            pd.setMessage(getResources().getString(R.string.ria_auth_receiving_data));
            showProgress(true);
            if (snLoginModel != null){
                // The social call takes phone, code and name, whereas confirmUserPhone takes code
                // first and phone second, so the argument order differs between the two paths.
                confirmUserWithSocial(emailCnt, email, getNameFromInput);
            }else {
                confirmUserPhone(email, emailCnt, getNameFromInput, new RiaAuthResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject requestResult) {
                        phoneConfirmationSuccess(requestResult);
                    }
                });
            }
        }
    }

    /**
     * Handles confirmation replies: status 1 means the user is logged in and is saved, status 0
     * shows the server message, and a reply without status but with error_message marks the number
     * as wrong.
     */
    public void phoneConfirmationSuccess(JSONObject result) {
        showProgress(false);
        if (result.has("status")) {
            try {
                int status = result.getInt( "status");
                if (status == 1) {
                    final SharedPreferences.Editor editor = getSharedPreferences().edit();
                    // Stays 0 if user_id is missing; getInt then throws before the name, email and
                    // date puts, so those are skipped too, and updateUserForPush later ignores an
                    // id of 0.
                    int user_id = 0;
                    try {
                        user_id = result.getInt("user_id");
                        editor.putInt("user_id", user_id);
                        editor.putString("user_name", result.optString("user_name"));
                        editor.putString("user_email", result.optString("user_email"));
                        editor.putString("user_registered_date", result.optString("registered_date"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // A missing photo or phone list is stored as an empty string so readers of
                    // these keys always find a value.
                    try {
                        if (result.getString("user_photo") != null)
                            editor.putString("user_photo", result.getString("user_photo"));
                    } catch (JSONException e) {
                        editor.putString("user_photo", "");
                        e.printStackTrace();
                    }

                    try {
                        // registrationSuccessful later reads this value to decide whether the user
                        // can add an advert.
                        editor.putString("user_phones", result.getString("user_phones"));
                    } catch (JSONException e) {
                        editor.putString("user_phones", "");
                        e.printStackTrace();
                    }

                    // The stored password is the MD5 hash of the SMS code; if MD5 is unavailable
                    // the empty string is stored instead.
                    String pswd = "";
                    String smsCode = smsCodeView.getText().toString().trim();
                    String mPhone = mPhoneView.getText().toString().trim().replaceAll("\\s+", "");
                    try {
                        pswd = RiaAuthCommonUtils.getMD5Hash(smsCode);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }

                    // The login is read again from the phone field, spaces removed, so it must not
                    // be edited between registration and confirmation.
                    editor.putString("user_login", mPhone);
                    RiaAuthHelper.getPasswordPreferences(this).edit().putString("user_pswd", pswd).apply();
                    // The profile data is applied before the hooks below run, so those hooks can
                    // read the new values from preferences.
                    editor.apply();
                    setupFlurryUser(user_id);
                    updateUserForPush(user_id);
                    sendLoginStatistics("registration", user_id);
                    getUserBusinessStatus(mPhone, user_id);
                }else if (status == 0){
                    String err_msg= result.optString("error_message");
                    if (!TextUtils.isEmpty(err_msg)) {
                        // The message may hold HTML links; the link handler set on this view in
                        // onViewCreated opens them.
                        smsConfirmationErrorsView.setText(Html.fromHtml(err_msg));
                        smsConfirmationErrorsView.setVisibility(View.VISIBLE);
                        mPhoneViewParent.setError(err_msg);
                        sendAnalytic("code_registration_error", null);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (result.has("error_message")){
            sendAnalytic("number_error", null);
            String err_msg= result.optString("error_message");
            if (!TextUtils.isEmpty(err_msg)) {
                mPhoneViewParent.setError(err_msg);
            }
        }
    }
    
    /**
     * Boxed overload that only forwards to the subclass when a push registration id is stored and
     * non-empty and the user id is positive, so a user id of 0 from a bad reply sends nothing.
     */
    private void updateUserForPush(Integer user_id){
        SharedPreferences sharedPreferences = getRegisterSharedPreferences();
        if (sharedPreferences.contains(getString(R.string.ria_auth_preference_key_registration_id))){
            String registrationId = sharedPreferences.getString(getString(R.string.ria_auth_preference_key_registration_id),"");
            if (user_id > 0 && !TextUtils.isEmpty(registrationId)) {
                updateUserForPush(user_id, registrationId);
            }
        }
    }

    /**
     * Builds the statistics object for a finished registration, stores the login type, sends the
     * statistics and then finishes through registrationSuccessful.
     */
    protected void sendRegistrationToMetki(String emailCnt, boolean needBusinessStatus){
        final SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Login type is sent with the statistics and saved to preferences
        JSONObject kissMetricsJsonData = new JSONObject();
        try {
            // The device id comes from preferences because the user has no id yet at this point.
            kissMetricsJsonData.put("installation_id", RiaAuthCommonUtils.generateUniqueDeviceID(getSharedPreferences())); // not logged in yet, use anonymous uid
            // Each of the four social names stores its own login type (telegram 7, google 5, fb 4,
            // dia 9); any other social name adds no login type at all.
            if (snLoginModel != null) {
                switch (snLoginModel.getSnName()) {
                    case "telegram":
                        kissMetricsJsonData.put("login_type", 7);
                        editor.putInt("login_type", 7);
                        break;
                    case "google":
                        kissMetricsJsonData.put("login_type", 5);
                        editor.putInt("login_type", 5);
                        break;
                    case "fb":
                        kissMetricsJsonData.put("login_type", 4);
                        editor.putInt("login_type", 4);
                        break;
                    case "dia":
                        kissMetricsJsonData.put("login_type", 9);
                        editor.putInt("login_type", 9);
                        break;
                }
            } else {
                // Without a social model the login type is 1 when the login is an email and 2
                // otherwise.
                if (RiaAuthCommonUtils.isEmail(emailCnt)) {
                    kissMetricsJsonData.put("login_type", 1);
                    editor.putInt("login_type", 1);
                } else {
                    kissMetricsJsonData.put("login_type", 2);
                    editor.putInt("login_type", 2);
                }
            }
            editor.apply();

            kissMetricsJsonData.put("app_version", getApplicationVersion());
            // Screen type is 3 on tablets and 2 on anything else.
            if (RiaAuthCommonUtils.isTablet(this))
                kissMetricsJsonData.put("screentype", 3);
            else
                kissMetricsJsonData.put("screentype", 2);

            // Only projects 1 and 2 add an event id; other projects send the object without one.
            switch (projectId) {
                case 1:
                    kissMetricsJsonData.put("event_id", 190);
                    break;
                case 2:
                    kissMetricsJsonData.put("event_id", 195);
                    break;
            }

            kissMetricsJsonData.put("user_b2b", needBusinessStatus ? "1":"0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendStatisticsToMetkiService(kissMetricsJsonData);
        registrationSuccessful();
    }

    /**
     * Handles the reply to the registration request; status 2 or 5 moves to the SMS stage, status
     * 0 shows the server error on the phone field, and any other status only hides the progress
     * dialog.
     */
    public void registrationSuccess(JSONObject result){
        showProgress(false);
        if (result.has("status")) {
            try {
                if (result.getInt("status") == 2 ||
                        result.getInt("status") == 5) {
                    mLoginFormView.setVisibility(View.GONE);
                    smsForm.setVisibility(View.VISIBLE);
                    stageSms = true;
                    // The code field is set to plain text and focused so the user can type the SMS
                    // code at once.
                    smsCodeView.setInputType(InputType.TYPE_CLASS_TEXT);
                    RiaAuthHelper.editFocusMoveShow(this, smsCodeView);

                    // Send event once if registration happens within 48h of the first session
                    if (getSharedPreferences().contains("first_session_date") && !getSharedPreferences().contains("registration_48_h")) {
                        Long millisFirst = getSharedPreferences().getLong("first_session_date", 0);
                        if (millisFirst > 0) {
                            Long millisExpire = System.currentTimeMillis();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(millisFirst);
                            calendar.add(Calendar.HOUR_OF_DAY, 48);
                            millisFirst = calendar.getTimeInMillis();
                            if (millisExpire <= millisFirst) {
                                sendAnalytic("af_app_registration_48_h", null);
                            }
                            // The flag is written whether or not the event was sent, so a later
                            // registration never checks again; a first session time of 0 or less
                            // writes no flag.
                            final SharedPreferences.Editor editor = getSharedPreferences().edit();
                            editor.putBoolean("registration_48_h", true);
                            editor.apply();
                        }
                    }

                    AppCompatTextView phoneTextView = (AppCompatTextView) findViewById(R.id.phone_number__text);
                    // Copies the typed phone onto the SMS screen so the user can see where the
                    // code was sent.
                    if (mPhoneView != null && !TextUtils.isEmpty(mPhoneView.getText().toString())) {
                        phoneTextView.setText(mPhoneView.getText().toString());
                    }
                    sendAnalytic("entered_number_success", "af_complete_registration");
                } else if (result.getInt("status") == 0) {
                    sendAnalytic("number_error", null);
                    String err_msg= result.optString("error_message");
                    if (!TextUtils.isEmpty(err_msg)) {
                        mPhoneViewParent.setError(err_msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Final navigation after a successful registration, chosen by target; the refresh broadcast at
     * the end is still sent in every branch, because finish() does not stop the method.
     */
    public void registrationSuccessful() {
        sendAnalytic("registration_code_entered_success", null);

        if (snLoginModel != null){
            sendSuccessRegistrationEvent();
        }

        // Adding an advert needs a stored phone list longer than two characters; otherwise a
        // dialog explains the problem, OK finishes the screen, and a link in it opens the profile
        // web view and closes the dialog.
        if (target.equals("adding")) {
            String phones_success = getSharedPreferences().getString("user_phones", "");
            if(phones_success.length()>2) {
                Intent intent=createIntentFromTarget("adding");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }else{
                ContextThemeWrapper themedContext = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(themedContext);
                alertDialog.setTitle(getString(R.string.ria_auth_no_phone_number));
                alertDialog.setMessage(Html.fromHtml(getString(R.string.ria_auth_no_adding_without_phone_number)));
                alertDialog.setPositiveButton("OK", (dialog, which) -> finish());
                AlertDialog dialog = alertDialog.show();
                ((TextView)dialog.findViewById(android.R.id.message)).setMovementMethod(new RiaAuthTextViewLinkHandler() {
                    @Override
                    public void onLinkClick(String link) {
                        openWebView(link, getString(R.string.ria_auth_auto_login_my_profile_title));
                        dialog.dismiss();
                    }
                });
            }
        } else if (target.equals("photo_adding")) {
            //Start view adding with images
            String phones_success = getSharedPreferences().getString("user_phones", "");
            if(phones_success.length()>2) {
                Intent window=createIntentFromTarget("photo_adding");
                window.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(window);
                finish();
            }else{
                ContextThemeWrapper themedContext = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(themedContext);
                alertDialog.setTitle(getResources().getString(R.string.ria_auth_no_phone_number));
                alertDialog.setMessage(Html.fromHtml(getResources().getString(R.string.ria_auth_no_adding_without_phone_number)));
                alertDialog.setPositiveButton("OK", (dialog, which) -> finish());
                AlertDialog dialog = alertDialog.show();
                ((TextView)dialog.findViewById(android.R.id.message)).setMovementMethod(new RiaAuthTextViewLinkHandler() {
                    @Override
                    public void onLinkClick(String link) {
                        openWebView(link, getString(R.string.ria_auth_auto_login_my_profile_title));
                        dialog.dismiss();
                    }
                });
            }
        } else if (target.equals("exchange")) {
            // Targets opened for a result just return RESULT_OK so the calling screen can continue
            // its own action.
            Intent windowSave = new Intent();
            setResult(RESULT_OK, windowSave);
            finish();
        } else if (target.equals("add_torg")) {
            Intent windowSave = new Intent();
            setResult(RESULT_OK, windowSave);
            finish();
        } else if (target.equals("comments")) {
            Intent windowSave = new Intent();
            setResult(RESULT_OK, windowSave);
            finish();
        } else if (target.equals("add_comments")) {
            Intent windowSave = new Intent();
            setResult(RESULT_OK, windowSave);
            finish();
        } else if (target.equals("send_email_from_view")) {
            Intent windowSave = new Intent();
            setResult(RESULT_OK, windowSave);
            finish();
        } else if (target.equals("promote")) {
            Intent windowSave = new Intent();
            setResult(RESULT_OK, windowSave);
            finish();
        } else if (target.equals("my_notifications")) {
            // The notifications, adverts and profile targets reopen their screen with a popup
            // flag, reorder it to the front and return result code 4; only notifications forwards
            // the requested tab, and only when it is not empty.
            Intent myNotifications=createIntentFromTarget("my_notifications");
            myNotifications.putExtra("KEY_SHOW_POPUP",true);
            myNotifications.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            if (targetTab.length()>0)
                myNotifications.putExtra("target_tab", targetTab);
            startActivity(myNotifications);
            setResult(4);
            finish();
        } else if (target.equals("my_adverts")) {
            Intent myNotifications=createIntentFromTarget("my_adverts");
            myNotifications.putExtra("KEY_SHOW_POPUP",true);
            myNotifications.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(myNotifications);
            setResult(4);
            finish();
        } else if (target.equals("my_profile")) {
            Intent myProfile = createIntentFromTarget("my_profile");
            myProfile.putExtra("KEY_SHOW_POPUP",true);
            myProfile.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(myProfile);
            setResult(4);
            finish();
        } else {
            //Start my profile
            Intent intent = createIntentFromTarget("my_profile");
            intent.putExtra("target", "from_registration");
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.ria_auth_open_activity_0, R.anim.ria_auth_open_activity_1);
            startActivity(intent, options.toBundle());
            setResult(4);
            finish();
        }
        sendBroadcast(new Intent("com.renvotix.dom.ACTION_REFRESH_LOGIN"));
    }

    public void showProgress(boolean show) {
        if(show) {
            pd.show();
        }else {
            pd.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // In the SMS stage, back returns to the phone form and keeps the activity open, so the
        // user can correct the number.
        if (stageSms) {
            mLoginFormView.setVisibility(View.VISIBLE);
            smsForm.setVisibility(View.GONE);
            stageSms = false;
        }else{
            Intent intent = null;
            switch (backPressNavigationFlag){
                case 1:
                    intent = createIntentFromTarget("login_main_activity");
                    break;
                case 2:
                    intent = createIntentFromTarget("login_phone_email_activity");
                    break;
            }
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Forwards the target so the login screen can continue to the same destination.
                intent.putExtra("target", this.target);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destroy keeps the progress dialog from outliving its window; disposing
        // stops pending repository callbacks.
        pd.dismiss();
        disposable.dispose();
        super.onDestroy();
    }

    private void setupUserPrivacyBlock() {
        agreementSwitch = findViewById(R.id.agreement_switch);
        // Only the button's look changes with the switch; attemptRegistration reads the switch
        // itself before sending anything.
        agreementSwitch.setOnCheckedChangeListener((b, isChecked) -> updateEnabledRegistrationButton(isChecked));
        // Forces the unchecked state on each creation, and the explicit call below dims the button
        // even if the listener did not fire.
        agreementSwitch.setChecked(false);
        updateEnabledRegistrationButton(false);
        TextView linkView = findViewById(R.id.agreement_link);
        linkView.setText(HtmlCompat.fromHtml(getString(R.string.ria_auth_registration_new_agreement), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Must follow setText because it rebuilds the spans from the text currently in the view.
        removeUnderlines(linkView);
        linkView.setMovementMethod(new RiaAuthTextViewLinkHandler() {
            @Override
            public void onLinkClick(String link) {
                openWebView(link, getString(R.string.ria_auth_agreement_link_title));
                sendAnalytic("registration_offert", null);
            }
        });
        // Tapping the text outside a link toggles the switch, while link taps go to the movement
        // method and open the agreement page.
        linkView.setOnClickListener(v -> agreementSwitch.setChecked(!agreementSwitch.isChecked()));
        TextView messageGDPR = findViewById(R.id.message_gdpr);
        messageGDPR.setText(HtmlCompat.fromHtml(getString(R.string.ria_auth_registration_personal_data_will_be_protected), HtmlCompat.FROM_HTML_MODE_LEGACY));
        removeUnderlines(messageGDPR);
        messageGDPR.setMovementMethod(new RiaAuthTextViewLinkHandler() {
            @Override
            public void onLinkClick(String link) {
                openWebView(link, getString(R.string.privacy_policy));
                sendAnalytic("registration_gdpr", null);
            }
        });
    }

    /**
     * Sends an analytics event on every switch-on; switching off only dims the button.
     */
    private void updateEnabledRegistrationButton(Boolean isEnabled) {
        if (isEnabled) {
            sendAnalytic("registration_offert_switch_on", null);
            registerButton.setAlpha(1.0f);
        } else {
            registerButton.setAlpha(0.5f);
        }
    }

    /**
     * Each URL span is replaced over the same range by one with the same URL whose paint has no
     * underline, then the text is set back into the view.
     */
    private void removeUnderlines(TextView textView) {
        SpannableString spannableString = new SpannableString(textView.getText());
        for (URLSpan span : spannableString.getSpans(0, spannableString.length(), URLSpan.class)) {
            int start = spannableString.getSpanStart(span);
            int end = spannableString.getSpanEnd(span);
            spannableString.removeSpan(span);
            span = new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(span, start, end, 0);
        }
        textView.setText(spannableString);
    }

    /**
     * The name is split into first and last parts for the request; for a "dia" login the request
     * type changes and the reply goes to registrationSuccess, which opens the SMS stage, while
     * other networks go straight to phoneConfirmationSuccess.
     */
    protected void registerUserWithSocial(final String phone, final String name) {
        HashMap<String, String> fiLa = getFirstAndLastName(name);
        String isDiaString = "registration";

        if (snLoginModel.getSnName().equals("dia")) {
            isDiaString = "dia_registration";
        }

        disposable.add(
                riaAuthRepository.registrationNewUser(snLoginModel.getSnName(),
                                snLoginModel.getToken(),
                                phone,
                                fiLa.get("firstName"),
                                fiLa.get("lastName"),
                                isDiaString,
                                LocaleProvider.getLangId())
                        .subscribe(result -> {
                            if (!snLoginModel.getSnName().equals("dia")){
                                phoneConfirmationSuccess(result);
                            } else {
                                registrationSuccess(result);
                            }
                        }, throwable -> {
                            // A missing host means no network, so only a connection toast is shown
                            // and the error line above the form is left unchanged.
                            if (throwable instanceof UnknownHostException){
                                showProgress(false);
                                Toast.makeText(this, getString(R.string.connection_error_text), Toast.LENGTH_SHORT).show();
                            } else {
                                registrationError();
                            }
                        })
        );
    }


    /**
     * Sends the SMS code with the social token; for "dia" the request type becomes the
     * confirmation type, and any failure goes to phoneConfirmationError.
     */
    protected void confirmUserWithSocial(final String phone, final String code, final String name) {
        HashMap<String, String> fiLa = getFirstAndLastName(name);

        String isDiaString = "registration";
        if (snLoginModel.getSnName().equals("dia")) {
            isDiaString = "dia_registration_confirmation";
        }

        disposable.add(
                riaAuthRepository.confirmRegistration(snLoginModel.getSnName(),
                                snLoginModel.getToken(),
                                phone,
                                fiLa.get("firstName"),
                                fiLa.get("lastName"),
                                code,
                                isDiaString,
                                LocaleProvider.getLangId())
                        .subscribe(result -> phoneConfirmationSuccess(result), throwable -> phoneConfirmationError())
        );

    }

    /**
     * Splits on the first run of whitespace only, so "Anna Maria Lee" gives first name "Anna" and
     * last name "Maria Lee"; one word gives an empty last name, and an empty name gives two empty
     * strings.
     */
    protected HashMap<String, String> getFirstAndLastName(String fullName) {
        HashMap<String, String> fiLa = new HashMap<>();
        if (!fullName.isEmpty()) {
            // Text of only spaces is not empty, so it trims to "" and ends with an empty first
            // name through the one-part branch.
            String[] fi = fullName.trim().split("\\s+", 2);
            if (fi.length == 1) {
                fiLa.put("firstName", fi[0]);
                fiLa.put("lastName", "");
            } else {
                fiLa.put("firstName", fi[0]);
                fiLa.put("lastName", fi[1]);
            }
        } else {
            fiLa.put("firstName", "");
            fiLa.put("lastName", "");
        }
        return fiLa;
    }

    /**
     * Only the four social names listed send an event; any other name sends nothing.
     */
    protected void sendSuccessRegistrationEvent() {
        switch (snLoginModel.getSnName()) {
            case "fb":
                sendAnalytic("facebook_success_registration", null);
                break;
            case "google":
                sendAnalytic("googl_success_registration", null);
                break;
            case "telegram":
                sendAnalytic("telegram_success_registration", null);
                break;
            case "dia":
                sendAnalytic("diia_success_registration",null);
                break;
        }
    }

    protected abstract void setupFlurryUser(int userId);

    /**
     * Receives the spaceless phone and the user id after a confirmed registration; the stored
     * profile is already applied when it runs.
     */
    protected abstract void getUserBusinessStatus(String emailCnt, int user_id);

    protected abstract void sendStatisticsToMetkiService(JSONObject kissMetricsJsonData);

    protected abstract Intent createIntentFromTarget(String target);

    protected abstract void sendLoginStatistics(String registration, int userId);

    protected abstract SharedPreferences getSharedPreferences();

    protected abstract int getProjectId();

    protected abstract void sendScreenName();

    protected abstract void sendAnalytic(String action, @Nullable String label);

    /**
     * The callback's onSuccess result is passed to registrationSuccess.
     */
    protected abstract void registerUser(String login, RiaAuthResponseCallback<JSONObject> callback);

    /**
     * The password argument receives the SMS code and the login receives the phone; the callback's
     * onSuccess result is passed to phoneConfirmationSuccess.
     */
    protected abstract void confirmUserPhone(String password,
                                             String login,
                                             String name,
                                             RiaAuthResponseCallback<JSONObject> callback);

    protected abstract String getApplicationVersion();

    protected abstract SharedPreferences getRegisterSharedPreferences();

    protected abstract void updateUserForPush(int user_id, String registrationId);

    /**
     * May return null, in which case openWebView opens nothing.
     */
    protected abstract Intent createWebViewIntent();
}
