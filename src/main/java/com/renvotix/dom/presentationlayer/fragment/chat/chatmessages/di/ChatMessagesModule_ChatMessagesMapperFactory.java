/*
 * Dagger factory for BaseChatMessagesMapper. get pulls the preferences manager from its provider
 * and passes it to the module's chatMessagesMapper method, which also needs the module's context
 * to still exist. The result passes a non-null check before it is returned.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.di;

import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.ui.chat.mapper.BaseChatMessagesMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatMessagesModule_ChatMessagesMapperFactory implements Factory<BaseChatMessagesMapper> {
  private final ChatMessagesModule module;

  private final Provider<ChatPreferencesManager> preferenceManagerProvider;

  public ChatMessagesModule_ChatMessagesMapperFactory(ChatMessagesModule module,
      Provider<ChatPreferencesManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public BaseChatMessagesMapper get() {
    // The provider is resolved per call, so each get builds a separate mapper.
    return chatMessagesMapper(module, preferenceManagerProvider.get());
  }

  public static ChatMessagesModule_ChatMessagesMapperFactory create(ChatMessagesModule module,
      Provider<ChatPreferencesManager> preferenceManagerProvider) {
    return new ChatMessagesModule_ChatMessagesMapperFactory(module, preferenceManagerProvider);
  }

  public static BaseChatMessagesMapper chatMessagesMapper(ChatMessagesModule instance,
      ChatPreferencesManager chatPreferencesManager) {
    // Throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.chatMessagesMapper(chatPreferencesManager));
  }
}
