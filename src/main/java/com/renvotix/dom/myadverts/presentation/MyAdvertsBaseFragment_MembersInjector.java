/*
 * Sets the repository field of a MyAdvertsBaseFragment: injectMembers takes one repository from
 * the Provider on each call and passes it to the static injectRepository, which assigns the field
 * through package access.
 */
package com.renvotix.dom.myadverts.presentation;

import com.renvotix.dom.myadverts.repository.MyAdvertRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAdvertsBaseFragment_MembersInjector implements MembersInjector<MyAdvertsBaseFragment> {
  private final Provider<MyAdvertRepository> repositoryProvider;

  public MyAdvertsBaseFragment_MembersInjector(Provider<MyAdvertRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(MyAdvertsBaseFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(MyAdvertsBaseFragment instance,
      MyAdvertRepository repository) {
    instance.repository = repository;
  }
}
