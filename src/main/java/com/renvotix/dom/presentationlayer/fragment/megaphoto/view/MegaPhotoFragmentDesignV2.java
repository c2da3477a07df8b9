/*
 * Shows an advert's photos as a vertical list and, on scroll, slides the host toolbar, the title
 * block and the contact bar out of the way; it also offers call, chat and share actions for the
 * advert. The screen arguments carry the photos, a start position, a local-storage flag and the
 * advert parameters as JSON. onViewCreated decodes these and fills the info block, which builds a
 * ConnectWithUser helper before the call and chat buttons are wired to it. Tapping a photo opens
 * the full gallery with the same arguments, and the share menu item builds a link to the advert.
 */
package com.renvotix.dom.presentationlayer.fragment.megaphoto.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvotix.common.NetworkMonitor;
import com.renvotix.common.connectWithUser.ConnectWithUser;
import com.renvotix.common.connectWithUser.dto.AdvertParams;
import com.renvotix.common.events.Event313;
import com.renvotix.common.events.Event318;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.sharing.ShareAdvertDecorator;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.NoInternetActivity;
import com.renvotix.dom.PhotoGalleryActivityDesignV2;
import com.renvotix.dom.R;
import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.core.view.BaseFragment;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.databinding.FragmentMegaPhotoDesignV2Binding;
import com.renvotix.dom.presentationlayer.activity.MegaPhotoActivity;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.di.MegaPhotoModule;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.presenter.MegaPhotoPresenter;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.view.adapter.MegaPhotoAdapter;
import com.renvotix.dom.presentationlayer.utils.ScrollListener;

