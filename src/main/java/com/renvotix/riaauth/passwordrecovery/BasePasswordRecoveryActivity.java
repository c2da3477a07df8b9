/*
 * Drives a three-stage phone flow that serves both password recovery and the finishing of a
 * social-network registration: a phone form requests an SMS, a code form submits it, and in
 * recovery mode a web page then sets the new password. Every server call, statistic, analytic
 * event and screen intent is delegated to abstract methods that a subclass implements. Responses
 * come back through RiaAuthResponseCallback into processSendPhoneRecoverPswd, processSendSmsCode
 * or phoneRecoverError, which hide the progress dialog and swap the visible layout. The stageSms
 * field records which stage is visible, and onBackPressed uses it to step back. Account data from
 * an accepted code is written to the default shared preferences and read again when routing after
 * registration.
 */
package com.renvotix.riaauth.passwordrecovery;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.textfield.TextInputLayout;
import com.renvotix.riaauth.R;
import com.renvotix.riaauth.utils.RiaAuthCommonUtils;
import com.renvotix.riaauth.utils.RiaAuthHelper;
import com.renvotix.riaauth.utils.RiaAuthResponseCallback;
import com.renvotix.riaauth.utils.RiaAuthTextViewLinkHandler;

import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for recover password
 * Two stages:
 * 1. Send your phone number and receive sms with code
 * 2. write sms code in field
 */
