/*
 * Creates the objects for the chat advert details screen: a mapper, a chat interactor over the
 * repository and preferences, and the presenter. Every method calls new, so nothing is shared
 * unless a caller reuses an instance.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.di;

import com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.presenter.AdvertDetailsPresenter;
import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.repository.ChatRepository;
import com.renvotix.riachat.ui.advertdetails.mapper.BaseAdvertDetailsMapper;
import com.renvotix.riachat.ui.advertdetails.presenter.BaseAdvertDetailsPresenter;

public class AdvertDetailsModule {

    BaseAdvertDetailsMapper advertInfoMapper() {
        return new BaseAdvertDetailsMapper();
    }

    ChatInteractor chatInteractor(ChatRepository chatRepository, ChatPreferencesManager preferencesManager) {
        return new ChatInteractor(chatRepository, preferencesManager);
    }

    /**
     * Declared to return BaseAdvertDetailsPresenter but builds the AdvertDetailsPresenter
     * subclass, so its sendAnalytic override is the one that runs.
     */
    BaseAdvertDetailsPresenter advertDetailsPresenter(BaseAdvertDetailsMapper mapper, ChatInteractor chatInteractor, ChatPreferencesManager preferencesManager) {
        return new AdvertDetailsPresenter(mapper, chatInteractor, preferencesManager);
    }
}
