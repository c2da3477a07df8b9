/*
 * Wires the newbuild plans screens with Dagger. The Builder takes a ProvidersFacade, creates the
 * two repository modules itself, and passes all three to the component implementation. initialize
 * links the providers in dependency order: facade-backed Retrofit, Apollo and DAO providers feed
 * two memoized repository providers, and those feed the view model provider. Each inject call
 * gives NewbuildPlansFragment or PlansRateActivity a fresh ViewModelFactory over that same view
 * model provider, so every injection from one component shares the two repositories.
 */
package com.renvotix.dom.newbuild_realty_v2.di;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.newbuild_realty_v2.presentation.NewbuildPlansFragment;
import com.renvotix.dom.newbuild_realty_v2.presentation.NewbuildPlansFragment_MembersInjector;
import com.renvotix.dom.newbuild_realty_v2.presentation.NewbuildPlansViewModel;
import com.renvotix.dom.newbuild_realty_v2.presentation.NewbuildPlansViewModel_Factory;
import com.renvotix.dom.newbuild_realty_v2.presentation.PlansRateActivity;
import com.renvotix.dom.newbuild_realty_v2.presentation.PlansRateActivity_MembersInjector;
import com.renvotix.dom.newbuild_realty_v2.repository.NewbuildPlansRepository;
import com.renvotix.dom.newbuild_realty_v2.repository.NotificationSubscriptionRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNewbuildPlansComponent {
  // Callers must set providersFacade on the returned Builder before build, or build throws.
  public static Builder builder() {
    return new Builder();
  }

  // Holds the provider graph for one component instance; its fields are filled once by initialize
  // during construction and never reassigned.
  private static final class NewbuildPlansComponentImpl implements NewbuildPlansComponent {
    private final NewbuildPlansComponentImpl newbuildPlansComponentImpl = this;

    /**
     * Backed directly by the facade and not memoized, so each get asks the facade again; it is
     * handed to both repository factories.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApolloClient> provideApolloDomApiProvider;

    /**
     * DoubleCheck memoizes it: the first get builds the repository, and every later get, from any
     * thread, returns that same instance for this component.
     */
    private Provider<NewbuildPlansRepository> provideRepositoryProvider;

    private Provider<NewbuildPlanDao> newbuildPlanDaoProvider;

    /**
     * Memoized the same way as provideRepositoryProvider, and built from the same Retrofit
     * provider.
     */
    private Provider<NotificationSubscriptionRepository> provideRepository$newbuild_realty_v2_releaseProvider;

    /**
     * Not wrapped in DoubleCheck, so this component adds no caching on top of
     * NewbuildPlansViewModel_Factory.
     */
    private Provider<NewbuildPlansViewModel> newbuildPlansViewModelProvider;

    private NewbuildPlansComponentImpl(NewbuildPlansRepositoryModule newbuildPlansRepositoryModuleParam,
        NotificationSubscriptionRepositoryModule notificationSubscriptionRepositoryModuleParam,
        ProvidersFacade providersFacadeParam) {

      initialize(newbuildPlansRepositoryModuleParam, notificationSubscriptionRepositoryModuleParam, providersFacadeParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider cast is needed because Java generics are invariant: a
      // Provider<NewbuildPlansViewModel> is not a Provider<ViewModel>. The map has exactly one
      // key, NewbuildPlansViewModel.class.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(NewbuildPlansViewModel.class, ((Provider) newbuildPlansViewModelProvider));
    }

    private ViewModelFactory viewModelFactory() {
      // Builds a new factory and map on every call, but both wrap the same
      // newbuildPlansViewModelProvider.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NewbuildPlansRepositoryModule newbuildPlansRepositoryModuleParam,
        final NotificationSubscriptionRepositoryModule notificationSubscriptionRepositoryModuleParam,
        final ProvidersFacade providersFacadeParam) {
      // Order matters: each create call below captures the current field values, so a provider
      // still null at that point would be stored as null in the factory that depends on it.
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      this.provideApolloDomApiProvider = new ProvideApolloDomApiProvider(providersFacadeParam);
      this.provideRepositoryProvider = DoubleCheck.provider(NewbuildPlansRepositoryModule_ProvideRepositoryFactory.create(newbuildPlansRepositoryModuleParam, provideRetrofitProvider, provideApolloDomApiProvider));
      this.newbuildPlanDaoProvider = new NewbuildPlanDaoProvider(providersFacadeParam);
      this.provideRepository$newbuild_realty_v2_releaseProvider = DoubleCheck.provider(NotificationSubscriptionRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory.create(notificationSubscriptionRepositoryModuleParam, provideRetrofitProvider));
      // Takes the memoized repository providers and the unmemoized DAO provider, in the order the
      // view model factory expects them.
      this.newbuildPlansViewModelProvider = NewbuildPlansViewModel_Factory.create(provideRepositoryProvider, newbuildPlanDaoProvider, provideRepository$newbuild_realty_v2_releaseProvider);
    }

    @Override
    public void inject(NewbuildPlansFragment newbuildPlansFragment) {
      injectNewbuildPlansFragment(newbuildPlansFragment);
    }

    @Override
    public void inject(PlansRateActivity plansRateActivity) {
      injectPlansRateActivity(plansRateActivity);
    }

    private NewbuildPlansFragment injectNewbuildPlansFragment(NewbuildPlansFragment instance) {
      // The view model factory is the only member this component injects into the fragment.
      NewbuildPlansFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private PlansRateActivity injectPlansRateActivity(PlansRateActivity instance) {
      PlansRateActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private static final class ProvideRetrofitProvider implements Provider<Retrofit> {
      private final ProvidersFacade providersFacade;

      ProvideRetrofitProvider(ProvidersFacade providersFacadeParam) {
        this.providersFacade = providersFacadeParam;
      }

      @Override
      public Retrofit get() {
        // checkNotNullFromComponent throws NullPointerException if the facade returns null, so a
        // missing Retrofit fails at the first get rather than later inside a repository.
        return Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit());
      }
    }

    private static final class ProvideApolloDomApiProvider implements Provider<ApolloClient> {
      private final ProvidersFacade providersFacade;

      ProvideApolloDomApiProvider(ProvidersFacade providersFacadeParam) {
        this.providersFacade = providersFacadeParam;
      }

      @Override
      public ApolloClient get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.provideApolloDomApi());
      }
    }

    private static final class NewbuildPlanDaoProvider implements Provider<NewbuildPlanDao> {
      private final ProvidersFacade providersFacade;

      NewbuildPlanDaoProvider(ProvidersFacade providersFacadeParam) {
        this.providersFacade = providersFacadeParam;
      }

      @Override
      public NewbuildPlanDao get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.newbuildPlanDao());
      }
    }
  }

  // The modules have no setters, so build always fills them in; providersFacade is the only
  // required input.
  public static final class Builder {
    private NewbuildPlansRepositoryModule newbuildPlansRepositoryModule;

    private NotificationSubscriptionRepositoryModule notificationSubscriptionRepositoryModule;

    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacadeParam) {
      // Rejects null at once with NullPointerException instead of failing later in build.
      this.providersFacade = Preconditions.checkNotNull(providersFacadeParam);
      return this;
    }

    public NewbuildPlansComponent build() {
      // The modules are kept in the builder's fields, so a second build on the same Builder reuses
      // these instances.
      if (newbuildPlansRepositoryModule == null) {
        this.newbuildPlansRepositoryModule = new NewbuildPlansRepositoryModule();
      }
      if (notificationSubscriptionRepositoryModule == null) {
        this.notificationSubscriptionRepositoryModule = new NotificationSubscriptionRepositoryModule();
      }
      // Throws IllegalStateException naming ProvidersFacade if providersFacade was never called.
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new NewbuildPlansComponentImpl(newbuildPlansRepositoryModule, notificationSubscriptionRepositoryModule, providersFacade);
    }
  }
}
