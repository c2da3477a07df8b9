/*
 * Sets the repository field of a FilterMyAdvertsActivity: injectMembers takes one repository from
 * the Provider on each call and passes it to the static injectRepository, which assigns the field
 * directly through package access.
 */
package com.renvotix.dom.myadverts.presentation;

import com.renvotix.dom.myadverts.repository.MyAdvertRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterMyAdvertsActivity_MembersInjector implements MembersInjector<FilterMyAdvertsActivity> {
  private final Provider<MyAdvertRepository> repositoryProvider;

  public FilterMyAdvertsActivity_MembersInjector(Provider<MyAdvertRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(FilterMyAdvertsActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FilterMyAdvertsActivity instance, MyAdvertRepository repository) {
    instance.repository = repository;
  }
}
