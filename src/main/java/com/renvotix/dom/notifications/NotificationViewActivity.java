/*
 * Shows one notification in detail. The data comes either as JSON in the "object" extra or through
 * a presenter lookup by id when the screen is opened from a push. The title, description and date
 * are filled in the user's language: Ukrainian texts are used when the locale is "uk" and present,
 * and Russian ones otherwise. Action buttons are built from the notification's description links
 * and route to web pages, adverts, the notepad, the user's adverts or promotion. The presenter
 * reports back through the NotificationViewView callbacks, such as setData, setRead,
 * onDeleteSuccess and openPaymentWebUrl. The read and removed flags gathered meanwhile are
 * returned to the caller when the screen closes through onExit.
 */
package com.renvotix.dom.notifications;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.renvotix.common.dataProviders.ConnectionDetector;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.NoInternetActivity;
import com.renvotix.dom.R;
import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.WebActivity;
import com.renvotix.dom.addingAdvert.AddingAdvertActivity;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.myAdvertsV2.MyAdvertsActivity;
import com.renvotix.dom.notifications.data.dto.DescriptionLink;
import com.renvotix.dom.notifications.data.dto.Notification;
import com.renvotix.dom.notifications.di.NotificationViewModule;
import com.renvotix.dom.notifications.presentation.helper.ResourseData;
import com.renvotix.dom.notifications.presentation.presenter.NotificationViewPresenter;
import com.renvotix.dom.notifications.presentation.view.NotificationViewView;
import com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty.ListingPageSecondaryRealtyActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements NotificationViewView so the presenter can push loaded data, errors and payment URLs
 * back into this screen.
 */
public class NotificationViewActivity extends AppCompatActivity implements NotificationViewView {
    @Inject
    NotificationViewPresenter presenter;

    private LinearLayoutCompat notificationLayout;
    private TextView notificationTitle;
    private TextView notificationDetail;
    private TextView notificationDate;
    private LinearLayoutCompat buttonContainer;

    private ProgressDialog pd;
    private ConnectionDetector cd;
    private String locale;

    /**
     * Set by setRead and onDeleteSuccess. onExit reports these flags as "readed" and "removed"
     * result extras.
     */
    private boolean notifyReaded;
    private boolean notifyRemoved;
    /**
     * The notification currently shown. Deletion reads its id, so delete does nothing until
     * setData has run.
     */
    private Notification notification;

