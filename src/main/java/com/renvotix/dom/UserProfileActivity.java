/*
 * Shows the signed-in user's profile and account screen. Name, email, id, photo and phones come
 * from the sPref preferences, while balances, publication and inspection counts, unpaid bills and
 * commercial packages are requested through dataProvider with this activity passed as the
 * receiver, and public methods here render each reply into its own block. Buttons open WebActivity
 * pages, and the pages that can change shown data are launched through result launchers that
 * refresh only that block. The account JSON is cached in userOwnSum and saved across recreation so
 * it is not fetched again. Logout goes through an Rx Single held in a CompositeDisposable, and
 * in-app logout and refresh broadcasts are handled by receivers registered in onCreate and
 * unregistered in onDestroy.
 */
package com.renvotix.dom;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.renvotix.common.dto.network.response.PackageAndPublicationResponse;
import com.renvotix.common.events.Event194;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.core.LocaleProvider;
import com.renvotix.core_api.database.ActiveHistoryDao;
import com.renvotix.core_api.database.HistoryDao;
import com.renvotix.dom.addingAdvert.AddingAdvertActivity;
import com.renvotix.dom.core.util.rxtransformers.RxTransformers;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler;
import com.renvotix.dom.util.CookieHelper;
import com.renvotix.resources.databinding.ActivityUserProfileBinding;
import com.renvotix.riaauth.utils.RiaAuthHelper;
import com.renvotix.riachat.ChatPreferencesManager;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch serves every button that registers this as its listener, UserPrivateAccount
 * supplies the account callbacks, and the connection-failure callback takes no action.
 */
