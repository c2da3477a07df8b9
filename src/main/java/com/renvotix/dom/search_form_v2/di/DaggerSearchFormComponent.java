/*
 * Wires the search form fragment to SearchFormViewModel. A Builder takes a ProvidersFacade, and
 * the component links Providers for Retrofit, ApolloClient and Context to that facade. It builds
 * the repository provider from the first two and the geolocation use-case provider from Context
 * and the repository. The view model's provider takes both the repository and that use case.
 * inject() only stores a ViewModelFactory in the fragment; no provider here is asked for a value
 * while the component is built.
 */
package com.renvotix.dom.search_form_v2.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.search_form_v2.presentation.view.SearchFormFragment;
import com.renvotix.dom.search_form_v2.presentation.view.SearchFormFragment_MembersInjector;
import com.renvotix.dom.search_form_v2.presentation.viewmodel.SearchFormViewModel;
import com.renvotix.dom.search_form_v2.presentation.viewmodel.SearchFormViewModel_Factory;
import com.renvotix.dom.search_form_v2.repository.SearchFormRepository;
import com.renvotix.dom.search_form_v2.usecase.GetGeoLocationUseCase;
import com.renvotix.dom.search_form_v2.usecase.GetGeoLocationUseCase_Factory;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerSearchFormComponent {
  public static Builder builder() {
    return new Builder();
  }

  // Only the facade must be supplied. The repository module has no setter and is created by
  // build() when still null.
  public static final class Builder {
    private SearchFormRepositoryModule searchFormRepositoryModule;

    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      // Null is refused here with NullPointerException.
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public SearchFormComponent build() {
      if (searchFormRepositoryModule == null) {
        this.searchFormRepositoryModule = new SearchFormRepositoryModule();
      }
      // Throws IllegalStateException if providersFacade(...) was skipped before build().
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new SearchFormComponentImpl(searchFormRepositoryModule, providersFacade);
    }
  }

  private static final class SearchFormComponentImpl implements SearchFormComponent {
    private final SearchFormComponentImpl searchFormComponentImpl = this;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApolloClient> provideApolloDomApiProvider;

    private Provider<SearchFormRepository> provideRepositoryProvider;

    private Provider<Context> provideContextProvider;

    private Provider<GetGeoLocationUseCase> getGeoLocationUseCaseProvider;

    private Provider<SearchFormViewModel> searchFormViewModelProvider;

    private SearchFormComponentImpl(SearchFormRepositoryModule searchFormRepositoryModuleParam,
        ProvidersFacade providersFacadeParam) {
      initialize(searchFormRepositoryModuleParam, providersFacadeParam);
    }

    /**
     * Single key, SearchFormViewModel. The raw cast bridges Provider<SearchFormViewModel> to
     * Provider<ViewModel>, which Java generics will not convert implicitly.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SearchFormViewModel.class, (Provider) searchFormViewModelProvider);
    }

    /**
     * Builds a fresh map and factory per call, so each fragment injection gets its own factory
     * over the shared providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Dependencies are assigned before their consumers because each create call captures the
     * provider references as they are now. Moving a line below its consumer would hand a null
     * provider to a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SearchFormRepositoryModule searchFormRepositoryModuleParam,
        final ProvidersFacade providersFacadeParam) {
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      this.provideApolloDomApiProvider = new ProvideApolloDomApiProvider(providersFacadeParam);
      // The use case and the view model provider below both receive this same provider object.
      this.provideRepositoryProvider = SearchFormRepositoryModule_ProvideRepositoryFactory.create(searchFormRepositoryModuleParam, provideRetrofitProvider, provideApolloDomApiProvider);
      this.provideContextProvider = new ProvideContextProvider(providersFacadeParam);
      this.getGeoLocationUseCaseProvider = GetGeoLocationUseCase_Factory.create(provideContextProvider, provideRepositoryProvider);
      // The view model takes the repository provider directly, as well as the geolocation use
      // case, which itself is built over that repository.
      this.searchFormViewModelProvider = SearchFormViewModel_Factory.create(provideRepositoryProvider, getGeoLocationUseCaseProvider);
    }

    @Override
    public void inject(SearchFormFragment searchFormFragment) {
      injectSearchFormFragment(searchFormFragment);
    }

    /**
     * Stores a factory in the fragment's field and returns the same fragment.
     */
    private SearchFormFragment injectSearchFormFragment(SearchFormFragment instance) {
      SearchFormFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Each wrapper holds the facade, calls it on every get(), and turns a null result into
     * NullPointerException.
     */
    private static final class ProvideRetrofitProvider implements Provider<Retrofit> {
      private final ProvidersFacade providersFacade;

      ProvideRetrofitProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit());
      }
    }

    /**
     * Supplies the ApolloClient that the repository factory consumes.
     */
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

    /**
     * Supplies the Context used only by the geolocation use case.
     */
    private static final class ProvideContextProvider implements Provider<Context> {
      private final ProvidersFacade providersFacade;

      ProvideContextProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.provideContext());
      }
    }
  }
}
