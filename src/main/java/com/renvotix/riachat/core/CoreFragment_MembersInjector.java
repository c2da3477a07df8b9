package com.renvotix.riachat.core;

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
public final class CoreFragment_MembersInjector<P extends CorePresenter> implements MembersInjector<CoreFragment<P>> {
  private final Provider<P> presenterProvider;

  public CoreFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends CorePresenter> MembersInjector<CoreFragment<P>> create(
      Provider<P> presenterProvider) {
    return new CoreFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(CoreFragment<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends CorePresenter> void injectPresenter(CoreFragment<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }
}
