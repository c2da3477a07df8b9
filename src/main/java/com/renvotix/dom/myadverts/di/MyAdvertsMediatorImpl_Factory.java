/*
 * Hands out MyAdvertsMediatorImpl objects through javax.inject.Provider. create returns one shared
 * factory held in a lazily loaded holder class, while get and newInstance build a new mediator on
 * every call.
 */
package com.renvotix.dom.myadverts.di;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class MyAdvertsMediatorImpl_Factory implements Provider<MyAdvertsMediatorImpl> {
  @Override
  public MyAdvertsMediatorImpl get() {
    return newInstance();
  }

  public static MyAdvertsMediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyAdvertsMediatorImpl newInstance() {
    return new MyAdvertsMediatorImpl();
  }

  // The JVM loads this holder class only when create() first reads INSTANCE, which gives a lazy,
  // once-only factory without explicit locking.
  private static final class InstanceHolder {
    private static final MyAdvertsMediatorImpl_Factory INSTANCE = new MyAdvertsMediatorImpl_Factory();
  }
}
