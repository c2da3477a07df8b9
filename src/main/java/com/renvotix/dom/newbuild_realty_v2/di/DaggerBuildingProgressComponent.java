/*
 * Wires the building progress screen's dependencies with Dagger. The builder takes the required
 * ProvidersFacade. The component turns the facade's Apollo client and Retrofit instance into
 * providers, builds two memoized repositories from them and registers one view model. inject then
 * gives a BuildingProgressActivity a ViewModelFactory. Every view model the factory creates shares
 * this component's repositories. providersFacade must be set before build, and inject is called on
 * the built component.
 */
package com.renvotix.dom.newbuild_realty_v2.di;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.logic.BuildingProgressViewModel;
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.logic.BuildingProgressViewModel_Factory;
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.activity.BuildingProgressActivity;
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.activity.BuildingProgressActivity_MembersInjector;
import com.renvotix.dom.newbuild_realty_v2.repository.BuildingProgressRepository;
import com.renvotix.dom.newbuild_realty_v2.repository.NotificationSubscriptionRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBuildingProgressComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BuildingProgressRepositoryModule buildingProgressRepositoryModule;

    private NotificationSubscriptionRepositoryModule notificationSubscriptionRepositoryModule;

    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      // Rejects null at once with NullPointerException rather than failing later in build.
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public BuildingProgressComponent build() {
      // This builder has no setters for the repository modules, so build always creates both with
      // their no-arg constructors.
      if (buildingProgressRepositoryModule == null) {
        this.buildingProgressRepositoryModule = new BuildingProgressRepositoryModule();
      }
      if (notificationSubscriptionRepositoryModule == null) {
        this.notificationSubscriptionRepositoryModule = new NotificationSubscriptionRepositoryModule();
      }
      // Throws IllegalStateException naming ProvidersFacade if providersFacade was never called.
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new BuildingProgressComponentImpl(buildingProgressRepositoryModule, notificationSubscriptionRepositoryModule, providersFacade);
    }
  }

  private static final class BuildingProgressComponentImpl implements BuildingProgressComponent {
    private final BuildingProgressComponentImpl buildingProgressComponentImpl = this;

    /**
     * These provider fields are set once by initialize and never reassigned; only the two
     * repository providers are memoized.
     */
    private Provider<ApolloClient> provideApolloDomApiProvider;

    private Provider<BuildingProgressRepository> provideRepository$newbuild_realty_v2_releaseProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<NotificationSubscriptionRepository> provideRepository$newbuild_realty_v2_releaseProvider2;

    private Provider<BuildingProgressViewModel> buildingProgressViewModelProvider;

    private BuildingProgressComponentImpl(
        BuildingProgressRepositoryModule buildingProgressRepositoryModuleParam,
        NotificationSubscriptionRepositoryModule notificationSubscriptionRepositoryModuleParam,
        ProvidersFacade providersFacade) {
      initialize(buildingProgressRepositoryModuleParam, notificationSubscriptionRepositoryModuleParam, providersFacade);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Holds a single entry, so the factory knows only BuildingProgressViewModel; the raw cast
      // passes Provider<BuildingProgressViewModel> as Provider<ViewModel>, which erasure allows
      // because every value it yields is a ViewModel.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(BuildingProgressViewModel.class, ((Provider) buildingProgressViewModelProvider));
    }

    private ViewModelFactory viewModelFactory() {
      // A new ViewModelFactory is built on each call, but all of them wrap the same providers and
      // so the same repository instances.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final BuildingProgressRepositoryModule buildingProgressRepositoryModuleParam,
        final NotificationSubscriptionRepositoryModule notificationSubscriptionRepositoryModuleParam,
        final ProvidersFacade providersFacade) {
      // Order matters: each factory captures the provider fields as they are when it is created,
      // so the Apollo and Retrofit providers must be assigned before the repository factories that
      // take them.
      this.provideApolloDomApiProvider = new ProvideApolloDomApiProvider(providersFacade);
      // DoubleCheck memoizes, so within one component the module's provide method runs at most
      // once, on the first get.
      this.provideRepository$newbuild_realty_v2_releaseProvider = DoubleCheck.provider(BuildingProgressRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory.create(buildingProgressRepositoryModuleParam, provideApolloDomApiProvider));
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacade);
      this.provideRepository$newbuild_realty_v2_releaseProvider2 = DoubleCheck.provider(NotificationSubscriptionRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory.create(notificationSubscriptionRepositoryModuleParam, provideRetrofitProvider));
      // Not memoized: each get builds a new BuildingProgressViewModel around the two shared
      // repositories.
      this.buildingProgressViewModelProvider = BuildingProgressViewModel_Factory.create(provideRepository$newbuild_realty_v2_releaseProvider, provideRepository$newbuild_realty_v2_releaseProvider2);
    }

    @Override
    public void inject(BuildingProgressViewModel buildingProgressViewModel) {
    }

    @Override
    public void inject(BuildingProgressActivity buildingProgressActivity) {
      injectBuildingProgressActivity(buildingProgressActivity);
    }

    private BuildingProgressActivity injectBuildingProgressActivity(
        BuildingProgressActivity instance) {
      // Sets only the view model factory on the activity and returns the same instance.
      BuildingProgressActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private static final class ProvideApolloDomApiProvider implements Provider<ApolloClient> {
      private final ProvidersFacade providersFacade;

      ProvideApolloDomApiProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public ApolloClient get() {
        // Asks the facade on every get without caching; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromComponent(providersFacade.provideApolloDomApi());
      }
    }

    private static final class ProvideRetrofitProvider implements Provider<Retrofit> {
      private final ProvidersFacade providersFacade;

      ProvideRetrofitProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public Retrofit get() {
        // The same uncached pass-through as the Apollo provider, here for the Retrofit instance
        // that the notification subscription repository factory takes.
        return Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit());
      }
    }
  }
}
