/*
 * Shows the newer-design photo gallery for one advert, with views reached through a generated
 * binding. Photos come either as a flat URL array or as a serialized PhotosForGallery; in the
 * second case its URLs replace the array, and its per-photo position, section size and description
 * lists, all indexed by pager position, drive the counter and the title. onCreate picks between
 * the regular call and chat buttons and a newbuild setup delegated to ConnectWithUser, depending
 * on the advert flags. The share menu item builds a plain-text chooser through ShareCompat.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ShareCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.renvotix.common.NetworkMonitor;
import com.renvotix.common.connectWithUser.ConnectWithUser;
import com.renvotix.common.connectWithUser.dto.AdvertParams;
import com.renvotix.common.events.Event313;
import com.renvotix.common.events.Event318;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.sharing.ShareAdvertDecorator;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.imageLoading.ImageAdapter;
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.PhotosForGallery;
import com.renvotix.resources.databinding.ActivityPhotoGalleryDesignV2Binding;
import com.renvotix.resources.databinding.LayoutConnectWithUserButtonsTransparentBinding;

public class PhotoGalleryActivityDesignV2 extends AppCompatActivity {
    private ActivityPhotoGalleryDesignV2Binding binding;
    private SharedPreferences defaultSharedPreferences;
    private AdvertParams advertParams;
    private ConnectWithUser connectWithUser;
    private boolean workFromLocalStorage;
    /**
     * Set only when the grouped-photos extra is present; every counter and title update checks it
     * to choose between flat and per-section numbering.
     */
    private boolean showGroupedBySections;
    /**
     * Its URL, position, section-size and description lists are read with the same pager index, so
     * they must all be as long as the URL list.
     */
    private PhotosForGallery photosGroupedBySections;
    /**
     * Event codes passed to ConnectWithUser as they are when the phone button is clicked.
     */
    private final int EVENT_PHONE_BTN_CLICK = 220;
    private final int EVENT_PHONE_ITEM_CLICK = 33;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by LocaleProvider, so the strings resolved here, such as the
        // counter text, follow the locale it returns.
        super.attachBaseContext(LocaleProvider.updateLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoGalleryDesignV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both helpers use only the binding inflated above, so here they can run in either order.
        setTransparentStatusBar();
        setupActionBar();

        Intent intent = getIntent();
        String[] photos = intent.getStringArrayExtra("photos");

        int positionToZoomTo = intent.getIntExtra("active_position", 0);
        workFromLocalStorage = intent.getBooleanExtra("work_from_local_storage", false);

        defaultSharedPreferences = getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE);

        // Presence of the extra, not its value, turns on section mode.
        if (intent.hasExtra("photos_grouped_by_sections")) {
            showGroupedBySections = true;
            photosGroupedBySections =
                    (PhotosForGallery) intent.getSerializableExtra("photos_grouped_by_sections");
        }

        // Parsed before setViewPager, because the adapter builder reads the advertParams field.
        if (intent.hasExtra("advert_params_json")) {
            advertParams = AdvertParams.fromJsonString(getIntent().getStringExtra("advert_params_json"));
        }

        // Chat and its divider are hidden when working from local storage or when the secure key
        // is empty.
        if (workFromLocalStorage || advertParams.getSecureKey().isEmpty()) {
            binding.connectWithUserBinding.phoneChatDivider.setVisibility(View.GONE);
            binding.connectWithUserBinding.chatButton.setVisibility(View.GONE);
        }

        if (showGroupedBySections) {
            // In section mode the grouped URLs replace the flat array, so the pager, the counter
            // and the listener all use the same list.
            photos = photosGroupedBySections.getUrls().toArray(new String[0]);
        }
        setViewPager(photos, positionToZoomTo, binding.topViewToHide, binding.connectWithUserContainer);
        setupAdvertInfoBlock(binding.connectWithUserContainer, advertParams);
        // Must come before both branches below, because setCallButton and setupNewbuildLogic call
        // this helper straight away.
        prepareConnectWithUserObject(advertParams);

        // The newbuild path needs a newbuild item, since setupNewbuildLogic reads its phone and
        // request flags; a newbuild advert without one falls back to the regular buttons.
        boolean showNewbuildLogic =
                (advertParams.isNewbuildAsSecondaryRealty() || advertParams.isNewbuild()) &&
                        advertParams.getNewbuildItem() != null;
        if (!showNewbuildLogic) {
            setCallButton(binding.connectWithUserBinding.phoneButton, advertParams);
            // Online clicks log the chat analytics and an Event318, add an Event313 only for a
            // positive newbuild id, then open the chat; offline clicks open NoInternetActivity.
            binding.connectWithUserBinding.chatButton.setOnClickListener(v -> {
                if (NetworkMonitor.isOnline()) {
                    EventSender.sendAnalytic("write_to_chat");
                    EventSender.send(new Event318.Builder()
                            .setChatPosition(Event318.ChatPosition.WRITE_TO_CHAT.getEvent()).build());
                    int newbuildId = advertParams.getNewbuildId();
                    if (newbuildId > 0) {
                        EventSender.send(new Event313.Builder().setNewBuildId(newbuildId).build());
                    }
                    connectWithUser.openChat();
                } else {
                    startActivity(new Intent(PhotoGalleryActivityDesignV2.this, NoInternetActivity.class));
                }
            });
        } else {
            setupNewbuildLogic();
        }

        // Flat mode shows a one-based index over all photos, for example start 3 of 10 gives 4 and
        // 10; section mode shows the stored position plus one and that photo's section size, so an
        // entry of 2 with a section of 5 gives 3 and 5.
        int photoNumber = showGroupedBySections ? getSectionPhotoPosition(positionToZoomTo) : positionToZoomTo + 1;
        int photoNumberInSection = showGroupedBySections ? getSectionPhotoNumberInSection(positionToZoomTo) : photos.length;
        binding.photoCounter.setText(getString(R.string.number_of_photos_v2, photoNumber, photoNumberInSection));

        // The anonymous listener can capture only an effectively final variable, and photos may
        // have been reassigned above, so a final copy is kept.
        String[] finalPhotos = photos;
        binding.photoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
            }

            @Override
            public void onPageSelected(int position) {
                int currentPhotoNumber = showGroupedBySections ? getSectionPhotoPosition(position) : position + 1;
                int currentPhotoNumberInSection = showGroupedBySections ? getSectionPhotoNumberInSection(position) : finalPhotos.length;
                binding.photoCounter.setText(getString(R.string.number_of_photos_v2, currentPhotoNumber, currentPhotoNumberInSection));
                if (showGroupedBySections) {
                    // In section mode the title follows the current photo's section description
                    // instead of the advert title.
                    binding.advertTitle.setText(getSectionPhotoDescription(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if (showGroupedBySections) {
            // Sets the description for the starting photo, because onPageSelected runs only on
            // later page changes.
            binding.advertTitle.setText(getSectionPhotoDescription(positionToZoomTo));
        }
        EventSender.sendAnalytic("activity_photo_gallery");
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (getIntent().getBooleanExtra("hide_menu", false)) {
            return super.onCreateOptionsMenu(menu);
        }

        getMenuInflater().inflate(R.menu.menu_photo_gallery, menu);
        return true;
    }

    private void setupNewbuildLogic() {
        LayoutConnectWithUserButtonsTransparentBinding connectWithUserBinding = binding.connectWithUserBinding;
        // ConnectWithUser sets up the phone button, chat button and divider from the newbuild
        // item's show-phone and show-request flags and the offline flag; the two callbacks run on
        // phone and chat clicks and return null.
        connectWithUser.setupConnectWithUserNewbuildUi(
                advertParams.getNewbuildItem().getShowPhone(),
                advertParams.getNewbuildItem().getShowRequest(),
                workFromLocalStorage,
                connectWithUserBinding.phoneButton,
                connectWithUserBinding.chatButton,
                connectWithUserBinding.phoneChatDivider,
                () -> {
                    EventSender.sendAnalytic("button_layout_phone_photo");
                    connectWithUser.showNewbuildPhoneDialog(getSupportFragmentManager());
                    return null;
                },
                () -> {
                    EventSender.sendAnalytic("write_to_chat_layout_photo");
                    connectWithUser.openChat();
                    return null;
                }
        );
        // Runs after the setup call, so for a newbuild listed as secondary realty the regular
        // phone listener and visible button and divider are the last ones applied here.
        if (advertParams.isNewbuildAsSecondaryRealty()) {
            AppCompatButton button = binding.connectWithUserBinding.phoneButton;
            setCallButton(button, advertParams);
            button.setVisibility(View.VISIBLE);
            binding.connectWithUserBinding.phoneChatDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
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

        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar, (view, insets) -> {
            // Get the top inset value from the WindowInsetsCompat object
            int topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;

            // Keep the toolbar below the status bar
            binding.toolbar.setPadding(0, topInset, 0, 0);

            // Return the insets object
            return insets;
        });
    }

    private void setViewPager(String[] photos, int positionToZoomTo,
                              final View topViewToHide, final View bottomViewToHide) {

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

        binding.photoPager.setAdapter(mImageAdapter);
        binding.photoPager.setCurrentItem(positionToZoomTo);
    }

    private void setCallButton(TextView callButtonText, AdvertParams advertParams) {
        // Unlike the older gallery, the phone text is set for every advert type; the listener
        // always goes on the binding's phone button, whatever view is passed.
        connectWithUser.setCallButtonText(advertParams.getPhoneDataList(), callButtonText);
        binding.connectWithUserBinding.phoneButton.setOnClickListener(v -> {
            EventSender.sendAnalytic("button_layout_phone_photo");
            connectWithUser.showBottomPhoneDialog(getSupportFragmentManager(), EVENT_PHONE_ITEM_CLICK);
            connectWithUser.sendEventPhoneButtonClicked(EVENT_PHONE_BTN_CLICK);
        });
    }

    private void prepareConnectWithUserObject(AdvertParams advertParams) {
        connectWithUser = new ConnectWithUser.Builder()
                .activeActivity(this)
                .advertParams(advertParams).build();
    }

    private void setupAdvertInfoBlock(View connectButtonsBlock, AdvertParams advertParams) {
        binding.userInfoBlock.setVisibility(View.VISIBLE);

        int userId = defaultSharedPreferences.getInt("user_id", 0);
        // Connect buttons are hidden for sold or deleted adverts, for the owner (compared with the
        // stored user_id, which defaults to 0), or when the advert turns them off.
        if (advertParams.isSold() || advertParams.isDeleted() ||
                userId == advertParams.getAdvertOwnerId() || !advertParams.isButtonsVisible()) {
            connectButtonsBlock.setVisibility(View.GONE);
        } else {
            connectButtonsBlock.setVisibility(View.VISIBLE);
        }

        // In section mode this title is replaced later in onCreate by the section description.
        binding.advertTitle.setText(advertParams.getAdvertTitle());
    }

    private void setupActionBar() {
        setTitle("");
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void shareAdvert() {
        String advertTitle = "";
        String priceSectionUsd = "";
        String priceSectionUah = "";
        String cityName = "";
        String shareLink = "";
        // These defaults, with type 5, are used when advertParams is null; newbuild adverts later
        // get 7.
        int advertType = 5;
        if (advertParams != null) {
            advertTitle = advertParams.getAdvertTitle();
            priceSectionUsd = advertParams.getPriceUsdFormatted();
            priceSectionUah = advertParams.getPriceUahFormatted();
            cityName = advertParams.getCityName();
            String lang = LocaleProvider.getUserLocale().getLanguage();
            // A stored advert link has one leading slash stripped before it is added to the site
            // base; otherwise the path is built from language and id, for example "uk" and 42 give
            // "uk/realty-42.html".
            if (!advertParams.getAdvertLink().isEmpty()) {
                shareLink = "https://realty.example/" + advertParams.getAdvertLink().replaceFirst("^/?", "");
            } else {
                shareLink = "https://realty.example/"
                        + lang.concat("/realty-")
                        .concat(String.valueOf(advertParams.getAdvertId()))
                        .concat(".html");
            }
            advertType = advertParams.isNewbuild() ? 7 : 5;
        }
        ShareAdvertDecorator shareAdvertDecorator = new ShareAdvertDecorator(this, advertTitle, cityName,
                priceSectionUsd, priceSectionUah, shareLink, advertType);

        // Shares only text: the decorator's subject and body in a chooser titled with the share
        // string, with no image attached.
        new ShareCompat.IntentBuilder(this)
                .setType("text/plain")
                .setSubject(shareAdvertDecorator.getSubject())
                .setChooserTitle(getString(R.string.share))
                .setText(shareAdvertDecorator.getMessageBody())
                .startChooser();
    }

    private int getSectionPhotoPosition(int currentPosition) {
        // Turns the stored zero-based position within the section into the one-based number shown
        // in the counter.
        return photosGroupedBySections.getPositions().get(currentPosition) + 1;
    }

    private int getSectionPhotoNumberInSection(int currentPosition) {
        return photosGroupedBySections.getNumbersInSection().get(currentPosition);
    }

    private String getSectionPhotoDescription(int currentPosition) {
        return photosGroupedBySections.getDescriptions().get(currentPosition);
    }
}
