/*
 * Dagger subcomponent that uses ChatMessagesModule to fill the injected fields of the
 * ChatMessagesFragment passed to inject.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.di;

import com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.view.ChatMessagesFragment;

import dagger.Subcomponent;

@Subcomponent(modules = ChatMessagesModule.class)
public interface ChatMessagesSubcomponent {

    void inject(ChatMessagesFragment chatMessagesFragmentDom);
}
