/*
 * Builds an AdvertDuplicatesPresenter through the module from an interactor provider. Each get()
 * pulls a value from advertDuplicatesInteractorProvider and passes it to the module's
 * advertDuplicatesPresenter method. The result goes through Dagger's null check, which throws if
 * the module returned null. If the interactor provider is the interactor factory, one get() runs
 * the chain endpoint to interactor to presenter.
 */
package com.renvotix.dom.presentationlayer.fragment.advertDuplicates.di;

import com.renvotix.dom.domainlayer.interactor.AdvertDuplicatesInteractor;
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.presenter.AdvertDuplicatesPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertDuplicatesModule_AdvertDuplicatesPresenterFactory implements Provider<AdvertDuplicatesPresenter> {
  private final AdvertDuplicatesModule module;

  private final Provider<AdvertDuplicatesInteractor> advertDuplicatesInteractorProvider;

  public AdvertDuplicatesModule_AdvertDuplicatesPresenterFactory(AdvertDuplicatesModule module,
      Provider<AdvertDuplicatesInteractor> advertDuplicatesInteractorProvider) {
    this.module = module;
    this.advertDuplicatesInteractorProvider = advertDuplicatesInteractorProvider;
  }

  @Override
  public AdvertDuplicatesPresenter get() {
    // Nothing here caches the interactor, so whether two presenters share one depends on that
    // provider.
    return advertDuplicatesPresenter(module, advertDuplicatesInteractorProvider.get());
  }

  public static AdvertDuplicatesModule_AdvertDuplicatesPresenterFactory create(
      AdvertDuplicatesModule module,
      Provider<AdvertDuplicatesInteractor> advertDuplicatesInteractorProvider) {
    return new AdvertDuplicatesModule_AdvertDuplicatesPresenterFactory(module, advertDuplicatesInteractorProvider);
  }

  public static AdvertDuplicatesPresenter advertDuplicatesPresenter(
      AdvertDuplicatesModule instance, AdvertDuplicatesInteractor advertDuplicatesInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.advertDuplicatesPresenter(advertDuplicatesInteractor));
  }
}
