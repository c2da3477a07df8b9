/*
 * Supplies SearchFormV2MediatorImpl objects through the javax.inject Provider interface; create()
 * returns one shared factory, while each get() or newInstance() call builds a new mediator.
 */
package com.renvotix.dom.search_form_v2.navigation;

import javax.inject.Provider;

public final class SearchFormV2MediatorImpl_Factory implements Provider<SearchFormV2MediatorImpl> {
  @Override
  public SearchFormV2MediatorImpl get() {
    return newInstance();
  }

  public static SearchFormV2MediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchFormV2MediatorImpl newInstance() {
    return new SearchFormV2MediatorImpl();
  }

  /**
   * The JVM initialises this holder class only when INSTANCE is first read, so the shared factory
   * is made lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final SearchFormV2MediatorImpl_Factory INSTANCE = new SearchFormV2MediatorImpl_Factory();
  }
}
