/*
 * Provider of BaseChatListMapper backed by ChatListModule.chatListMapper. get() resolves a
 * ChatPreferencesManager and passes it, with the module, to the static helper. The mapper also
 * receives the Context the module holds weakly.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatlist.di;

import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.ui.chatlist.mapper.BaseChatListMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatListModule_ChatListMapperFactory implements Provider<BaseChatListMapper> {

  private final ChatListModule module;
  private final Provider<ChatPreferencesManager> preferenceManagerProvider;

  public ChatListModule_ChatListMapperFactory(ChatListModule module,
      Provider<ChatPreferencesManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override public BaseChatListMapper get() {
    // Yields a new mapper on each call, since the module method constructs one every time.
    return chatListMapper(module, preferenceManagerProvider.get());
  }

  public static ChatListModule_ChatListMapperFactory create(ChatListModule module,
      Provider<ChatPreferencesManager> preferenceManagerProvider) {
    return new ChatListModule_ChatListMapperFactory(module, preferenceManagerProvider);
  }

  public static BaseChatListMapper chatListMapper(ChatListModule instance,
      ChatPreferencesManager preferenceManager) {
    // Only the returned mapper is null-checked; a null preferences manager or Context is passed
    // through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.chatListMapper(preferenceManager));
  }
}
