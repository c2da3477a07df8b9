/*
 * Supplies MainPageMediatorImpl instances. create() returns one shared factory held in a lazily
 * loaded holder class, while every get() or newInstance() call builds a fresh mediator.
 */
package com.renvotix.dom.main_page.di;

import javax.inject.Provider;

public final class MainPageMediatorImpl_Factory implements Provider<MainPageMediatorImpl> {
  @Override
  public MainPageMediatorImpl get() {
    return newInstance();
  }

  public static MainPageMediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainPageMediatorImpl newInstance() {
    return new MainPageMediatorImpl();
  }

  private static final class InstanceHolder {
    private static final MainPageMediatorImpl_Factory INSTANCE = new MainPageMediatorImpl_Factory();
  }
}
