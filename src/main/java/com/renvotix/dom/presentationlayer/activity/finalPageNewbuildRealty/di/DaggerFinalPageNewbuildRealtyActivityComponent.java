/*
 * Builds an injector that fills a FinalPageNewbuildRealtyActivity with a fragment mediator and a
 * newbuild DAO, both taken from a single ProvidersFacade. A caller gets a Builder from builder(),
 * hands it the facade, calls build(), then passes each activity to inject(). The component keeps
 * only the facade, so each inject call asks it again for both objects, and whether activities
 * share them is up to the facade.
 */
package com.renvotix.dom.presentationlayer.activity.finalPageNewbuildRealty.di;

import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.dom.presentationlayer.activity.finalPageNewbuildRealty.FinalPageNewbuildRealtyActivity;
import com.renvotix.dom.presentationlayer.activity.finalPageNewbuildRealty.FinalPageNewbuildRealtyActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFinalPageNewbuildRealtyActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class FinalPageNewbuildRealtyActivityComponentImpl implements FinalPageNewbuildRealtyActivityComponent {
    private final FinalPageNewbuildRealtyActivityComponentImpl finalPageNewbuildRealtyActivityComponentImpl = this;

    private final ProvidersFacade providersFacade;

    /**
     * Stores the facade unchecked; the Builder has already rejected null before this constructor
     * can run.
     */
    private FinalPageNewbuildRealtyActivityComponentImpl(ProvidersFacade providersFacadeParam) {

      this.providersFacade = providersFacadeParam;
    }

    @Override
    public void inject(FinalPageNewbuildRealtyActivity finalPageNewbuildRealtyActivity) {
      injectFinalPageNewbuildRealtyActivity(finalPageNewbuildRealtyActivity);
    }

    /**
     * Pulls each dependency from the facade and writes it straight into the activity; if the DAO
     * comes back null, the mediator field has already been set when the NullPointerException is
     * thrown.
     */
    private FinalPageNewbuildRealtyActivity injectFinalPageNewbuildRealtyActivity(FinalPageNewbuildRealtyActivity instance) {
      FinalPageNewbuildRealtyActivity_MembersInjector.injectFragmentMediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideFinalPageNewbuildMediator()));
      FinalPageNewbuildRealtyActivity_MembersInjector.injectNewbuildDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.newbuildDao()));
      return instance;
    }
  }

  public static final class Builder {
    private ProvidersFacade providersFacade;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException; calling this twice keeps only the later
     * facade.
     */
    public Builder providersFacade(ProvidersFacade providersFacade) {
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    /**
     * Throws IllegalStateException when providersFacade(...) was never called, as in
     * builder().build().
     */
    public FinalPageNewbuildRealtyActivityComponent build() {
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new FinalPageNewbuildRealtyActivityComponentImpl(providersFacade);
    }
  }
}
