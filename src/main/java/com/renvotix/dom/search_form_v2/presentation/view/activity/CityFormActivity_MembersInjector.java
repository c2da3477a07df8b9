package com.renvotix.dom.search_form_v2.presentation.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class CityFormActivity_MembersInjector implements MembersInjector<CityFormActivity> {

  /**
   * Assigns with no null check; the field must stay non-private for this direct write to compile.
   */
  public static void injectViewModelFactory(CityFormActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
