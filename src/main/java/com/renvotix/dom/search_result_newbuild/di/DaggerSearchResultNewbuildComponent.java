/*
 * Wires the search-result-newbuild screen. Builder takes a required ProvidersFacade, creates a
 * default SearchResultNewbuildRepositoryModule and builds the component. The component's
 * initialize() chains providers from Retrofit to one cached repository and, together with an
 * Apollo client, to the view model provider. inject() then gives the fragment a ViewModelFactory
 * keyed by view model class. Retrofit and the Apollo client are read from the facade only when a
 * provider is asked, and a null from the facade fails at that point.
 */
package com.renvotix.dom.search_result_newbuild.di;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.search_result_newbuild.presentation.view.SearchResultNewbuildFragment;
import com.renvotix.dom.search_result_newbuild.presentation.view.SearchResultNewbuildFragment_MembersInjector;
import com.renvotix.dom.search_result_newbuild.presentation.viewmodel.SearchResultNewbuildViewModel;
import com.renvotix.dom.search_result_newbuild.presentation.viewmodel.SearchResultNewbuildViewModel_Factory;
import com.renvotix.dom.search_result_newbuild.repository.SearchResultNewbuildRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSearchResultNewbuildComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The builder has no setter for this field, so build() always fills it with a new module.
     */
    private SearchResultNewbuildRepositoryModule searchResultNewbuildRepositoryModule;

    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      // Rejects null immediately, so a bad facade fails at this call rather than later in build().
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public SearchResultNewbuildComponent build() {
      if (searchResultNewbuildRepositoryModule == null) {
        this.searchResultNewbuildRepositoryModule = new SearchResultNewbuildRepositoryModule();
      }
      // Stops the build with an exception if providersFacade(...) was never called, so no
      // component exists without a facade.
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new SearchResultNewbuildComponentImpl(searchResultNewbuildRepositoryModule, providersFacade);
    }
  }

  private static final class SearchResultNewbuildComponentImpl implements SearchResultNewbuildComponent {
    private final SearchResultNewbuildComponentImpl searchResultNewbuildComponentImpl = this;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SearchResultNewbuildRepository> provideRepositoryProvider;

    private Provider<ApolloClient> provideApolloDomApiProvider;

    private Provider<SearchResultNewbuildViewModel> searchResultNewbuildViewModelProvider;

    private SearchResultNewbuildComponentImpl(
        SearchResultNewbuildRepositoryModule searchResultNewbuildRepositoryModuleParam,
        ProvidersFacade providersFacadeParam) {
      initialize(searchResultNewbuildRepositoryModuleParam, providersFacadeParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The map holds a single entry keyed by SearchResultNewbuildViewModel.class. The raw
      // Provider cast is needed because, under Java generics, a Provider of the concrete view
      // model is not a Provider<ViewModel>.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SearchResultNewbuildViewModel.class, (Provider) searchResultNewbuildViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // A new map and factory are made on every call, so each injected fragment gets its own
      // ViewModelFactory, while all of them share the same provider chain.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final SearchResultNewbuildRepositoryModule searchResultNewbuildRepositoryModuleParam,
        final ProvidersFacade providersFacadeParam) {
      // The order matters because each provider is built from ones assigned above it. Retrofit
      // must exist before the repository factory, and both the repository and Apollo providers
      // must exist before the view model factory.
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      // DoubleCheck keeps the first repository built and returns it on later get() calls, so every
      // view model from this component shares one repository. Retrofit is fetched only when that
      // first repository is made.
      this.provideRepositoryProvider = DoubleCheck.provider(SearchResultNewbuildRepositoryModule_ProvideRepositoryFactory.create(searchResultNewbuildRepositoryModuleParam, provideRetrofitProvider));
      // Not wrapped in DoubleCheck, so each get() asks the facade for the Apollo client again.
      this.provideApolloDomApiProvider = new ProvideApolloDomApiProvider(providersFacadeParam);
      // Also not wrapped in DoubleCheck, so the component adds no caching of view models.
      this.searchResultNewbuildViewModelProvider = SearchResultNewbuildViewModel_Factory.create(provideRepositoryProvider, provideApolloDomApiProvider);
    }

    @Override
    public void inject(SearchResultNewbuildFragment searchResultNewbuildFragment) {
      injectSearchResultNewbuildFragment(searchResultNewbuildFragment);
    }

    private SearchResultNewbuildFragment injectSearchResultNewbuildFragment(
        SearchResultNewbuildFragment instance) {
      // Goes through the static setter, handing the fragment a freshly built ViewModelFactory each
      // time inject() runs.
      SearchResultNewbuildFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private static final class ProvideRetrofitProvider implements Provider<Retrofit> {
      private final ProvidersFacade providersFacade;

      ProvideRetrofitProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public Retrofit get() {
        // Asks the facade on each get(); a null Retrofit throws here instead of reaching the
        // repository module.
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
        // Asks the facade on each get(); a null Apollo client throws here instead of reaching the
        // view model.
        return Preconditions.checkNotNullFromComponent(providersFacade.provideApolloDomApi());
      }
    }
  }
}
