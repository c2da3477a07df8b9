/*
 * Provider that supplies MegaPhotoPresenter instances by delegating to a MegaPhotoModule; both get
 * and the static method end in the module's provides method.
 */
package com.renvotix.dom.presentationlayer.fragment.megaphoto.di;

import com.renvotix.dom.presentationlayer.fragment.megaphoto.presenter.MegaPhotoPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MegaPhotoModule_ProvidesMegaPhotoPresenterFactory implements Provider<MegaPhotoPresenter> {
  private final MegaPhotoModule module;

  public MegaPhotoModule_ProvidesMegaPhotoPresenterFactory(MegaPhotoModule module) {
    this.module = module;
  }

  @Override
  public MegaPhotoPresenter get() {
    return providesMegaPhotoPresenter(module);
  }

  // Static factory that does the same as the constructor.
  public static MegaPhotoModule_ProvidesMegaPhotoPresenterFactory create(MegaPhotoModule module) {
    return new MegaPhotoModule_ProvidesMegaPhotoPresenterFactory(module);
  }

  public static MegaPhotoPresenter providesMegaPhotoPresenter(MegaPhotoModule instance) {
    // Dagger's check throws if the module returns null, so callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesMegaPhotoPresenter());
  }
}
