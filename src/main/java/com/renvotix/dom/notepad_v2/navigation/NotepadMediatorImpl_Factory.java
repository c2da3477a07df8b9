/*
 * Supplies NotepadMediatorImpl objects with no dependencies; create() returns one shared factory,
 * and each get() call builds a new mediator.
 */
package com.renvotix.dom.notepad_v2.navigation;

import javax.inject.Provider;

public final class NotepadMediatorImpl_Factory implements Provider<NotepadMediatorImpl> {
  @Override
  public NotepadMediatorImpl get() {
    return newInstance();
  }

  public static NotepadMediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotepadMediatorImpl newInstance() {
    return new NotepadMediatorImpl();
  }

  /**
   * Holder class idiom: the JVM builds INSTANCE only on the first create() call, once, with
   * class-initialisation locking.
   */
  private static final class InstanceHolder {
    private static final NotepadMediatorImpl_Factory INSTANCE = new NotepadMediatorImpl_Factory();
  }
}
