/*
 * Chat advert details presenter that keeps the base behaviour and changes only how analytics are
 * sent.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.presenter;

import com.renvotix.common.events.EventSender;
import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.ui.advertdetails.mapper.BaseAdvertDetailsMapper;
import com.renvotix.riachat.ui.advertdetails.presenter.BaseAdvertDetailsPresenter;

public class AdvertDetailsPresenter extends BaseAdvertDetailsPresenter {

    public AdvertDetailsPresenter(BaseAdvertDetailsMapper advertDetailsMapper, ChatInteractor chatInteractor, ChatPreferencesManager chatPreferencesManager) {
        super(advertDetailsMapper, chatInteractor, chatPreferencesManager);
    }

    @Override
    public void sendAnalytic(String category, String action, String label) {
        // Only the label reaches EventSender; category and action are taken to match the
        // overridden signature but are not forwarded.
        EventSender.sendAnalytic(label);
    }
}
