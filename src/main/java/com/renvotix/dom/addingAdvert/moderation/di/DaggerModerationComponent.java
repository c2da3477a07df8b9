/*
 * Wires the moderator rejection screen's dependencies. The Builder requires a ProvidersFacade.
 * ModerationComponentImpl turns the facade's Retrofit and CacheDao into an ApiEndpoint and a
 * CacheUseCase, and those feed the use case and view model providers. inject gives the fragment a
 * ViewModelFactory whose map holds the single view model provider. Only the ApiEndpoint is
 * memoized, so each view model request builds a new view model, use case and cache use case.
 */
package com.renvotix.dom.addingAdvert.moderation.di;

import androidx.lifecycle.ViewModel;

import com.renvotix.core_api.database.CacheDao;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.addingAdvert.moderation.ModeratorRejectionFragment;
import com.renvotix.dom.addingAdvert.moderation.ModeratorRejectionFragment_MembersInjector;
import com.renvotix.dom.addingAdvert.moderation.ModeratorRejectionUseCase;
import com.renvotix.dom.addingAdvert.moderation.ModeratorRejectionUseCase_Factory;
import com.renvotix.dom.addingAdvert.moderation.ModeratorRejectionViewModel;
import com.renvotix.dom.addingAdvert.moderation.ModeratorRejectionViewModel_Factory;
import com.renvotix.dom.datalayer.di.NetworkServiceModule;
import com.renvotix.dom.datalayer.di.NetworkServiceModule_ProvideRestApiFactory;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.dom.datalayer.usecase.CacheUseCase;
import com.renvotix.dom.datalayer.usecase.CacheUseCase_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerModerationComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Nothing in Builder sets this field, so build() always creates a new NetworkServiceModule.
     */
    private NetworkServiceModule networkServiceModule;

    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      // A null facade is rejected here, at the call, rather than later in build().
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public ModerationComponent build() {
      if (networkServiceModule == null) {
        this.networkServiceModule = new NetworkServiceModule();
      }
      // Throws an IllegalStateException when providersFacade() was never called, so a build
      // without the facade fails at once.
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new ModerationComponentImpl(networkServiceModule, providersFacade);
    }
  }

  private static final class ModerationComponentImpl implements ModerationComponent {
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApiEndpoint> provideRestApiProvider;

    private Provider<CacheDao> cacheDaoProvider;

    private Provider<CacheUseCase> cacheUseCaseProvider;

    private Provider<ModeratorRejectionUseCase> moderatorRejectionUseCaseProvider;

    private Provider<ModeratorRejectionViewModel> moderatorRejectionViewModelProvider;

    private ModerationComponentImpl(NetworkServiceModule networkServiceModuleParam,
        ProvidersFacade providersFacadeParam) {
      initialize(networkServiceModuleParam, providersFacadeParam);
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider cast is needed because, in Java generics, a Provider of
      // ModeratorRejectionViewModel is not a Provider of ViewModel. The map has exactly one entry,
      // keyed by ModeratorRejectionViewModel.class.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ModeratorRejectionViewModel.class, (Provider) moderatorRejectionViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // A new factory and map are built on every call, but they wrap the same provider fields.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each provider is created after the providers it takes, because create() receives the field's
     * current value; moving a line up would pass null. For example, the use case provider needs
     * provideRestApiProvider and cacheUseCaseProvider to be set first.
     */
    private void initialize(final NetworkServiceModule networkServiceModuleParam,
        final ProvidersFacade providersFacadeParam) {
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      // DoubleCheck memoizes the endpoint. Retrofit is requested from the facade and the
      // ApiEndpoint is built only on the first get, and every later get in this component returns
      // that same endpoint.
      this.provideRestApiProvider = DoubleCheck.provider(NetworkServiceModule_ProvideRestApiFactory.create(networkServiceModuleParam, provideRetrofitProvider));
      this.cacheDaoProvider = new CacheDaoProvider(providersFacadeParam);
      this.cacheUseCaseProvider = CacheUseCase_Factory.create(cacheDaoProvider);
      this.moderatorRejectionUseCaseProvider = ModeratorRejectionUseCase_Factory.create(provideRestApiProvider, cacheUseCaseProvider);
      this.moderatorRejectionViewModelProvider = ModeratorRejectionViewModel_Factory.create(moderatorRejectionUseCaseProvider);
    }

    @Override
    public void inject(ModeratorRejectionFragment fragment) {
      injectModeratorRejectionFragment(fragment);
    }

    private ModeratorRejectionFragment injectModeratorRejectionFragment(
        ModeratorRejectionFragment instance) {
      // The instance is returned only to allow chaining; inject does not use the return value.
      ModeratorRejectionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private static final class ProvideRetrofitProvider implements Provider<Retrofit> {
      private final ProvidersFacade providersFacade;

      ProvideRetrofitProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public Retrofit get() {
        // Delegates to the facade on every get, and checkNotNullFromComponent throws if the facade
        // returns null.
        return Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit());
      }
    }

    private static final class CacheDaoProvider implements Provider<CacheDao> {
      private final ProvidersFacade providersFacade;

      CacheDaoProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public CacheDao get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.cacheDao());
      }
    }
  }
}
