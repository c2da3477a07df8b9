/*
 * Wires the new-build planning fragments to their view models. The builder takes a required
 * ProvidersFacade and builds a component whose initialize step wraps each facade getter in a
 * provider. Those providers feed one repository provider, which both view-model factories share.
 * Each inject call gives the target fragment a ViewModelFactory backed by a class-keyed map of the
 * two view-model providers. The repository is kept once per component instance, while a view model
 * is created anew each time its provider is asked. Dependencies are pulled from the facade when a
 * provider's get runs, not when the component is built.
 */
package com.renvotix.dom.newbuild_realty_v2.di;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.database.FeedbackDao;
import com.renvotix.core_api.database.NewbuildDao;
import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.GeneralPlanningNewbuildFragment;
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.GeneralPlanningNewbuildFragment_MembersInjector;
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.GeneralPlanningNewbuildViewModel;
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.GeneralPlanningNewbuildViewModel_Factory;
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.ListPlanningNewbuildFragment;
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.ListPlanningNewbuildFragment_MembersInjector;
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.PlanningFilterFragment;
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.PlanningFilterFragment_MembersInjector;
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.PlanningFilterViewModel;
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.PlanningFilterViewModel_Factory;
import com.renvotix.dom.newbuild_realty_v2.repository.FinalPageNewbuildRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerGeneralPlanningNewbuildComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one component. The facade is mandatory; the repository module has no
   * setter, so build always supplies it.
   */
  public static final class Builder {
    private ProvidersFacade providersFacade;

    private FinalPageNewbuildRealtyRepositoryModule finalPageNewbuildRealtyRepositoryModule;

    private Builder() {
    }

    /**
     * Throws NullPointerException right here on a null argument, so a bad facade fails at the call
     * site rather than later inside a provider.
     */
    public Builder providersFacade(ProvidersFacade providersFacade) {
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    /**
     * The module is created on the first build and reused if build is called again on the same
     * builder. Build then throws if providersFacade was never set, so no half-wired component is
     * ever returned.
     */
    public GeneralPlanningNewbuildComponent build() {
      if (finalPageNewbuildRealtyRepositoryModule == null) {
        this.finalPageNewbuildRealtyRepositoryModule = new FinalPageNewbuildRealtyRepositoryModule();
      }
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new GeneralPlanningNewbuildComponentImpl(finalPageNewbuildRealtyRepositoryModule, providersFacade);
    }
  }

  /**
   * Holds only providers, all assigned once in initialize; later injections read these fields and
   * never reassign them.
   */
  private static final class GeneralPlanningNewbuildComponentImpl implements GeneralPlanningNewbuildComponent {
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<NewbuildDao> newbuildDaoProvider;

    private Provider<FeedbackDao> feedbackDaoProvider;

    private Provider<ViewedDao> viewedDaoProvider;

    private Provider<ApolloClient> provideApolloDomApiProvider;

    /**
     * Wrapped in DoubleCheck, so the first get builds the repository and every later get on this
     * component returns that same instance.
     */
    private Provider<FinalPageNewbuildRepository> provideRepository$newbuild_realty_v2_releaseProvider;

    private Provider<NewbuildPlanDao> newbuildPlanDaoProvider;

    private Provider<GeneralPlanningNewbuildViewModel> generalPlanningNewbuildViewModelProvider;

    private Provider<PlanningFilterViewModel> planningFilterViewModelProvider;

    private GeneralPlanningNewbuildComponentImpl(FinalPageNewbuildRealtyRepositoryModule finalPageNewbuildRealtyRepositoryModuleParam, ProvidersFacade providersFacadeParam) {
      initialize(finalPageNewbuildRealtyRepositoryModuleParam, providersFacadeParam);
    }

    /**
     * Builds a new factory on every injection, so each fragment gets its own factory object even
     * though all of them draw on the same providers.
     */
    @SuppressWarnings("unchecked")
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Maps each view-model class to its provider, two entries in all. The raw Provider casts are
     * needed because Provider<GeneralPlanningNewbuildViewModel> is not a Provider<ViewModel> under
     * Java generics, which is also why unchecked warnings are suppressed above.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(GeneralPlanningNewbuildViewModel.class, (Provider) generalPlanningNewbuildViewModelProvider).put(PlanningFilterViewModel.class, (Provider) planningFilterViewModelProvider).build();
    }

    /**
     * Order matters here. Each provider handed to a create call must already be assigned, since
     * create receives the field's current value, and an unassigned field would pass null into the
     * factory.
     */
    private void initialize(final FinalPageNewbuildRealtyRepositoryModule finalPageNewbuildRealtyRepositoryModuleParam,
        final ProvidersFacade providersFacadeParam) {
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      this.newbuildDaoProvider = new NewbuildDaoProvider(providersFacadeParam);
      this.feedbackDaoProvider = new FeedbackDaoProvider(providersFacadeParam);
      this.viewedDaoProvider = new ViewedDaoProvider(providersFacadeParam);
      this.provideApolloDomApiProvider = new ProvideApolloDomApiProvider(providersFacadeParam);
      // DoubleCheck memoizes with locking, so the repository is built at most once even if both
      // view models request it at the same moment. The five facade-backed providers are only
      // consulted on that first build.
      this.provideRepository$newbuild_realty_v2_releaseProvider = DoubleCheck.provider(FinalPageNewbuildRealtyRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory.create(finalPageNewbuildRealtyRepositoryModuleParam, provideRetrofitProvider, newbuildDaoProvider, feedbackDaoProvider, viewedDaoProvider, provideApolloDomApiProvider));
      this.newbuildPlanDaoProvider = new NewbuildPlanDaoProvider(providersFacadeParam);
      // These factory providers are unscoped, so every get yields a fresh view model. All of them
      // share the single repository, and the general planning view model additionally receives the
      // plan DAO.
      this.generalPlanningNewbuildViewModelProvider = GeneralPlanningNewbuildViewModel_Factory.create(provideRepository$newbuild_realty_v2_releaseProvider, newbuildPlanDaoProvider);
      this.planningFilterViewModelProvider = PlanningFilterViewModel_Factory.create(provideRepository$newbuild_realty_v2_releaseProvider);
    }

    /**
     * All three inject methods only set the fragment's view-model factory member; nothing else on
     * the fragment is touched.
     */
    @Override
    public void inject(GeneralPlanningNewbuildFragment generalPlanningNewbuildFragment) {
      injectGeneralPlanningNewbuildFragment(generalPlanningNewbuildFragment);
    }

    @Override
    public void inject(ListPlanningNewbuildFragment listPlanningNewbuildFragment) {
      injectListPlanningNewbuildFragment(listPlanningNewbuildFragment);
    }

    @Override
    public void inject(PlanningFilterFragment planningFilterFragment) {
      injectPlanningFilterFragment(planningFilterFragment);
    }

    private GeneralPlanningNewbuildFragment injectGeneralPlanningNewbuildFragment(
        GeneralPlanningNewbuildFragment instance) {
      GeneralPlanningNewbuildFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private ListPlanningNewbuildFragment injectListPlanningNewbuildFragment(
        ListPlanningNewbuildFragment instance) {
      ListPlanningNewbuildFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private PlanningFilterFragment injectPlanningFilterFragment(PlanningFilterFragment instance) {
      PlanningFilterFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Adapts one facade getter to a Provider. Get asks the facade on every call without caching
     * and throws NullPointerException if the facade returns null; the adapters below follow the
     * same pattern for their own getters.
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

    /**
     * The plan DAO is not passed to the repository; it reaches only the general planning view
     * model.
     */
    private static final class NewbuildPlanDaoProvider implements Provider<NewbuildPlanDao> {
      private final ProvidersFacade providersFacade;

      NewbuildPlanDaoProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public NewbuildPlanDao get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.newbuildPlanDao());
      }
    }
  }
}
