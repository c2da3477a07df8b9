/*
 * Sets the FinalPageSecondaryRealtyMediator field of a ListingPageSecondaryRealtyActivity.
 * injectMembers pulls the value from the Provider held here, while components skip the Provider
 * and call the static setter with a value they already have.
 */
package com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty;

import com.renvotix.core_api.mediators.FinalPageSecondaryRealtyMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingPageSecondaryRealtyActivity_MembersInjector implements MembersInjector<ListingPageSecondaryRealtyActivity> {
  private final Provider<FinalPageSecondaryRealtyMediator> finalPageSecondaryRealtyMediatorProvider;

  public ListingPageSecondaryRealtyActivity_MembersInjector(Provider<FinalPageSecondaryRealtyMediator> finalPageSecondaryRealtyMediatorProvider) {
    this.finalPageSecondaryRealtyMediatorProvider = finalPageSecondaryRealtyMediatorProvider;
  }

  @Override
  public void injectMembers(ListingPageSecondaryRealtyActivity instance) {
    injectFinalPageSecondaryRealtyMediator(instance, finalPageSecondaryRealtyMediatorProvider.get());
  }

  /**
   * Assigns the field directly from this class in the same package, so the activity's field cannot
   * be private.
   */
  public static void injectFinalPageSecondaryRealtyMediator(ListingPageSecondaryRealtyActivity instance,
      FinalPageSecondaryRealtyMediator finalPageSecondaryRealtyMediator) {
    instance.finalPageSecondaryRealtyMediator = finalPageSecondaryRealtyMediator;
  }
}
