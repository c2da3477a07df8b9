/*
 * Supplies FinalPageNewbuildRealtyMediatorImpl instances through one shared factory object; get
 * and newInstance each construct a new mediator on every call.
 */
package com.renvotix.dom.newbuild_realty_v2.di;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FinalPageNewbuildRealtyMediatorImpl_Factory implements Provider<FinalPageNewbuildRealtyMediatorImpl> {
  @Override
  public FinalPageNewbuildRealtyMediatorImpl get() {
    return newInstance();
  }

  public static FinalPageNewbuildRealtyMediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FinalPageNewbuildRealtyMediatorImpl newInstance() {
    return new FinalPageNewbuildRealtyMediatorImpl();
  }

  /**
   * Class-initialization holder: INSTANCE is created on the first create call, and the JVM makes
   * that initialization happen only once.
   */
  private static final class InstanceHolder {
    private static final FinalPageNewbuildRealtyMediatorImpl_Factory INSTANCE = new FinalPageNewbuildRealtyMediatorImpl_Factory();
  }
}
