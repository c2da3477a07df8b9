/*
 * App-specific chat messages screen on top of the shared base fragment, which calls the overrides
 * here to open other screens, send analytics and handle session loss. Relogin uses a data provider
 * and default preferences created in onViewCreated, and this fragment is passed as the callback
 * that receives the relogin result. Title and status text go into the presenter's view model, not
 * straight into views. Several callbacks from the base are left empty on this screen.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.Nullable;

import com.renvotix.common.events.BaseEvent;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.R;
import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.UserProfileActivity;
import com.renvotix.dom.WebActivity;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.presentationlayer.activity.SingleFragmentActivity;
import com.renvotix.dom.presentationlayer.activity.chat.ChatActivity;
import com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty.ListingPageSecondaryRealtyActivity;
import com.renvotix.dom.presentationlayer.activity.newbuildplans.NewbuildPlansActivity;
import com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.view.AdvertDetailsFragment;
import com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.di.ChatMessagesModule;
import com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.presenter.ChatMessagesPresenter;
import com.renvotix.dom.presentationlayer.fragment.chat.complaint.ComplaintChatFragmentDom;
import com.renvotix.riaauth.utils.RiaAuthHelper;
import com.renvotix.riachat.core.ChatSingleFragmentActivity;
import com.renvotix.riachat.core.ChatVideoCallSingleActivity;
import com.renvotix.riachat.response.advert.AdvertData;
import com.renvotix.riachat.response.chattempmsg.Element;
import com.renvotix.riachat.ui.chat.view.BaseChatMessagesFragment;
import com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel;

import me.leolin.shortcutbadger.ShortcutBadger;

public class ChatMessagesFragment extends BaseChatMessagesFragment<ChatMessagesPresenter> implements DomDataProvider.UserReloginCallback {

    /**
     * Created in onViewCreated; relogin depends on it being set.
     */
    private DomDataProvider dataProvider;
    /**
     * Default shared preferences of the host activity; they supply the stored login for relogin
     * and are cleared on failed relogin.
     */
    private SharedPreferences sPref;

    @Override
    public void onViewCreated(View pView, Bundle pSavedInstanceState) {
        super.onViewCreated(pView, pSavedInstanceState);
        // Set up after the base view setup, so relogin and reloginUnsuccessful only work once the
        // view has been created.
        sPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        dataProvider = new DomDataProvider(requireActivity(), sPref);
    }

    @Override
    public int getAppProjectId() {
        // openViewAdvertActivity compares projectId against this same value to choose in-app
        // screens over a web view.
        return 2;
    }

    @Override
    public void openComplaintChat(int chatId, int projectId, int advertId) {
        // Starts from the presenter's bundle and adds the three ids under fixed keys for the
        // complaint fragment.
        Bundle bundle = presenter.getBundle();
        bundle.putInt("project_id", projectId);
        bundle.putInt("chat_id", chatId);
        bundle.putInt("advert_id", advertId);

        // The complaint screen's result comes back to this fragment under request code 26, with a
        // localized complaint title.
        ChatSingleFragmentActivity.startWithFragmentForResult(this,
                ComplaintChatFragmentDom.class.getName(),
                bundle,
                getString(R.string.chat_complain_on_opponent),
                26);
    }

    @Override
    public void onDetailChatClick() {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("request_url", "https://help.example/index.php?/Knowledgebase/Article/View/822/110#start_content");
        startActivity(intent);
    }

    @Override
    public void updateBadgeForAppIcon(int count) {
        ShortcutBadger.applyCount(getActivity(), count);
    }

    @Override
    public void startNoInternetActivity() {
        DeviceParams.startNoInternetActivity(requireActivity());
    }

    @Override
    public void relogin() {
        Activity activity = getActivity();
        if (activity != null) {
            // Runs on the UI thread; the login comes from default preferences and the password
            // from the separate password preferences, each defaulting to an empty string. The
            // result arrives through reloginSuccessful or reloginUnsuccessful because this
            // fragment is the callback.
            activity.runOnUiThread(() -> dataProvider.reloginUser(sPref.getString("user_login", ""),
                    RiaAuthHelper.getPasswordPreferences(activity).getString("user_pswd", ""), ChatMessagesFragment.this));
        }
    }

    @Override
    public void reloginUnsuccessful() {
        // Skipped when the fragment is detached, since clearing needs the activity.
        if (getActivity() != null) {
            UserProfileActivity.clearUserInfo(sPref, getActivity());
        }
    }

    @Override
    public void openChatVideoCallPage(Bundle bundle) {
        // Writes into the caller's bundle in place, then copies it into the intent extras, so the
        // video call activity receives the fragment class name plus whatever the caller put in.
        bundle.putString("fragment_name", "com.renvotix.riachat.ui.chat_video_call.view.ChatVideoCallFragment");
        Intent intent = new Intent(requireContext(), ChatVideoCallSingleActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void inject() {
        // Adds a ChatMessagesModule bound to the current activity to the application component and
        // injects this fragment's dependencies.
        RiaApplication.getComponent()
                .plus(new ChatMessagesModule(getActivity()))
                .inject(this);
    }

    @Override
    public void reloginSuccessful() {
        //stub
    }

    @Override
    public void onSendEvent(@Nullable BaseEvent event) {
        // Null events are dropped instead of being passed to EventSender.
        if (event != null) {
            EventSender.send(event);
        }
    }


    @Override
    public void openWebView(String url) {
        Intent intent = new Intent(requireContext(), WebActivity.class);
        intent.putExtra("request_url", url);
        startActivity(intent);
    }

    @Override
    public void onHelpCenterClick() {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("request_url", getString(R.string.help_center_link));
        startActivity(intent);
    }

    @Override
    public void openViewAdvertActivity(int advertId, String extUrl, int reservationLevel) {

        Intent intent = new Intent();
        // Routing: when projectId matches the value from getAppProjectId, reservationLevel 3 opens
        // the newbuild final page, 2 opens the plans screen with advertId as planId, and any other
        // level opens the secondary listing page. Otherwise the external URL opens in a web view.
        if (projectId == 2) {
            if (reservationLevel == 3 && getActivity() != null){
                GlobalFunctionKt.openFinalPageNewbuild(requireContext(), String.valueOf(advertId));
            } else if (reservationLevel == 2 && getActivity() != null) {
                Intent newbuildIntent = new Intent(getActivity(), NewbuildPlansActivity.class);
                newbuildIntent.putExtra("planId", advertId);
                getActivity().startActivity(newbuildIntent);
            } else {
                intent.setClass(requireActivity(), ListingPageSecondaryRealtyActivity.class);
                intent.putExtra("advert_id", advertId);
                // Brings an existing listing activity to the front instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                requireActivity().startActivity(intent);
            }
            // Sent after any of the three in-app branches; only this label reaches analytics, as
            // sendAnalytic shows.
            sendAnalytic("chat", "open_from_header", "view_adverts_from_header");
        } else {
            // Analytics is sent before the web view starts here, whereas in-app branches send it
            // afterwards.
            sendAnalytic("chat", "open_from_header", "open_webview");
            intent.setClass(requireActivity(), WebActivity.class);
            intent.putExtra("request_url", extUrl);
            requireActivity().startActivity(intent);
        }
    }

    @Override
    public void sendCallMetki(String messageText, String advertId) {
        //stub
    }

    @Override
    public void openAdvertDetails(Bundle bundle) {
        SingleFragmentActivity.startWithFragmentReorder(getActivity(),
                AdvertDetailsFragment.class.getName(),
                bundle,
                getString(R.string.back));
    }

    /**
     * The exchange, text-element, auction and proxy-analytics callbacks below do nothing on this
     * screen.
     */
    @Override
    public void onRejectExchangeClick(ChatItemViewModel chatItemViewModel) {
    }

    @Override
    public void onAcceptExchangeClick(ChatItemViewModel chatItemViewModel) {
    }

    @Override
    public void onTextElementChange(String text, Element element) {
    }

    @Override
    public void openExchange(int chatId, int projectId, int advertId, AdvertData advertData, int byWhoInt, int statusInt) {
    }

    @Override
    public void onSendEventComplexAnalytics(@Nullable String eventName) {
        // Null event names are ignored.
        if (eventName != null) {
            EventSender.sendAnalytic(eventName);
        }
    }

    @Override
    public void onSendSlonikNewAutoProxyAnalytics(@Nullable BaseEvent event) {
    }

    @Override
    public void openAuction(int chatId,
                            int advertId,
                            int offerId,
                            AdvertData advertData,
                            int getIs_paid,
                            @Nullable String note_url) {
    }

    @Override
    public void setTitle(String userName) {
        // Title and subtitle are stored in the presenter's view model, which the layout observes,
        // rather than set on views here.
        presenter.getViewModel().setUserName(userName);
    }

    @Override
    public void setSubtitle(String status) {
        presenter.getViewModel().setTvStatus(status);
    }

    @Override
    public void sendAnalytic(String category, String action, String label) {
        // Category and action are ignored; only the label is forwarded to EventSender.
        EventSender.sendAnalytic(label);
    }

    @Override
    public String getLangName() {
        return LocaleProvider.getCurrentLangName();
    }

    @Override
    public void recreateFragment() {
        Activity activity = requireActivity();
        // Requires the host to be a ChatActivity; any other host makes the cast fail. The restart
        // is posted to the UI thread.
        activity.runOnUiThread(() -> ((ChatActivity) activity).restartCurrentFragment(ChatMessagesFragment.class.getName()));
    }
}
