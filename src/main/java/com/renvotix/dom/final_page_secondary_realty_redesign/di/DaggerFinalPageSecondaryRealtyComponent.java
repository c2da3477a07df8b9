/*
 * Builds the object graph for the final-page screens and injects it into one fragment and two
 * activities. The Builder needs a ProvidersFacade and creates the repository module itself; the
 * component then wires providers that fetch Retrofit, the DAOs and the Apollo client from that
 * facade. One repository instance per component is shared by both view models. Each inject call
 * hands its target a new ViewModelFactory backed by a map of the two view model providers; the
 * fragment also receives three DAOs taken straight from the facade.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.di;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.database.CacheDao;
import com.renvotix.core_api.database.SecondaryRealtyDao;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view.FinalPageSecondaryRealtyFragment;
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view.FinalPageSecondaryRealtyFragment_MembersInjector;
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view.RateActivity;
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view.RateActivity_MembersInjector;
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view.TellTruthActivity;
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view.TellTruthActivity_MembersInjector;
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel.FinalPageSecondaryRealtyViewModel;
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel.FinalPageSecondaryRealtyViewModel_Factory;
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel.TellTruthViewModel;
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel.TellTruthViewModel_Factory;
import com.renvotix.dom.final_page_secondary_realty_redesign.repository.FinalPageSecondaryRealtyRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DaggerFinalPageSecondaryRealtyComponent {
  // Entry point; providersFacade must be set before build, or build throws.
  public static Builder builder() {
    return new Builder();
  }

  // All provider fields are assigned once in the constructor through initialize and never change
  // afterwards, so every inject call reads the same provider chain.
  private static final class FinalPageSecondaryRealtyComponentImpl implements FinalPageSecondaryRealtyComponent {
    private final FinalPageSecondaryRealtyComponentImpl finalPageSecondaryRealtyComponentImpl = this;

    private Provider<FinalPageSecondaryRealtyViewModel> finalPageSecondaryRealtyViewModelProvider;

    private Provider<TellTruthViewModel> tellTruthViewModelProvider;

    /**
     * Wrapped in DoubleCheck, so the repository is created on first use and then reused for the
     * life of this component instance.
     */
    private Provider<FinalPageSecondaryRealtyRepository> provideRepositoryProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider;

    private Provider<CacheDao> cacheDaoProvider;

    private Provider<ApolloClient> provideApolloDomApiProvider;

    /**
     * Kept for the fragment's direct DAO lookups; initialize receives the same facade as a
     * parameter for the provider wrappers.
     */
    private final ProvidersFacade providersFacade;

    private FinalPageSecondaryRealtyComponentImpl(
        FinalPageSecondaryRealtyRepositoryModule finalPageSecondaryRealtyRepositoryModuleParam,

        ProvidersFacade providersFacadeParam) {
      this.providersFacade = providersFacadeParam;
      initialize(finalPageSecondaryRealtyRepositoryModuleParam, providersFacadeParam);

    }

    /**
     * Keys are view model classes and values are their providers, cast from Provider<X> to
     * Provider<ViewModel>. The size hint 2 matches the two entries. These providers are not
     * wrapped in DoubleCheck, so whether instances are reused is left to their factories and to
     * ViewModelFactory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(FinalPageSecondaryRealtyViewModel.class, ((Provider) (finalPageSecondaryRealtyViewModelProvider))).put(TellTruthViewModel.class, ((Provider) (tellTruthViewModelProvider))).build();
    }

    /**
     * Builds a fresh factory and map on each call, but every map points at the same provider
     * fields and so at the same cached repository.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final FinalPageSecondaryRealtyRepositoryModule finalPageSecondaryRealtyRepositoryModuleParam,

        final ProvidersFacade providersFacadeParam) {
      // Order matters: the three facade wrappers must exist before the repository factory captures
      // them, and the repository provider must exist before both view model factories capture it.
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      this.secondaryRealtyDaoProvider = new SecondaryRealtyDaoProvider(providersFacadeParam);
      this.cacheDaoProvider = new CacheDaoProvider(providersFacadeParam);
      this.provideRepositoryProvider = DoubleCheck.provider(FinalPageSecondaryRealtyRepositoryModule_ProvideRepositoryFactory.create(finalPageSecondaryRealtyRepositoryModuleParam, provideRetrofitProvider, secondaryRealtyDaoProvider, cacheDaoProvider));
      this.provideApolloDomApiProvider = new ProvideApolloDomApiProvider(providersFacadeParam);
      this.finalPageSecondaryRealtyViewModelProvider = FinalPageSecondaryRealtyViewModel_Factory.create(provideRepositoryProvider, provideApolloDomApiProvider);
      this.tellTruthViewModelProvider = TellTruthViewModel_Factory.create(cacheDaoProvider, provideRepositoryProvider);
    }

    @Override
    public void inject(FinalPageSecondaryRealtyFragment fragment) {
      injectFinalPageSecondaryRealtyFragment(fragment);
    }

    @Override
    public void inject(RateActivity activity) {
      injectRateActivity(activity);
    }

    @Override
    public void inject(TellTruthActivity activity) {
      injectTellTruthActivity(activity);
    }

    /**
     * The DAOs are read from the facade on each injection, not through the provider fields; a null
     * result throws a NullPointerException through checkNotNullFromComponent.
     */
    private FinalPageSecondaryRealtyFragment injectFinalPageSecondaryRealtyFragment(
        FinalPageSecondaryRealtyFragment instance) {
      FinalPageSecondaryRealtyFragment_MembersInjector.injectViewedDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.viewedDao()));
      FinalPageSecondaryRealtyFragment_MembersInjector.injectNewbuildPlanDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.newbuildPlanDao()));
      FinalPageSecondaryRealtyFragment_MembersInjector.injectSecondaryRealtyDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.secondaryRealtyDao()));
      FinalPageSecondaryRealtyFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * The activities receive only the view model factory.
     */
    private RateActivity injectRateActivity(RateActivity instance) {
      RateActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private TellTruthActivity injectTellTruthActivity(TellTruthActivity instance) {
      TellTruthActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Each of these wrappers calls the facade again on every get and caches nothing, so caching is
     * left to the facade; a null result throws.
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

    private static final class SecondaryRealtyDaoProvider implements Provider<SecondaryRealtyDao> {
      private final ProvidersFacade providersFacade;

      SecondaryRealtyDaoProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public SecondaryRealtyDao get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.secondaryRealtyDao());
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

  // No setter exists for the module, so build always creates a default one.
  public static final class Builder {
    private FinalPageSecondaryRealtyRepositoryModule finalPageSecondaryRealtyRepositoryModule;

    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      // A null facade fails here right away, not later in build.
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    /**
     * Each call creates a separate component with its own repository; if providersFacade was never
     * set, checkBuilderRequirement throws an IllegalStateException.
     */
    public FinalPageSecondaryRealtyComponent build() {
      if (finalPageSecondaryRealtyRepositoryModule == null) {
        this.finalPageSecondaryRealtyRepositoryModule = new FinalPageSecondaryRealtyRepositoryModule();
      }
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new FinalPageSecondaryRealtyComponentImpl(finalPageSecondaryRealtyRepositoryModule, providersFacade);
    }
  }
}
