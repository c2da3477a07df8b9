/*
 * Supplies DomVideoMediatorImpl objects with no dependencies; get and newInstance each build a new
 * mediator, and create returns one shared factory.
 */
package com.renvotix.dom.domVideo.mediator;

import javax.inject.Provider;

public final class DomVideoMediatorImpl_Factory implements Provider<DomVideoMediatorImpl> {
  @Override
  public DomVideoMediatorImpl get() {
    return newInstance();
  }

  public static DomVideoMediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomVideoMediatorImpl newInstance() {
    return new DomVideoMediatorImpl();
  }

  /**
   * Built lazily when create first runs.
   */
  private static final class InstanceHolder {
    private static final DomVideoMediatorImpl_Factory INSTANCE = new DomVideoMediatorImpl_Factory();
  }
}
