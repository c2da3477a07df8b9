/*
 * Shows one advert and its seller inside a data-bound fragment that subclasses finish by supplying
 * call tracking. onCreateView builds the binding and attaches the presenter; onViewCreated feeds
 * the presenter the arguments and then draws the image from the presenter's view model. The
 * presenter calls back into setSellerInfo, which adds one tappable row per seller phone. Tapping a
 * row fires both subclass hooks and then opens the dialer. The complaint dialog only records which
 * reason radio button is selected.
 */
package com.renvotix.riachat.ui.advertdetails.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;
import com.renvotix.riachat.core.CoreFragment;
import com.renvotix.riachat.databinding.ChatUserPhoneItemGreenBinding;
import com.renvotix.riachat.databinding.DialogComplainOnAdvertBinding;
import com.renvotix.riachat.databinding.FragmentAdvertDetailsBinding;
import com.renvotix.riachat.response.advert.AdvertInfoResponse;
import com.renvotix.riachat.response.advert.UserPhoneResponse;
import com.renvotix.riachat.response.user.UserInfoResponse;
import com.renvotix.riachat.ui.advertdetails.presenter.BaseAdvertDetailsPresenter;
import com.renvotix.riachat.ui.advertdetails.viewmodel.AdvertDetailsViewModel;
import com.renvotix.riachat.ui.advertdetails.viewmodel.SellerInfoViewModel;
import com.squareup.picasso.Picasso;

