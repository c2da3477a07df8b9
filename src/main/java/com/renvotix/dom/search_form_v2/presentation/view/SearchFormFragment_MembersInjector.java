package com.renvotix.dom.search_form_v2.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class SearchFormFragment_MembersInjector implements MembersInjector<SearchFormFragment> {

  /**
   * Assigns with no null check; the field must stay non-private for this direct write to compile.
   */
  public static void injectViewModelFactory(SearchFormFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
