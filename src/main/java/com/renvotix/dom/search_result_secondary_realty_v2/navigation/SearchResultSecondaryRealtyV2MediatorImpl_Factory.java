/*
 * Supplies mediator objects through the Provider interface: get and newInstance each construct a
 * fresh instance with no arguments, while create always returns the same shared factory.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.navigation;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultSecondaryRealtyV2MediatorImpl_Factory implements Provider<SearchResultSecondaryRealtyV2MediatorImpl> {
  @Override
  public SearchResultSecondaryRealtyV2MediatorImpl get() {
    return newInstance();
  }

  public static SearchResultSecondaryRealtyV2MediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchResultSecondaryRealtyV2MediatorImpl newInstance() {
    return new SearchResultSecondaryRealtyV2MediatorImpl();
  }

  // Lazy holder: the JVM creates INSTANCE once, on first use of create, and class initialisation
  // makes that thread-safe.
  private static final class InstanceHolder {
    private static final SearchResultSecondaryRealtyV2MediatorImpl_Factory INSTANCE = new SearchResultSecondaryRealtyV2MediatorImpl_Factory();
  }
}
