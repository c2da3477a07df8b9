/*
 * Sets MyAdvertsFragment's package-visible repository field. injectMembers takes a value from the
 * Provider on each call, and injectRepository assigns one directly.
 */
package com.renvotix.dom.myadverts.presentation;

import com.renvotix.dom.myadverts.repository.MyAdvertRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAdvertsFragment_MembersInjector implements MembersInjector<MyAdvertsFragment> {
  private final Provider<MyAdvertRepository> repository;

  public MyAdvertsFragment_MembersInjector(Provider<MyAdvertRepository> repository) {
    this.repository = repository;
  }

  @Override
  public void injectMembers(MyAdvertsFragment instance) {
    injectRepository(instance, repository.get());
  }

  public static void injectRepository(
      MyAdvertsFragment instance, MyAdvertRepository repository) {
    instance.repository = repository;
  }
}