public abstract class BaseAdvertDetailsFragment
        extends CoreFragment<BaseAdvertDetailsPresenter>
        implements AdvertDetailsView {

    /**
     * Read from the "project_id" argument in onViewCreated and passed on to the presenter.
     */
    protected int projectId;

    /**
     * Created in onCreateView; every view method below dereferences it, so none may run before
     * that.
     */
    protected FragmentAdvertDetailsBinding binding;

    /**
     * Holds the selected complaint reason from 1 to 4; the default 4 matches the rb_complain_other
     * choice.
     */
    private int complainType = 4;

    @Override
    public int getViewModelId() {
        return BR.viewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_advert_details;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so setSellerInfo can inflate phone rows later, outside onCreateView.
        this.inflater = inflater;
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setPresenter(presenter);
        // Attached only after the binding exists, because presenter callbacks write into it.
        presenter.attachView(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here; the fragment has to be created with the
        // "project_id", "advert_info" and "seller_info" keys.
        projectId = getArguments().getInt("project_id");
        presenter.setProjectId(projectId);

        AdvertInfoResponse advertInfoResponse = getArguments().getParcelable("advert_info");
        UserInfoResponse sellerResponse = getArguments().getParcelable("seller_info");
        presenter.setAdvertInfo(advertInfoResponse, sellerResponse);

        // Must follow setAdvertInfo, because the image URL is read from the view model that call
        // fills in.
        loadAdvertImage(presenter.getViewModel());

        // The advert id and URL are read when the click happens, so later changes to the view
        // model are used.
        binding
                .viewProposition
                .setOnClickListener(v -> openViewAdvertActivity(presenter.getViewModel().getAdvertId(), presenter.getViewModel().getUrl()));

    }

    @Override
    public void loadAdvertImage(AdvertDetailsViewModel model) {
        // With no image URL, Picasso is given the placeholder drawable directly, so no network
        // request is made.
        if (TextUtils.isEmpty(model.getAdvertImage())) {
            Picasso.get().load(R.drawable.img_no_photo).into(binding.advertImage);
        } else {
            Picasso.get().load(model.getAdvertImage()).error(R.drawable.img_no_photo).placeholder(R.drawable.img_no_photo).into(binding.advertImage);
        }
    }

    @Override
    public void setSellerInfo(SellerInfoViewModel sellerInfo) {
        // Sets the text as the localized prefix, one space and the raw last-visit value.
        binding.sellerInfo.sellerLastActions.setText(getResources().getString(R.string.chat_last_user_actions) + " " + sellerInfo.getLastVisit());
        binding.sellerInfo.setViewModel(sellerInfo);
        Picasso.get().load(sellerInfo.getAvatarUrl()).error(R.drawable.ic_no_avatar).placeholder(R.drawable.ic_no_avatar).into(binding.sellerInfo.sellerAvatar);
        if (sellerInfo.getPhones() != null) {
            for (UserPhoneResponse response : sellerInfo.getPhones()) {
                ChatUserPhoneItemGreenBinding phoneItemBinding =
                        DataBindingUtil.inflate(inflater, R.layout.chat_user_phone_item_green, binding.sellerInfo.checkedPhoneListContainer, false);
                phoneItemBinding.phoneView.setText(response.number);
                // A checked value above zero gives green text; zero or a negative value gives
                // grey.
                if (response.checked > 0)
                    phoneItemBinding.phoneView.setTextColor(getResources().getColor(R.color.chat_phone_green));
                else
                    phoneItemBinding.phoneView.setTextColor(getResources().getColor(R.color.chat_phone_grey));
                String callFromTill = prepareCallFromTill(response);
                phoneItemBinding.callFromTo.setText(callFromTill);
                binding.sellerInfo.checkedPhoneListContainer.addView(phoneItemBinding.getRoot());
                phoneItemBinding.phoneView.setOnClickListener(v -> {
                    // Both subclass hooks run before the dialer opens, on every tap.
                    sendCallMetki();
                    sendCallAnalytic();
                    makeCall(response.number);
                });
            }
        }
    }

    // Builds the "from - till" call time range; the separator is added only when "from" is present.
    @NonNull
    private String prepareCallFromTill(UserPhoneResponse response) {
        // For example, from "9:00" and till "18:00" give "9:00 - 18:00"; an empty from with till
        // "18:00" gives "18:00"; from "9:00" with no till gives "9:00 - ".
        String from = "";
        if (!TextUtils.isEmpty(response.callFrom))
            from = response.callFrom;
        String till = "";
        if (!TextUtils.isEmpty(response.callTill))
            till = response.callTill;

        if (!TextUtils.isEmpty(from)) {
            till = " - " + till;
        }
        return from + till;
    }

    public abstract void sendCallMetki();

    public abstract void sendCallAnalytic();

    @Override
    public void setViewModel(int var, Object data) {
        // Forwards any binding variable id, such as BR.viewModel from getViewModelId, to the
        // layout binding.
        binding.setVariable(var, data);
    }

    @Override
    public Bundle getExtras() {
        return getArguments();
    }

    @Override
    public void showComplainDialog(int advertisementId) {
        // This local binding hides the fragment's binding field and belongs only to the dialog
        // layout.
        DialogComplainOnAdvertBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_complain_on_advert, null, false);
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> changeComplainType(checkedId));
        new AlertDialog.Builder(getActivity())
                .setView(binding.getRoot())
                .setPositiveButton(R.string.chat_complain_send, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(R.string.chat_complain_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void changeComplainType(int checkedId) {
        // Radio ids that match none of these branches leave the previous reason unchanged.
        if (checkedId == R.id.rb_complain_spam) {
            complainType = 1;
        } else if(checkedId == R.id.rb_complain_non_formal_lexicon) {
            complainType = 2;
        } else if(checkedId == R.id.rb_complain_questions_not_about_advert) {
            complainType = 3;
        } else if(checkedId == R.id.rb_complain_other) {
            complainType = 4;
        }
    }

    // Opens the dialer only when a SIM card is ready, otherwise shows a hint.
    private void makeCall(String number) {
        // getActivity() is null once the fragment is detached, so a late tap does nothing.
        if (getActivity() == null) return;
        TelephonyManager simManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        if (TelephonyManager.SIM_STATE_READY == (simManager.getSimState())) {
            // A bare number such as "0501234567" becomes "tel:0501234567"; a value that already
            // contains "tel:" is used unchanged.
            String uriString = number.contains("tel:") ? number : "tel:" + number;
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call,
            // so it needs no call permission.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(uriString));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starts the intent only when some app can handle it, which avoids
            // ActivityNotFoundException on devices without a dialer.
            if (callIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                getActivity().startActivity(callIntent);
            }
        } else {
            Toast.makeText(getActivity(), R.string.no_sim_card, Toast.LENGTH_SHORT).show();
        }
    }

    public void finish() {
        Activity activity = getActivity();
        if(activity != null)
            activity.finish();
    }
}