public class MegaPhotoFragmentDesignV2 extends BaseFragment<MegaPhotoPresenter,
        FragmentMegaPhotoDesignV2Binding>
        implements MegaPhotoView {

    /**
     * Set in onAttach so that onCreate can open preferences before the view exists.
     */
    private Context mContext;
    private SharedPreferences defaultSharedPreferences;

    private ConnectWithUser connectWithUser;
    /**
     * Read from the arguments; when true, chat is hidden, and the flag is passed on to the
     * newbuild contact UI and to the gallery.
     */
    private boolean workFromLocalStorage;
    /**
     * Stays null when the arguments have no advert JSON; then the info block is not filled, the
     * gallery does not open and sharing does nothing.
     */
    private AdvertParams advertParams;

    /**
     * These two codes are passed to ConnectWithUser as event codes, one for pressing the phone
     * button and one for picking an entry in the phone dialog.
     */
    private final int EVENT_PHONE_BTN_CLICK = 222;
    private final int EVENT_PHONE_ITEM_CLICK = 34;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mega_photo_design_v2;
    }

    @Override
    public int getViewModelId() {
        return 116;
    }

    @Override
    protected void inject() {
        // Injects this fragment's dependencies, including the presenter used in onViewCreated,
        // through a subcomponent built with MegaPhotoModule.
        RiaApplication.getComponent().plus(new MegaPhotoModule()).inject(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the share item never appears.
        setHasOptionsMenu(true);
        // These preferences hold the user id that setupAdvertInfoBlock compares with the advert
        // owner.
        defaultSharedPreferences = mContext.getSharedPreferences("com.renvotix.dom_preferences",
                Context.MODE_PRIVATE);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and the scroll listener are attached before the presenter fills the items
        // and before the jump to the start position.
        setupAdapter();

        int screenHeight = DeviceParams.getScreenHeight(getActivity());
        int screenWidth = DeviceParams.getScreenWidth(getActivity());

        int photoHeight = presenter.calculatePhotoHeight(screenWidth, screenHeight);
        presenter.setupPhotoItems(photoHeight);

        Bundle bundle = getArguments();
        // getArguments is used here without a null check, so the screen must be started with
        // arguments.
        workFromLocalStorage = bundle.getBoolean("work_from_local_storage");
        if (bundle.containsKey("advert_params_json")) {
            advertParams = AdvertParams.fromJsonString(bundle.getString("advert_params_json"));
            // Chat is hidden for local-storage adverts and for adverts with an empty secure key;
            // the divider is hidden as well, so no lone separator is left.
            if (workFromLocalStorage || advertParams.getSecureKey().isEmpty()) {
                binding.connectWithUserBinding.phoneChatDivider.setVisibility(View.GONE);
                binding.connectWithUserBinding.chatButton.setVisibility(View.GONE);
            }
            setupAdvertInfoBlock(advertParams);
        }

        // Defaults to the first photo when no position is passed.
        binding.rvMegaPhoto.scrollToPosition(bundle.getInt("active_position", 0));
    }

    @Override
    public void onCreateView(Bundle state) {
        // nothing to do here
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_photo_gallery, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here; other items fall through to the base class.
        if (item.getItemId() == R.id.action_share) {
            shareAdvert();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private ScrollListener getListener(LinearLayoutManager layoutManager) {
        // The value 20 is handed to ScrollListener unchanged; hideView and showView are its
        // callbacks, and each calls super first.
        return new ScrollListener(layoutManager, 20) {
            @Override
            public void hideView() {
                super.hideView();

                // The toolbar belongs to the host activity, so nothing moves when the fragment
                // sits in any other activity.
                if (getActivity() instanceof MegaPhotoActivity) {
                    View toolbar = ((MegaPhotoActivity) getActivity()).getToolBar();
                    float toolbarTranslate = 0;

                    if (toolbar != null) {
                        // The toolbar moves up by its full height, and that offset is added to the
                        // title block's own shift below.
                        toolbarTranslate = -toolbar.getHeight();
                        toolbar.animate()
                                .translationY(-toolbar.getHeight())
                                .setInterpolator(new AccelerateInterpolator(2));
                    }

                    // The title block rises by its own height plus the toolbar's, because the
                    // toolbar leaves too; for example, a 120 px block and a 56 px toolbar give
                    // -176. With no toolbar, the block moves only by its own height.
                    binding.userInfoBlock
                            .animate()
                            .translationY(-binding.userInfoBlock.getHeight() + toolbarTranslate)
                            .setInterpolator(new AccelerateInterpolator(2));

                    // The contact bar slides down by its own height, off the bottom edge.
                    binding.connectWithUserContainer
                            .animate()
                            .translationY(binding.connectWithUserContainer.getHeight())
                            .setInterpolator(new AccelerateInterpolator(2));
                }
            }

            @Override
            public void showView() {
                super.showView();

                // All three views return to translation 0, undoing hideView, with a decelerating
                // curve that mirrors the accelerating one.
                if (getActivity() instanceof MegaPhotoActivity) {
                    View toolbar = ((MegaPhotoActivity) getActivity()).getToolBar();
                    if (toolbar != null) {
                        ((MegaPhotoActivity) getActivity()).getToolBar()
                                .animate()
                                .translationY(0)
                                .setInterpolator(new DecelerateInterpolator(2));
                    }

                    binding.userInfoBlock
                            .animate()
                            .translationY(0)
                            .setInterpolator(new DecelerateInterpolator(2));

                    binding.connectWithUserContainer
                            .animate()
                            .translationY(0)
                            .setInterpolator(new DecelerateInterpolator(2));
                }
            }
        };
    }

    private void setupAdapter() {
        MegaPhotoAdapter megaPhotoAdapter = new MegaPhotoAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvMegaPhoto.setLayoutManager(layoutManager);
        binding.rvMegaPhoto.addOnScrollListener(getListener(layoutManager));
        binding.rvMegaPhoto.setAdapter(megaPhotoAdapter);
        // The position is found by equality in the adapter's current items, so the gallery opens
        // on the tapped photo.
        megaPhotoAdapter.setPhotoClickListener(megaPhotoItem -> {
            EventSender.sendAnalytic("open_photo_megaphoto");
            openPhotoGallery(megaPhotoAdapter.getItems().indexOf(megaPhotoItem));
        });
    }

    private void openPhotoGallery(int activePosition) {
        Bundle bundle = getArguments();
        // The gallery reads the advert params, so without them it is not opened.
        if (bundle != null && advertParams != null) {
            Intent photoGalleryIntent =
                    new Intent(getActivity(), PhotoGalleryActivityDesignV2.class);
            photoGalleryIntent.putExtra("photos", bundle.getStringArray("photos"));
            photoGalleryIntent.putExtra("active_position", activePosition);
            photoGalleryIntent.putExtra("work_from_local_storage",
                    bundle.getBoolean("work_from_local_storage"));
            photoGalleryIntent.putExtra("advert_params_json", advertParams.toJson());
            // SINGLE_TOP reuses the gallery if it is already on top instead of stacking another
            // copy.
            photoGalleryIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(photoGalleryIntent);
        }
    }

    /**
     * Runs only for a newbuild, or a newbuild listed as secondary realty, that has a newbuild
     * item, and only after connectWithUser has been built. The lambdas return null because the
     * helper takes callbacks that return a value.
     */
    private void setupNewbuildLogic() {
        connectWithUser.setupConnectWithUserNewbuildUi(
                advertParams.getNewbuildItem().getShowPhone(),
                advertParams.getNewbuildItem().getShowRequest(),
                workFromLocalStorage,
                binding.connectWithUserBinding.phoneButton,
                binding.connectWithUserBinding.chatButton,
                binding.connectWithUserBinding.phoneChatDivider,
                () -> {
                    EventSender.sendAnalytic("button_layout_phone_photo");
                    connectWithUser.showNewbuildPhoneDialog(
                            requireActivity().getSupportFragmentManager());
                    return null;
                },
                () -> {
                    EventSender.sendAnalytic("write_to_chat_layout_photo");
                    connectWithUser.openChat();
                    return null;
                }
        );
        // For a newbuild listed as secondary realty, the phone button is rewired to the regular
        // phone dialog and forced visible with its divider, whatever the newbuild UI set.
        if(advertParams.isNewbuildAsSecondaryRealty()) {
            setupCallButton(advertParams);

            binding.connectWithUserBinding.phoneButton.setVisibility(View.VISIBLE);
            binding.connectWithUserBinding.phoneChatDivider.setVisibility(View.VISIBLE);
        }
    }

    private void setupAdvertInfoBlock(AdvertParams advertParams) {
        binding.userInfoBlock.setVisibility(View.VISIBLE);
        // Falls back to 0 when no id is stored.
        int userMyId = defaultSharedPreferences.getInt("user_id", 0);
        // The contact bar is hidden for sold or deleted adverts, for the user's own advert and
        // when buttons are switched off; in that case no ConnectWithUser is created.
        if (advertParams.isSold()
                || advertParams.isDeleted()
                || userMyId == advertParams.getAdvertOwnerId()
                || !advertParams.isButtonsVisible()) {
            binding.connectWithUserContainer.setVisibility(View.GONE);
        } else {
            binding.connectWithUserContainer.setVisibility(View.VISIBLE);
            // This must come before the button setup below, since all of it calls connectWithUser.
            prepareConnectWithUserObject(advertParams);

            if ((advertParams.isNewbuildAsSecondaryRealty() || advertParams.isNewbuild())
                    && advertParams.getNewbuildItem() != null) {
                setupNewbuildLogic();
            } else {
                setupCallButton(advertParams);
                setupChatButton(advertParams);
            }
        }

        binding.advertTitle.setText(advertParams.getAdvertTitle());
    }

    /**
     * The helper is built for the current activity and advert, and each call replaces the previous
     * one.
     */
    private void prepareConnectWithUserObject(AdvertParams advertParams) {
        connectWithUser = new ConnectWithUser.Builder()
                .activeActivity(requireActivity())
                .advertParams(advertParams)
                .build();
    }

    private void setupCallButton(AdvertParams advertParams) {
        // The button label comes from the advert's phone list. A tap shows the bottom phone dialog
        // and then sends the button-click event.
        connectWithUser.setCallButtonText(advertParams.getPhoneDataList(),
                binding.connectWithUserBinding.phoneButton);

        binding.connectWithUserBinding.phoneButton.setOnClickListener(view -> {
            EventSender.sendAnalytic("button_layout_phone_photo");
            connectWithUser.showBottomPhoneDialog(
                    requireActivity().getSupportFragmentManager(),
                    EVENT_PHONE_ITEM_CLICK
            );
            connectWithUser.sendEventPhoneButtonClicked(EVENT_PHONE_BTN_CLICK);
        });
    }

    private void setupChatButton(AdvertParams advertParams) {
        binding.connectWithUserBinding.chatButton.setOnClickListener(view ->{
            // Connectivity is checked at tap time; when offline, the no-internet screen opens
            // instead of chat and no events are sent.
            if (NetworkMonitor.isOnline()) {
                EventSender.sendAnalytic("write_to_chat_megaphoto");
                EventSender.send(new Event318.Builder()
                        .setChatPosition(Event318.ChatPosition.WRITE_TO_CHAT_MEGA_PHOTO.getEvent())
                        .build());
                int newbuildId = advertParams.getNewbuildId();
                // The newbuild event is sent only when the advert carries a positive newbuild id.
                if (newbuildId > 0) {
                    EventSender.send(new Event313.Builder()
                            .setNewBuildId(newbuildId)
                            .build());
                }
                connectWithUser.openChat();
            } else {
                startActivity(new Intent(mContext, NoInternetActivity.class));
            }
        });
    }

    private void shareAdvert() {
        if (advertParams == null) {
            return;
        }
        // The share type id differs for newbuilds and other adverts and is passed unchanged to the
        // decorator.
        int shareTypeId = advertParams.isNewbuild() ? 7 : 5;
        String lang = LocaleProvider.getUserLocale().getLanguage();
        String linkWithoutDomen = advertParams.getAdvertLink();
        String url;
        // A stored link is used with at most one leading slash stripped, so "/a/b.html" becomes
        // "a/b.html" after the base. Otherwise the path is built from the language and the advert
        // id, so language uk with id 42 gives uk/realty-42.html.
        if (!linkWithoutDomen.isEmpty()) {
            url = "https://realty.example/" + linkWithoutDomen.replaceFirst("^/?", "");
        } else {
            url = "https://realty.example/" + lang + "/realty-"
                    + advertParams.getAdvertId() + ".html";
        }

        ShareAdvertDecorator appShareHelper = new ShareAdvertDecorator(
                requireContext(),
                advertParams.getAdvertTitle(),
                "",
                advertParams.getPriceUsdFormatted(),
                advertParams.getPriceUahFormatted(),
                url,
                shareTypeId
        );

        // Opens the system chooser with a plain-text subject and body, both taken from the
        // decorator.
        new ShareCompat.IntentBuilder(requireContext())
                .setType("text/plain")
                .setSubject(appShareHelper.getSubject())
                .setChooserTitle(getString(R.string.share))
                .setText(appShareHelper.getMessageBody())
                .startChooser();
    }
}
