package com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty;

import com.renvotix.core_api.mediators.FinalPageSecondaryRealtyMediator;

import dagger.MembersInjector;

public final class ListingPageSecondaryRealtyActivity_MembersInjector implements MembersInjector<ListingPageSecondaryRealtyActivity> {
  @Override
  public void injectMembers(ListingPageSecondaryRealtyActivity instance) {
    injectFinalPageSecondaryRealtyMediator(instance, instance.finalPageSecondaryRealtyMediator);
  }

  /**
   * This assigns the field directly, so the field must stay non-private in this package. Null is
   * stored as given, so the caller checks the value first.
   */
  public static void injectFinalPageSecondaryRealtyMediator(ListingPageSecondaryRealtyActivity instance,
      FinalPageSecondaryRealtyMediator finalPageSecondaryRealtyMediator) {
    instance.finalPageSecondaryRealtyMediator = finalPageSecondaryRealtyMediator;
  }
}
