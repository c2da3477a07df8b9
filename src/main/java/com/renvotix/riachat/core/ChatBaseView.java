package com.renvotix.riachat.core;

import androidx.annotation.StringRes;

/**
 * What every chat presenter may ask of its screen: binding the view model and a few common helpers.
 */
public interface ChatBaseView {

    /**
     * CorePresenter calls this with getViewModelId() to bind the view model into the layout.
     */
    void setViewModel(int viewModelId, Object viewModel);

    int getViewModelId();

    boolean isNetworkAvailable();

    void showMessage(@StringRes int messageId);

    void showMessage(String message);

    String getStringByRes(@StringRes int resId);
}
