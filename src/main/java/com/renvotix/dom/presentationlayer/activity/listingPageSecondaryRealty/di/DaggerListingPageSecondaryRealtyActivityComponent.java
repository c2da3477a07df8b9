/*
 * Builds an injector that gives a ListingPageSecondaryRealtyActivity the
 * FinalPageSecondaryRealtyMediator supplied by a ProvidersFacade. The order of use is builder(),
 * providersFacade(...), build(), then inject() for each activity. Only the facade is kept, so
 * every inject call requests a mediator from it afresh, and whether two activities receive the
 * same mediator is decided by the facade.
 */
package com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty.di;

import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty.ListingPageSecondaryRealtyActivity;
import com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty.ListingPageSecondaryRealtyActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerListingPageSecondaryRealtyActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class ListingPageSecondaryRealtyActivityComponentImpl implements ListingPageSecondaryRealtyActivityComponent {
    private final ListingPageSecondaryRealtyActivityComponentImpl listingPageSecondaryRealtyActivityComponentImpl = this;

    private final ProvidersFacade providersFacade;

    /**
     * Stores the facade unchecked; the Builder has already refused null.
     */
    private ListingPageSecondaryRealtyActivityComponentImpl(ProvidersFacade providersFacadeParam) {

      this.providersFacade = providersFacadeParam;
    }

    @Override
    public void inject(ListingPageSecondaryRealtyActivity listingPageSecondaryRealtyActivity) {
      injectListingPageSecondaryRealtyActivity(listingPageSecondaryRealtyActivity);
    }

    /**
     * Asks the facade for the mediator on every call; a null result raises a NullPointerException
     * and leaves the field unset.
     */
    private ListingPageSecondaryRealtyActivity injectListingPageSecondaryRealtyActivity(
        ListingPageSecondaryRealtyActivity instance) {
      ListingPageSecondaryRealtyActivity_MembersInjector.injectFinalPageSecondaryRealtyMediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideFinalPageSecondaryRealtyMediator()));
      return instance;
    }
  }

  public static final class Builder {
    private ProvidersFacade providersFacade;

    private Builder() {
    }

    /**
     * Fails fast with a NullPointerException on null; a repeated call replaces the earlier facade.
     */
    public Builder providersFacade(ProvidersFacade providersFacade) {
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    /**
     * Throws IllegalStateException if no facade was supplied, for example builder().build().
     */
    public ListingPageSecondaryRealtyActivityComponent build() {
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new ListingPageSecondaryRealtyActivityComponentImpl(providersFacade);
    }
  }
}
