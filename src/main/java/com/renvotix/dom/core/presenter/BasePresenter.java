/*
 * Base for presenters that hold a view and its view model, push the view model into the view
 * whenever either one is set, and collect Rx subscriptions tied to the view's attachment.
 * attachView must run before subscribe, because the subscription container is first created there.
 * detachView runs the onDetachView hook before it clears subscriptions and drops the view.
 */
package com.renvotix.dom.core.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvotix.dom.core.view.BaseView;
import com.renvotix.dom.core.view.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlinx.coroutines.CoroutineScope;

public abstract class BasePresenter<V extends BaseView, VM extends ViewModel> {

  @Nullable protected V view;
  protected VM viewModel;
  @Nullable private CompositeDisposable disposable;
  @Nullable private CoroutineScope lifecycleScope;

  /**
   * Does nothing while no view is attached. attachView calls it again, so a view model set earlier
   * still reaches the view.
   */
  private void applyViewModel() {
    if (view != null) {
      view.setViewModel(view.getViewModelId(), viewModel);
    }
  }

  public void attachView(@NonNull V view) {
    this.view = view;
    // A new container is made on each attach. detachView only clears it, so it still accepts
    // subscriptions until the next attach disposes and replaces it.
    if (disposable != null) disposable.dispose();
    this.disposable = new CompositeDisposable();
    applyViewModel();
  }

  public void detachView() {
    onDetachView();
    if (disposable != null) disposable.clear();
    this.view = null;
  }

  public void onDetachView() {
  }

  public void onViewAttached() {
  }

  public VM getViewModel() {
    return viewModel;
  }

  public void setViewModel(VM viewModel) {
    this.viewModel = viewModel;
    applyViewModel();
  }

  public CoroutineScope getLifecycleScope() {
    return lifecycleScope;
  }

  public void setLifecycleScope(CoroutineScope lifecycleScope) {
    this.lifecycleScope = lifecycleScope;
  }

  public void onViewResumed() {
  }

  public void onViewPaused() {
  }

  public void subscribe(@NonNull Disposable disposable) {
    this.disposable.add(disposable);
  }

}
