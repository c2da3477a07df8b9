/*
 * Supplies mediator objects through the Provider interface: get and newInstance each build a fresh
 * instance with no arguments, while create returns one shared factory.
 */
package com.renvotix.dom.search_result_newbuild.navigation;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultNewbuildMediatorImpl_Factory implements Provider<SearchResultNewbuildMediatorImpl> {
  @Override
  public SearchResultNewbuildMediatorImpl get() {
    return newInstance();
  }

  public static SearchResultNewbuildMediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchResultNewbuildMediatorImpl newInstance() {
    return new SearchResultNewbuildMediatorImpl();
  }

  // The JVM initialises INSTANCE once, on the first call to create, and class loading makes that
  // thread-safe.
  private static final class InstanceHolder {
    private static final SearchResultNewbuildMediatorImpl_Factory INSTANCE = new SearchResultNewbuildMediatorImpl_Factory();
  }
}