public abstract class BasePasswordRecoveryActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Value of the back_press_flag extra that makes leaving the first stage reopen the login
     * screen with a cleared stack instead of just finishing. Any other value, including the
     * default 0, simply finishes.
     */
    private final int BACK_PRESS_FROM_WV = 2;

    /**
     * Read from the back_press_flag extra in onCreate, and stays 0 when the extra is absent.
     */
    private int backPressNavigationFlag = 0;

    private AppCompatTextView registration_title;
    private View phone_layout;
    private View code_layout;
    private FrameLayout webViewParent;
    private TextInputLayout phoneNumberParent;
    private AppCompatEditText mPhoneView;
    private AppCompatEditText sms_code;
    private TextInputLayout smsCodeParent;

    SharedPreferences sPref;

    /**
     * Current stage, which decides what onBackPressed does. 0 is the phone form and the initial
     * value, 1 is the SMS code form set after the phone is accepted, and 2 is the password web
     * page shown after the code is accepted. Each back press steps down one stage, and from 0 the
     * activity leaves.
     */
    private int stageSms;

    /**
     * One dialog created in onCreate and reused for every request; showProgress and hideProgress
     * only toggle it.
     */
    private ProgressDialog pd;

    /**
     * Destination key from the launching intent. registrationSuccessful branches on it, and
     * goLoginPage and goBackLogin pass it on. Empty means the default profile route.
     */
    String target = "";
    String target_tab = "";
    /**
     * True when the screen finishes a social-network registration rather than recovering a
     * password. It switches the title, helper texts, accepted status codes, request overloads and
     * the final step. sn_name and sn_token are only filled in that case.
     */
    Boolean isRegistrationFromSn = false;
    String sn_name = "";
    String sn_token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_password_recovery_base);

        ImageView logo = findViewById(R.id.logo);
        // The logo is chosen from getProjectId, the same id that later picks the cookie domain and
        // the registration event id.
        RiaAuthCommonUtils.setupLogo(getProjectId(), logo);

        sPref = PreferenceManager.getDefaultSharedPreferences(this);

        registration_title = findViewById(R.id.registration_title);
        AppCompatTextView privacyPoliceView = findViewById(R.id.privacy_police_recovery);
        phone_layout = findViewById(R.id.phone_layout);
        code_layout = findViewById(R.id.code_layout);
        webViewParent = findViewById(R.id.restore__webview_parent);

        pd = new ProgressDialog(this);

        phoneNumberParent = findViewById(R.id.phone_number_parent);
        mPhoneView = findViewById(R.id.tlf_number);

        smsCodeParent = findViewById(R.id.sms_code_parent);
        sms_code = findViewById(R.id.sms_code);

        Button send_sms_button = findViewById(R.id.send_sms_button);
        send_sms_button.setOnClickListener(this);

        Button enter_button = findViewById(R.id.enter_button);
        enter_button.setOnClickListener(this);

        Intent intent_target = getIntent();
        if (intent_target != null) {
            // All extras are optional, and each field keeps its initial value when its key is
            // missing.
            if (intent_target.hasExtra("back_press_flag")) {
                backPressNavigationFlag = intent_target.getIntExtra("back_press_flag", 0);
            }

            if (intent_target.hasExtra("target")) {
                target = intent_target.getStringExtra("target");
            }

            if (intent_target.hasExtra("target_tab")) {
                target_tab = intent_target.getStringExtra("target_tab");
            }

            if (intent_target.hasExtra("is_registration_from_sn")) {
                isRegistrationFromSn = intent_target.getBooleanExtra("is_registration_from_sn", false);
                // Only a true flag loads the network name and token and replaces the text of the
                // login_restore__three_minutes view with its registration variant.
                if (isRegistrationFromSn) {
                    sn_name = intent_target.getStringExtra("sn_name");
                    sn_token = intent_target.getStringExtra("access_token");
                    AppCompatTextView three_minutes = findViewById(R.id.login_restore__three_minutes);
                    three_minutes.setText(R.string.ria_auth_login_reg_three_minutes);
                }
            }

            // A phone passed by the caller prefills the field. Otherwise the field starts with a
            // fixed prefix of 6 characters, which fails the 10-character check in
            // sendPhoneToRecover until more digits are typed.
            String phone_to_send = intent_target.getStringExtra("PHONE_TO_SEND");
            if (!TextUtils.isEmpty(phone_to_send)) {
                mPhoneView.setText(phone_to_send);
            } else {
                mPhoneView.setText("+38 (0");
            }
        }

        RiaAuthHelper.editFocusMoveShow(this, mPhoneView);

        sendScreenName("password_recovery");

        // In registration mode the privacy notice is built from HTML and its links lose their
        // underline. A click on a link goes through openWebView with the privacy-policy title and
        // logs registration_gdpr.
        if (isRegistrationFromSn) {
            registration_title.setText(getResources().getString(R.string.ria_auth_registration_label));
            privacyPoliceView.setVisibility(View.VISIBLE);
            privacyPoliceView.setText(HtmlCompat.fromHtml(getString(R.string.ria_auth_registration_personal_data_will_be_protected), HtmlCompat.FROM_HTML_MODE_LEGACY));
            // Must run after setText, because it rewrites the spans of the text currently held by
            // the view.
            removeUnderlines(privacyPoliceView);
            privacyPoliceView.setMovementMethod(new RiaAuthTextViewLinkHandler() {
                @Override
                public void onLinkClick(String url) {
                    openWebView(url, getString((R.string.privacy_policy)));
                    sendAnalytic("registration_gdpr", null);
                }
            });
            findViewById(R.id.under_button_text).setVisibility(View.GONE);
        }

        // 3 is InputType.TYPE_CLASS_PHONE, which brings up a phone keypad.
        mPhoneView.setInputType(3);
        // Every edit is passed to RiaAuthHelper.phoneInputPlus with the changed range; the before
        // and after callbacks do nothing.
        mPhoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                RiaAuthHelper.phoneInputPlus(mPhoneView, s, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Resend link, back arrow and info button. The back arrow goes through onBackPressed, so
        // it follows the same stage rules as the system back key.
        findViewById(R.id.restore__send_sms).setOnClickListener(view -> sendOneMoreSms());
        findViewById(R.id.restore__button_back).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.restore__button_info).setOnClickListener(view -> startNeedHelpActivity());
    }

    /**
     * Starts the subclass's web-view screen for a link. The cookie domain extra depends on
     * getProjectId: projects 1 and 2 each get their own site root, and any other id gets an empty
     * string. need_disable_sign_params is always true here, while the links opened from
     * registrationSuccessful's dialog omit it.
     */
    private void openWebView(String url, String title) {
        Intent intent = createIntentFromTarget("web_view");

        String domain_to_setup_cookies = "";
        switch (getProjectId()) {
            case 1:
                domain_to_setup_cookies = "https://auto.renvotix.com";
                break;
            case 2:
                domain_to_setup_cookies = "https://dom.renvotix.com";
                break;
            default:
        }
        intent.putExtra("request_url", url);
        intent.putExtra("domain_to_setup_cookies", domain_to_setup_cookies);
        intent.putExtra("window_title", title);
        intent.putExtra("need_disable_sign_params", true);
        startActivity(intent);
    }

    /**
     * Copies the view's text into a SpannableString and swaps every URLSpan for an anonymous
     * subclass with the same URL whose draw state turns underlining off, keeping each span's start
     * and end. Text with no links is set back unchanged.
     */
    private void removeUnderlines(TextView view) {
        SpannableString spannable = new SpannableString(view.getText());
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    super.updateDrawState(paint);
                    paint.setUnderlineText(false);
                }
            }, start, end, 0);
        }
        view.setText(spannable);
    }

    /**
     * Clears the old code, shows the sent toast, logs the resend event and reruns the same
     * validation and request as the send button. The toast appears before validation runs.
     */
    private void sendOneMoreSms() {
        sms_code.setText("");
        Toast.makeText(this, R.string.ria_auth_login_reg_sms_sent, Toast.LENGTH_LONG).show();
        sendAnalytic("send_code_again", null);
        sendPhoneToRecover();
    }

    /**
     * Attempts to send the phone in recovery password.
     * If there are form errors (invalid phone, missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    private void sendPhoneToRecover() {
        // Reset errors.
        mPhoneView.setError(null);

        // Store values at the time of the login attempt.
        String phone = mPhoneView.getText().toString().trim();

        // The first failing check sets both cancel and focusView, and only a clean form starts a
        // request. The length check uses mPhoneView.length(), which counts the raw text with its
        // formatting characters rather than the trimmed value. For example, "+38 (0" has 6
        // characters and is rejected, while "+38 (067) 1" has 11 and passes.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid phone address.
        if (TextUtils.isEmpty(phone)) {
            mPhoneView.setError(getString(R.string.ria_auth_error_field_required));
            focusView = mPhoneView;
            cancel = true;
        } else if (mPhoneView.length() < 10) {
            mPhoneView.setError(getString(R.string.ria_auth_error_invalid_phone));
            focusView = mPhoneView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress pd, and kick off a background task to
            // perform the user login attempt.
            String loading_text = getString(R.string.ria_auth_login_sending_sms);
            // The dialog is dismissed by whichever callback arrives, through
            // processSendPhoneRecoverPswd or phoneRecoverError.
            showProgress(loading_text);
            // Registration mode uses the overload that also carries the network name and token.
            // Both overloads feed the same two handlers, so their responses must share one JSON
            // shape.
            if (isRegistrationFromSn) {
                sendPhoneToRecoverPassword(phone, sn_name, sn_token, new RiaAuthResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        processSendPhoneRecoverPswd(object);
                    }

                    @Override
                    public void onFailure(String errorCause, Throwable throwable) {
                        phoneRecoverError(errorCause);
                    }
                });
            } else {
                sendPhoneToRecoverPassword(phone, new RiaAuthResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        processSendPhoneRecoverPswd(object);
                    }

                    @Override
                    public void onFailure(String errorCause, Throwable throwable) {
                        phoneRecoverError(errorCause);
                    }
                });
            }
        }
    }

    /**
     * Falls back to the generic progress text on null or empty input. An already visible dialog is
     * left as it is, so a second request neither restarts it nor changes its message.
     */
    private void showProgress(@Nullable String data) {
        String message = data;
        if (TextUtils.isEmpty(message)) {
            message = getResources().getString(R.string.ria_auth_data_progress);
        }
        if (pd != null && !pd.isShowing()) {
            pd.setMessage(message);
            pd.show();
        }
    }

    private void startNeedHelpActivity() {
        Intent intent = createIntentFromTarget("need_help");
        startActivity(intent);
    }

    /**
     * Handles the two form buttons. The phone error is cleared on any click, so an old server
     * error disappears once the user moves on to the code form.
     */
    @Override
    public void onClick(View v) {
        phoneNumberParent.setError(null);
        if (v.getId() == R.id.send_sms_button) {
            sendAnalytic("send_code_sms", null);
            sendPhoneToRecover();
        } else if (v.getId() == R.id.enter_button) {
            sms_code.setError(null);

            // Store values at the time of the login attempt.
            String sms_code_text = sms_code.getText().toString().trim();
            String phone_text = mPhoneView.getText().toString().trim();

            // The code must be non-empty and at least 2 characters long after trimming; for
            // example, " 5 " trims to "5" and is rejected. Errors go on the TextInputLayout, while
            // focus goes to the EditText inside it.
            boolean cancel = false;
            View focusView = null;

            // Check for a valid sms code.
            if (TextUtils.isEmpty(sms_code_text)) {
                smsCodeParent.setError(getString(R.string.ria_auth_error_field_required));
                focusView = sms_code;
                cancel = true;
            } else if (sms_code_text.length() < 2) {
                smsCodeParent.setError(getString(R.string.ria_auth_error_invalid_code));
                focusView = sms_code;
                cancel = true;
            }

            if (cancel) {
                // There was an error; don't attempt login and focus the first
                // form field with an error.
                focusView.requestFocus();
            } else {
                // Show a progress pd, and kick off a background task to
                // perform the user login attempt.
                String loading_text = getString(R.string.ria_auth_data_progress);
                showProgress(loading_text);
                // The phone is read again from the phone field, which keeps its text after the
                // layout switch, so the code is sent together with the number shown there.
                sendSmsCode(sms_code_text, phone_text);
            }
        }
    }

    /**
     * Chooses the request by mode; registration mode also sends the network token and name. Both
     * success paths go to processSendSmsCode and both failures to phoneRecoverError, which hides
     * the progress dialog started by onClick.
     */
    public void sendSmsCode(String sms_code_text, String phone_text) {
        if (isRegistrationFromSn) {
            userSendSmsCodeSNRegistration(phone_text, sms_code_text, sn_token, sn_name, new RiaAuthResponseCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject object) {
                    processSendSmsCode(object);
                }

                @Override
                public void onFailure(String errorCause, Throwable throwable) {
                    phoneRecoverError(errorCause);
                }
            });
        } else {
            userSendSmsCode(phone_text, sms_code_text, new RiaAuthResponseCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject object) {
                    processSendSmsCode(object);
                }

                @Override
                public void onFailure(String errorCause, Throwable throwable) {
                    phoneRecoverError(errorCause);
                }
            });
        }
    }

    /**
     * Handles the response to the phone request. Status 1 advances to the code form in either
     * mode, while status 3 advances only in registration mode. Any other status shows the server's
     * error_message, parsed as HTML, under the phone field. A response without a status key
     * changes nothing beyond hiding the progress dialog.
     */
    public void processSendPhoneRecoverPswd(JSONObject object) {

        hideProgress();

        if (object.has("status")) {
            int status = object.optInt("status");
            if (status == 1 || (isRegistrationFromSn && status == 3)) {
                phoneNumberParent.setError(null);

                phone_layout.setVisibility(View.GONE);
                code_layout.setVisibility(View.VISIBLE);

                // From here a back press returns to the phone form instead of leaving.
                stageSms = 1;

                smsCodeParent.setHelperTextEnabled(true);
                if (isRegistrationFromSn) {
                    smsCodeParent.setHelperText(getString(R.string.ria_auth_login_restore_pass_private));
                } else {
                    smsCodeParent.setHelperText(getString(R.string.ria_auth_login_restore_code_private));
                }
                // Plain text class, so the code field does not switch to the phone keypad used by
                // the phone field.
                sms_code.setInputType(InputType.TYPE_CLASS_TEXT);

                RiaAuthHelper.editFocusMoveShow(this, sms_code);

                // Shows the typed number on the code form as it stands in the phone field.
                AppCompatTextView phoneNumberView = findViewById(R.id.phone_number__text);
                if (mPhoneView != null && !TextUtils.isEmpty(mPhoneView.getText().toString())) {
                    phoneNumberView.setText(mPhoneView.getText().toString());
                }
            } else {
                if (object.has("error_message")) {
                    String error_message = object.optString("error_message");
                    if (!TextUtils.isEmpty(error_message)) {
                        phoneNumberParent.setError(Html.fromHtml(error_message));
                    }
                }
            }
        }
    }

    /**
     * Shared failure path for both requests and for rejected codes. An empty cause is replaced by
     * a default message chosen by mode. The incorrect_code event is logged on every call,
     * including failures at the phone stage.
     */
    public void phoneRecoverError(String errorCause) {
        hideProgress();

        String errorMsg = errorCause;
        if (TextUtils.isEmpty(errorMsg)) {
            if (isRegistrationFromSn) {
                errorMsg = getString(R.string.ria_auth_login_restore_pass_error);
            } else {
                errorMsg = getString(R.string.ria_auth_login_restore_code_error);
            }
        }
        sendAnalytic("incorrect_code", null);
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * Handles the response to the code. With status 1 the account data is stored first.
     * Registration mode then reports success and routes by target, while recovery mode records the
     * login and shows the set-password page. With another status, an error_message is shown on the
     * code field and as a toast; without error_message nothing is shown.
     */
    public void processSendSmsCode(JSONObject object) {
        hideProgress();

        if (object.has("status")) {
            if (object.optInt("status") == 1) {
                smsCodeParent.setError(null);

                // Picks the success event by network: fb and google have their own names, and any
                // other network uses the generic one.
                if (isRegistrationFromSn) {
                    String projectName = RiaAuthCommonUtils.getProjectName(getProjectId());
                    Toast.makeText(BasePasswordRecoveryActivity.this, String.format(getString(R.string.ria_auth_registration_auto_success), projectName), Toast.LENGTH_LONG).show();
                    String flurryNameSuccess;
                    if ("fb".equals(sn_name)) {
                        flurryNameSuccess = "social_login_fb_success";
                    } else if ("google".equals(sn_name)) {
                        flurryNameSuccess = "social_login_google_success";
                    } else {
                        flurryNameSuccess = "social_login_success";
                    }
                    sendAnalytic(flurryNameSuccess, null);
                }

                // Must run before the branches below, which read user_id and user_phones back from
                // the preferences it writes.
                saveLoggedUserData(object);

                if (isRegistrationFromSn) {
                    // apply updates the in-memory preferences at once, so the id saved by
                    // saveLoggedUserData is already visible here. It is 0 if the response had no
                    // user_id.
                    int userId = sPref.getInt("user_id", 0);
                    getUserBusinessStatus(userId);
                    registrationSuccessful();
                } else {
                    sendLoginToMetki();
                    setPasswordFromWebView();
                }
            } else {
                if (object.has("error_message")) {
                    String error_message = object.optString("error_message");
                    if (!TextUtils.isEmpty(error_message)) {
                        smsCodeParent.setError(error_message);
                    }
                    phoneRecoverError(error_message);
                }
            }
        }
    }

    /**
     * Final recovery stage. It hides every form and the title, shows the web view, hides the
     * keyboard and loads the password edit page, whose path carries the language code from
     * getLangCode. Completion is detected by RestoreWebViewClient, which calls
     * passChangedSuccessfully.
     */
    private void setPasswordFromWebView() {
        stageSms = 2;

        WebView webView = findViewById(R.id.restore__webview);
        registration_title.setVisibility(View.GONE);
        phone_layout.setVisibility(View.GONE);
        code_layout.setVisibility(View.GONE);
        webViewParent.setVisibility(View.VISIBLE);

        RiaAuthHelper.hideKeyboard(this);

        // initWebView runs before loadUrl, so the cookies set there are already in place for the
        // page's first request.
        initWebView(webView);
        String url = "https://login.renvotix.com/edit-password/" + 1 + "/" + getLangCode(BasePasswordRecoveryActivity.this) + "/" + 1;
        webView.loadUrl(url);
    }

    /**
     * Attaches the clients, applies the settings and enables cookies, then calls the subclass's
     * setupCookies. The subclass therefore writes its cookies only after cookie acceptance is
     * switched on.
     */
    private void initWebView(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new RestoreWebViewClient());
        CookieManager.setAcceptFileSchemeCookies(true);
        initWebViewSettings(webView.getSettings());
        CookieManager.setAcceptFileSchemeCookies(true);
        CookieManager cookieManager = CookieManager.getInstance();

        CookieManager.getInstance().setAcceptCookie(true);

        cookieManager.acceptCookie();
        setupCookies();
    }

    /**
     * Script and DOM storage are on for the page, and LOAD_NO_CACHE makes each visit fetch from
     * the network. Form data is not saved, and pages loaded from file URLs get neither universal
     * nor file access.
     */
    private void initWebViewSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setSaveFormData(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
    }

    /**
     * Builds the login event for sendStatisticsToMetkiService. login_type is 1 when the typed
     * login looks like an email and 2 otherwise, and it is also saved to the preferences.
     * screentype is 3 on tablets and 2 elsewhere. If a put throws, the partly filled object is
     * still sent.
     */
    private void sendLoginToMetki() {
        SharedPreferences.Editor editor = sPref.edit();

        JSONObject send_info = new JSONObject();
        String phone = mPhoneView.getText().toString().trim();
        try {
            String uniqueInstallationID = RiaAuthCommonUtils.generateUniqueDeviceID(sPref);
            send_info.put("installation_id", uniqueInstallationID);
            if (RiaAuthCommonUtils.isEmail(phone)) {
                send_info.put("login_type", 1);
                editor.putInt("login_type", 1);
            } else {
                send_info.put("login_type", 2);
                editor.putInt("login_type", 2);
            }
            editor.apply();
            send_info.put("app_version", getApplicationVersion());
            if (RiaAuthCommonUtils.isTablet(this)) {
                send_info.put("screentype", 3);
            } else {
                send_info.put("screentype", 2);
            }
            send_info.put("event_id", 188);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendStatisticsToMetkiService(send_info);
    }

    /**
     * Routes after a successful registration by target. adding and photo_adding continue only when
     * the saved user_phones text is long enough; otherwise a dialog explains that a phone is
     * needed, and OK finishes. Six targets return RESULT_OK with an empty intent. The three my_
     * targets bring their screen to front with KEY_SHOW_POPUP. Anything else, including an empty
     * target, opens the profile marked from_registration.
     */
    public void registrationSuccessful() {
        if (target.equals("adding")) {
            String userPhones = sPref.getString("user_phones", "");
            // For example, an empty string or any value of 2 characters fails this check.
            if (userPhones.length() > 2) {
                Intent i = createIntentFromTarget("adding");
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            } else {
                ContextThemeWrapper cw = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(cw);
                builder.setTitle(getResources().getString(R.string.ria_auth_no_phone_number));
                builder.setMessage(Html.fromHtml(getResources().getString(R.string.ria_auth_no_adding_without_phone_number)));
                builder.setPositiveButton("OK", (dialog, which) -> finish());
                AlertDialog alertDialog = builder.show();
                // The message view is looked up after show(), once the dialog has built its views.
                // Its links open the profile page in the web view and dismiss the dialog.
                TextView message = alertDialog.findViewById(android.R.id.message);
                message.setMovementMethod(new RiaAuthTextViewLinkHandler() {
                    @Override
                    public void onLinkClick(String url) {
                        Intent intent = createIntentFromTarget("web_view");
                        intent.putExtra("request_url", url);
                        intent.putExtra("domain_to_setup_cookies", "https://www.auto.renvotix.com");
                        intent.putExtra("window_title", getResources().getString(R.string.ria_auth_profile_title));
                        startActivity(intent);
                        alertDialog.dismiss();
                    }
                });
            }
        } else if (target.equals("photo_adding")) {
            String userPhones = sPref.getString("user_phones", "");
            if (userPhones.length() > 2) {
                Intent i = createIntentFromTarget("photo_adding");
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            } else {
                ContextThemeWrapper cw = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(cw);
                builder.setTitle(getResources().getString(R.string.ria_auth_no_phone_number));
                builder.setMessage(Html.fromHtml(getResources().getString(R.string.ria_auth_no_adding_without_phone_number)));
                builder.setPositiveButton("OK", (dialog, which) -> finish());
                AlertDialog alertDialog = builder.show();
                TextView message = alertDialog.findViewById(android.R.id.message);
                message.setMovementMethod(new RiaAuthTextViewLinkHandler() {
                    @Override
                    public void onLinkClick(String url) {
                        Intent intent = createIntentFromTarget("web_view");
                        intent.putExtra("request_url", url);
                        intent.putExtra("domain_to_setup_cookies", "https://www.auto.renvotix.com");
                        intent.putExtra("window_title", getResources().getString(R.string.ria_auth_profile_title));
                        startActivity(intent);
                        alertDialog.dismiss();
                    }
                });
            }
        } else if (target.equals("exchange")) {
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
        } else if (target.equals("add_torg")) {
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
        } else if (target.equals("comments")) {
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
        } else if (target.equals("add_comments")) {
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
        } else if (target.equals("send_email_from_view")) {
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
        } else if (target.equals("promote")) {
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
        } else if (target.equals("my_notifications")) {
            Intent intent = createIntentFromTarget("my_notifications");
            intent.putExtra("KEY_SHOW_POPUP", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Only a non-empty tab from the launching intent is passed on.
            if (target_tab.length() > 0) {
                intent.putExtra("target_tab", target_tab);
            }
            startActivity(intent);
            finish();
        } else if (target.equals("my_adverts")) {
            Intent intent = createIntentFromTarget("my_adverts");
            intent.putExtra("KEY_SHOW_POPUP", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else if (target.equals("my_profile")) {
            Intent intent = createIntentFromTarget("my_profile");
            intent.putExtra("KEY_SHOW_POPUP", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else {
            Intent intent = createIntentFromTarget("my_profile");
            intent.putExtra("target", "from_registration");
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The same animation resource is used for enter and exit.
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(),
                    R.anim.ria_auth_open_activity_0, R.anim.ria_auth_open_activity_0);
            startActivity(intent, options.toBundle());
            finish();
        }
    }

    /**
     * Builds the registration event for sendStatisticsToMetkiService. login_type is 4 for fb, 5
     * for google and 7 for telegram, and it is saved to the preferences too; other names leave it
     * out. event_id is 190 for project 1, 195 for project 2 and absent otherwise. user_b2b is sent
     * as the string "1" or "0".
     */
    protected void sendRegistrationToMetki(boolean user_b2b) {
        SharedPreferences.Editor editor = sPref.edit();


        JSONObject send_info = new JSONObject();
        try {
            String uniqueInstallationID = RiaAuthCommonUtils.generateUniqueDeviceID(sPref);
            send_info.put("installation_id", uniqueInstallationID);
            switch (this.sn_name) {
                case "fb":
                    send_info.put("login_type", 4);
                    editor.putInt("login_type", 4);
                    break;
                case "google":
                    send_info.put("login_type", 5);
                    editor.putInt("login_type", 5);
                    break;
                case "telegram":
                    send_info.put("login_type", 7);
                    editor.putInt("login_type", 7);
                    break;
                default:
            }
            editor.apply();
            send_info.put("app_version", getApplicationVersion());
            if (RiaAuthCommonUtils.isTablet(this)) {
                send_info.put("screentype", 3);
            } else {
                send_info.put("screentype", 2);
            }
            switch (getProjectId()) {
                case 1:
                    send_info.put("event_id", 190);
                    break;
                case 2:
                    send_info.put("event_id", 195);
                    break;
                default:
            }
            send_info.put("user_b2b", user_b2b ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendStatisticsToMetkiService(send_info);
    }

    /**
     * Writes the account from the code response into the default preferences. A missing user_id
     * aborts the first block, so name, email and date are skipped and the id stays 0; a missing
     * photo or phones field is stored as an empty string instead. The login is the trimmed phone
     * text, and the hashed SMS code goes to the separate password preferences from RiaAuthHelper.
     * Every per-user hook below is then called with the id, even when it is 0.
     */
    private void saveLoggedUserData(JSONObject jObject) {
        SharedPreferences.Editor editor = sPref.edit();
        int user_id = 0;
        try {
            user_id = jObject.getInt("user_id");
            editor.putInt("user_id", user_id);
            editor.putString("user_name", jObject.optString("user_name"));
            editor.putString("user_email", jObject.optString("user_email"));
            editor.putString("user_registered_date", jObject.optString("registered_date"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            editor.putString("user_photo", jObject.getString("user_photo"));
        } catch (JSONException e) {
            editor.putString("user_photo", "");
            e.printStackTrace();
        }
        try {
            editor.putString("user_phones", jObject.getString("user_phones"));
        } catch (JSONException e) {
            editor.putString("user_phones", "");
            e.printStackTrace();
        }

        //save user login & password
        String pass = sms_code.getText().toString().trim();
        // Stays empty if the hash algorithm is unavailable, and that empty value is then stored.
        String password_hashed = "";
        try {
            password_hashed = RiaAuthCommonUtils.getMD5Hash(pass);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        editor.putString("user_login", mPhoneView.getText().toString().trim());
        // The password preferences are applied on their own, separately from editor.apply below.
        RiaAuthHelper.getPasswordPreferences(this).edit().putString("user_pswd", password_hashed).apply();
        editor.apply();
        //Регистрируем/обновляем пользователя для Flurry
        setupFlurryUser(user_id);
        getUnreadChatCount(user_id);
        String flurryNameSuccess = "code_entered_success";
        sendAnalytic(flurryNameSuccess, null);
        getNotReadNotificationsCount(user_id);
        getMyAdvertsCount();
        sendLoginStatistics("login", user_id);
        updateUserForPush(user_id);
    }

    /**
     * Links the push registration to the user only when a stored registration id exists and is
     * non-empty and the user id is positive. For example, user_id 0 from a response without an id
     * sends nothing.
     */
    private void updateUserForPush(int user_id) {
        SharedPreferences sprPush = getRegisterSharedPreferences();
        if (sprPush.contains(getString(R.string.ria_auth_preference_key_registration_id))) {
            String push_registration_id = sprPush.getString(getString(R.string.ria_auth_preference_key_registration_id), "");
            if (user_id > 0 && push_registration_id.length() > 0) {
                updateUserForPush(user_id, push_registration_id);
            }
        }
    }

    /**
     * Dismisses only while the activity is at least STARTED, so a response that arrives after
     * onStop leaves the dialog as it is.
     */
    private void hideProgress() {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        }
    }

    /**
     * Called when the web view requests the success page. It clears the stored user data and logs
     * the change before the delayed switch to login.
     */
    private void passChangedSuccessfully() {
        clearUserInfo();
        String flurryName = "pass_changed_success";
        sendAnalytic(flurryName, null);
        //через 100мс переходим на окно авторизации
        new Handler().postDelayed(BasePasswordRecoveryActivity.this::goLoginPage, 100);
    }

    /**
     * Opens the login screen reordered to front, passing on the target, a restore_title marker and
     * the phone, then finishes.
     */
    private void goLoginPage() {
        Intent loginIntent = createIntentFromTarget("login_phone_email");
        setTargetToSend(loginIntent);
        setPhoneToSend(loginIntent, mPhoneView);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(loginIntent);
        finish();
    }

    private void setTargetToSend(@NonNull Intent intent) {
        intent.putExtra("target", target);
        intent.putExtra("restore_title", "passw_restore");
    }

    /**
     * Passes the phone only when it starts with "+". For example, "+38 (067) 123" is passed, while
     * an email or a number typed without the plus is not.
     */
    private void setPhoneToSend(@NonNull Intent intent, @NonNull AppCompatEditText phoneView) {
        String value = phoneView.getText().toString();
        if (!TextUtils.isEmpty(value) && value.startsWith("+")) {
            intent.putExtra("PHONE_TO_SEND", value);
        }
    }

    /**
     * Steps back one stage: from the web view to the code form, from the code form to the phone
     * form, and from the phone form out of the activity.
     */
    @Override
    public void onBackPressed() {
        if (stageSms == 2) {
            goStageCode();
        } else if (stageSms == 1) {
            goStagePhone();
        } else {
            goBackLogin();
        }
    }

    /**
     * Leaving the web view logs pass_not_changed. The phone form stays hidden.
     */
    private void goStageCode() {
        registration_title.setVisibility(View.VISIBLE);
        phone_layout.setVisibility(View.GONE);
        code_layout.setVisibility(View.VISIBLE);
        webViewParent.setVisibility(View.GONE);
        stageSms = 1;
        String flurryName = "pass_not_changed";
        sendAnalytic(flurryName, null);
    }

    /**
     * Returns to the phone form with the typed number kept; the entered code also stays in its
     * field.
     */
    private void goStagePhone() {
        registration_title.setVisibility(View.VISIBLE);
        phone_layout.setVisibility(View.VISIBLE);
        code_layout.setVisibility(View.GONE);
        stageSms = 0;
    }

    /**
     * With any flag other than BACK_PRESS_FROM_WV the activity just finishes. With it, the login
     * screen is started with CLEAR_TOP and the target, and then this activity finishes.
     */
    private void goBackLogin() {
        if (backPressNavigationFlag != BACK_PRESS_FROM_WV) {
            finish();
        } else {
            //чистим стэк, возвращаемся на окно авторизации
            Intent intent = createIntentFromTarget("login_phone_email");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("target", target);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns lang code by locale
     *
     * @param context - our context
     * @return lang code
     */
    private int getLangCode(@NonNull Context context) {
        // Matches on the whole locale string in lower case. Any locale containing ru, such as
        // ru_ua, maps to the ru code, and every other locale, such as en_us, maps to uk.
        Locale locale = context.getResources().getConfiguration().locale;
        String curLang = locale.toString().toLowerCase();
        if (curLang.contains("ru")) {
            return RiaAuthCommonUtils.getLanguageCodeByString("ru");
        } else {
            return RiaAuthCommonUtils.getLanguageCodeByString("uk");
        }
    }

    /**
     * Hooks supplied by the subclass: per-user counters and statistics, push and analytics setup,
     * preferences, network requests, cookie setup, the project id and version, and intents for
     * named screens.
     */
    protected abstract void getNotReadNotificationsCount(int userId);

    protected abstract void getUnreadChatCount(int userId);

    protected abstract void getMyAdvertsCount();

    protected abstract SharedPreferences getRegisterSharedPreferences();

    protected abstract void sendLoginStatistics(String eventName, int userId);

    protected abstract void updateUserForPush(int userId, String registrationId);

    protected abstract void setupFlurryUser(int userId);

    protected abstract void getUserBusinessStatus(int userId);

    protected abstract void clearUserInfo();

    protected abstract void sendScreenName(String screenName);

    protected abstract void sendAnalytic(String eventName, @Nullable String eventParam);

    /**
     * Both overloads must answer through the callback. The JSON is read for status and
     * error_message here, and for the user fields in saveLoggedUserData.
     */
    protected abstract void sendPhoneToRecoverPassword(String userPhone, RiaAuthResponseCallback<JSONObject> responseCallback);

    protected abstract void sendPhoneToRecoverPassword(String userPhone, String nameSn, String sn_access_token, RiaAuthResponseCallback<JSONObject> responseCallback);

    protected abstract void userSendSmsCode(String userPhone, String smsCode, RiaAuthResponseCallback<JSONObject> responseCallback);

    protected abstract void userSendSmsCodeSNRegistration(String userPhone, String userSmsCode, String snToken, String snName, RiaAuthResponseCallback<JSONObject> responseCallback);

    protected abstract void sendStatisticsToMetkiService(JSONObject postData);

    protected abstract void setupCookies();

    /**
     * Drives the logo, cookie domain, project name and the registration event_id; 1 and 2 are the
     * ids handled explicitly here.
     */
    protected abstract int getProjectId();

    protected abstract String getApplicationVersion();

    /**
     * Receives names such as web_view, need_help, login_phone_email, adding and my_profile, and
     * must return an intent for each name this class uses.
     */
    protected abstract Intent createIntentFromTarget(String target_name);

    /**
     * Watches navigation inside the password page. Both overloads return true, so WebView never
     * follows a link itself, and only the page loaded by loadUrl is shown.
     */
    private class RestoreWebViewClient extends WebViewClient {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The framework's default for this overload forwards to the String overload below, so
            // the success check also runs on API 24 and later.
            super.shouldOverrideUrlLoading(view, request);
            return true;
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            // Only this exact URL, compared ignoring case, ends the flow; any other navigation is
            // dropped.
            if (url.equalsIgnoreCase("https://login.renvotix.com/change-password/success")) {
                passChangedSuccessfully();
            }
            return true;
        }
    }

}
