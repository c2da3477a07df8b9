/*
 * Sets the repository field of a MassActionsPaymentActivity: each injectMembers call takes one
 * repository from the Provider and hands it to the static injectRepository, which writes the field
 * through package access.
 */
package com.renvotix.dom.myadverts.presentation;

import com.renvotix.dom.myadverts.repository.MyAdvertRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MassActionsPaymentActivity_MembersInjector implements MembersInjector<MassActionsPaymentActivity> {
  private final Provider<MyAdvertRepository> repositoryProvider;

  public MassActionsPaymentActivity_MembersInjector(Provider<MyAdvertRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(MassActionsPaymentActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(MassActionsPaymentActivity instance,
      MyAdvertRepository repository) {
    instance.repository = repository;
  }
}
