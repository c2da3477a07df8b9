/*
 * Declares the entry point that fills ChatButtonExplanationFragment's injected dependencies.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatbuttonexplanation.di;

import com.renvotix.dom.presentationlayer.fragment.chat.chatbuttonexplanation.ChatButtonExplanationFragment;

public interface ChatButtonExplanationSubcomponent {

    void inject(ChatButtonExplanationFragment chatButtonExplanationFragment);
}
