/*
 * Fills the presenter field of an AdvertDuplicatesFragment from a provider. injectMembers takes
 * one presenter per call and writes it straight into the field. The static injectPresenter does
 * the same assignment for callers that already hold a presenter.
 */
package com.renvotix.dom.presentationlayer.fragment.advertDuplicates.view;

import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.presenter.AdvertDuplicatesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertDuplicatesFragment_MembersInjector implements MembersInjector<AdvertDuplicatesFragment> {
  private final Provider<AdvertDuplicatesPresenter> presenterProvider;

  public AdvertDuplicatesFragment_MembersInjector(
      Provider<AdvertDuplicatesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdvertDuplicatesFragment> create(
      Provider<AdvertDuplicatesPresenter> presenterProvider) {
    return new AdvertDuplicatesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdvertDuplicatesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdvertDuplicatesFragment instance,
      AdvertDuplicatesPresenter presenter) {
    // This is a direct field write, so presenter must be visible to this class, and it is set only
    // after the fragment already exists.
    instance.presenter = presenter;
  }
}