public class UserProfileActivity extends BaseBottomNavigationActivity<ActivityUserProfileBinding> implements View.OnClickListener, DomDataProvider.UserPrivateAccount,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * The four injected fields are filled in onCreate by RiaApplication's component; they are read
     * only after a successful logout, when they are handed to LogoutHelper.
     */
    @Inject
    ChatPreferencesManager chatPreferencesManager;
    @Inject
    ApiEndpoint endpoint;
    @Inject
    ActiveHistoryDao activeHistoryDao;
    @Inject
    HistoryDao historyDao;
    private LayoutInflater inflater;
    private Toolbar toolbar;
    private ProgressDialog progressDialog;
    /**
     * These views are looked up once in onCreate, and the result callbacks below write into them,
     * so those callbacks assume onCreate has already run.
     */
    private TextView userNameView, userEmailView, userMoneyCount, schetProdvijeniyaMoneyCount, publicationCountView, inspectedCountView;
    private TextView publicationCountSuffix;
    private TextView inspectedCountSuffix;
    private LinearLayoutCompat userPhonesLayout;
    private View notPayedBillsRow;
    private TextView notPayedSchetCount;
    private LinearLayoutCompat commercialPackagesContainer;
    private LinearLayoutCompat commercialPackagesExpandableList;
    private ImageView commercialPackagesMoreImg;
    private ScrollView userProfileForm;
    private Animation animShow;
    private Animation animHide;
    /**
     * Raw JSON text of the last account reply. It is null until the first reply arrives or state
     * is restored, and when it is non-null onCreate renders from it instead of fetching.
     */
    private String userOwnSum = null;
    /**
     * Current language name, used in web page paths and to pick the "_uk" package-name suffix when
     * it equals "uk".
     */
    private String locale;
    /**
     * Numeric language id appended to the change-password page path.
     */
    private int langCode;
    /**
     * Read once in onCreate from "user_id"; 0 when no user is stored.
     */
    private int userId;
    /**
     * Kept in the saved state under "ga_send_status" and restored in onCreate.
     */
    private boolean gaSendStatus = false;

    /**
     * Holds the logout subscription so that onDestroy can dispose it and a late reply does not act
     * on a destroyed activity.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Signs the user out locally. It removes the user keys in one batched edit, clears the
     * password in its own preferences, removes cookies, cancels every notification of this app,
     * and then broadcasts ACTION_LOGOUT. An open profile screen receives that broadcast through
     * logoutReceiver and finishes.
     */
    public static void clearUserInfo(SharedPreferences sPref, Context context) {
        SharedPreferences.Editor sPrefEditor = sPref.edit();
        sPrefEditor.remove("user_id");
        sPrefEditor.remove("user_name");
        sPrefEditor.remove("user_email");
        sPrefEditor.remove("user_login");
        // The password lives in a separate preferences object from RiaAuthHelper, so it needs its
        // own edit and apply and is not part of the sPrefEditor batch.
        RiaAuthHelper.getPasswordPreferences(context).edit().remove("user_pswd").apply();
        sPrefEditor.remove("user_registered_date");
        sPrefEditor.remove("user_photo");
        sPrefEditor.remove("user_phones");
        sPrefEditor.remove("user_has_chat");
        sPrefEditor.remove("notifications_counter");
        sPrefEditor.apply();

        CookieHelper.removeCookies(context);
        // getSystemService may return null, so cancelAll runs only when a manager is available.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        Intent intent = new Intent("com.renvotix.dom.ACTION_LOGOUT");
        // Limiting the intent to this package matches the receivers, which are registered as not
        // exported and so accept only in-app broadcasts.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must follow super.onCreate and come before anything reads the injected fields.
        RiaApplication.getComponent().inject(this);

        // The flag is restored only when the bundle actually holds the key, so a fresh start keeps
        // false.
        if (savedInstanceState != null && savedInstanceState.containsKey("ga_send_status")) {
            gaSendStatus = savedInstanceState.getBoolean("ga_send_status");
        }

        sendScreenName();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupActionBar();

        // This runs after setupActionBar, so profile_title replaces the profile title that method
        // set.
        setTitle(getResources().getString(R.string.profile_title));

        Intent intent = getIntent();
        inflater = LayoutInflater.from(UserProfileActivity.this);
        // Restoring the cached account JSON lets the branch below skip the network request after
        // recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("user_own_sum")) {
            userOwnSum = savedInstanceState.getString("user_own_sum");
        }
        locale = LocaleProvider.getCurrentLangName();
        langCode = LocaleProvider.getLangId();
        userId = sPref.getInt("user_id", 0);

        // One dialog is reused by the edit-profile check and by logout; logoutFromAccount replaces
        // its message.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.data_progress) + "...");

        // The animations must be loaded before rotateAddCharsImage can run on a click.
        initAnimation();

        userNameView = (TextView) findViewById(R.id.user_name);
        userEmailView = (TextView) findViewById(R.id.user_email);
        View emailLayout = findViewById(R.id.email_layout);
        ImageView userPhotoView = (ImageView) findViewById(R.id.user_photo);
        TextView userIdView = (TextView) findViewById(R.id.user_id);
        userMoneyCount = (TextView) findViewById(R.id.user_money_count);
        schetProdvijeniyaMoneyCount = (TextView) findViewById(R.id.schet_prodvijeniya_money_count);
        publicationCountView = (TextView) findViewById(R.id.publication_count);
        publicationCountSuffix = (TextView) findViewById(R.id.publication_count_suffix);
        inspectedCountView = (TextView) findViewById(R.id.inspected_count);
        inspectedCountSuffix = (TextView) findViewById(R.id.inspected_count_suffix);
        userPhonesLayout = (LinearLayoutCompat) findViewById(R.id.user_phones);

        notPayedSchetCount = (TextView) findViewById(R.id.not_payed_schet_count);
        notPayedBillsRow = findViewById(R.id.not_payed_bills_row);
        Button notPayedSchetViewButton = (Button) findViewById(R.id.not_payed_schet_view_button);
        notPayedSchetViewButton.setOnClickListener(this);

        commercialPackagesContainer = (LinearLayoutCompat) findViewById(R.id.commercial_packages_container);
        LinearLayoutCompat moreCommercialPackagesContainer = (LinearLayoutCompat) findViewById(R.id.more_commercial_packages_container);
        commercialPackagesExpandableList = (LinearLayoutCompat) findViewById(R.id.commercial_packages_expandable_list);
        moreCommercialPackagesContainer.setOnClickListener(this);
        commercialPackagesMoreImg = (ImageView) findViewById(R.id.commercial_packages_more_img);

        userProfileForm = (ScrollView) findViewById(R.id.user_profile_form);

        // An empty stored name hides the name view, while an empty email hides the whole
        // email_layout rather than only its text.
        String userName = sPref.getString("user_name", "");
        if (userName.length() > 0) {
            userNameView.setText(userName);
        } else {
            userNameView.setVisibility(View.GONE);
        }
        String userEmail = sPref.getString("user_email", "");
        if (userEmail.length() > 0) {
            userEmailView.setText(userEmail);
        } else {
            emailLayout.setVisibility(View.GONE);
        }
        userIdView.setText(String.valueOf(sPref.getInt("user_id", 0)));

        // The photo is skipped when the stored value is empty or is the literal text "null".
        // Otherwise DeviceParams.photoAutoUserOutput converts it before Picasso loads it into the
        // view.
        String userPhotoStr = sPref.getString("user_photo", "");
        if (!userPhotoStr.equals("null") && userPhotoStr.length() > 0) {
            userPhotoStr = DeviceParams.photoAutoUserOutput(userPhotoStr);
            Picasso.get().load(userPhotoStr).into(userPhotoView);
        }

        setupUserPhones();

        // A cached reply is parsed locally. If it is malformed, only a stack trace is printed and
        // no fetch is made, so the balance fields stay as laid out.
        if (userOwnSum != null) {
            try {
                processUserAccount(new JSONObject(userOwnSum));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            dataProvider.getUserAccountData(UserProfileActivity.this);
        }

        // Unlike the account data, these three requests are sent on every create, including after
        // recreation, because their replies are not cached.
        dataProvider.getUserNotPayedBillsCount(this);

        // The package-count request carries the JWT token from GlobalFunctionKt.
        dataProvider.getUserPackageCount(this, GlobalFunctionKt.getJwtToken(this));

        dataProvider.getUserCommercialPackage(userId, this, null);

        Button addMoneyIntoSchetProdvijeniyaButton = (Button) findViewById(R.id.add_money_into_schet_prodvijeniya_button);
        addMoneyIntoSchetProdvijeniyaButton.setOnClickListener(this);

        Button addMoneyButton = (Button) findViewById(R.id.add_money_button);
        addMoneyButton.setOnClickListener(this);

        Button btnChangePassword = (Button) findViewById(R.id.btn_change_password);
        btnChangePassword.setOnClickListener(this);

        TextView tv_own_cabinet = (TextView) findViewById(R.id.tv_own_cabinet);
        tv_own_cabinet.setOnClickListener(this);

        View editButton = findViewById(R.id.edit_button_header);
        editButton.setOnClickListener(this);

        Button exitFromAccountButton = (Button) findViewById(R.id.exit_from_account_button);
        exitFromAccountButton.setOnClickListener(this);

        Button byCommercialPackagesViewButton = (Button) findViewById(R.id.by_commercial_packages_view_button);
        byCommercialPackagesViewButton.setOnClickListener(this);

        Button buyPublicationButton = (Button) findViewById(R.id.buy_publication_button);
        buyPublicationButton.setOnClickListener(this);

        Button addAdvertButton = (Button) findViewById(R.id.add_advert_button);
        addAdvertButton.setOnClickListener(this);

        Button buyInspectionsButton = (Button) findViewById(R.id.buy_inspections_button);
        buyInspectionsButton.setOnClickListener(this);

        // login_status is "true" only for a stored user_id above 0; the local userId reads the
        // same key as the field.
        Map<String, String> articleParams = new HashMap<>();
        int userId = sPref.getInt("user_id", 0);
        articleParams.put("login_status", (userId > 0) ? "true" : "false");
        FlurryAgent.logEvent("user_profile", articleParams);

        // The receivers are registered on every create and unregistered in onDestroy, so each
        // activity instance holds exactly one registration of each.
        registerBroadcastReceivers();

        // Push-notification extras are forwarded only when present, so a normal launch sends
        // nothing.
        if (intent.hasExtra("push_notification_click_event")) {
            GlobalFunctionKt.sendPushNotificationClickEvent(intent);
        }
        if (intent.hasExtra("push_notification_r_metric")) {
            dataProvider.sendPushNotificationRMetric(intent.getStringExtra("push_notification_r_metric"));
        }
    }

    private void sendScreenName() {
        EventSender.sendScreenName("user_profile");
    }

    public void setupActionBar() {
        setTitle(getResources().getString(R.string.profile));
        setSupportActionBar(toolbar);
    }

    /**
     * Both animations are reused for every toggle of the commercial package list.
     */
    private void initAnimation() {
        animShow = AnimationUtils.loadAnimation(this, R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(this, R.anim.view_hide);
    }

    /**
     * Rebuilds the phone rows from the JSON array text stored under "user_phones". A value of 2
     * characters or fewer, such as "" or "[]", hides the section. Longer text is parsed and each
     * element becomes a row; for example, ["123"] (7 characters) yields one row reading 123. If
     * parsing fails, a stack trace is printed and the section stays visible but empty.
     */
    private void setupUserPhones() {
        String userPhones = sPref.getString("user_phones", "");
        // Clearing first keeps repeated calls from updateUserPhones from duplicating rows.
        userPhonesLayout.removeAllViews();
        if (userPhones.length() > 2) {
            findViewById(R.id.user_phones_layout).setVisibility(View.VISIBLE);
            try {
                JSONArray phonesArray = new JSONArray(userPhones);
                if (phonesArray.length() > 0) {
                    for (int i = 0; i < phonesArray.length(); i++) {
                        TextView phoneItemView = new TextView(this);
                        LinearLayoutCompat.LayoutParams phoneItemParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                        // A 2dp bottom margin is converted to pixels and truncated by the int
                        // cast; at density 3 it becomes 6 px.
                        phoneItemParams.setMargins(0, 0, 0, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics())));
                        phoneItemView.setTextColor(getResources().getColor(R.color.text_massage_black));
                        phoneItemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        phoneItemView.setText(phonesArray.get(i).toString());
                        userPhonesLayout.addView(phoneItemView, phoneItemParams);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LinearLayoutCompat userPhonesListLayout = (LinearLayoutCompat) findViewById(R.id.user_phones_layout);
            userPhonesListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the raw reply before reading any field, so the cache is set even when a field is
     * missing. String.valueOf on a double renders 150 as "150.0". If personal_account is absent,
     * the exception skips both setText calls and both balances keep their previous text.
     */
    @Override
    public void processUserAccount(JSONObject dataObject) {
        try {
            // This string is what onSaveInstanceState stores and what onCreate parses again after
            // recreation.
            userOwnSum = dataObject.toString();
            String moneyOnAccount = String.valueOf(dataObject.getDouble("personal_account"));
            userMoneyCount.setText(moneyOnAccount);
            String schetProdvijeniyaMoney = String.valueOf(dataObject.getDouble("bonus_account"));
            schetProdvijeniyaMoneyCount.setText(schetProdvijeniyaMoney);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processUserAccountFailure() {

    }

    /**
     * Both filters are registered as not exported. The local filter named refreshReceiver shadows
     * the field, which is why the receiver is reached through this.refreshReceiver.
     */
    public void registerBroadcastReceivers() {
        IntentFilter logoutIntentFilter = new IntentFilter("com.renvotix.dom.ACTION_LOGOUT");
        ContextCompat.registerReceiver(this, logoutReceiver, logoutIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter refreshReceiver = new IntentFilter("com.renvotix.dom.ACTION_REFRESH");
        ContextCompat.registerReceiver(this, this.refreshReceiver, refreshReceiver, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * On an in-app logout broadcast, this sends ACTION_REFRESH_LOGIN for other screens and closes
     * the profile.
     */
    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            sendBroadcast(new Intent("com.renvotix.dom.ACTION_REFRESH_LOGIN"));
            finish();
        }
    };

    /**
     * Reloads the screen by finishing and starting the same intent again, so onCreate runs anew
     * with fresh requests.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
            startActivity(getIntent());
        }
    };

    /**
     * getQuantityString picks the plural form that the device locale's rules give for the count,
     * so the suffix word agrees with the number shown beside it.
     */
    public void setupUserPackageCount(PackageAndPublicationResponse packageAndPublicationResponse) {
        final int publication = packageAndPublicationResponse.getPublicationsCount();
        final String publicationSuffix = getResources().getQuantityString(R.plurals.publications_plurals, publication);
        publicationCountView.setText(String.valueOf(publication));
        publicationCountSuffix.setText(publicationSuffix);

        final int inspected = packageAndPublicationResponse.getInspections();
        final String inspectedSuffix = getResources().getQuantityString(R.plurals.inspections_plurals, inspected);
        inspectedCountView.setText(String.valueOf(inspected));
        inspectedCountSuffix.setText(inspectedSuffix);

    }

    /**
     * Fills the commercial package block. The "uk" locale reads "name_uk" and every other locale
     * reads "name". The current package uses optString, so a missing key shows an empty string.
     * Each available package uses getString, so an entry missing its name or "expires_at" is
     * skipped through the JSONException.
     */
    public void setupCommercialPackage(JSONObject comPackJsonObj) {
        String nameLocaleSuffix = "";
        if (locale.equals("uk")) {
            nameLocaleSuffix = "_uk";
        }
        // The current-package block is shown only when "current_package" holds a non-empty object.
        if (comPackJsonObj.has("current_package") && comPackJsonObj.optJSONObject("current_package").length() > 0) {
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) findViewById(R.id.commercial_packages_container);
            linearLayoutCompat.setVisibility(View.VISIBLE);
            TextView activeCommercialPackageName = (TextView) findViewById(R.id.active_commercial_packages_name);
            TextView activeCommercialPackageEndDate = (TextView) findViewById(R.id.active_commercial_packages_end_date);
            Button byCommercialPackagesViewButton = (Button) findViewById(R.id.by_commercial_packages_view_button);
            JSONObject currentPackage = comPackJsonObj.optJSONObject("current_package");
            final String currentPackageName = currentPackage.optString("name" + nameLocaleSuffix);
            final String expData = currentPackage.optString("expired_date");
            activeCommercialPackageName.setText(currentPackageName);
            try {
                // If the date cannot be parsed, the end-date text is left unchanged.
                activeCommercialPackageEndDate.setText(getResources().getString(R.string.call_till) + " " + DeviceParams.formatDateWithToday(expData, UserProfileActivity.this, false, "yyyy-MM-dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // This listener replaces the activity listener set in onCreate, so after a current
            // package is shown, this button no longer reaches onClick and its "buy_package"
            // analytic.
            byCommercialPackagesViewButton.setOnClickListener((View view) -> {
                Intent webIntent = new Intent(this, WebActivity.class);
                webIntent.putExtra("request_url", "https://realty.example/" + locale + "/landing/buy-new-package/");
                webIntent.putExtra("window_title", getString(R.string.detail));
                startActivity(webIntent);
            });
        }
        // The expandable section is shown only when "available_packages" is a non-empty array.
        if (comPackJsonObj.has("available_packages") && comPackJsonObj.optJSONArray("available_packages").length() > 0) {
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) findViewById(R.id.more_commercial_packages_container);
            linearLayoutCompat.setVisibility(View.VISIBLE);
            JSONArray availablePackages = comPackJsonObj.optJSONArray("available_packages");
            final int packCount = availablePackages.length();
            for (int i = 0; i < packCount; i++) {
                try {
                    JSONObject currentPackage = availablePackages.getJSONObject(i);
                    final String comercialPackageNosame = currentPackage.getString("name" + nameLocaleSuffix);
                    final String expData = currentPackage.getString("expires_at");
                    // The raw "expires_at" text is kept as a fallback, so a parse failure still
                    // shows the unformatted date.
                    String formatedExpData = expData;
                    try {
                        formatedExpData = DeviceParams.formatDateWithToday(expData, UserProfileActivity.this, false, "dd.MM.yyyy");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    createCommercialPackag(comercialPackageNosame, formatedExpData);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Inflates one package row without a parent and appends it to the expandable list, which
     * rotateAddCharsImage shows and hides.
     */
    public void createCommercialPackag(String currentPackageName, String expData) {
        LinearLayoutCompat comercialPackageItem = (LinearLayoutCompat) inflater.inflate(R.layout.commercial_packag_item_layout, null, false);
        TextView packagesName = (TextView) comercialPackageItem.findViewById(R.id.commercial_packages_name);
        TextView packagesEndDate = (TextView) comercialPackageItem.findViewById(R.id.commercial_packages_end_date);
        packagesName.setText(currentPackageName);
        packagesEndDate.setText(expData);
        commercialPackagesExpandableList.addView(comercialPackageItem);
    }

    /**
     * A failed unpaid-bills request hides the row instead of showing a stale count.
     */
    public void processUserNotPayedBillsError() {
        notPayedBillsRow.setVisibility(View.GONE);
    }

    /**
     * Ends the edit-profile check started by the edit button when the user's phone is blocked. It
     * dismisses the progress dialog and shows an HTML message whose links open inside WebActivity.
     * The message view is fetched after show(), because it exists only once the dialog is
     * displayed.
     */
    public void userInBlackList() {
        progressDialog.dismiss();
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, com.renvotix.resources.R.style.DialogBaseTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
        builder.setTitle(getResources().getString(R.string.phone_blocked_title));
        builder.setPositiveButton("OK", null);
        builder.setMessage(Html.fromHtml(getResources().getString(R.string.phone_blocked_for_profile)));
        builder.create();
        AlertDialog dialog = builder.show();

        TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        // Link taps are passed to TextViewLinkHandler, which opens the tapped address in
        // WebActivity.
        messageText.setMovementMethod(new TextViewLinkHandler() {
            @Override
            public void onLinkClick(String url) {
                Intent webIntent = new Intent(UserProfileActivity.this, WebActivity.class);
                webIntent.putExtra("request_url", url);
                webIntent.putExtra("window_title", UserProfileActivity.this.getString(R.string.detail));
                UserProfileActivity.this.startActivity(webIntent);
            }
        });

        Resources resources = getResources();
        // The added spacing and the multiplier both come from dimension resources, and margins are
        // set through the existing layout params so the dialog keeps its other layout values.
        messageText.setLineSpacing(resources.getDimension(R.dimen.phone_blocked_text_line_spacing_add), resources.getDimension(R.dimen.phone_blocked_text_line_spacing_mult));

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) messageText.getLayoutParams();
        params.setMargins(0, Math.round(resources.getDimension(R.dimen.phone_blocked_text_margins_top)), 0,
                Math.round(resources.getDimension(R.dimen.phone_blocked_text_margins_bottom)));
        messageText.setLayoutParams(params);
    }

    /**
     * The row shows only when "count" is above 0; for example, 3 shows "3" and 0 hides the row. A
     * missing key also hides it, while a non-integer count prints a stack trace and leaves the row
     * as it was.
     */
    public void processUserNotPayedBills(JSONObject billsObj) {
        if (billsObj.has("count")) {
            try {
                final int count = billsObj.getInt("count");
                if (count > 0) {
                    notPayedSchetCount.setText(Integer.toString(count));
                    notPayedBillsRow.setVisibility(View.VISIBLE);
                } else {
                    notPayedBillsRow.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            notPayedBillsRow.setVisibility(View.GONE);
        }
    }

    /**
     * Each case sends its analytic action first. Pages whose outcome changes data on this screen
     * go through a result launcher so the matching block reloads on return, and the rest use
     * startActivity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_money_button:
                sendAnalytic("add_money");
                Intent addMoneyIntent = new Intent(this, WebActivity.class);
                addMoneyIntent.putExtra("request_url", "https://payments.example/realty");
                addMoneyIntent.putExtra("window_title", getString(R.string.on_your_own_account));
                addMoneyResultLauncher.launch(addMoneyIntent);
                break;
            case R.id.add_money_into_schet_prodvijeniya_button:
                sendAnalytic("add_money_into_promo_account");
                Intent addPromoMoneyIntent = new Intent(this, WebActivity.class);
                addPromoMoneyIntent.putExtra("request_url", "https://payments.example/" + locale + "/realty/levels/?is_mobile=1&project=3");
                addPromoMoneyIntent.putExtra("window_title", getString(R.string.schet_prodvijeniya));
                addMoneyResultLauncher.launch(addPromoMoneyIntent);
                break;
            case R.id.btn_change_password:
                sendAnalytic("profile_change_pass");
                String promoPageUrl = "https://accounts.example/";
                // The numeric language id is appended to the path.
                promoPageUrl += "edit-password/1/" + langCode;
                Intent changePasswordIntent = new Intent(this, WebActivity.class);
                changePasswordIntent.putExtra("request_url", promoPageUrl);
                changePasswordIntent.putExtra("window_title", getString(R.string.change_password_title));
                startActivity(changePasswordIntent);
                break;
            case R.id.edit_button_header:
                // The editor is not opened directly. The dialog stays up while dataProvider checks
                // the phones, and both startChangeProfile and userInBlackList dismiss it.
                progressDialog.show();
                sendAnalytic("edit_profile");
                dataProvider.checkUserPhonesBlackListChangeProfile(this);
                break;
            case R.id.by_commercial_packages_view_button:
                sendAnalytic("buy_package");
                Intent buyPackageIntent = new Intent(this, WebActivity.class);
                buyPackageIntent.putExtra("request_url", "https://realty.example/" + locale + "/landing/buy-new-package/");
                buyPackageIntent.putExtra("window_title", getString(R.string.by_commercial_packages));
                startActivity(buyPackageIntent);
                break;
            case R.id.buy_publication_button:
                sendAnalytic("buy_publication");
                Intent buyPublicationIntent = new Intent(this, WebActivity.class);
                buyPublicationIntent.putExtra("request_url", "https://realty.example/" + locale + "/landing/buy-new-package/");
                buyPublicationIntent.putExtra("window_title", getString(R.string.buy_publications));
                buyPublicationOrInspectedResultLauncher.launch(buyPublicationIntent);
                break;
            case R.id.add_advert_button:
                sendAnalytic("add_advert_from_profile");
                Intent addAdvertIntent = new Intent(this, AddingAdvertActivity.class);
                startActivity(addAdvertIntent);
                break;
            case R.id.buy_inspections_button:
                sendAnalytic("buy_inspections");
                Intent buyInspectionsIntent = new Intent(this, WebActivity.class);
                buyInspectionsIntent.putExtra("request_url", "https://realty.example/" + locale + "/landing/buy-new-package-inspections/");
                buyInspectionsIntent.putExtra("window_title", getString(R.string.buy_inspections));
                buyPublicationOrInspectedResultLauncher.launch(buyInspectionsIntent);
                break;
            case R.id.more_commercial_packages_container:
                rotateAddCharsImage();
                break;
            case R.id.not_payed_schet_view_button:
                sendAnalytic("view_unpaid_bills");
                Intent notPayedBillsIntent = new Intent(this, WebActivity.class);
                notPayedBillsIntent.putExtra("request_url", "https://payments.example/" + locale + "/realty/order/list-not-paid");
                notPayedBillsIntent.putExtra("window_title", getString(R.string.on_your_own_account));
                notPayedBillResultLauncher.launch(notPayedBillsIntent);
                break;
            case R.id.exit_from_account_button:
                sendAnalytic("logout");
                // The launcher icon badge is reset to 0 before the logout request is sent.
                ShortcutBadger.applyCount(this, 0);
                logoutFromAccount();
                break;
            case R.id.tv_own_cabinet:
                sendAnalytic("profile_private_cabinet");
                Intent ownCabinetIntent = new Intent(this, WebActivity.class);
                ownCabinetIntent.putExtra("request_url", "https://realty.example/v/" + LocaleProvider.getCurrentLangName() + "/mypage");
                ownCabinetIntent.putExtra("window_title", getString(R.string.own_cabinet));
                startActivity(ownCabinetIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Changing the shared dialog's message here means later shows by the edit button also display
     * the logout text. A true reply runs the full local logout; a false reply or an error only
     * dismisses the dialog, so the user stays signed in.
     */
    public void logoutFromAccount() {
        progressDialog.setMessage(getString(R.string.logout_from_account) + "...");
        progressDialog.show();

        // The subscription is added to disposable so onDestroy can cancel it.
        disposable.add(dataProvider.logoutFromAccount()
                .compose(RxTransformers.applySingleApiRequest())
                .subscribe(
                        isLogout -> {
                            progressDialog.dismiss();
                            if (isLogout) {
                                sendLogoutToMetki();
                                Toast.makeText(this, getString(R.string.exit_succesfull), Toast.LENGTH_LONG).show();   //проработать
                                dataProvider.sendLoginStatistics("unlogin", userId);
                                dataProvider.updateUserLoginStatus("0", userId, false);
                                // LogoutHelper receives the preferences, chat settings, endpoint
                                // and both history DAOs to finish the local sign-out.
                                new LogoutHelper().logout(sPref, this, chatPreferencesManager, endpoint, activeHistoryDao, historyDao);
                            }
                        }, error -> {
                            progressDialog.dismiss();
                            GlobalFunctionKt.logE("UserProfileActivity", "logoutFromAccount failure: " + error);
                        }
                ));
    }

    /**
     * Sends an Event194 built with no fields set.
     */
    private void sendLogoutToMetki() {
        Event194 event194 = new Event194.Builder().build();
        EventSender.send(event194);
    }

    /**
     * Toggles the extra package list. On hide, the hide animation starts and the view becomes GONE
     * at once. On show, the view is made visible before its animation so it is drawn, and the
     * arrow icon flips to match.
     */
    public void rotateAddCharsImage() {
        if (commercialPackagesExpandableList.getVisibility() == View.VISIBLE) {
            commercialPackagesMoreImg.setImageResource(R.drawable.ic_detail_search_down);
            commercialPackagesExpandableList.startAnimation(animHide);
            commercialPackagesExpandableList.setVisibility(View.GONE);
        } else {
            commercialPackagesExpandableList.setVisibility(View.VISIBLE);
            commercialPackagesMoreImg.setImageResource(R.drawable.ic_detail_search_up);
            commercialPackagesExpandableList.startAnimation(animShow);
            // The scroll is posted so it runs after the expanded list has been laid out, which
            // lets getBottom include the new rows; a Handler with no argument posts to the current
            // thread's looper.
            Handler handler = new Handler();
            handler.post(() -> {
                int scrollHeightValue = commercialPackagesContainer.getBottom();
                userProfileForm.smoothScrollTo(0, scrollHeightValue);
            });
        }
    }

    /**
     * Reached after the phone check allows editing. The page path uses
     * LocaleProvider.getUserLocale's language rather than the locale field, and the result
     * launcher reloads the phones when the editor returns.
     */
    public void startChangeProfile() {
        progressDialog.dismiss();
        String url = "https://realty.example/v/" + LocaleProvider.getUserLocale().getLanguage() + "/editprofile";
        Intent editProfileIntent = new Intent(this, WebActivity.class);
        editProfileIntent.putExtra("request_url", url);
        editProfileIntent.putExtra("window_title", getString(R.string.profile_title));
        editProfileResultLauncher.launch(editProfileIntent);
        sendAnalytic("change_account_data");
    }

    /**
     * The launchers are registered as field initializers, which places them before onCreate as the
     * Activity Result API requires. Each one refreshes only when the page returns RESULT_OK with a
     * non-null data intent, so RESULT_OK without data refreshes nothing.
     */
    private final ActivityResultLauncher<Intent> addMoneyResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // Reloading the account also refreshes the userOwnSum cache through
                        // processUserAccount.
                        dataProvider.getUserAccountData(UserProfileActivity.this);
                    }
                }
            });
    private final ActivityResultLauncher<Intent> buyPublicationOrInspectedResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        dataProvider.getUserPackageCount(this, GlobalFunctionKt.getJwtToken(this));
                    }
                }
            });
    private final ActivityResultLauncher<Intent> notPayedBillResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        dataProvider.getUserNotPayedBillsCount(this);
                    }
                }
            });
    private final ActivityResultLauncher<Intent> editProfileResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // Phones are requested again after an edit; updateUserPhones stores them
                        // and redraws the rows.
                        dataProvider.getUserPhones(this);
                    }
                }
            });

    /**
     * Stores the phones as JSON array text and redraws the rows. Each phone is wrapped in quotes,
     * and List.toString joins them with ", ", so "111" and "222" become ["111", "222"], which
     * setupUserPhones parses back. An unreadable entry is skipped. An empty array removes the key,
     * so setupUserPhones reads "" and hides the section.
     */
    public void updateUserPhones(JSONArray phonesArray) {
        int count = phonesArray.length();
        SharedPreferences.Editor sPrefEditor = sPref.edit();
        if (count > 0) {
            List<String> phonesList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                try {
                    String phone = phonesArray.getString(i);
                    phonesList.add("\"" + phone + "\"");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            sPrefEditor.putString("user_phones", phonesList.toString());
        } else {
            sPrefEditor.remove("user_phones");
        }
        sPrefEditor.apply();
        setupUserPhones();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Forwards the action name to EventSender.sendAnalytic.
     */
    private void sendAnalytic(String action) {
        com.renvotix.common.events.EventSender.sendAnalytic(action);
    }

    /**
     * userOwnSum may be null here. The key is still written, so getString returns null on restore
     * and onCreate fetches the account again.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("user_own_sum", userOwnSum);
        outState.putBoolean("ga_send_status", gaSendStatus);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource is inflated and true is returned so the toolbar shows it.
        getMenuInflater().inflate(R.menu.empty_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * The logout subscription is disposed and both receivers registered in onCreate are released,
     * which keeps them from outliving the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable.dispose();
        unregisterReceiver(logoutReceiver);
        unregisterReceiver(refreshReceiver);
    }

    /**
     * The email is stored even when empty. An empty value hides only the text view and leaves
     * email_layout as it was, while a non-empty value shows both the view and the layout.
     */
    public void updateUserEmail(String userEmail) {
        SharedPreferences.Editor sPrefEditor = sPref.edit();
        sPrefEditor.putString("user_email", userEmail).apply();
        if (!TextUtils.isEmpty(userEmail)) {
            userEmailView.setText(userEmail);
            userEmailView.setVisibility(View.VISIBLE);
            findViewById(R.id.email_layout).setVisibility(View.VISIBLE);
        } else {
            userEmailView.setVisibility(View.GONE);
        }
    }

    /**
     * Only a non-empty name is stored. An empty one hides the view and keeps the previously stored
     * name.
     */
    public void updateUserName(String userName) {
        if (!TextUtils.isEmpty(userName)) {
            SharedPreferences.Editor sPrefEditor = sPref.edit();
            sPrefEditor.putString("user_name", userName).apply();
            userNameView.setText(userName);
            userNameView.setVisibility(View.VISIBLE);
        } else {
            userNameView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewBinding() {
        // Creates the binding; registerBottomMenuListener reads binding.bottomMenu, so it depends
        // on this having run first.
        binding = ActivityUserProfileBinding.inflate(getLayoutInflater());
    }

    @Override
    public void registerBottomMenuListener() {
        // Bottom navigation selections are routed to this activity.
        binding.bottomMenu.navigation.setOnItemSelectedListener(this);
    }

    @Override
    public int currentMenuItem() {
        // Reports R.id.action_menu as this screen's bottom menu item.
        return R.id.action_menu;
    }
}
