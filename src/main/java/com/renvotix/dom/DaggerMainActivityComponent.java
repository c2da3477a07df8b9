/*
 * Builds the activity component that fills the dependency fields of MainActivity and
 * NoInternetActivity from a ProvidersFacade. The builder must receive a non-null facade before
 * build(). Each inject call reads its values from the facade at that moment, so an activity gets
 * whatever the facade returns then, and a null result is rejected.
 */
package com.renvotix.dom;

import com.renvotix.core_api.mediators.ProvidersFacade;

import dagger.internal.Preconditions;

public final class DaggerMainActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ProvidersFacade providersFacade;

    private Builder() {
    }

    /**
     * Null is rejected at once with NullPointerException; build() later throws
     * IllegalStateException if this setter was never called.
     */
    public Builder providersFacade(ProvidersFacade providersFacade) {
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public MainActivityComponent build() {
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new MainActivityComponentImpl(providersFacade);
    }
  }

  private static final class MainActivityComponentImpl implements MainActivityComponent {
    private final MainActivityComponentImpl mainActivityComponentImpl = this;

    private final ProvidersFacade providersFacade;

    private MainActivityComponentImpl(ProvidersFacade providersFacadeParam) {
      this.providersFacade = providersFacadeParam;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(NoInternetActivity activity) {
      injectNoInternetActivity(activity);
    }

    /**
     * Sets three members in order: viewed DAO, active-history DAO, then main page mediator; a null
     * from the facade throws before the later members are set, leaving the activity partly
     * injected.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectViewedDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.viewedDao()));
      MainActivity_MembersInjector.injectActiveHistoryDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.activeHistoryDao()));
      MainActivity_MembersInjector.injectMainPageMediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideMainPageMediator()));
      return instance;
    }

    /**
     * Same pattern for the no-internet screen, which receives only the secondary-realty,
     * newbuild-plan and newbuild DAOs.
     */
    private NoInternetActivity injectNoInternetActivity(NoInternetActivity instance) {
      NoInternetActivity_MembersInjector.injectSecondaryRealtyDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.secondaryRealtyDao()));
      NoInternetActivity_MembersInjector.injectNewbuildPlanDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.newbuildPlanDao()));
      NoInternetActivity_MembersInjector.injectNewbuildDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.newbuildDao()));
      return instance;
    }
  }
}
