/*
 * Wires the help-us activity to its view model. The builder requires a ProvidersFacade and builds
 * a component that wraps five facade getters in providers. Those providers feed a single memoized
 * repository provider, which in turn backs the only view-model provider. Injection hands the
 * activity a ViewModelFactory built over a one-entry class-to-provider map, so the repository
 * lives once per component while each view-model request creates a new view model.
 */
package com.renvotix.dom.newbuild_realty_v2.di;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.database.FeedbackDao;
import com.renvotix.core_api.database.NewbuildDao;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.newbuild_realty_v2.presentation.helpUs.HelpUsActivity;
import com.renvotix.dom.newbuild_realty_v2.presentation.helpUs.HelpUsActivity_MembersInjector;
import com.renvotix.dom.newbuild_realty_v2.presentation.helpUs.HelpUsViewModel;
import com.renvotix.dom.newbuild_realty_v2.presentation.helpUs.HelpUsViewModel_Factory;
import com.renvotix.dom.newbuild_realty_v2.repository.FinalPageNewbuildRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerHelpUsComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same contract as the planning builder: the facade must be set, and the module has no setter,
   * so build supplies it.
   */
  public static final class Builder {
    private ProvidersFacade providersFacade;

    private FinalPageNewbuildRealtyRepositoryModule finalPageNewbuildRealtyRepositoryModule;

    private Builder() {
    }

    /**
     * Rejects null immediately with NullPointerException, before build is reached.
     */
    public Builder providersFacade(ProvidersFacade providersFacade) {
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    /**
     * Reuses the module if build runs twice on one builder. Build throws when the facade is
     * missing, so a component always has a facade.
     */
    public HelpUsComponent build() {
      if (finalPageNewbuildRealtyRepositoryModule == null) {
        this.finalPageNewbuildRealtyRepositoryModule = new FinalPageNewbuildRealtyRepositoryModule();
      }
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new HelpUsComponentImpl(finalPageNewbuildRealtyRepositoryModule, providersFacade);
    }
  }

  private static final class HelpUsComponentImpl implements HelpUsComponent {
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<NewbuildDao> newbuildDaoProvider;

    private Provider<FeedbackDao> feedbackDaoProvider;

    private Provider<ViewedDao> viewedDaoProvider;

    private Provider<ApolloClient> provideApolloDomApiProvider;

    /**
     * DoubleCheck-wrapped, so this component creates the repository at most once, on the first
     * request.
     */
    private Provider<FinalPageNewbuildRepository> provideRepository$newbuild_realty_v2_releaseProvider;

    private Provider<HelpUsViewModel> helpUsViewModelProvider;

    private HelpUsComponentImpl(FinalPageNewbuildRealtyRepositoryModule finalPageNewbuildRealtyRepositoryModuleParam, ProvidersFacade providersFacadeParam) {
      initialize(finalPageNewbuildRealtyRepositoryModuleParam, providersFacadeParam);
    }

    /**
     * A fresh factory per injection; repeated injections share the underlying providers but not
     * the factory object.
     */
    @SuppressWarnings("unchecked")
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Returns an immutable map with exactly one entry. The raw cast bridges
     * Provider<HelpUsViewModel> to Provider<ViewModel>, which generics would otherwise refuse.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(HelpUsViewModel.class, (Provider) helpUsViewModelProvider);
    }

    /**
     * Providers must be assigned before they are passed to a create call, because create captures
     * the field's value at that moment.
     */
    private void initialize(final FinalPageNewbuildRealtyRepositoryModule finalPageNewbuildRealtyRepositoryModuleParam,
        final ProvidersFacade providersFacadeParam) {
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      this.newbuildDaoProvider = new NewbuildDaoProvider(providersFacadeParam);
      this.feedbackDaoProvider = new FeedbackDaoProvider(providersFacadeParam);
      this.viewedDaoProvider = new ViewedDaoProvider(providersFacadeParam);
      this.provideApolloDomApiProvider = new ProvideApolloDomApiProvider(providersFacadeParam);
      // The first get builds the repository from the five facade-backed providers; later gets
      // return the cached instance without touching the facade again.
      this.provideRepository$newbuild_realty_v2_releaseProvider = DoubleCheck.provider(FinalPageNewbuildRealtyRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory.create(finalPageNewbuildRealtyRepositoryModuleParam, provideRetrofitProvider, newbuildDaoProvider, feedbackDaoProvider, viewedDaoProvider, provideApolloDomApiProvider));
      // Unscoped, so each get builds a new HelpUsViewModel around the shared repository.
      this.helpUsViewModelProvider = HelpUsViewModel_Factory.create(provideRepository$newbuild_realty_v2_releaseProvider);
    }

    @Override
    public void inject(HelpUsActivity helpUsActivity) {
      injectHelpUsActivity(helpUsActivity);
    }

    /**
     * Sets only the activity's view-model factory member and returns the same instance.
     */
    private HelpUsActivity injectHelpUsActivity(HelpUsActivity instance) {
      HelpUsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Calls the facade on every get and throws NullPointerException on a null result; the other
     * adapters below behave the same for their own getters.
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

    private static final class NewbuildDaoProvider implements Provider<NewbuildDao> {
      private final ProvidersFacade providersFacade;

      NewbuildDaoProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public NewbuildDao get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.newbuildDao());
      }
    }

    private static final class FeedbackDaoProvider implements Provider<FeedbackDao> {
      private final ProvidersFacade providersFacade;

      FeedbackDaoProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public FeedbackDao get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.feedbackDao());
      }
    }

    private static final class ViewedDaoProvider implements Provider<ViewedDao> {
      private final ProvidersFacade providersFacade;

      ViewedDaoProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public ViewedDao get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.viewedDao());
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
