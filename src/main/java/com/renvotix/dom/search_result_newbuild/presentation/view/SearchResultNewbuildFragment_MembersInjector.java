/*
 * Puts a ViewModelProvider.Factory into the fragment's viewModelFactory field. injectMembers takes
 * a factory from the stored provider on each call and passes it to the static
 * injectViewModelFactory. Other code can also call that method directly with a factory it already
 * holds.
 */
package com.renvotix.dom.search_result_newbuild.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultNewbuildFragment_MembersInjector implements MembersInjector<SearchResultNewbuildFragment> {
  @Override
  public void injectMembers(SearchResultNewbuildFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SearchResultNewbuildFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write with no null check, so a null factory is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private SearchResultNewbuildFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
