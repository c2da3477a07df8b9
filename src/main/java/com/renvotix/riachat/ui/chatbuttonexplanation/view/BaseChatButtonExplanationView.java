package com.renvotix.riachat.ui.chatbuttonexplanation.view;

import com.renvotix.riachat.core.ChatBaseView;

public interface BaseChatButtonExplanationView extends ChatBaseView {

    /**
     * Opens the system screen where the app may be allowed to draw over other apps.
     */
    void openOverlaySettings();
}
