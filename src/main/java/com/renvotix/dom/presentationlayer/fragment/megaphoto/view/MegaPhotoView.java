/*
 * Defines what the mega-photo presenter may ask of its screen: progress and error display,
 * messages, network checks, string lookup, binding a view model by id, hiding the keyboard and
 * reading the screen's arguments.
 */
package com.renvotix.dom.presentationlayer.fragment.megaphoto.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.renvotix.dom.core.view.BaseView;

public interface MegaPhotoView extends BaseView {

    public boolean isNetworkAvailable();

    public int getDefaultLoadingMessageId();

    String getStringByRes(@StringRes int resId);

    void showProgress(@StringRes int titleId);

    void hideProgress();

    void showProgressCancelable(@StringRes int titleId, boolean isCancelable);

    void showError(Throwable throwable);

    void startNoInternetActivity();

    int getViewModelId();

    void setViewModel(int viewModelId, Object viewModel);

    void showMessage(int resId);

    void showMessage(String text);

    void hideKeyboard(Activity activity);

    /**
     * May return null when the screen was started without arguments.
     */
    @Nullable
    Bundle getArgs();
}
