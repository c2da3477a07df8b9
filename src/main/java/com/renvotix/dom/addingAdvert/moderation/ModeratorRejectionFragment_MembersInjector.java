package com.renvotix.dom.addingAdvert.moderation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class ModeratorRejectionFragment_MembersInjector implements MembersInjector<ModeratorRejectionFragment> {
  public static void injectViewModelFactory(ModeratorRejectionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
