/*
 * Builds MainPageComponent, whose job is to fill MainPageFragment's view model. The builder
 * requires a ProvidersFacade and creates a default MainPageRepositoryModule. The component turns
 * the facade's Retrofit and Apollo getters into providers and passes them to the repository
 * factory, wrapped in DoubleCheck so the repository is built once per component. Each inject then
 * creates a new MainPageViewModel from that repository and the facade's hidden advert DAO.
 */
package com.renvotix.dom.main_page.di;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.dom.main_page.presentation.MainPageFragment;
import com.renvotix.dom.main_page.presentation.MainPageFragment_MembersInjector;
import com.renvotix.dom.main_page.repository.MainPageRepository;
import com.renvotix.dom.main_page.viewmodel.MainPageViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMainPageComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ProvidersFacade providersFacade;

    private MainPageRepositoryModule mainPageRepositoryModule;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      // A null facade is rejected at once with a NullPointerException.
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public MainPageComponent build() {
      // The builder has no setter for the module, so build always uses a new default module.
      if (mainPageRepositoryModule == null) {
        this.mainPageRepositoryModule = new MainPageRepositoryModule();
      }
      // Throws IllegalStateException when providersFacade was never set.
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new MainPageComponentImpl(mainPageRepositoryModule, providersFacade);
    }
  }

  private static final class MainPageComponentImpl implements MainPageComponent {
    private final MainPageComponentImpl mainPageComponentImpl = this;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApolloClient> provideApolloDomApiProvider;

    private Provider<MainPageRepository> provideRepositoryProvider;

    private final ProvidersFacade providersFacade;

    private MainPageComponentImpl(MainPageRepositoryModule mainPageRepositoryModuleParam,
        ProvidersFacade providersFacadeParam) {

      this.providersFacade = providersFacadeParam;
      initialize(mainPageRepositoryModuleParam, providersFacadeParam);
    }

    private MainPageViewModel mainPageViewModel() {
      // The DAO is fetched from the facade on every call, and a null DAO throws instead of being
      // passed on.
      return new MainPageViewModel(provideRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(providersFacade.hiddenAdvertDao()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainPageRepositoryModule mainPageRepositoryModuleParam,
        final ProvidersFacade providersFacadeParam) {
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      this.provideApolloDomApiProvider = new ProvideApolloDomApiProvider(providersFacadeParam);
      // DoubleCheck memoises the result: the first get() builds the repository, pulling Retrofit
      // and Apollo once, and later calls return that same instance.
      this.provideRepositoryProvider = DoubleCheck.provider(MainPageRepositoryModule_ProvideRepositoryFactory.create(mainPageRepositoryModuleParam, provideRetrofitProvider, provideApolloDomApiProvider));
    }

    @Override
    public void inject(MainPageFragment fragment) {
      injectMainPageFragment(fragment);
    }

    private MainPageFragment injectMainPageFragment(MainPageFragment instance) {
      // Each inject creates a new view model, so two injected fragments get separate view models
      // that share one repository.
      MainPageFragment_MembersInjector.injectViewModel(instance, mainPageViewModel());
      return instance;
    }

    private static final class ProvideRetrofitProvider implements Provider<Retrofit> {
      private final ProvidersFacade providersFacade;

      ProvideRetrofitProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public Retrofit get() {
        // The facade is asked again on every get(), and a null result throws instead of being
        // returned.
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
        return Preconditions.checkNotNullFromComponent(providersFacade.provideApolloDomApi());
      }
    }
  }
}
