/*
 * Supplies ChatAnsweringMachinePresenter instances by delegating to
 * AnsweringMachineChatModule.chatPresenter. Each get() pulls a ChatPreferencesManager from its
 * provider and passes it, with the module, through the static chatPresenter helper, which rejects
 * a null result.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.answering_machine.di;

import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnsweringMachineChatModule_ChatPresenterFactory implements Provider<ChatAnsweringMachinePresenter> {

  private final AnsweringMachineChatModule module;
  private final Provider<ChatPreferencesManager> preferencesManagerProvider;

  public AnsweringMachineChatModule_ChatPresenterFactory(AnsweringMachineChatModule module,
      Provider<ChatPreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override public ChatAnsweringMachinePresenter get() {
    // The provider is asked on every call, so whether the same preferences manager is shared is
    // decided by that provider, not here.
    return chatPresenter(module, preferencesManagerProvider.get());
  }

  public static AnsweringMachineChatModule_ChatPresenterFactory create(
      AnsweringMachineChatModule module,
      Provider<ChatPreferencesManager> preferencesManagerProvider) {
    return new AnsweringMachineChatModule_ChatPresenterFactory(module, preferencesManagerProvider);
  }

  public static ChatAnsweringMachinePresenter chatPresenter(AnsweringMachineChatModule instance,
      ChatPreferencesManager preferencesManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // null never reaches an injection point.
    return Preconditions.checkNotNullFromProvides(instance.chatPresenter(preferencesManager));
  }
}
