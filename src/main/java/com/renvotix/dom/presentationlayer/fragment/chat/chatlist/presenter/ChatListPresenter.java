/*
 * Adapts the shared chat-list presenter to this app. The PSP id comes from the injected cookie
 * provider, and analytics go through the app's event sender. The mapper, preferences, context and
 * interactor pass unchanged to the base presenter, which keeps the rest of the list logic.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatlist.presenter;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.renvotix.common.events.EventSender;
import com.renvotix.dom.dataProviders.CookieValueProvider;
import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.ui.chatlist.mapper.BaseChatListMapper;
import com.renvotix.riachat.ui.chatlist.presenter.BaseChatListPresenter;

public class ChatListPresenter extends BaseChatListPresenter {

    /**
     * Used only by getPspId, which asks it for the current value on every call instead of caching
     * one.
     */
    private final CookieValueProvider cookieValueProvider;

    public ChatListPresenter(BaseChatListMapper chatListMapper,
                             ChatPreferencesManager preferencesManager,
                             Context context,
                             ChatInteractor interactor,
                             CookieValueProvider cookieValueProvider) {
        super(chatListMapper, preferencesManager, context, interactor);
        this.cookieValueProvider = cookieValueProvider;
    }

    @Override
    public String getPspId() {
        return cookieValueProvider.getPspId();
    }

    @Override
    public void sendAnalytic(String category, String action, String label) {
        // Only the label reaches the event sender; category and action are not passed on.
        EventSender.sendAnalytic(label);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showChatButtonExplanationScreen() {
    }
}
