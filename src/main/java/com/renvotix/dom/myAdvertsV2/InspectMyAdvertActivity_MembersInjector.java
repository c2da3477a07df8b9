package com.renvotix.dom.myAdvertsV2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class InspectMyAdvertActivity_MembersInjector implements MembersInjector<InspectMyAdvertActivity> {
  /**
   * Writes the field directly, so viewModelFactory in InspectMyAdvertActivity must stay visible to
   * this package.
   */
  public static void injectViewModelFactory(InspectMyAdvertActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
