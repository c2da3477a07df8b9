/*
 * Adapts the shared chat library's advert-details screen to this app by injecting it through the
 * application component, sending analytics events and choosing where an opened advert leads.
 * Opening an advert logs an event, then builds an explicit intent whose target depends on the
 * inherited projectId. The complaint action starts a separate screen inside a single-fragment
 * activity.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.view;

import android.content.Intent;

import com.renvotix.common.events.EventSender;
import com.renvotix.dom.R;
import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.WebActivity;
import com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty.ListingPageSecondaryRealtyActivity;
import com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.di.AdvertDetailsModule;
import com.renvotix.dom.presentationlayer.fragment.chat.complaint.ComplaintChatFragmentDom;
import com.renvotix.riachat.core.ChatSingleFragmentActivity;
import com.renvotix.riachat.ui.advertdetails.view.BaseAdvertDetailsFragment;

public class AdvertDetailsFragment extends BaseAdvertDetailsFragment{

    @Override
    public void sendCallAnalytic(){
        EventSender.sendAnalytic("phone_number");
    }

    @Override
    public void sendCallMetki() {
    }

    @Override
    protected void inject() {
        // Passes a new AdvertDetailsModule to plus() on each call, then fills this fragment's
        // injected fields.
        RiaApplication.getComponent().plus(new AdvertDetailsModule()).inject(this);
    }

    @Override
    public void openViewAdvertActivity(int advertId, String url) {
        EventSender.sendAnalytic("view_adv");
        Intent intent = new Intent();
        // Project 2 opens the advert natively, others fall back to the web page
        if (projectId == 2) {
            intent.setClass(getActivity(), ListingPageSecondaryRealtyActivity.class);
            intent.putExtra("advert_id", advertId);
            // REORDER_TO_FRONT moves an already running listing activity in the task to the front
            // instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else {
            intent.setClass(getActivity(), WebActivity.class);
            intent.putExtra("request_url", url);
        }

        // getActivity() is used without a null check, so this must only be called while the
        // fragment is attached.
        getActivity().startActivity(intent);
    }

    @Override
    public void showComplainDialog(int chatId) {
        // The complaint screen is started by class name, gets this fragment's arguments bundle,
        // and takes its title from a string resource.
        ChatSingleFragmentActivity.startWithFragment(getContext(), ComplaintChatFragmentDom.class.getName(),
                getArguments(),
                getString(R.string.chat_complain_on_opponent));
    }
}
