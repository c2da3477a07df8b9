/*
 * Assembles the object graph for the secondary realty search screens. A caller sets a
 * ProvidersFacade on the Builder and then calls build. The component wires a Retrofit from the
 * facade into a repository, and the repository into a view model provider. It then hands a
 * ViewModelFactory keyed by view model class to each of the two fragment types it can inject. The
 * repository provider is memoised once per component; the view model provider is not wrapped the
 * same way.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.di;

import androidx.lifecycle.ViewModel;

import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.view.SearchResultSecondaryRealtyBottomSheetFragment;
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.view.SearchResultSecondaryRealtyBottomSheetFragment_MembersInjector;
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.view.SearchResultSecondaryRealtyV2Fragment;
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.view.SearchResultSecondaryRealtyV2Fragment_MembersInjector;
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel.SearchResultSecondaryRealtyViewModel;
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel.SearchResultSecondaryRealtyViewModel_Factory;
import com.renvotix.dom.search_result_secondary_realty_v2.repository.SearchResultSecondaryRealtyRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSearchResultSecondaryRealtyComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Has no setter on this builder, so it stays null until build fills it in.
     */
    private SearchResultSecondaryRealtyRepositoryModule searchResultSecondaryRealtyRepositoryModule;

    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public SearchResultSecondaryRealtyComponent build() {
      // With no setter for the module, this branch always runs and creates the module with its
      // no-argument constructor.
      if (searchResultSecondaryRealtyRepositoryModule == null) {
        this.searchResultSecondaryRealtyRepositoryModule = new SearchResultSecondaryRealtyRepositoryModule();
      }
      // Throws if providersFacade was never set. The setter already rejects null, so a null facade
      // never reaches the component.
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new SearchResultSecondaryRealtyComponentImpl(searchResultSecondaryRealtyRepositoryModule, providersFacade);
    }
  }

  private static final class SearchResultSecondaryRealtyComponentImpl implements SearchResultSecondaryRealtyComponent {
    private final SearchResultSecondaryRealtyComponentImpl searchResultSecondaryRealtyComponentImpl = this;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SearchResultSecondaryRealtyRepository> provideRepositoryProvider;

    private Provider<SearchResultSecondaryRealtyViewModel> searchResultSecondaryRealtyViewModelProvider;

    private SearchResultSecondaryRealtyComponentImpl(
        SearchResultSecondaryRealtyRepositoryModule searchResultSecondaryRealtyRepositoryModuleParam,
        ProvidersFacade providersFacadeParam) {
      initialize(searchResultSecondaryRealtyRepositoryModuleParam, providersFacadeParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Holds a single entry, so only SearchResultSecondaryRealtyViewModel can be looked up
      // through this map. The raw Provider cast widens its typed provider to Provider<ViewModel>
      // to fit the map type.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SearchResultSecondaryRealtyViewModel.class, (Provider) searchResultSecondaryRealtyViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // Each injection gets a new ViewModelFactory, but every one wraps the same view model
      // provider field.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final SearchResultSecondaryRealtyRepositoryModule searchResultSecondaryRealtyRepositoryModuleParam,
        final ProvidersFacade providersFacadeParam) {
      // The order matters: each provider wraps the one assigned on the line before. Reordering
      // these lines would capture a field that is still null.
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      // DoubleCheck memoises the repository, so every view model from this component shares one
      // instance. That instance is built lazily on the first get.
      this.provideRepositoryProvider = DoubleCheck.provider(SearchResultSecondaryRealtyRepositoryModule_ProvideRepositoryFactory.create(searchResultSecondaryRealtyRepositoryModuleParam, provideRetrofitProvider));
      this.searchResultSecondaryRealtyViewModelProvider = SearchResultSecondaryRealtyViewModel_Factory.create(provideRepositoryProvider);
    }

    @Override
    public void inject(SearchResultSecondaryRealtyV2Fragment fragment) {
      injectSearchResultSecondaryRealtyV2Fragment(fragment);
    }

    @Override
    public void inject(SearchResultSecondaryRealtyBottomSheetFragment fragment) {
      injectSearchResultSecondaryRealtyBottomSheetFragment(fragment);
    }

    private SearchResultSecondaryRealtyV2Fragment injectSearchResultSecondaryRealtyV2Fragment(
        SearchResultSecondaryRealtyV2Fragment instance) {
      // Writes straight into the fragment's field through the static helper, with a fresh factory
      // from viewModelFactory.
      SearchResultSecondaryRealtyV2Fragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private SearchResultSecondaryRealtyBottomSheetFragment injectSearchResultSecondaryRealtyBottomSheetFragment(
        SearchResultSecondaryRealtyBottomSheetFragment instance) {
      SearchResultSecondaryRealtyBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Defers providersFacade.provideRetrofit until get and calls it again on each get. Its only
     * user is the memoised repository provider, so in practice it runs once per component.
     */
    private static final class ProvideRetrofitProvider implements Provider<Retrofit> {
      private final ProvidersFacade providersFacade;

      ProvideRetrofitProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public Retrofit get() {
        // A null Retrofit from the facade throws here, before it can reach the repository.
        return Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit());
      }
    }
  }
}
