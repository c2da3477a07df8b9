/*
 * Presenter for the screen that explains the chat button. It creates its view model in the
 * constructor and, when a view attaches, records in preferences that the screen has been shown.
 * The settings click is forwarded to the view, and the permission outcome is saved through
 * setChatButton.
 */
package com.renvotix.riachat.ui.chatbuttonexplanation.presenter;

import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.core.CorePresenter;
import com.renvotix.riachat.ui.chatbuttonexplanation.view.BaseChatButtonExplanationView;
import com.renvotix.riachat.ui.chatbuttonexplanation.viewmodel.BaseChatButtonExplanationViewModel;

public class BaseChatButtonExplanationPresenter extends CorePresenter<BaseChatButtonExplanationView, BaseChatButtonExplanationViewModel> {

    private ChatPreferencesManager preferenceManager;

    public BaseChatButtonExplanationPresenter(ChatPreferencesManager preferenceManager) {
        this.preferenceManager = preferenceManager;
        setViewModel(new BaseChatButtonExplanationViewModel());
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // super runs first, so the base attach logic completes before the shown-flag is written.
        preferenceManager.saveChatButtonExplanationScreenFlag();
    }

    public void onGoToSettingsClick() {
        view.openOverlaySettings();
    }

    /**
     * Enabling also turns the chat message setting on, but disabling leaves it as it was:
     * setChatButton(false) only saves the chat button setting as false.
     */
    public void setChatButton(boolean isEnabled) {

        if (isEnabled) {
            preferenceManager.saveChatMessageSetting(true);
        }

        preferenceManager.saveChatButtonSetting(isEnabled);
    }
}
