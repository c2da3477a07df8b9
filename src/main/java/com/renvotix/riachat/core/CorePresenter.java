package com.renvotix.riachat.core;

import androidx.annotation.NonNull;

/**
 * Base of the chat presenters. The view is set between attachView and detachView; the view model
 * lives as long as the presenter and is pushed into each view that attaches.
 */
public abstract class CorePresenter<V extends ChatBaseView, VM extends ViewModel> {

    protected V view;
    protected VM viewModel;

    private void applyViewModel() {
        if (view != null && viewModel != null) {
            view.setViewModel(view.getViewModelId(), viewModel);
        }
    }

    public void attachView(@NonNull V view) {
        this.view = view;
        applyViewModel();
    }

    public void detachView() {
        onDetachView();
        this.view = null;
    }

    public void onDetachView() {
    }

    public void onViewAttached() {
    }

    public void onViewResumed() {
    }

    public void onViewPaused() {
    }

    public V getView() {
        return view;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
        applyViewModel();
    }
}
