/*
 * Chat-button explanation screen for this app: it gets its presenter injected through the
 * application component and forwards screen-name reports to the analytics sender only while
 * attached to an activity.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatbuttonexplanation;

import com.renvotix.common.events.EventSender;
import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.presentationlayer.fragment.chat.chatbuttonexplanation.di.ChatButtonExplanationModule;
import com.renvotix.riachat.ui.chatbuttonexplanation.presenter.BaseChatButtonExplanationPresenter;
import com.renvotix.riachat.ui.chatbuttonexplanation.view.BaseChatButtonExplanationFragment;

public class ChatButtonExplanationFragment extends BaseChatButtonExplanationFragment<BaseChatButtonExplanationPresenter>{

    @Override
    public void sendScreenName(String name) {
        // Skips reporting when detached; with no braces the guard covers just the next statement.
        if (getActivity() != null)
        EventSender.sendScreenName(name);
    }

    @Override protected void inject() {
        // Passes a new module to plus() on each call, then fills this fragment's injected fields.
        RiaApplication.getComponent().plus(new ChatButtonExplanationModule()).inject(this);
    }
}
