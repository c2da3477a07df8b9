/*
 * Wires the geo and city form activities to their view model. A Builder collects a
 * ProvidersFacade, the component links a chain of Providers from it, and each inject call gives an
 * activity a ViewModelFactory. Retrofit, ApolloClient and Context come from the facade through
 * small wrappers. The repository provider takes the first two, and three use-case providers take
 * the repository; the geolocation one also takes Context. The GeoFormViewModel provider takes all
 * three use cases. build() and initialize() only create and link Provider objects and call no
 * get() themselves, so builder().providersFacade(...).build() must run before any inject call.
 */
package com.renvotix.dom.search_form_v2.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.search_form_v2.presentation.view.activity.CityFormActivity;
import com.renvotix.dom.search_form_v2.presentation.view.activity.CityFormActivity_MembersInjector;
import com.renvotix.dom.search_form_v2.presentation.view.activity.GeoFormActivity;
import com.renvotix.dom.search_form_v2.presentation.view.activity.GeoFormActivity_MembersInjector;
import com.renvotix.dom.search_form_v2.presentation.viewmodel.GeoFormViewModel;
import com.renvotix.dom.search_form_v2.presentation.viewmodel.GeoFormViewModel_Factory;
import com.renvotix.dom.search_form_v2.repository.SearchFormRepository;
import com.renvotix.dom.search_form_v2.usecase.GetAutoCompleteCitiesUseCase;
import com.renvotix.dom.search_form_v2.usecase.GetAutoCompleteCitiesUseCase_Factory;
import com.renvotix.dom.search_form_v2.usecase.GetAutoCompleteLocationsUseCase;
import com.renvotix.dom.search_form_v2.usecase.GetAutoCompleteLocationsUseCase_Factory;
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
public final class DaggerGeoFormComponent {
  public static Builder builder() {
    return new Builder();
  }

  // providersFacade(...) is the one required input. The repository module field has no setter
  // here, so build() fills it with a default instance.
  public static final class Builder {
    private SearchFormRepositoryModule searchFormRepositoryModule;

    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      // Fails with NullPointerException at this call when given null, instead of later inside the
      // graph.
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public GeoFormComponent build() {
      if (searchFormRepositoryModule == null) {
        this.searchFormRepositoryModule = new SearchFormRepositoryModule();
      }
      // Throws IllegalStateException naming ProvidersFacade if providersFacade(...) was never
      // called, so no component exists without a facade.
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new GeoFormComponentImpl(searchFormRepositoryModule, providersFacade);
    }
  }

  private static final class GeoFormComponentImpl implements GeoFormComponent {
    private final GeoFormComponentImpl geoFormComponentImpl = this;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApolloClient> provideApolloDomApiProvider;

    private Provider<SearchFormRepository> provideRepositoryProvider;

    private Provider<Context> provideContextProvider;

    private Provider<GetGeoLocationUseCase> getGeoLocationUseCaseProvider;

    private Provider<GetAutoCompleteLocationsUseCase> getAutoCompleteLocationsUseCaseProvider;

    private Provider<GetAutoCompleteCitiesUseCase> getAutoCompleteCitiesUseCaseProvider;

    private Provider<GeoFormViewModel> geoFormViewModelProvider;

    private GeoFormComponentImpl(SearchFormRepositoryModule searchFormRepositoryModuleParam,
        ProvidersFacade providersFacadeParam) {
      initialize(searchFormRepositoryModuleParam, providersFacadeParam);
    }

    /**
     * One entry, GeoFormViewModel mapped to its provider. The raw Provider cast is needed because
     * Java generics do not treat a Provider<GeoFormViewModel> as a Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(GeoFormViewModel.class, (Provider) geoFormViewModelProvider);
    }

    /**
     * Creates a new map and factory on each call, so each injected activity holds its own
     * ViewModelFactory backed by the same shared providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here: each create call captures the provider fields passed to it at that
     * moment. A provider assigned later in this method would be captured as null and fail on the
     * first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SearchFormRepositoryModule searchFormRepositoryModuleParam,
        final ProvidersFacade providersFacadeParam) {
      // The wrappers keep only the facade and ask it again on every get().
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      this.provideApolloDomApiProvider = new ProvideApolloDomApiProvider(providersFacadeParam);
      this.provideRepositoryProvider = SearchFormRepositoryModule_ProvideRepositoryFactory.create(searchFormRepositoryModuleParam, provideRetrofitProvider, provideApolloDomApiProvider);
      this.provideContextProvider = new ProvideContextProvider(providersFacadeParam);
      // Geolocation needs Context and the repository, while the two autocomplete use cases need
      // only the repository.
      this.getGeoLocationUseCaseProvider = GetGeoLocationUseCase_Factory.create(provideContextProvider, provideRepositoryProvider);
      this.getAutoCompleteLocationsUseCaseProvider = GetAutoCompleteLocationsUseCase_Factory.create(provideRepositoryProvider);
      this.getAutoCompleteCitiesUseCaseProvider = GetAutoCompleteCitiesUseCase_Factory.create(provideRepositoryProvider);
      // All three use-case providers are already assigned at this point, since GeoFormViewModel's
      // factory takes each of them.
      this.geoFormViewModelProvider = GeoFormViewModel_Factory.create(getGeoLocationUseCaseProvider, getAutoCompleteLocationsUseCaseProvider, getAutoCompleteCitiesUseCaseProvider);
    }

    @Override
    public void inject(CityFormActivity cityFormActivity) {
      injectCityFormActivity(cityFormActivity);
    }

    @Override
    public void inject(GeoFormActivity geoFormActivity) {
      injectGeoFormActivity(geoFormActivity);
    }

    /**
     * Both activities receive a factory keyed by GeoFormViewModel. The instance is returned
     * unchanged once its field is set.
     */
    private CityFormActivity injectCityFormActivity(CityFormActivity instance) {
      CityFormActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private GeoFormActivity injectGeoFormActivity(GeoFormActivity instance) {
      GeoFormActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Turns the facade's provideRetrofit() into a Provider. A null result throws
     * NullPointerException from get(), so it never reaches the repository.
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
     * Same pattern for provideApolloDomApi(): the facade is queried on each get(), and a null
     * result is rejected with NullPointerException.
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
     * Supplies Context for the geolocation use case, fetched from the facade on each get() and
     * checked for null.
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
