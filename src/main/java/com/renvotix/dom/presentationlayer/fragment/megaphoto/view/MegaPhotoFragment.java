/*
 * Shows an advert's photos as a vertical list with an advert info block, call and chat buttons and
 * a share menu action. The arguments supply the photo strings, advert params JSON and a
 * local-storage flag. The presenter turns the photos into items, while this fragment parses the
 * params and wires the buttons through a ConnectWithUser built from them. Scrolling slides the
 * host activity's toolbar and both blocks out of view and back, and tapping a photo opens the full
 * gallery at that position.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvotix.common.NetworkMonitor;
import com.renvotix.common.connectWithUser.ConnectWithUser;
import com.renvotix.common.connectWithUser.dto.AdvertParams;
import com.renvotix.common.events.Event313;
import com.renvotix.common.events.Event318;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.sharing.ShareAdvertDecorator;
import com.renvotix.common.sharing.ShareHelper;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.NoInternetActivity;
import com.renvotix.dom.PhotoGalleryActivity;
import com.renvotix.dom.R;
import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.core.view.BaseFragment;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.databinding.FragmentMegaPhotoBinding;
import com.renvotix.dom.presentationlayer.activity.MegaPhotoActivity;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.di.MegaPhotoModule;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.presenter.MegaPhotoPresenter;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.view.adapter.MegaPhotoAdapter;
import com.renvotix.dom.presentationlayer.utils.ScrollListener;

import java.util.List;

public class MegaPhotoFragment extends BaseFragment<MegaPhotoPresenter, FragmentMegaPhotoBinding> implements MegaPhotoView {

    /**
     * Kept from onAttach, which runs before onCreate, so that onCreate can open the preferences
     * with it.
     */
    private Context mContext;
    /**
     * Stays null unless the arguments carry advert params JSON. Sharing, the gallery and the
     * email/chat visibility check all depend on it.
     */
    private AdvertParams advertParams;
    /**
     * Built only when the connection row is shown, and used by the call and chat button handlers.
     */
    private ConnectWithUser connectWithUser;
    private SharedPreferences defaultSharedPreferences;

    public MegaPhotoFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected void inject() {
        // Creates a subcomponent with a new module and injects this fragment through it.
        RiaApplication.getComponent().plus(new MegaPhotoModule()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mega_photo;
    }

    @Override
    public int getViewModelId() {
        return 116;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Read later for the current user's id when deciding whether the viewer owns the advert.
        defaultSharedPreferences = mContext.getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The RecyclerView gets its adapter and scroll listener before the presenter fills the
        // items.
        setupAdapter();

        int screenHeight = DeviceParams.getScreenHeight(getActivity());
        int screenWidth = DeviceParams.getScreenWidth(getActivity());
        int photoHeight = presenter.calculatePhotoHeight(screenWidth, screenHeight);
        presenter.setupPhotoItems(photoHeight);

        Bundle arg = getArguments();
        if (arg != null) {
            // Parsing happens before the visibility check below, because that check reads
            // advertParams.
            if (arg.containsKey("advert_params_json")) {
                advertParams = AdvertParams.fromJsonString(arg.getString("advert_params_json"));
                setupAdvertInfoBlock(binding.userConnectionRow, advertParams);
            }
            // Email and chat are hidden for photos opened from local storage, without advert
            // params or for adverts with an empty secure key.
            if (arg.getBoolean("work_from_local_storage") || advertParams == null
                    || advertParams.getSecureKey().isEmpty()) {
                binding.viewSendEmailButtonBoarder.setVisibility(View.GONE);
                binding.chatButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_photo_gallery, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            shareAdvert();
            // Returning true marks the share action as handled; all other items go to the
            // superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    private ScrollListener getListener(final LinearLayoutManager linearLayoutManager) {
        // hideView and showView first run the listener's own behaviour through super, then add the
        // slide animations.
        return new ScrollListener(linearLayoutManager, 20) {
            @Override
            public void hideView() {
                super.hideView();
                // The animations run only when the host is MegaPhotoActivity, since the toolbar
                // comes from that activity.
                if (getActivity() instanceof MegaPhotoActivity) {
                    View toolBar = ((MegaPhotoActivity) getActivity()).getToolBar();
                    // Stays 0 when there is no toolbar, so the info block then moves up by only
                    // its own height.
                    float toolBarAnimationLimitY = 0;
                    if (null != toolBar) {
                        toolBarAnimationLimitY = -toolBar.getHeight();
                        toolBar.animate()
                                .translationY(toolBarAnimationLimitY)
                                .setInterpolator(new AccelerateInterpolator(2));
                    }
                    // Moves the info block up by its own height plus the toolbar's. For example, a
                    // 100px block under a 56px toolbar goes to -156, so both leave the top
                    // together.
                    binding.userInfoBlock.animate()
                            .translationY(-binding.userInfoBlock.getHeight() + toolBarAnimationLimitY)
                            .setInterpolator(new AccelerateInterpolator(2));
                    // The connection row slides down by its own height, off the bottom edge.
                    binding.userConnectionRow.animate()
                            .translationY(binding.userConnectionRow.getHeight())
                            .setInterpolator(new AccelerateInterpolator(2));
                }
            }

            @Override
            public void showView() {
                super.showView();
                if (getActivity() instanceof MegaPhotoActivity) {
                    View toolBar = ((MegaPhotoActivity) getActivity()).getToolBar();
                    if (null != toolBar) {
                        toolBar.animate()
                                .translationY(0)
                                .setInterpolator(new DecelerateInterpolator(2));
                    }
                    // All three views return to translation 0, which is their laid-out position.
                    binding.userInfoBlock.animate()
                            .translationY(0)
                            .setInterpolator(new DecelerateInterpolator(2));
                    binding.userConnectionRow.animate()
                            .translationY(0)
                            .setInterpolator(new DecelerateInterpolator(2));
                }
            }
        };
    }

    private void setupAdapter() {
        final MegaPhotoAdapter adapter = new MegaPhotoAdapter();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvMegaPhoto.setLayoutManager(linearLayoutManager);
        binding.rvMegaPhoto.addOnScrollListener(getListener(linearLayoutManager));
        binding.rvMegaPhoto.setAdapter(adapter);

        // The position comes from indexOf, so a duplicate item maps to its first occurrence and an
        // item not in the list gives -1.
        adapter.setPhotoClickListener(megaPhotoItem -> {
            EventSender.sendAnalytic("open_photo_megaphoto");
            openPhotoGallery(adapter.getItems().indexOf(megaPhotoItem));
        });
    }

    private void openPhotoGallery(int activePosition) {
        Bundle arg = getArguments();
        // The gallery reads the advert params, so without them it is not opened.
        if (arg != null && advertParams != null) {
            Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
            intent.putExtra("advert_params_json", advertParams.toJson());
            // The photo array comes straight from this fragment's arguments, not from the
            // presenter's list.
            intent.putExtra("photos", arg.getStringArray("photos"));
            intent.putExtra("active_position", activePosition);
            intent.putExtra("work_from_local_storage", arg.getBoolean("work_from_local_storage"));
            // SINGLE_TOP reuses the gallery when it is already at the top of the task instead of
            // stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    private void setupAdvertInfoBlock(LinearLayoutCompat userConnectionRow, AdvertParams params) {
        binding.userInfoBlock.setVisibility(View.VISIBLE);
        // Falls back to 0 when no user id is stored.
        int currentUserId = defaultSharedPreferences.getInt("user_id", 0);

        final boolean isSold = params.isSold();
        final boolean isDeleted = params.isDeleted();
        final boolean isOwner = currentUserId == params.getAdvertOwnerId();
        final boolean isButtonsVisible = params.isButtonsVisible();
        // Any of these conditions hides the connection row and skips building ConnectWithUser, so
        // the call and chat click handlers are not set in that case.
        if (isSold || isDeleted || isOwner || !isButtonsVisible) {
            userConnectionRow.setVisibility(View.GONE);
        } else {
            userConnectionRow.setVisibility(View.VISIBLE);

            // Must run before the two button setups, because both call methods on connectWithUser.
            prepareConnectWithUserObject(params);
            setupCallButton(params);
            setupChatButton(params);
        }

        int currentLanguageId = LocaleProvider.getLangId();
        binding.advertTitle.setText(params.getAdvertTitle());

        String priceUSD = params.getPriceUsdFormatted();
        // An empty formatted price is skipped, and the text view keeps its layout value.
        if (priceUSD.length() > 0) {
            priceUSD = DeviceParams.priceOutput(priceUSD, "$", currentLanguageId);
            binding.priceGreen.setText(priceUSD);
        }

        String priceUAH = params.getPriceUahFormatted();
        if (priceUAH.length() > 0) {
            priceUAH = DeviceParams.priceOutput(priceUAH, "грн", currentLanguageId);
            // The UAH price follows the USD one, after a bullet separator.
            binding.priceGray.setText(" • " + priceUAH);
        }
    }

    private void prepareConnectWithUserObject(AdvertParams params) {
        connectWithUser = new ConnectWithUser.Builder()
                .activeActivity(requireActivity())
                .advertParams(params)
                .build();
    }

    private void setupCallButton(AdvertParams advertParams) {
        connectWithUser.setCallButtonText(advertParams.getPhoneDataList(), binding.phoneButtonText);
        // Each tap logs an analytic event, then shows the phone dialog and reports the click
        // through connectWithUser.
        binding.phoneButton.setOnClickListener(view -> {
            EventSender.sendAnalytic("button_layout_phone_photo");
            connectWithUser.showPhoneToUserDialog(34);
            connectWithUser.sendEventPhoneButtonClicked(222);
        });
    }

    private void setupChatButton(AdvertParams advertParams) {
        binding.chatButton.setOnClickListener(view -> {
            // When offline, a tap opens NoInternetActivity instead of the chat and sends no
            // analytics.
            if (NetworkMonitor.isOnline()) {
                EventSender.sendAnalytic("write_to_chat_megaphoto");
                EventSender.send(new Event318.Builder()
                        .setChatPosition(Event318.ChatPosition.WRITE_TO_CHAT_MEGA_PHOTO.getEvent())
                        .build());
                int newbuildId = advertParams.getNewbuildId();
                // The new-build event is sent only for a positive new-build id.
                if (newbuildId > 0) {
                    EventSender.send(new Event313.Builder().setNewBuildId(newbuildId).build());
                }
                connectWithUser.openChat();
            } else {
                Intent intent = new Intent(mContext, NoInternetActivity.class);
                startActivity(intent);
            }
        });
    }

    private void shareAdvert() {
        // Without advert params there is nothing to share, so the menu action does nothing.
        if (advertParams == null) {
            return;
        }
        // New-build adverts use a different share type.
        final int shareType = advertParams.isNewbuild() ? 7 : 5;
        String advertTitle = advertParams.getAdvertTitle();
        String priceUSD = advertParams.getPriceUsdFormatted();
        String priceUAH = advertParams.getPriceUahFormatted();
        List<String> photos = presenter.getPhotosList();
        // The first photo string goes to the share helper, or an empty string when there are no
        // photos.
        String photoUrl = photos.isEmpty() ? "" : photos.get(0);
        String resultLang = LocaleProvider.getUserLocale().getLanguage();

        String url;
        // A stored link is appended to the base after removing at most one leading slash, so
        // "/ru/a.html" and "ru/a.html" give the same URL. Otherwise the URL is built from the
        // user's language and the advert id, so "uk" and 42 give ".../uk/realty-42.html".
        if (!advertParams.getAdvertLink().isEmpty()) {
            url = "https://listings.example/" + advertParams.getAdvertLink().replaceFirst("^/?", "");
        } else {
            url = "https://listings.example/" + resultLang + "/realty-" + advertParams.getAdvertId() + ".html";
        }

        // ShareHelper receives the decorator's subject and body, together with the URL and the
        // first photo.
        ShareAdvertDecorator shareAdvertDecorator = new ShareAdvertDecorator(
                requireContext(), advertTitle, "", priceUSD, priceUAH, url, shareType);
        new ShareHelper(
                requireContext(),
                shareAdvertDecorator.getSubject(),
                shareAdvertDecorator.getMessageBody(),
                url,
                photoUrl,
                requireActivity()
        ).share();
    }

}
