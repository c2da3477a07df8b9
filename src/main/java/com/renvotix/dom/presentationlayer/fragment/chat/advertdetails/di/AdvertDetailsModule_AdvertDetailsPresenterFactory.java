/*
 * Produces a BaseAdvertDetailsPresenter from three providers: mapper, chat interactor and chat
 * preferences. Each get() pulls one value from each provider and passes them to the module's
 * advertDetailsPresenter, which builds a new AdvertDetailsPresenter. The result passes Dagger's
 * null check, which throws rather than return null. If the mapper and interactor providers are
 * this package's other factories, one get() also builds a fresh mapper and interactor.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.di;

import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.ui.advertdetails.mapper.BaseAdvertDetailsMapper;
import com.renvotix.riachat.ui.advertdetails.presenter.BaseAdvertDetailsPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertDetailsModule_AdvertDetailsPresenterFactory implements Provider<BaseAdvertDetailsPresenter> {
  private final AdvertDetailsModule module;

  private final Provider<BaseAdvertDetailsMapper> advertDetailsMapperProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ChatPreferencesManager> preferencesManagerProvider;

  public AdvertDetailsModule_AdvertDetailsPresenterFactory(AdvertDetailsModule module,
      Provider<BaseAdvertDetailsMapper> advertDetailsMapperProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ChatPreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.advertDetailsMapperProvider = advertDetailsMapperProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public BaseAdvertDetailsPresenter get() {
    // The three provider calls run left to right; preferencesManagerProvider is read here even if
    // the interactor provider already read it, so whether both get the same manager depends on its
    // scope.
    return advertDetailsPresenter(module, advertDetailsMapperProvider.get(), chatInteractorProvider.get(), preferencesManagerProvider.get());
  }

  public static AdvertDetailsModule_AdvertDetailsPresenterFactory create(AdvertDetailsModule module,
      Provider<BaseAdvertDetailsMapper> advertDetailsMapperProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ChatPreferencesManager> preferencesManagerProvider) {
    return new AdvertDetailsModule_AdvertDetailsPresenterFactory(module, advertDetailsMapperProvider, chatInteractorProvider, preferencesManagerProvider);
  }

  public static BaseAdvertDetailsPresenter advertDetailsPresenter(AdvertDetailsModule instance,
      BaseAdvertDetailsMapper mapper, ChatInteractor chatInteractor,
      ChatPreferencesManager preferencesManager) {
    return Preconditions.checkNotNullFromProvides(instance.advertDetailsPresenter(mapper, chatInteractor, preferencesManager));
  }
}
