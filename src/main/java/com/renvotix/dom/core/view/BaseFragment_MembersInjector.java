/*
 * Fills a BaseFragment's injected presenter field. injectMembers asks the provider for a presenter
 * and assigns it through injectPresenter, which writes the protected field directly because it is
 * in the same package.
 */
package com.renvotix.dom.core.view;

import androidx.databinding.ViewDataBinding;

import com.renvotix.dom.core.presenter.BasePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseFragment_MembersInjector<P extends BasePresenter, B extends ViewDataBinding> implements MembersInjector<BaseFragment<P, B>> {
  private final Provider<P> presenterProvider;

  public BaseFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseFragment<P, B> instance) {
    // The provider is queried once on every injectMembers call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends BasePresenter, B extends ViewDataBinding> void injectPresenter(
      BaseFragment<P, B> instance, P presenter) {
      instance.presenter = presenter;
  }
}
