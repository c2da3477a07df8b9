/*
 * Fills three fields of a SearchResultSecondaryRealtyV3Activity under Dagger's MembersInjector
 * contract: a mediator typed as SearchResultSecondaryRealtyV2Mediator, plus the history and viewed
 * DAOs. Each Provider passed to the constructor is queried once per injectMembers call. Its value
 * goes to a static setter that assigns the instance field directly. Unlike the V2 injector, this
 * one sets no DomDataProvider.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty;

import com.renvotix.core_api.database.HistoryDao;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.core_api.mediators.SearchResultSecondaryRealtyV2Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultSecondaryRealtyV3Activity_MembersInjector implements MembersInjector<SearchResultSecondaryRealtyV3Activity> {
  private final Provider<SearchResultSecondaryRealtyV2Mediator> searchResultSecondaryRealtyV2MediatorProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  private final Provider<ViewedDao> viewedDaoProvider;

  public SearchResultSecondaryRealtyV3Activity_MembersInjector(
      Provider<SearchResultSecondaryRealtyV2Mediator> searchResultSecondaryRealtyV2MediatorProvider,
      Provider<HistoryDao> historyDaoProvider, Provider<ViewedDao> viewedDaoProvider) {
    this.searchResultSecondaryRealtyV2MediatorProvider = searchResultSecondaryRealtyV2MediatorProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.viewedDaoProvider = viewedDaoProvider;
  }

  @Override
  public void injectMembers(SearchResultSecondaryRealtyV3Activity instance) {
    // The order is mediator, history DAO, then viewed DAO; if a provider throws, the fields after
    // it are not set.
    injectSearchResultSecondaryRealtyV2Mediator(instance, searchResultSecondaryRealtyV2MediatorProvider.get());
    injectHistoryDao(instance, historyDaoProvider.get());
    injectViewedDao(instance, viewedDaoProvider.get());
  }

  public static void injectSearchResultSecondaryRealtyV2Mediator(
      SearchResultSecondaryRealtyV3Activity instance,
      SearchResultSecondaryRealtyV2Mediator searchResultSecondaryRealtyV2Mediator) {
    instance.searchResultSecondaryRealtyV2Mediator = searchResultSecondaryRealtyV2Mediator;
  }

  public static void injectHistoryDao(SearchResultSecondaryRealtyV3Activity instance,
      HistoryDao historyDao) {
    instance.historyDao = historyDao;
  }

  /**
   * Static setters like this one let a caller assign a single field without building the injector.
   */
  public static void injectViewedDao(SearchResultSecondaryRealtyV3Activity instance,
      ViewedDao viewedDao) {
    instance.viewedDao = viewedDao;
  }
}
