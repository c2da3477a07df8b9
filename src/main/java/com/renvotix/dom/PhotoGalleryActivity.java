/*
 * Shows a full-screen, swipeable photo gallery for one advert, built from intent extras: the photo
 * URL array, the starting index, an offline flag and the advert parameters as JSON. onCreate wires
 * everything in a fixed order: toolbar, status-bar insets, pager adapter, advert info block, a
 * ConnectWithUser helper, then the call and chat buttons, so each step finds the fields it needs
 * already set. A page listener keeps the photo counter in step with the pager and reports each
 * swipe as an Event320. The options menu either finishes the activity on Up or builds a share link
 * and passes it to ShareHelper.
 */
package com.renvotix.dom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.renvotix.common.NetworkMonitor;
import com.renvotix.common.connectWithUser.ConnectWithUser;
import com.renvotix.common.connectWithUser.dto.AdvertParams;
import com.renvotix.common.events.Event313;
import com.renvotix.common.events.Event318;
import com.renvotix.common.events.Event320;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.sharing.ShareAdvertDecorator;
import com.renvotix.common.sharing.ShareHelper;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.imageLoading.ImageAdapter;
import com.renvotix.dom.resources.customViewElements.CustomImagePager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoGalleryActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private CustomImagePager viewPager;
    private SharedPreferences defaultSharedPreferences;
    private AdvertParams advertParams;
    private ConnectWithUser connectWithUser;
    private LinearLayoutCompat callButton;
    private TextView photoCounter;
    /**
     * Set from the photo array length in onCreate before the page listener is added; the listener
     * reads it as the total in the counter text.
     */
    private int countPhotos = 0;
    /**
     * Copy of the photo URLs, read only by shareAdvert, which takes the first entry as the share
     * image.
     */
    private final List<String> photosList = new ArrayList<>();
    /**
     * When true the chat controls are hidden and the image adapter is built in offline mode.
     */
    private boolean workFromLocalStorage;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by the one LocaleProvider returns, so strings this activity
        // resolves, such as the counter text, use that locale.
        super.attachBaseContext(LocaleProvider.updateLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);

        // Must run before setTransparentStatusBar, because that method attaches its insets
        // listener to the toolbar field assigned here.
        setupActionBar();
        setTransparentStatusBar();

        Intent intent = getIntent();
        String[] photos = intent.getStringArrayExtra("photos");

        photosList.addAll(Arrays.asList(photos));
        // Zero-based index of the photo to open on; 0 when the extra is absent.
        int positionToZoomTo = intent.getIntExtra("active_position", 0);
        viewPager = findViewById(R.id.photo_gallery_large);
        workFromLocalStorage = intent.getBooleanExtra("work_from_local_storage", false);

        final LinearLayoutCompat topViewToHide = findViewById(R.id.top_view_to_hide);
        final LinearLayoutCompat bottomViewToHide = findViewById(R.id.user_connection_row);
        callButton = findViewById(R.id.phone_button);
        final LinearLayoutCompat chatButton = findViewById(R.id.view_chat_button);
        final TextView callButtonText = findViewById(R.id.phone_button_text);
        final View emailButtonBoarder = findViewById(R.id.view_send_email_button_boarder);

        defaultSharedPreferences = getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE);

        // Parsed before setViewPager, because the adapter builder reads the advertParams field.
        advertParams = AdvertParams.fromJsonString(getIntent().getStringExtra("advert_params_json"));
        // Chat and the email border are hidden when working from local storage or when the advert
        // has an empty secure key.
        if (workFromLocalStorage || advertParams.getSecureKey().isEmpty()) {
            emailButtonBoarder.setVisibility(View.GONE);
            chatButton.setVisibility(View.GONE);
        }

        setViewPager(photos, positionToZoomTo, topViewToHide, bottomViewToHide);
        setupAdvertInfoBlock(bottomViewToHide, advertParams);
        // Must come before setCallButton, which calls the helper straight away; the chat listener
        // only uses it when clicked.
        prepareConnectWithUserObject(advertParams);
        setCallButton(callButtonText, advertParams);

        // Online clicks log the chat analytics and an Event318, add an Event313 only for a
        // positive newbuild id, then open the chat; offline clicks open NoInternetActivity
        // instead.
        chatButton.setOnClickListener(v -> {
            if (NetworkMonitor.isOnline()) {
                EventSender.sendAnalytic("write_to_chat");
                EventSender.send(new Event318.Builder().setChatPosition(Event318.ChatPosition.WRITE_TO_CHAT.getEvent()).build());
                int newbuildId = advertParams.getNewbuildId();
                if (newbuildId > 0) {
                    EventSender.send(new Event313.Builder().setNewBuildId(newbuildId).build());
                }
                connectWithUser.openChat();
            } else {
                startActivity(new Intent(PhotoGalleryActivity.this, NoInternetActivity.class));
            }
        });

        countPhotos = photos.length;
        photoCounter = toolbar.findViewById(R.id.photo_counter);
        // The counter is one-based: with 10 photos and active_position 3 it receives 4 and 10.
        photoCounter.setText(getString(R.string.number_of_photos, (positionToZoomTo + 1), countPhotos));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
            }

            @Override
            public void onPageSelected(int position) {
                // Shifts the zero-based page index by one, so page 0 of 10 gives 1 and 10, then
                // reports the swipe.
                photoCounter.setText(getString(R.string.number_of_photos, position + 1, countPhotos));
                sendAnalyticsEvent320(Event320.Event.SCROLL_LEFT_RIGHT_MEGAPHOTO_OLD.getPhotosBlock());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        EventSender.sendAnalytic("activity_photo_gallery");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_photo_gallery, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The Up arrow enabled in setupActionBar just closes the gallery.
                finish();
                return true;
            case R.id.action_share:
                shareAdvert();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setTransparentStatusBar() {
        // These flags let the layout draw behind the status bar, which is why the insets listener
        // below pads the toolbar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);

        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (view, insets) -> {
            // Get the top inset value from the WindowInsetsCompat object
            int topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;

            // Keep the toolbar below the status bar
            toolbar.setPadding(0, topInset, 0, 0);

            // Return the insets object
            return insets;
        });
    }

    private void setViewPager(String[] photos, int positionToZoomTo,
                              final LinearLayoutCompat topViewToHide, final LinearLayoutCompat bottomViewToHide) {

        ImageAdapter.Builder builder = new ImageAdapter.Builder();
        // The adapter gets both overlay views, the advert parameters and the offline flag;
        // setCurrentItem then jumps to the requested start photo.
        ImageAdapter mImageAdapter = builder
                .context(this)
                .galImagesLarge(photos)
                .topViewToHide(topViewToHide)
                .bottomViewToHide(bottomViewToHide)
                .advertParams(advertParams)
                .workOffline(workFromLocalStorage)
                .build();

        viewPager.setAdapter(mImageAdapter);
        viewPager.setCurrentItem(positionToZoomTo);
    }

    private void setCallButton(TextView callButtonText, AdvertParams advertParams) {
        // Newbuild adverts keep the button's layout text; every advert still gets the click
        // listener below.
        if (!advertParams.isNewbuild() && !advertParams.isNewbuildAsSecondaryRealty()) {
            connectWithUser.setCallButtonText(advertParams.getPhoneDataList(), callButtonText);
        }
        callButton.setOnClickListener(v -> {
            EventSender.sendAnalytic("button_layout_phone_photo");
            // The numbers passed here and below are event codes handed to ConnectWithUser as they
            // are.
            connectWithUser.showPhoneToUserDialog(33);
            connectWithUser.sendEventPhoneButtonClicked(220);
        });
    }

    private void prepareConnectWithUserObject(AdvertParams advertParams) {
        connectWithUser = new ConnectWithUser.Builder()
                .activeActivity(this)
                .advertParams(advertParams).build();
    }

    private void setupAdvertInfoBlock(LinearLayoutCompat connectButtonsBlock, AdvertParams advertParams) {
        findViewById(R.id.user_info_block).setVisibility(View.VISIBLE);

        // Defaults to 0 when no user id has been stored.
        int userId = defaultSharedPreferences.getInt("user_id", 0);
        // Connect buttons are hidden for sold or deleted adverts, for the advert's own owner, or
        // when the advert turns them off.
        if (advertParams.isSold() || advertParams.isDeleted() ||
                userId == advertParams.getAdvertOwnerId() || !advertParams.isButtonsVisible()) {
            connectButtonsBlock.setVisibility(View.GONE);
        } else {
            connectButtonsBlock.setVisibility(View.VISIBLE);
        }

        TextView advertTitle = findViewById(R.id.advert_title);
        advertTitle.setText(advertParams.getAdvertTitle());

        int langId = LocaleProvider.getLangId();
        String priceUsd = advertParams.getPriceUsdFormatted();
        // Each price view is filled only when its formatted price is non-empty: the green view
        // gets the USD value with "$", the gray one the UAH value after a bullet separator.
        if (priceUsd.length() > 0 ) {
            TextView priceUahTextView = findViewById(R.id.price_green);
            priceUahTextView.setText(DeviceParams.priceOutput(priceUsd, "$", langId));
        }

        String priceUah = advertParams.getPriceUahFormatted();
        if (priceUah.length() > 0 ) {
            TextView priceUsdTextView = findViewById(R.id.price_gray);
            priceUsdTextView.setText(" \u2022 " + DeviceParams.priceOutput(priceUah, "грн", langId));
        }
    }

    private void setupActionBar() {
        toolbar = findViewById(R.id.toolbar);
        // Cleared before setSupportActionBar so the toolbar shows no title next to the photo
        // counter.
        setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }


    private void sendAnalyticsEvent320(int photoBlockState) {
        // Without realty data no Event320 is sent, because its builder needs the realty object.
        if (advertParams.getRealtyData() != null) {
            Event320 event320 = new Event320.Builder().build(advertParams.getRealtyData().getRealty(),
                    photoBlockState);
            EventSender.send(event320);
        }
    }

    private void shareAdvert() {
        // These defaults, with type 5, are what the share text is built from when advertParams is
        // null.
        String advertTitle = "";
        String priceSectionUsd = "";
        String priceSectionUah = "";
        String cityName = "";
        String shareLink = "";
        String imageUrl = "";
        int advertType = 5;
        if (advertParams != null) {
            advertTitle = advertParams.getAdvertTitle();
            priceSectionUsd = advertParams.getPriceUsdFormatted();
            priceSectionUah = advertParams.getPriceUahFormatted();
            cityName = advertParams.getCityName();
            imageUrl = !photosList.isEmpty() ? photosList.get(0) : "";
            String lang = LocaleProvider.getUserLocale().getLanguage();
            // A stored advert link has one leading slash stripped before it is added to the site
            // base, so "/a/b" and "a/b" give the same URL; otherwise the path is built from the
            // language and id, for example "uk" and 42 give "uk/realty-42.html".
            if (!advertParams.getAdvertLink().isEmpty()) {
                shareLink = "https://realty.example/" + advertParams.getAdvertLink().replaceFirst("^/?", "");
            } else {
                shareLink = "https://realty.example/"
                        + lang.concat("/realty-")
                        .concat(String.valueOf(advertParams.getAdvertId()))
                        .concat(".html");
            }
            // The decorator receives 7 for newbuild adverts and 5 for all others.
            advertType = advertParams.isNewbuild() ? 7 : 5;
        }
        ShareAdvertDecorator shareAdvertDecorator = new ShareAdvertDecorator(this, advertTitle, cityName,
                priceSectionUsd, priceSectionUah, shareLink, advertType);

        // The decorator's subject and body, the link and the first photo URL go to ShareHelper,
        // which does the actual sharing.
        ShareHelper shareHelper = new ShareHelper(this, shareAdvertDecorator.getSubject(),
                shareAdvertDecorator.getMessageBody(), shareLink, imageUrl, this);
        shareHelper.share();
    }
}
