/*
 * Fills the two dependency fields of a SendAppCommentViewModel after the object exists:
 * injectMembers takes one value from each Provider and hands it to the matching static setter, the
 * use case first and the preference manager second. The static setters assign the fields directly,
 * so a component that already holds the values can call them without building this injector.
 */
package com.renvotix.dom.presentationlayer.activity.appcomment;

import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendAppCommentViewModel_MembersInjector implements MembersInjector<SendAppCommentViewModel> {
  private final Provider<SendAppCommentUseCase> useCaseProvider;

  private final Provider<DefaultPreferenceManager> preferenceProvider;

  public SendAppCommentViewModel_MembersInjector(Provider<SendAppCommentUseCase> useCaseProvider,
      Provider<DefaultPreferenceManager> preferenceProvider) {
    this.useCaseProvider = useCaseProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public void injectMembers(SendAppCommentViewModel instance) {
    // Each call reads both providers again, so whether instances are shared depends only on how
    // those providers were bound.
    injectUseCase(instance, useCaseProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectUseCase(SendAppCommentViewModel instance, SendAppCommentUseCase useCase) {
    instance.useCase = useCase;
  }

  public static void injectPreference(SendAppCommentViewModel instance,
      DefaultPreferenceManager preference) {
    instance.preference = preference;
  }
}
