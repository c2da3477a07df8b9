package com.renvotix.dom.main_page.presentation;

import com.renvotix.dom.main_page.viewmodel.MainPageViewModel;

import dagger.MembersInjector;

/**
 * Dagger uses this to fill the fragment's field. Direct assignment means the field must stay
 * non-private and in this package.
 */
public final class MainPageFragment_MembersInjector implements MembersInjector<MainPageFragment> {
  public static void injectViewModel(MainPageFragment instance, MainPageViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
