/*
 * Dagger module that builds the chat-button explanation presenter from a ChatPreferencesManager.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatbuttonexplanation.di;

import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.ui.chatbuttonexplanation.presenter.BaseChatButtonExplanationPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatButtonExplanationModule {

  /**
   * Unscoped, so each request constructs a new presenter.
   */
  @Provides BaseChatButtonExplanationPresenter chatButtonExplanationPresenter(
      ChatPreferencesManager preferencesManager){
    return new BaseChatButtonExplanationPresenter(preferencesManager);
  }
}
