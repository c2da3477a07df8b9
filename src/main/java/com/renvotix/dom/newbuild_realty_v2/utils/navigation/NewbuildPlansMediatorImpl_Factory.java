/*
 * Supplies NewbuildPlansMediatorImpl objects that need no dependencies: get calls newInstance,
 * which constructs a fresh mediator on every call.
 */
package com.renvotix.dom.newbuild_realty_v2.utils.navigation;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewbuildPlansMediatorImpl_Factory implements Provider {
  @Override
  public NewbuildPlansMediatorImpl get() {
    return newInstance();
  }

  public static NewbuildPlansMediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewbuildPlansMediatorImpl newInstance() {
    return new NewbuildPlansMediatorImpl();
  }

  // Holder idiom: the JVM initializes this class, and so the shared factory, only when create
  // first reads INSTANCE, and every later create returns that same factory.
  private static final class InstanceHolder {
    private static final NewbuildPlansMediatorImpl_Factory INSTANCE = new NewbuildPlansMediatorImpl_Factory();
  }
}
