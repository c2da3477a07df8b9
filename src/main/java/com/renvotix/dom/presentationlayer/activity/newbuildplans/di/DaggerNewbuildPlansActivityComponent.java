/*
 * Builds an injector that supplies a NewbuildPlansActivity with a plans mediator, a plan DAO and a
 * viewed DAO, all taken from a ProvidersFacade. A caller obtains a Builder through builder(), sets
 * the facade, calls build(), and then calls inject() for each activity. The facade is the only
 * state kept, so every inject call requests all three objects from it again.
 */
package com.renvotix.dom.presentationlayer.activity.newbuildplans.di;

import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.dom.presentationlayer.activity.newbuildplans.NewbuildPlansActivity;
import com.renvotix.dom.presentationlayer.activity.newbuildplans.NewbuildPlansActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerNewbuildPlansActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class NewbuildPlansActivityComponentImpl implements NewbuildPlansActivityComponent {
    private final NewbuildPlansActivityComponentImpl newbuildPlansActivityComponentImpl = this;

    private final ProvidersFacade providersFacade;

    /**
     * Stores the facade unchecked; the Builder has already rejected null.
     */
    private NewbuildPlansActivityComponentImpl(ProvidersFacade providersFacadeParam) {

      this.providersFacade = providersFacadeParam;
    }

    @Override
    public void inject(NewbuildPlansActivity newbuildPlansActivity) {
      injectNewbuildPlansActivity(newbuildPlansActivity);
    }

    /**
     * Fetches and assigns one dependency at a time; if the second or third result is null, the
     * fields set earlier keep their values when the NullPointerException is thrown.
     */
    private NewbuildPlansActivity injectNewbuildPlansActivity(NewbuildPlansActivity instance) {
      NewbuildPlansActivity_MembersInjector.injectNewbuildPlansMediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideNewbuildPlansMediator()));
      NewbuildPlansActivity_MembersInjector.injectNewbuildPlanDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.newbuildPlanDao()));
      NewbuildPlansActivity_MembersInjector.injectViewedDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.viewedDao()));
      return instance;
    }
  }

  public static final class Builder {
    private ProvidersFacade providersFacade;

    private Builder() {
    }

    /**
     * Throws NullPointerException right away on null; a second call overwrites the first facade.
     */
    public Builder providersFacade(ProvidersFacade providersFacade) {
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    /**
     * Throws IllegalStateException when the facade was never set, as in builder().build().
     */
    public NewbuildPlansActivityComponent build() {
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new NewbuildPlansActivityComponentImpl(providersFacade);
    }
  }
}
