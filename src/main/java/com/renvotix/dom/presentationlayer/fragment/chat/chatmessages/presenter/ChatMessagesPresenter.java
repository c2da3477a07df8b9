/*
 * Builds the chat messages presenter for this app on top of the shared base presenter. The mapper,
 * preferences manager and interactor pass straight through to the base, together with a Firebase
 * Remote Config flag that controls image uploading in chat. The base class gets its PSP id from
 * the cookie value provider.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.presenter;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvotix.dom.dataProviders.CookieValueProvider;
import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.ui.chat.mapper.BaseChatMessagesMapper;
import com.renvotix.riachat.ui.chat.presenter.BaseChatMessagesPresenter;

public class ChatMessagesPresenter extends BaseChatMessagesPresenter {
    private final CookieValueProvider cookieValueProvider;

    public ChatMessagesPresenter(BaseChatMessagesMapper mapper,
                                 ChatPreferencesManager preferencesManager,
                                 CookieValueProvider cookieValueProvider,
                                 ChatInteractor interactor) {
        // The flag is read once, when the presenter is built, so a config change fetched later
        // does not affect an existing presenter; Remote Config's getBoolean yields false when the
        // key has no value.
        super(mapper, preferencesManager, interactor,
                FirebaseRemoteConfig.getInstance().getBoolean("allow_chat_image_uploading"));
        this.cookieValueProvider = cookieValueProvider;
    }


    @Override
    public String getPspId() {
        // Delegates on every call rather than caching, so the current cookie value is returned.
        return cookieValueProvider.getPspId();
    }
}
