package com.renvotix.dom.search_form_v2.presentation.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class GeoFormActivity_MembersInjector implements MembersInjector<GeoFormActivity> {

  /**
   * Assigns with no null check; the field must stay non-private for this direct write to compile.
   */
  public static void injectViewModelFactory(GeoFormActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
