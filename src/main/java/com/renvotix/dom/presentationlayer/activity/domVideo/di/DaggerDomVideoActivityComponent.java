/*
 * Builds the dependency graph for DomVideoActivity. The Builder requires a ProvidersFacade and
 * creates a DomVideoRepositoryModule itself. The component then wires its providers once in
 * initialize. Retrofit and Apollo clients are fetched from the facade on each request, the
 * repository built from them is cached, and four ViewModel types are mapped to their providers.
 * Each inject call gives the activity the facade's video mediator and a new ViewModelFactory over
 * that map.
 */
package com.renvotix.dom.presentationlayer.activity.domVideo.di;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.google.common.collect.ImmutableMap;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.domVideo.di.DomVideoRepositoryModule;
import com.renvotix.dom.domVideo.di.DomVideoRepositoryModule_ProvideRepositoryFactory;
import com.renvotix.dom.domVideo.presentation.DomVideoViewModel;
import com.renvotix.dom.domVideo.presentation.DomVideoViewModel_Factory;
import com.renvotix.dom.domVideo.presentation.LocationPermissionViewModel;
import com.renvotix.dom.domVideo.presentation.LocationPermissionViewModel_Factory;
import com.renvotix.dom.domVideo.presentation.OnBoardingViewModel;
import com.renvotix.dom.domVideo.presentation.OnBoardingViewModel_Factory;
import com.renvotix.dom.domVideo.presentation.VideoStateViewModel;
import com.renvotix.dom.domVideo.presentation.VideoStateViewModel_Factory;
import com.renvotix.dom.domVideo.repository.DomVideoRepository;
import com.renvotix.dom.presentationlayer.activity.domVideo.DomVideoActivity;
import com.renvotix.dom.presentationlayer.activity.domVideo.DomVideoActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerDomVideoActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The Builder has no setter for this module, so build() always creates a default one.
     */
    private DomVideoRepositoryModule domVideoRepositoryModule;

    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      // Null is rejected here, so a missing facade fails at this call rather than later during
      // injection.
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    /**
     * build() throws if providersFacade was never given; calling it again reuses the module
     * created on the first call.
     */
    public DomVideoActivityComponent build() {
      if (domVideoRepositoryModule == null) {
        this.domVideoRepositoryModule = new DomVideoRepositoryModule();
      }
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new DomVideoActivityComponentImpl(domVideoRepositoryModule, providersFacade);
    }
  }

  private static final class DomVideoActivityComponentImpl implements DomVideoActivityComponent {
    private final ProvidersFacade providersFacade;

    private final DomVideoActivityComponentImpl domVideoActivityComponentImpl = this;

    private Provider<DomVideoViewModel> domVideoViewModelProvider;

    private Provider<OnBoardingViewModel> onBoardingViewModelProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApolloClient> provideApolloDomApiProvider;

    private Provider<DomVideoRepository> provideRepositoryProvider;

    private DomVideoActivityComponentImpl(
        DomVideoRepositoryModule domVideoRepositoryModuleParam,
        ProvidersFacade providersFacadeParam) {
      this.providersFacade = providersFacadeParam;
      initialize(domVideoRepositoryModuleParam, providersFacadeParam);

    }

    /**
     * A new ImmutableMap is built on each call. LocationPermissionViewModel and
     * VideoStateViewModel use factories created here with no arguments, while the other two use
     * providers set in initialize. The raw Provider casts fit each typed provider into the
     * ViewModel-valued map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(DomVideoViewModel.class, (Provider) domVideoViewModelProvider, LocationPermissionViewModel.class, (Provider) LocationPermissionViewModel_Factory.create(), VideoStateViewModel.class, (Provider) VideoStateViewModel_Factory.create(), OnBoardingViewModel.class, (Provider) onBoardingViewModelProvider);
    }

    /**
     * Every injection gets a new factory and map, but the view model providers inside them are
     * shared across injections.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final DomVideoRepositoryModule domVideoRepositoryModuleParam,
        final ProvidersFacade providersFacadeParam) {
      // Order matters: the Retrofit and Apollo providers must exist before the repository factory
      // that takes them, and that factory must exist before DomVideoViewModel's.
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      this.provideApolloDomApiProvider = new ProvideApolloDomApiProvider(providersFacadeParam);
      // DoubleCheck keeps the first repository built, so every DomVideoViewModel from this
      // component shares one repository, even though the Retrofit and Apollo providers ask the
      // facade again each time they are read.
      this.provideRepositoryProvider = DoubleCheck.provider(DomVideoRepositoryModule_ProvideRepositoryFactory.create(domVideoRepositoryModuleParam, provideRetrofitProvider, provideApolloDomApiProvider));
      this.domVideoViewModelProvider = DomVideoViewModel_Factory.create(provideRepositoryProvider);
      // OnBoardingViewModel takes the Apollo client directly instead of the repository.
      this.onBoardingViewModelProvider = OnBoardingViewModel_Factory.create(provideApolloDomApiProvider);
    }

    @Override
    public void inject(DomVideoActivity activity) {
      injectDomVideoActivity(activity);
    }

    private DomVideoActivity injectDomVideoActivity(DomVideoActivity instance) {
      // The mediator is fetched from the facade on each injection; checkNotNullFromComponent
      // throws NullPointerException if the facade returns null.
      DomVideoActivity_MembersInjector.injectFragmentMediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideDomVideoMediator()));
      DomVideoActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private static final class ProvideRetrofitProvider implements Provider<Retrofit> {
      private final ProvidersFacade providersFacade;

      ProvideRetrofitProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public Retrofit get() {
        // Every get() goes back to the facade; a null result throws NullPointerException instead
        // of passing null into the repository.
        return Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit());
      }
    }

    private static final class ProvideApolloDomApiProvider implements Provider<ApolloClient> {
      private final ProvidersFacade providersFacade;

      ProvideApolloDomApiProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public ApolloClient get() {
        // Read again from the facade on every get(), with the same null check as the Retrofit
        // provider.
        return Preconditions.checkNotNullFromComponent(providersFacade.provideApolloDomApi());
      }
    }
  }
}
