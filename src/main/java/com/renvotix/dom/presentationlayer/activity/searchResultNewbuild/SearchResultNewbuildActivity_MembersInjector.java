/*
 * Sets the mediator field and the viewed DAO field of a SearchResultNewbuildActivity.
 * injectMembers takes one value from each of the two Providers given to the constructor and hands
 * it to the matching static setter. Components may call the setters directly with values they
 * already hold.
 */
package com.renvotix.dom.presentationlayer.activity.searchResultNewbuild;

import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.core_api.mediators.SearchResultNewbuildMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultNewbuildActivity_MembersInjector implements MembersInjector<SearchResultNewbuildActivity> {
  private final Provider<SearchResultNewbuildMediator> searchResultNewbuildMediatorProvider;

  private final Provider<ViewedDao> viewedDaoProvider;

  public SearchResultNewbuildActivity_MembersInjector(Provider<SearchResultNewbuildMediator> searchResultNewbuildMediatorProvider,
      Provider<ViewedDao> viewedDaoProvider) {
    this.searchResultNewbuildMediatorProvider = searchResultNewbuildMediatorProvider;
    this.viewedDaoProvider = viewedDaoProvider;
  }

  /**
   * Calls get() on both Providers at every call, so each injection requests fresh values from
   * them.
   */
  @Override
  public void injectMembers(SearchResultNewbuildActivity instance) {
    injectSearchResultNewbuildMediator(instance, searchResultNewbuildMediatorProvider.get());
    injectViewedDao(instance, viewedDaoProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's field cannot be private.
   */
  public static void injectSearchResultNewbuildMediator(SearchResultNewbuildActivity instance,
      SearchResultNewbuildMediator searchResultNewbuildMediator) {
    instance.searchResultNewbuildMediator = searchResultNewbuildMediator;
  }

  public static void injectViewedDao(SearchResultNewbuildActivity instance, ViewedDao viewedDao) {
    instance.viewedDao = viewedDao;
  }
}
