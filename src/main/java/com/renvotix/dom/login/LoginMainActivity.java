/*
 * Adapts the shared login screen from BaseLoginMainActivity to this app by filling the base hooks
 * with event sending, intent building and DomDataProvider calls, and it leaves several hooks
 * empty. Facebook login starts in onFacebookClick and returns through onActivityResult. That
 * method passes every result to the CallbackManager, so the callback registered in onCreate can
 * start the server login. Google login builds sign-in options, launches the sign-in intent through
 * the result launcher and hands the account's id and server auth code to the data provider.
 * onCreate must run injection and create sPref, dataProvider and the use case before any hook uses
 * them.
 */
package com.renvotix.dom.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerLib;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.core.LocaleProvider;
import com.renvotix.core_api.database.CacheDao;
import com.renvotix.dom.R;
import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.SocketHelperKt;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.dom.util.CommonUtils;
import com.renvotix.riaauth.login.BaseLoginMainActivity;
import com.renvotix.riachat.ChatPreferencesManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONObject;

public class LoginMainActivity extends BaseLoginMainActivity implements LoginListener {

    @Inject
    ApiEndpoint endpoint;
    @Inject
    ChatPreferencesManager chatPreferencesManager;
    @Inject
    CacheDao cache;

    private SharedPreferences sPref;
    private DomDataProvider dataProvider;
    private CallbackManager callbackManager;
    /**
     * Holds the Rx subscriptions started here; they are disposed in onDestroy.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private LoginTargetUseCase loginTargetUseCase;

    /**
     * Registered in a field initializer, so it exists before the activity starts, as the AndroidX
     * result API requires; each result is turned into a sign-in task for handleGoogleSignInResult.
     */
    private final ActivityResultLauncher<Intent> googleSignInResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> handleGoogleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(result.getData())));

    @Override
    public void showLoginAlertDialog() {
        showAlertDialog();
    }

    @Override
    public Intent getIntentFromTarget(String target) {
        return createIntentFromTarget(target);
    }

    @Override
    public void startActivityAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    public void sendBroadcastAndFinish(@NonNull Intent intent) {
        // Result code 4 is set before the broadcast; onActivityResult finishes this screen when
        // request 4 returns that same code.
        setResult(4, new Intent());
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void setResultAndFinish(boolean isFinish, int resultCode, Intent intent) {
        setResult(resultCode, intent);
        // The result is always set, but the screen closes only when isFinish is true.
        if (isFinish) {
            finish();
        }
    }

    @Override
    protected void sendScreenName(String screenName) {
        EventSender.sendScreenName(screenName);
    }

    @Override
    protected void sendAnalytic(String event, @Nullable String domain) {
        // The domain argument is not passed on; only the event name is sent.
        EventSender.sendAnalytic(event);
    }

    @Override
    protected Intent createIntentFromTarget(String target) {
        return CommonUtils.createIntentFromTarget(this, target);
    }

    @Override
    protected void registerFacebookCallback() {
        //no use for dom
    }

    @Override
    protected void resetCountersForMainScreen() {
        //no use for dom
    }

    @Override
    protected void onFacebookClick() {
        EventSender.sendAnalytic("login_facebook_button_click");
        // Asks for the public profile and email; the outcome reaches the callback registered in
        // onCreate by way of onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }


    @Override
    protected void onGoogleClick() {
        // Requesting a server auth code with the web client id yields the authCode that
        // getGoogleAccessToken later hands to the data provider; the email is requested as well.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).
                requestServerAuthCode(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        EventSender.sendAnalytic("login_google_button_click");
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        googleSignInResultLauncher.launch(signInIntent);
    }

    @Override
    protected void savePhoneNotificationSetting() {
        //no use for dom
    }

    @Override
    protected void getNotepadCount() {
        //no use for dom
    }

    @Override
    protected void uploadSearchHistory() {
        //no use for dom
    }

    @Override
    protected void syncNotepad(int userId) {
        dataProvider.synchLoginnedAndNotLoginnedNotepad(userId);
    }

    @Override
    protected void setupFlurryUser(int userId) {
        // Only positive ids are set as the AppsFlyer customer id; 0 or negative ids are skipped.
        if (userId > 0) {
            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(userId));
        }
    }

    @Override
    protected void getNotReadNotificationsCount(int userId) {
        // The userId argument is unused; the provider is given this activity instead.
        dataProvider.getNotReadNotificationsCount(this);
    }

    @Override
    protected void sendLoginStatistics(String webLoginBuilder, int userId) {
        dataProvider.sendLoginStatistics(webLoginBuilder, userId);
    }

    @Override
    protected void synchronizeLoginCookies() {
        //no use for dom
    }

    @Override
    protected void getCountActiveAdverts() {
        //no use for dom
    }

    @Override
    protected void updateUserLoginStatus(String authToken, Integer userId, Context activity) {
        // The activity argument is ignored, and false is always passed as the third argument.
        dataProvider.updateUserLoginStatus(authToken, userId, false);
    }

    @Override
    protected void getUnreadChatCount(int userId) {
        dataProvider.getUnreadChatCount(userId, sPref, null);
    }

    @Override
    protected void sendUserOpenedPush(String tag) {
        //no use for dom
    }

    @Override
    protected String getAppVersionCode() {
        // The version code is a fixed value here, not read from the package info.
        return String.valueOf(520);
    }

    @Override
    protected void sendStatisticsToMetkiService(JSONObject statistics) {
        dataProvider.sendStatisticsToMetkiService(statistics);
    }

    @Override
    protected void upSocket() {
        SocketHelperKt.upSocket(this, chatPreferencesManager, endpoint, FirebaseRemoteConfig.getInstance());
    }

    @Override
    protected void generateTelegramKey() {
        //no use for dom
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context with LocaleProvider.updateLocale before the base class stores
        // it, so this screen works on the returned context.
        super.attachBaseContext(LocaleProvider.updateLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, before any injected field is used.
        RiaApplication.getComponent().inject(this);
        this.sPref = PreferenceManager.getDefaultSharedPreferences(this);
        // sPref is set first because both the data provider and the target use case take it.
        this.dataProvider = new DomDataProvider(this, sPref);
        this.loginTargetUseCase = new LoginTargetUseCase(this, sPref);
        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        String token = loginResult.getAccessToken().getToken();
                        // An empty token counts as a failed login and shows the error toast
                        // instead of calling the server.
                        if (!TextUtils.isEmpty(token)) {
                            startLoginWithSN("fb", token);
                        } else {
                            showToastLoginError();
                        }
                    }

                    @Override
                    public void onCancel() {
                        //Ignore
                    }

                    @Override
                    public void onError(FacebookException e) {
                        showToastLoginError();
                    }
                });
    }

    @Override
    protected Boolean navigateByTarget(String target, String bundleAsString) {
        return loginTargetUseCase.processTarget(target, bundleAsString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending subscriptions, such as the business status check, so their callbacks do
        // not run after the screen is gone.
        disposable.dispose();
    }

    public void handleGoogleAccessToken(JSONObject token) {
        // The login goes ahead only when the reply has a non-empty access_token; a missing key and
        // an empty value both show the error toast.
        if (token.has("access_token")) {
            String access_token = token.optString("access_token");
            if (access_token.length() > 0) {
                dataProvider.startLoginWithSN("google", access_token, this);
            } else {
                showToastLoginError();
            }
        } else
            showToastLoginError();
    }

    protected void startLoginWithSN(String loginSystem, String token) {
        dataProvider.startLoginWithSN(loginSystem, token, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result reaches the Facebook CallbackManager, whatever the request code, so its
        // login callback can fire.
        callbackManager.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 2:
                // Request 2 closes the screen in every case and passes RESULT_OK back only when
                // the child returned it.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, new Intent());
                }
                finish();
                break;
            case 4:
                // Request 4 closes the screen only when its result code is also 4; other codes
                // keep it open.
                if (resultCode == 4) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void getUserBusinessStatus(int userId, String jwt) {
        // On error the user is treated as non-business, so sendLoginToMetki still runs with the
        // token.
        disposable.add(dataProvider.isUserB2B(userId)
                .subscribe(isBusiness -> sendLoginToMetki(isBusiness, jwt),
                        throwable -> sendLoginToMetki(false, jwt)));

    }

    protected void getGoogleAccessToken(GoogleSignInAccount googleSignInAccount) {
        if (googleSignInAccount != null) {
            String userId = googleSignInAccount.getId();
            String authCode = googleSignInAccount.getServerAuthCode();
            // Both the Google account id and the server auth code must be non-empty. Otherwise the
            // error toast shows and the progress started in handleGoogleSignInResult is hidden.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(authCode)) {
                dataProvider.getGoogleAccessToken(authCode, userId, this);
            } else {
                showToastLoginError();
                showProgress(false);
            }
        } else {
            // A null account, including the one passed after a sign-in ApiException, takes the
            // same error path.
            showToastLoginError();
            showProgress(false);
        }
    }

    @Override
    protected Intent getLoginEmailIntent() {
        return new Intent(this, LoginPhoneEmailActivity.class);
    }

    @Override
    protected int getProjectId() {
        return 2;
    }

    @Override
    protected void getMyAdvertsCount() {
        // Reads the JWT through GlobalFunctionKt and passes it to the provider for the adverts
        // count.
        dataProvider.getMyAdvertsCount(GlobalFunctionKt.getJwtToken(this));
    }

    public void showToastLoginError() {
        Toast.makeText(this, getString(R.string.default_error_with_try_again), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initialize() {
        //no use for dom
    }

    /**
     * Progress is shown before the result is read. A failed task raises ApiException, which is
     * mapped to a null account so that getGoogleAccessToken shows the error and hides the progress
     * again.
     */
    protected void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            showProgress(true);
            GoogleSignInAccount googleSignInAccount = completedTask.getResult(ApiException.class);
            getGoogleAccessToken(googleSignInAccount);
        } catch (ApiException e) {
            getGoogleAccessToken(null);
        }
    }
}