    /**
     * Chooses how onExit leaves the screen: opening the notifications list for a push, or
     * returning a result otherwise.
     */
    private boolean isFromPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first because the presenter is used a few lines below, in setView and in
        // the intent handling.
        RiaApplication.getComponent().plus(new NotificationViewModule()).inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_item_in_detail);

        // These two views are looked up here rather than in setData because getDataError, which
        // can run before setData, writes into them.
        notificationLayout = findViewById(R.id.notification_layout);
        notificationDetail = findViewById(R.id.notification_text_detail);
        cd = new ConnectionDetector(this);
        // Only the language part is kept, such as "uk". Every comparison below checks for exactly
        // "uk", and all other languages get the Russian texts.
        locale = LocaleProvider.getUserLocale().getLanguage();
        pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.receiving_data));
        // The view must be attached before any presenter call below, since the presenter answers
        // through these callbacks.
        presenter.setView(this);
        setupActionBar();

        Intent intent = getIntent();
        if (intent != null) {
            String notifyDataJSON = intent.getStringExtra("object");
            // A missing or empty "object" extra skips this block entirely: neither setData nor
            // getDataError runs, and the screen relies on the push lookup below.
            if (!TextUtils.isEmpty(notifyDataJSON)) {
                Notification notifyData = new Gson().fromJson(notifyDataJSON, Notification.class);
                // A parsed notification without an id counts as a failure, just like a null parse
                // result.
                if (notifyData != null && !TextUtils.isEmpty(notifyData.id)) {
                    setData(notifyData);
                } else {
                    getDataError();
                }
            }

            isFromPush = intent.getBooleanExtra("is_from_push", false);
            // The default of 0 stands for a missing id. The fetch below runs only for a push with
            // a positive id, and it can run after JSON data has already been shown.
            long notification_id = intent.getLongExtra("notification_id", 0);

            if (isFromPush && notification_id > 0) {
                presenter.getNotificationByIdFromPush(String.valueOf(notification_id));
            }

            if (intent.hasExtra("push_notification_click_event")) {
                GlobalFunctionKt.sendPushNotificationClickEvent(intent);
            }

            if (intent.hasExtra("push_notification_r_metric")) {
                String r = intent.getStringExtra("push_notification_r_metric");
                presenter.sendPushNotificationRMetric(r);
            }
        }
    }

    /**
     * Called from onCreate with parsed JSON and from the presenter with fetched data. It stores
     * the notification, finds the remaining views, sets the icon and texts, adds the link buttons
     * and marks the notification viewed.
     */
    @Override
    public void setData(Notification notification) {
        this.notification = notification;

        notificationTitle = findViewById(R.id.notification_text);
        notificationDate = findViewById(R.id.notofication_date);
        buttonContainer = findViewById(R.id.button_container);
        ImageView leftImage = findViewById(R.id.left_image);

        // The icon is picked from the notification's typeId by ResourseData.
        int imageResource = ResourseData.getIconResource(notification.typeId);
        leftImage.setImageResource(imageResource);
        setNotificationText(notification);

        // Create buttons if the notification has links
        List<DescriptionLink> descriptionLinks = notification.descriptionLinks;
        if (descriptionLinks != null && !descriptionLinks.isEmpty()) {
            generateButtons(notification.descriptionLinks);
        }

        // Set notification readed
        if (!notification.isRead && !TextUtils.isEmpty(notification.id)) {
            presenter.setNotificationViewed(notification.id);
        }
    }

    /**
     * Html.fromHtml(...).toString() strips markup so the text views get plain text. For example,
     * with locale "uk" and an empty titleUk, titleRu is shown instead. The description is hidden
     * only when the Ukrainian text is not chosen and descriptionRu is empty; the title is never
     * hidden.
     */
    private void setNotificationText(Notification notification) {
        if (locale.equals("uk") && !TextUtils.isEmpty(notification.titleUk)) {
            notificationTitle.setText(Html.fromHtml(notification.titleUk).toString());
        } else {
            notificationTitle.setText(Html.fromHtml(notification.titleRu).toString());
        }
        if (locale.equals("uk") && !TextUtils.isEmpty(notification.descriptionUk)) {
            notificationDetail.setText(Html.fromHtml(notification.descriptionUk).toString());
        } else {
            if (!TextUtils.isEmpty(notification.descriptionRu)) {
                notificationDetail.setText(Html.fromHtml(notification.descriptionRu).toString());
            } else {
                notificationDetail.setVisibility(View.GONE);
            }
        }
        // createdAt is in seconds and formatDate takes milliseconds. The 1000L makes the product a
        // long: for example, 3,000,000 seconds gives 3,000,000,000 ms, which is past the int limit
        // of 2,147,483,647. An empty formatted result hides the date view.
        String formatDate = DeviceParams.formatDate(this, notification.createdAt * 1000L);
        if (!TextUtils.isEmpty(formatDate)) {
            notificationDate.setText(formatDate);
        } else {
            notificationDate.setVisibility(View.GONE);
        }
    }

    /**
     * If the launching intent carries "request_url", this screen is replaced by WebActivity with
     * that URL and its "window_title". Otherwise the notification layout is hidden and an error
     * string is written into the detail view.
     */
    @Override
    public void getDataError() {
        if (getIntent().hasExtra("request_url")) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("request_url", getIntent().getStringExtra("request_url"));
            intent.putExtra("window_title", getIntent().getStringExtra("window_title"));
            startActivity(intent);
            finish();
        } else {
            notificationLayout.setVisibility(View.GONE);
            notificationDetail.setText(getString(R.string.advert_deletion_error));
        }
    }

    private void noInternetStart() {
        Intent intent = new Intent(this, NoInternetActivity.class);
        startActivity(intent);
    }

    /**
     * Null entries in the link list are skipped. Each remaining link may or may not yield a
     * button, depending on generateButton.
     */
    private void generateButtons(@NonNull List<DescriptionLink> descriptionList) {
        for (DescriptionLink descriptionLink :
                descriptionList) {
            if (descriptionLink != null) {
                generateButton(descriptionLink);
            }
        }
    }

    /**
     * The text and URL are both taken in the user's language, with no fallback to Russian when the
     * Ukrainian values are empty. A link with a target goes through createButtonFrom. A link
     * without one gets a green web button only when the URL is valid and the text is non-empty.
     * When no button results, nothing is added.
     */
    private void generateButton(@NonNull DescriptionLink description) {
        String text;
        String url;

        // Set button local text and url
        if (locale.equals("uk")) {
            text = description.textUk;
            url = description.urlUk;
        } else {
            text = description.textRu;
            url = description.urlRu;
        }
        Button button = null;

        // Set special buttons for different deep link targets
        if (description.data != null && !TextUtils.isEmpty(description.data.target)) {
            // adv_id is read even for targets that ignore it. Only view_advert and the promotion
            // targets use it.
            int advertId = description.data.adv_id;
            button = createButtonFrom(description.data.target, advertId, text, url);
        } else {
            // Without a target, a valid url gets a green button
            if (!TextUtils.isEmpty(url) && isUrlValid(url) && !TextUtils.isEmpty(text)) {
                button = createGreenColorButton();
                // Create Button Listener to OPEN WEB URL
                button.setOnClickListener(view -> openLinkInWeb(url, text));
            }
        }

        if (button != null) {
            // The label is set here for both paths, so createButtonFrom never sets button text
            // itself.
            button.setText(text);
            buttonContainer.addView(button, getButtonParams());
        }
    }

    /**
     * Maps a deep-link target to a styled button with its click action, and returns null for an
     * unlisted target or when a required URL is invalid. For example, target "view_advert" with
     * advertId 0 and a valid URL gives a button that opens the URL in WebActivity. With advertId 0
     * and an invalid URL, the button is shown but does nothing when tapped.
     */
    private Button createButtonFrom(String target, int advertId, String text, String url) {
        Button button = null;
        switch (target) {
            // Button switch case for opening links in web
            case "view_in_search":
            // The literal string "null" is handled like view_in_search, so a target sent as the
            // text "null" still gets a web button.
            case "null":
                if (!TextUtils.isEmpty(url) && isUrlValid(url)) {
                    button = createSimpleBorderedButton();
                    button.setOnClickListener(view -> openLinkInWeb(url, text));
                }
                break;
            // Button switch case for opening another view inside app
            case "view_advert":
                button = createSimpleBorderedButton();
                button.setOnClickListener(view -> {
                    if (advertId > 0) {
                        openAdvertView(advertId);
                    } else if (!TextUtils.isEmpty(url) && isUrlValid(url)) {
                        openLinkInWeb(url, text);
                    }
                });
                break;
            case "view_in_notepad":
                button = createSimpleBorderedButton();
                button.setOnClickListener(view -> openNotepadView());
                break;
            case "add_advert":
                button = createSimpleBorderedButton();
                button.setOnClickListener(view -> openAddAdvert());
                break;
            case "open_my_active_adverts":
                button = createSimpleBorderedButton();
                button.setOnClickListener(view -> openActiveAdvert());
                break;
            case "open_my_archived_adverts":
                button = createSimpleBorderedButton();
                button.setOnClickListener(view -> openArchiveAdvert());
                break;
            // Button switch case for promotion
            case "republication_advert":
            // Both promotion targets get a green button, but a tap does nothing unless advertId is
            // positive.
            case "promote_advert":
                button = createGreenColorButton();
                button.setOnClickListener(view -> {
                    if (advertId > 0) {
                        openPromotionView(advertId);
                    }
                });
                break;
            case "choose_package":
                if (!TextUtils.isEmpty(url) && isUrlValid(url)) {
                    button = createSimpleBorderedButton();
                    button.setOnClickListener(view -> openLinkInWeb(url, text));
                }
                break;
        }
        return button;
    }

    /**
     * Full width and wrap-content height, with a 16 dp bottom margin that separates the stacked
     * buttons.
     */
    private LinearLayoutCompat.LayoutParams getButtonParams() {
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, DeviceParams.convertDpToPixels(16, this));
        return layoutParams;
    }

    public Button createSimpleBorderedButton() {
        // Inflated with no parent, so the layout params come only from getButtonParams when the
        // button is added to buttonContainer.
        Button button = (Button) getLayoutInflater().inflate(R.layout.custom_button_borderless, null);
        button.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_2dip_bordered_blue_background));
        button.setTextColor(ContextCompat.getColor(this, R.color.button_border));
        return button;
    }

    public Button createGreenColorButton() {
        // Same inflate-without-parent pattern as the bordered button, but with a different layout
        // and green styling.
        Button button = (Button) getLayoutInflater().inflate(R.layout.custom_button, null);
        button.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corner_green_simple));
        button.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        return button;
    }

    private void openLinkInWeb(String url, String title) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("request_url", url);
        intent.putExtra("window_title", title);
        startActivity(intent);
    }

    public void openAdvertView(int advertId) {
        Intent intent = new Intent(this, ListingPageSecondaryRealtyActivity.class);
        intent.putExtra("advert_id", advertId);
        // FLAG_ACTIVITY_SINGLE_TOP reuses an advert screen already at the top of the task instead
        // of stacking another one. This screen stays open.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void openAddAdvert() {
        Intent intent = new Intent(this, AddingAdvertActivity.class);
        // CLEAR_TOP together with finish() removes this screen, so going back does not return to
        // the notification.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        finish();
    }

    private void openActiveAdvert() {
        Intent intent = new Intent(this, MyAdvertsActivity.class);
        // Tab index 0 opens the active adverts; openArchiveAdvert passes 1 for the archived ones.
        intent.putExtra("ADVERTS_TAB", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void openArchiveAdvert() {
        Intent intent = new Intent(this, MyAdvertsActivity.class);
        intent.putExtra("ADVERTS_TAB", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Called by the presenter when the promotion URL request fails. It closes the progress dialog
     * opened by openPromotionView.
     */
    @Override
    public void publicationAdvertError() {
        pd.dismiss();
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DialogBaseTheme))
                .setTitle(getString(R.string.failure))
                .setPositiveButton(getString(R.string.ok), null)
                .setMessage(Html.fromHtml(getString(R.string.advert_deletion_error)))
                .create()
                .show();
    }

    /**
     * Receives the payment URL requested by openPromotionView, closes its progress dialog and
     * opens the URL in WebActivity. The analytics event is chosen by the URL's version marker, and
     * within that by restore over promotion over publish. For example, a URL containing "v4" with
     * isPromotion true and isRestore false sends "web_view_promote_advert_v4". Because "v3" is
     * tested first, a URL with both markers is counted as v3, and a URL with neither sends no
     * event.
     */
    @Override
    public void openPaymentWebUrl(String paidAdvertWebUrl, Boolean isPromotion, Boolean isRestore) {
        String windowTitle = isPromotion ?
                getResources().getString(R.string.promotion_title_simple) :
                getResources().getString(R.string.publish_form_title);
        pd.dismiss();
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("request_url", paidAdvertWebUrl);
        intent.putExtra("window_title", windowTitle);
        startActivity(intent);

        if (paidAdvertWebUrl.contains("v3")) {
            if (isRestore) {
                EventSender.sendAnalytic("web_view_restore_advert_v3");
            } else if (isPromotion) {
                EventSender.sendAnalytic("web_view_promote_advert_v3");
            } else {
                EventSender.sendAnalytic("web_view_publish_advert_v3");
            }
        } else if (paidAdvertWebUrl.contains("v4")) {
            if (isRestore) {
                EventSender.sendAnalytic("web_view_restore_advert_v4");
            } else if (isPromotion) {
                EventSender.sendAnalytic("web_view_promote_advert_v4");
            } else {
                EventSender.sendAnalytic("web_view_publish_advert_v4");
            }
        }
    }

    private void openPromotionView(int advertId) {
        // The dialog stays up until the presenter calls openPaymentWebUrl or
        // publicationAdvertError, which both dismiss it.
        pd.show();
        presenter.getPromoWebUrl(advertId, locale);
    }

    private void openNotepadView() {
        DeviceParams.openNotepad(this);
    }

    /**
     * The removed flag is set before onExit so that it is included in the returned result.
     */
    @Override
    public void onDeleteSuccess() {
        toast(getString(R.string.notification__deleted__success));
        notifyRemoved = true;
        onExit();
    }

    @Override
    public void onDeleteError() {
        toast(getString(R.string.notification__deleted__error));
    }

    /**
     * The result argument is ignored: any callback marks the notification as read for the caller.
     */
    @Override
    public void setRead(boolean result) {
        notifyReaded = true;
    }

    /**
     * A screen opened from a push has no caller waiting for a result, so it opens the
     * notifications list instead. Otherwise RESULT_OK is always returned, carrying only the flags
     * that were set.
     */
    private void onExit() {
        if (this.isFromPush) {
            Intent intent = new Intent(this, NotificationsActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            if (notifyReaded) {
                intent.putExtra("readed", true);
            }
            if (notifyRemoved) {
                intent.putExtra("removed", true);
            }
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void toast(@NonNull String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The title is cleared and the up arrow enabled. The up press reaches onOptionsItemSelected as
     * android.R.id.home.
     */
    public void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.notifications_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(null);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notofication_detail_menu, menu);
        return true;
    }

    /**
     * Back is routed through onExit so the result or the notifications list is handled exactly as
     * it is for the up arrow.
     */
    @Override
    public void onBackPressed() {
        onExit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onExit();
                return true;
            case R.id.delete_notification:
                setNotificationDelete();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation first. On "yes", deletion runs only for a notification with an id, and
     * only when a connection is present; with no connection, NoInternetActivity is opened instead.
     * The presenter answers with onDeleteSuccess or onDeleteError.
     */
    private void setNotificationDelete() {
        ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        builder.setTitle(getString(R.string.notification__delete__title));
        builder.setMessage(getString(R.string.notification__delete__message));
        builder.setPositiveButton(getString(R.string.notification__delete__yes), (dialog, which) -> {
            if (notification != null && !TextUtils.isEmpty(notification.id)) {
                if (cd.isConnectingToInternet()) {
                    presenter.deleteNotification(notification.id);
                } else {
                    noInternetStart();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.notification__delete__no), (dialog, which) -> {
        });
        builder.show();
    }

    /**
     * Matches against Android's WEB_URL pattern, which also accepts addresses without a scheme.
     */
    private boolean isUrlValid(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity is torn down, so later presenter callbacks
        // are not meant to reach a destroyed view.
        presenter.onDestroy();
        super.onDestroy();
    }
}
