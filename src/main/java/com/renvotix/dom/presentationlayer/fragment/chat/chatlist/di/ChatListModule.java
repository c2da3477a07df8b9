/*
 * Dagger module for the chat list that builds the list mapper, the chat interactor and the
 * ChatListPresenter, with the mapper and interactor fed into the presenter. The Context given to
 * the constructor is held weakly and read again each time the mapper or presenter is built.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatlist.di;

import android.content.Context;

import com.renvotix.dom.dataProviders.CookieValueProvider;
import com.renvotix.dom.presentationlayer.fragment.chat.chatlist.presenter.ChatListPresenter;
import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.repository.ChatRepository;
import com.renvotix.riachat.ui.chatlist.mapper.BaseChatListMapper;

import java.lang.ref.WeakReference;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatListModule {

    /**
     * A weak reference keeps the module from holding the screen's Context alive; get() may return
     * null once it is collected, and that null is passed on as is.
     */
    private final WeakReference<Context> context;

    public ChatListModule(Context context) {
        this.context = new WeakReference<>(context);
    }

    @Provides
    BaseChatListMapper chatListMapper(ChatPreferencesManager preferencesManager) {
        return new BaseChatListMapper(preferencesManager, context.get());
    }

    @Provides
    ChatInteractor chatInteractor(ChatRepository repository, ChatPreferencesManager preferencesManager) {
        // Each provision returns a new ChatInteractor built from the repository and preferences
        // bound elsewhere.
        return new ChatInteractor(repository, preferencesManager);
    }

    @Provides
    ChatListPresenter chatPresenter(BaseChatListMapper chatListMapper, ChatPreferencesManager preferencesManager,
                                    ChatInteractor chatInteractor, CookieValueProvider cookieValueProvider) {
        // Reads the weak Context again here, so the presenter and the mapper may see different
        // values if it was collected between the two builds.
        return new ChatListPresenter(chatListMapper, preferencesManager, context.get(), chatInteractor, cookieValueProvider);
    }
}
