/*
 * Wires the dependencies for the final newbuild page and the rating screen with Dagger. The
 * builder requires a ProvidersFacade. The component turns the facade's Retrofit, Apollo client and
 * three DAOs into providers and builds a memoized FinalPageNewbuildRepository and a memoized
 * NotificationSubscriptionRepository from them. It registers one view model. inject gives
 * FinalPageNewbuildFragment and RateActivity a ViewModelFactory. The fragment also gets three DAOs
 * read directly from the facade at injection time. Screens injected from the same component share
 * its repository instances.
 */
package com.renvotix.dom.newbuild_realty_v2.di;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.database.FeedbackDao;
import com.renvotix.core_api.database.NewbuildDao;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment;
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment_MembersInjector;
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildViewModel;
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildViewModel_Factory;
import com.renvotix.dom.newbuild_realty_v2.presentation.RateActivity;
import com.renvotix.dom.newbuild_realty_v2.presentation.RateActivity_MembersInjector;
import com.renvotix.dom.newbuild_realty_v2.repository.FinalPageNewbuildRepository;
import com.renvotix.dom.newbuild_realty_v2.repository.NotificationSubscriptionRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerFinalPageNewbuildRealtyComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FinalPageNewbuildRealtyRepositoryModule finalPageNewbuildRealtyRepositoryModule;

    private NotificationSubscriptionRepositoryModule notificationSubscriptionRepositoryModule;

    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      // Null is rejected at once with NullPointerException.
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public FinalPageNewbuildRealtyComponent build() {
      // Neither module can be supplied through this builder, so build always creates them with
      // their no-arg constructors.
      if (finalPageNewbuildRealtyRepositoryModule == null) {
        this.finalPageNewbuildRealtyRepositoryModule = new FinalPageNewbuildRealtyRepositoryModule();
      }
      if (notificationSubscriptionRepositoryModule == null) {
        this.notificationSubscriptionRepositoryModule = new NotificationSubscriptionRepositoryModule();
      }
      // Throws IllegalStateException if providersFacade was not set before build.
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new FinalPageNewbuildRealtyComponentImpl(finalPageNewbuildRealtyRepositoryModule, notificationSubscriptionRepositoryModule, providersFacade);
    }
  }

  private static final class FinalPageNewbuildRealtyComponentImpl implements FinalPageNewbuildRealtyComponent {
    /**
     * Kept because the fragment injector reads three DAOs from it directly on every injection,
     * outside the provider fields.
     */
    private final ProvidersFacade providersFacade;

    private final FinalPageNewbuildRealtyComponentImpl finalPageNewbuildRealtyComponentImpl = this;

    /**
     * One Retrofit provider feeds both repository factories.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<FinalPageNewbuildRepository> provideRepository$newbuild_realty_v2_releaseProvider;

    private Provider<NewbuildDao> newbuildDaoProvider;

    private Provider<FeedbackDao> feedbackDaoProvider;

    private Provider<ViewedDao> viewedDaoProvider;

    private Provider<ApolloClient> provideApolloDomApiProvider;

    private Provider<NotificationSubscriptionRepository> provideRepository$newbuild_realty_v2_releaseProvider2;

    private Provider<FinalPageNewbuildViewModel> finalPageNewbuildViewModelProvider;

    private FinalPageNewbuildRealtyComponentImpl(
        FinalPageNewbuildRealtyRepositoryModule finalPageNewbuildRealtyRepositoryModuleParam,
        NotificationSubscriptionRepositoryModule notificationSubscriptionRepositoryModuleParam,
        ProvidersFacade providersFacadeParam) {
      this.providersFacade = providersFacadeParam;
      initialize(finalPageNewbuildRealtyRepositoryModuleParam, notificationSubscriptionRepositoryModuleParam, providersFacadeParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Only FinalPageNewbuildViewModel is registered, so both injected screens get a factory that
      // knows this one class; the raw cast relies on erasure to pass the typed provider as
      // Provider<ViewModel>.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(FinalPageNewbuildViewModel.class, ((Provider) finalPageNewbuildViewModelProvider));
    }

    private ViewModelFactory viewModelFactory() {
      // Each call creates a fresh factory, but they wrap the same providers, so the fragment and
      // the activity share repository instances.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final FinalPageNewbuildRealtyRepositoryModule finalPageNewbuildRealtyRepositoryModuleParam,
        final NotificationSubscriptionRepositoryModule notificationSubscriptionRepositoryModuleParam,
        final ProvidersFacade providersFacade) {
      // The five facade-backed providers are set first because the repository factories below
      // capture these fields when created, and a still-null field would be captured as null.
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacade);
      this.newbuildDaoProvider = new NewbuildDaoProvider(providersFacade);
      this.feedbackDaoProvider = new FeedbackDaoProvider(providersFacade);
      this.viewedDaoProvider = new ViewedDaoProvider(providersFacade);
      this.provideApolloDomApiProvider = new ProvideApolloDomApiProvider(providersFacade);
      // Wrapped in DoubleCheck so the repository is built once, on the first get, from one
      // Retrofit, three DAOs and one Apollo client; later gets return that instance.
      this.provideRepository$newbuild_realty_v2_releaseProvider = DoubleCheck.provider(FinalPageNewbuildRealtyRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory.create(finalPageNewbuildRealtyRepositoryModuleParam, provideRetrofitProvider, newbuildDaoProvider, feedbackDaoProvider, viewedDaoProvider, provideApolloDomApiProvider));
      // Reuses the same Retrofit provider; this repository is also memoized per component.
      this.provideRepository$newbuild_realty_v2_releaseProvider2 = DoubleCheck.provider(NotificationSubscriptionRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory.create(notificationSubscriptionRepositoryModuleParam, provideRetrofitProvider));
      // Not memoized, so every get yields a new view model built on the two shared repositories.
      this.finalPageNewbuildViewModelProvider = FinalPageNewbuildViewModel_Factory.create(provideRepository$newbuild_realty_v2_releaseProvider, provideRepository$newbuild_realty_v2_releaseProvider2);
    }

    @Override
    public void inject(FinalPageNewbuildFragment finalPageNewbuildFragment) {
      injectFinalPageNewbuildFragment(finalPageNewbuildFragment);
    }

    @Override
    public void inject(RateActivity rateActivity) {
      injectRateActivity(rateActivity);
    }

    private FinalPageNewbuildFragment injectFinalPageNewbuildFragment(
        FinalPageNewbuildFragment instance) {
      // The view model factory is set first, then three DAOs fetched from the facade right away
      // rather than through providers, so a null from any of them throws NullPointerException
      // during injection.
      FinalPageNewbuildFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      FinalPageNewbuildFragment_MembersInjector.injectSecondaryRealtyDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.secondaryRealtyDao()));
      FinalPageNewbuildFragment_MembersInjector.injectNewbuildPlanDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.newbuildPlanDao()));
      // viewedDao is requested from the facade here and, separately, through ViewedDaoProvider for
      // the repository; whether both calls yield one object depends on the facade.
      FinalPageNewbuildFragment_MembersInjector.injectViewedDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.viewedDao()));
      return instance;
    }

    private RateActivity injectRateActivity(RateActivity instance) {
      // RateActivity receives only the view model factory, none of the DAOs.
      RateActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private static final class ProvideRetrofitProvider implements Provider<Retrofit> {
      private final ProvidersFacade providersFacade;

      ProvideRetrofitProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public Retrofit get() {
        // Each nested provider is an uncached call into the facade, checked for null; caching
        // comes only from the DoubleCheck wrappers in initialize.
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
        // Supplies the Apollo client to the final page repository only; the notification
        // repository factory here takes Retrofit alone.
        return Preconditions.checkNotNullFromComponent(providersFacade.provideApolloDomApi());
      }
    }
  }
}
