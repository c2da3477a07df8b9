/*
 * Dagger module that builds the mapper, interactor and presenter for the chat-messages screen. The
 * chat repository, preferences manager and cookie provider come from the enclosing graph. None of
 * the provider methods is scoped, so every request creates a new instance.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.di;

import android.content.Context;

import com.renvotix.dom.dataProviders.CookieValueProvider;
import com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.presenter.ChatMessagesPresenter;
import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.repository.ChatRepository;
import com.renvotix.riachat.ui.chat.mapper.BaseChatMessagesMapper;

import java.lang.ref.WeakReference;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatMessagesModule {

    /**
     * Held weakly so the module does not keep the passed context alive. chatMessagesMapper needs
     * it still reachable when it runs, and it hands the mapper only the application context.
     */
    private final WeakReference<Context> context;

    public ChatMessagesModule(Context context) {
        this.context = new WeakReference<>(context);
    }

    @Provides
    BaseChatMessagesMapper chatMessagesMapper(ChatPreferencesManager chatPreferencesManager) {
        // get() on the weak reference returns null once the context has been collected, so this
        // method relies on the context still being alive.
        return new BaseChatMessagesMapper(chatPreferencesManager, context.get().getApplicationContext());
    }

    @Provides
    ChatInteractor chatInteractor(ChatRepository chatRepository, ChatPreferencesManager chatPreferencesManager) {
        return new ChatInteractor(chatRepository, chatPreferencesManager);
    }

    @Provides
    ChatMessagesPresenter chatPresenter(BaseChatMessagesMapper mapper,
                                        ChatPreferencesManager preferencesManager,
                                        CookieValueProvider cookieValueProvider,
                                        ChatInteractor chatInteractor) {
        return new ChatMessagesPresenter(mapper, preferencesManager, cookieValueProvider, chatInteractor);
    }
}
